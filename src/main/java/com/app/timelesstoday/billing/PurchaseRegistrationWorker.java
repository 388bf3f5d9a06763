/*
 * Registers a subscription purchase with the backend in the background through WorkManager,
 * retrying until it succeeds or a time limit runs out. Callers build the input with
 * createInputData, which stamps the creation time, and enqueue the request from
 * prepareWorkRequest, which waits for a network and sets exponential backoff. On each run doWork
 * first fails the work once the time since that stamp reaches the expiry limit. It then fails the
 * work if the user id or purchase token is missing, and otherwise sends a verification request.
 * Failures are recorded through SubscriptionErrorLogger, and some also post a notification for the
 * user.
 */
package com.app.timelesstoday.billing;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.api.Apis;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.reqmodels.VerifySubscriptionPurchaseReq;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

public final class PurchaseRegistrationWorker extends Worker {
    /**
     * Added to every request built by prepareWorkRequest, so callers can observe or cancel this
     * work by tag.
     */
    public static final String WORK_TAG = "purchase_registration";

    /**
     * These keys are shared by createInputData and the constructor; a key that does not match
     * reads back as the default value (0, -1 or null).
     */
    private static final String DATA_INPUT_START_TIME = "startTime";
    private static final String DATA_INPUT_USER_ID = "userId";
    private static final String DATA_INPUT_ORDER_ID = "orderId";
    private static final String DATA_INPUT_PURCHASE_TOKEN = "purchaseToken";
    private static final String DATA_INPUT_PACKAGE_NAME = "packageName";
    private static final String DATA_INPUT_SUBSCRIPTION_ID = "subscriptionId";

    private final SubscriptionErrorLogger errorLogger;

    /**
     * Milliseconds since the epoch when the input was built. If it is absent it reads as 0, and
     * the elapsed time in doWork then equals the whole current epoch time.
     */
    private final long jobRequestStartTime;
    /**
     * A value of -1 means the id is missing, and doWork fails on it. It only gates the run: the
     * request itself sends PrefMgr's user id.
     */
    private final int userId;
    private final String orderId;
    private final String purchaseToken;
    private final String packageName;
    private final String subscriptionId;

