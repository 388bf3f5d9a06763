/*
 * Refreshes the user's subscription details from the backend after a purchase, storing them
 * locally and telling the app. Callers build input with createInputData and enqueue the request
 * from prepareWorkRequest, which waits for a network and retries with linear backoff. doWork
 * fetches the profile for the input user id, and setProfileDetailData checks the first customer's
 * subscription and saves it to PrefMgr. On success a local SUBSCRIPTION_UPDATED broadcast and an
 * activation notification follow. Invalid data and IO errors are logged, reported and retried, and
 * since the input has no start time nothing here ends the retries.
 */
package com.app.timelesstoday.billing;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.Apis;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.respmodels.ProfileDetailResp;
import com.app.timelesstoday.utils.CollectionUtils;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

public final class UpdateSubscriptionInfoWorker extends Worker {
    public static final String WORK_TAG = "subscription_info_update";
    private static final String DATA_INPUT_USER_ID = "userId";
    private static final String DATA_INPUT_ORDER_ID = "orderId";
    private static final String DATA_INPUT_SUBSCRIPTION_ID = "subscriptionId";
    private static final String DATA_INPUT_UPDATE_PROFILE = "update_profile";

    /**
     * Read once per attempt from the input. A missing user id becomes -1 and is passed to
     * getProfileDetail unchanged, since nothing here checks it.
     */
    private final int userId;
    private final String orderId;
    private final String subscriptionId;

    private final SubscriptionErrorLogger errorLogger;

    public UpdateSubscriptionInfoWorker(
            @NonNull Context context,
            @NonNull WorkerParameters params) {
        super(context, params);
        Data inputData = params.getInputData();
        userId = inputData.getInt(DATA_INPUT_USER_ID, -1);
        orderId = inputData.getString(DATA_INPUT_ORDER_ID);
        subscriptionId = inputData.getString(DATA_INPUT_SUBSCRIPTION_ID);

        errorLogger = new SubscriptionErrorLogger();
    }

    /**
     * Unlike PurchaseRegistrationWorker's input, this carries no timestamp, so there is no expiry
     * window.
     */
    public static Data createInputData(int userId, String orderId, String subscriptionId) {
        return new Data.Builder()
                .putInt(DATA_INPUT_USER_ID, userId)
                .putString(DATA_INPUT_ORDER_ID, orderId)
                .putString(DATA_INPUT_SUBSCRIPTION_ID, subscriptionId)
                .build();
    }

    /**
     * Logs "null" when the response or its customer list is missing. Otherwise it logs the list's
     * own string form, e.g. "[]" for an empty list.
     */
    private void logCustomerError(ProfileDetailResp profileDetailResp) {
        String customers = profileDetailResp == null || profileDetailResp.getCustomers() == null ?
                "null" : String.valueOf(profileDetailResp.getCustomers());
        String logMessage = String.format(
                "Delayed purchase registration. Failed to update user profile. " +
                        "Customer count = %s", customers);
        errorLogger.log(logMessage);
    }

    /**
     * Linear backoff adds 10 s per attempt, giving waits of 10 s, 20 s, 30 s and so on.
     */
    public static OneTimeWorkRequest prepareWorkRequest(Data dataInput) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        return new OneTimeWorkRequest.Builder(UpdateSubscriptionInfoWorker.class)
                .setInputData(dataInput)
                .addTag(WORK_TAG)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10L * 1000L, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * Stores the same subscription id under two preferences, then the price fields. A price label
     * is written only when the price list has entries. If neither of the first two entries is
     * selected an empty label is stored, and entries after the second are ignored. An empty list
     * leaves any earlier label in place.
     */
    private void saveSubscriptionData(ProfileDetailResp.CustomersBean.SubscriptionBean subscription) {
        PrefMgr prefMgr = PrefMgr.get();
        prefMgr.setUserSubscriptionTypeId(subscription.getId());
        prefMgr.saveSubscriptionId(subscription.getId());
        prefMgr.saveRenewOn(subscription.getRenewalDate());
        prefMgr.saveSubscriptionName(subscription.getName());
        prefMgr.saveSubscriptionPrice(subscription.getPrice());
        // Save the label of the selected price; the second entry takes precedence.
        if (subscription.getPriceList().size() > 0) {
            String priceLabel = "";
            if (subscription.getPriceList().get(0).isIsSelected())
                priceLabel = subscription.getPriceList().get(0).getPriceLabel();
            if (subscription.getPriceList().size() > 1 && subscription.getPriceList().get(1).isIsSelected())
                priceLabel = subscription.getPriceList().get(1).getPriceLabel();
            prefMgr.saveSubscriptionPriceLabel(priceLabel);
        }
    }