    /**
     * WorkManager builds a new instance for each attempt from the same input data, so these fields
     * hold the same values on every retry.
     */
    public PurchaseRegistrationWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);

        Data data = params.getInputData();
        jobRequestStartTime = data.getLong(DATA_INPUT_START_TIME, 0L);
        userId = data.getInt(DATA_INPUT_USER_ID, -1);
        orderId = data.getString(DATA_INPUT_ORDER_ID);
        purchaseToken = data.getString(DATA_INPUT_PURCHASE_TOKEN);
        packageName = data.getString(DATA_INPUT_PACKAGE_NAME);
        subscriptionId = data.getString(DATA_INPUT_SUBSCRIPTION_ID);

        errorLogger = new SubscriptionErrorLogger();
    }

    /**
     * The time is stamped here rather than at the first run. The expiry window therefore counts
     * from building the input, including any wait for a network and all backoff delays.
     */
    public static Data createInputData(int userId, String orderId, String purchaseToken,
                                       String packageName, String subscriptionId) {
        return new Data.Builder()
                .putInt(DATA_INPUT_USER_ID, userId)
                .putString(DATA_INPUT_PURCHASE_TOKEN, purchaseToken)
                .putString(DATA_INPUT_ORDER_ID, orderId)
                .putString(DATA_INPUT_PACKAGE_NAME, packageName)
                .putString(DATA_INPUT_SUBSCRIPTION_ID, subscriptionId)
                .putLong(DATA_INPUT_START_TIME, System.currentTimeMillis())
                .build();
    }

    /**
     * The work runs only while a network is connected. On retry WorkManager waits 10 s and doubles
     * the wait each time (10 s, 20 s, 40 s, ...) until the expiry check in doWork ends it.
     */
    public static OneTimeWorkRequest prepareWorkRequest(Data dataInput) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        return new OneTimeWorkRequest.Builder(PurchaseRegistrationWorker.class)
                .setInputData(dataInput)
                .addTag(WORK_TAG)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10L * 1000L, TimeUnit.MILLISECONDS)
                .build();
    }

    @NonNull
    @Override
    public Result doWork() {
        // Check the job duration.
        long requestDuration = System.currentTimeMillis() - jobRequestStartTime;
        // This check runs before anything else, so an expired job stops without a network call.
        // Result.failure ends the work for good, with no further retries and no user notification.
        if (requestDuration >= ApiConstants.PURCHASE_REGISTRATION_EXPIRE_DURATION) {
            // If the duration is greater then the expire time, report the error to Firebase.
            String formattedDuration = Util.formatDurationWithDays(requestDuration);
            errorLogger.log("Wasn't able to register the purchase in " + formattedDuration);
            errorLogger.reportError(subscriptionId, null, null);
            return Result.failure();
        }

        // Make sure the job has all needed data.
        if (userId == -1 || TextUtils.isEmpty(purchaseToken)) {
            // The work fails rather than retries because the input never changes between attempts,
            // so a retry would find the same gap. Both reasons can be appended, giving e.g.
            // "Delayed purchase registration failure. User unauthorized. Purchase token is empty."
            String message = "Delayed purchase registration failure.";

            // Add detail information.
            if (userId == -1) {
                message += " User unauthorized.";
            }
            if (TextUtils.isEmpty(purchaseToken)) {
                message += " Purchase token is empty.";
            }

            // Send error message to Firebase and display notification for user.
            errorLogger.log(message);
            errorLogger.reportError(subscriptionId, null, null);
            sendFailedActivationNotification(getApplicationContext());
            return Result.failure();
        }

        // Create request parameters.
        Apis apiService = (Apis) ApiClient.getClient().getApis();
        // Only the token is checked above, so orderId, packageName and subscriptionId may still be
        // null here. The user id is read from PrefMgr at run time, not taken from the input data.
        VerifySubscriptionPurchaseReq reqData = new VerifySubscriptionPurchaseReq()
                .setOrderId(orderId)
                .setPackageName(packageName)
                .setSubscriptionId(subscriptionId)
                .setPurchaseToken(purchaseToken)
                .setUserId(PrefMgr.get().getUserId());

        // Perform task.
        try {
            // execute() makes the call synchronously on the worker's background thread. A
            // transport problem surfaces as the IOException below, while an HTTP error status
            // returns normally.
            Response<ApiResp> response = apiService.verifySubscriptionPurchase(reqData).execute();
            // Success needs all three conditions: a 2xx status, a body, and the body's own success
            // flag. For example, a 200 response whose flag is false still counts as failed and is
            // retried.
            boolean isSuccess = response.isSuccessful() &&
                    response.body() != null && response.body().isIsSuccess();
            Result result = isSuccess ? Result.success() : Result.retry();

            // Log the result.
            String message = String.format("Delayed purchase registration is %s: %s",
                    isSuccess ? "successful" : "failed",
                    response.body() != null ? response.body().getMessage() : null);
            // Successes are logged too, as a Crashlytics log line that travels with later reports.
            errorLogger.log(message);

            // If the purchase registration fails, display an error.
            if (!isSuccess) {
                // Each failed attempt reports and notifies again while the work keeps retrying.
                // The fixed notification id makes each new notification replace the previous one.
                errorLogger.reportError(subscriptionId, null, null);
                sendFailedActivationNotification(getApplicationContext());
            }

            return result;
        } catch (IOException e) {
            // Return retry result. We will send an error message when the job expires.
            errorLogger.log("Delayed purchase registration failure: " + e.getMessage());
            errorLogger.reportError(subscriptionId, null, e);
            return Result.retry();
        }
    }

    /**
     * Posts the activation-failure notification; tapping it opens the app's launch activity.
     */
    private void sendFailedActivationNotification(Context context) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        if (Util.isAtLeastOreo()) {
            // Notifications need a channel on Android 8.0 and later. Creating a channel whose id
            // already exists does not duplicate it, so calling this on every failure is fine.
            NotificationChannel channel = new NotificationChannel("com.app.timelesstoday.CHANNEL_OTHER",
                    context.getString(R.string.notification_channel_other), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        Intent intent = context.getPackageManager().
                getLaunchIntentForPackage(context.getPackageName());

        Notification channel = new NotificationCompat.Builder(context, "com.app.timelesstoday.CHANNEL_OTHER")
                .setSmallIcon(R.mipmap.ic_notification_launcher)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setVibrate(new long[]{0L})
                .setContentTitle(context.getString(R.string.subscription_activation_fail))
                .setContentText(context.getString(R.string.subscription_activation_error))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(context.getString(R.string.subscription_activation_error)))
                .setContentIntent(PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_ONE_SHOT))
                .build();
        // UpdateSubscriptionInfoWorker posts its notification with the same id 3, so whichever
        // notification is posted later replaces the other.
        notificationManager.notify(3, channel);
    }
}