    /**
     * A local broadcast stays within this app's process; receivers registered for this action can
     * reload their subscription state.
     */
    private void sendBroadcastMessage() {
        LocalBroadcastManager.
                getInstance(getApplicationContext()).
                sendBroadcast(
                        new Intent("com.app.timelesstoday.SUBSCRIPTION_UPDATED"));
    }

    /**
     * Uses the same channel and notification id 3 as the failure notification in
     * PurchaseRegistrationWorker, so this success message replaces a failure message that is still
     * showing.
     */
    private void sendUserNotification(Context context) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        if (Util.isAtLeastOreo()) {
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
                .setContentTitle(context.getString(R.string.subscription_activated))
                .setContentText(context.getString(R.string.about_bottom_mktg_message))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(context.getString(R.string.about_bottom_mktg_message)))
                .setContentIntent(PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_ONE_SHOT))
                .build();
        notificationManager.notify(3, channel);
    }

    /**
     * Returns false without saving on any invalid response, which doWork turns into a retry. Only
     * the first customer is examined.
     */
    private boolean setProfileDetailData(ProfileDetailResp detailResp) {
        // Validate the profile details response.
        if (detailResp == null || !CollectionUtils.isNotEmpty(detailResp.getCustomers())) {
            logCustomerError(detailResp);
            return false;
        }

        // Validate the subscription information.
        ProfileDetailResp.CustomersBean.SubscriptionBean subscription = detailResp
                .getCustomers().get(0).getSubscription();
        // A subscription id of 1 is rejected just like a missing subscription, so the work keeps
        // retrying until the backend reports a different id.
        if (subscription == null || subscription.getId() == 1) {
            String message = "Delayed purchase registration. Failed to update user profile. " +
                    "Subscription = " + subscription;
            errorLogger.log(message);
            return false;
        }

        // Save the user's subscription information.
        saveSubscriptionData(subscription);
        return true;
    }

    @NonNull
    @Override
    public Result doWork() {
        Apis apiService = (Apis) ApiClient.getClient().getApis();
        try {
            // A synchronous call on the worker thread. Retrofit gives no body for a non-2xx
            // response, so detailResp becomes null and takes the failure path.
            Response<ApiResp<ProfileDetailResp>> response = apiService.getProfileDetail(userId).execute();
            ProfileDetailResp detailResp = response.body() != null
                    ? (ProfileDetailResp) response.body().getResponse() : null;

            boolean result = setProfileDetailData(detailResp);
            Result workerResult = result ? Result.success() : Result.retry();

            if (result) {
                sendBroadcastMessage();
                sendUserNotification(getApplicationContext());
            } else {
                // Each validation failure is reported on every attempt, while the broadcast and
                // notification are sent only on success.
                errorLogger.reportError(subscriptionId, null, null);
                workerResult = Result.retry();
            }

            return workerResult;
        } catch (IOException ex) {
            // Connection failures are logged with the order and subscription ids, then retried
            // just like validation failures.
            String message = String.format(
                    "Delayed purchase registration. Failed to update user profile. Order id = %s, subscription id = %s",
                    orderId,
                    subscriptionId
            );
            errorLogger.log(message);
            errorLogger.reportError(subscriptionId, null, ex);
            return Result.retry();
        }
    }
}
