/*
 * Sends a stored gift purchase to the backend for verification as a WorkManager job and tells the
 * user the outcome by notification. InputDataAdapter flattens a VerifyGiftPurchaseReq into work
 * Data and rebuilds it in the constructor, so requests must be built from createInputData's
 * output. doWork makes a blocking Retrofit call on the worker's background thread. A backend
 * success marks the purchase registered in GiftsRegisterDao, posts a success notification and
 * returns the token. A backend refusal posts an error notification, reports it and fails for good,
 * while a null body, an HTTP error or an IOException returns retry.
 */
package com.app.timelesstoday.billing;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkerParameters;
import androidx.work.Worker;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.Apis;
import com.app.timelesstoday.db.GiftsRegisterDao;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.reqmodels.GiftToken;
import com.app.timelesstoday.models.reqmodels.VerifyGiftPurchaseReq;
import com.app.timelesstoday.models.reqmodels.VerifySubscriptionPurchaseReq;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.Util;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

/**
 * This worker is meant to register a not registered yet gift purchase into our backend database.
 */
public class GiftRegistrationWorker extends Worker {

    private static final String TAG = GiftRegistrationWorker.class.getSimpleName();

    private static final String WORK_TAG = "gift_purchase_registration";

    /**
     * Rebuilt from the input data in the constructor and sent unchanged on every run, including
     * retries.
     */
    private final VerifyGiftPurchaseReq verifyGiftPurchaseReq;

    public GiftRegistrationWorker(Context context, WorkerParameters params) {
        super(context, params);
        // restoreRequest throws IllegalArgumentException when the user id is missing, so the
        // exception escapes from this constructor.
        verifyGiftPurchaseReq = InputDataAdapter.restoreRequest(params.getInputData());
    }

    /**
     * Same shape as GiftConsumerWorker's request: a network is required and backoff is exponential
     * from 10 seconds, so retries wait 10 s, 20 s, 40 s and so on.
     */
    public static OneTimeWorkRequest prepareWorkRequest(Data inputData) {
        return new OneTimeWorkRequest.Builder(GiftRegistrationWorker.class)
            .setInputData(inputData)
            .addTag(WORK_TAG)
            .setConstraints(new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build())
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)
            .build();
    }

    /**
     * Runs on WorkManager's background thread, which is why the network call below can block with
     * execute() instead of using enqueue().
     */
    @NonNull
    @Override
    public Result doWork() {

        // Each run creates a new Call, since a Retrofit Call can be executed only once.
        Call<ApiResp<String>> call = ((Apis) ApiClient.getClient().getApis()).verifyGiftPurchase(verifyGiftPurchaseReq);
        try {
            Response<ApiResp<String>> response = call.execute();
            Result result;
            if (response.isSuccessful()) {
                String purchaseToken = verifyGiftPurchaseReq.getTransactionParams().getPurchaseToken();
                // The notification id comes from the token, so the success or error notification
                // for one purchase replaces any earlier one for the same token; for example a
                // hashCode of -42 gives id 42.
                final int notificationId = Math.abs(purchaseToken.hashCode());
                ApiResp<String> body = response.body();
                // A successful HTTP status with an empty body is treated as transient and retried.
                if(body == null){
                    result = Result.retry();
                } else if (body.isIsSuccess()) {
                    // The token is marked registered locally before any notification is built, so
                    // the register is already updated if notifying then throws.
                    GiftsRegisterDao.getInstance(getApplicationContext()).markRegistered(true, purchaseToken);
                    // Show a notification letting the user know that the gift was registered
                    showSuccessNotification(verifyGiftPurchaseReq.getGiftToken(), notificationId);
                    // The output key purchase_token has the same value as
                    // GiftConsumerWorker.DATA_IN_PURCHASE_TOKEN, so a consumer worker chained
                    // after this one would receive the token as its input.
                    result = Result.success(
                        new Data.Builder().putString("purchase_token", purchaseToken).build());
                } else {
                    // Registration failed. The gift wasn't registered.
                    String message = body.getMessage();
                    // The same backend message fills the error notification, the non-fatal report
                    // and the failure output.
                    showErrorNotification(message, notificationId);
                    // Called only here, where response.body() was already checked for null; the
                    // method reads it again without a check.
                    reportGiftRegistrationError(response);
                    // A refusal from the backend is final: a failure is not retried, and ERROR_MSG
                    // carries the backend message.
                    result =  Result.failure(
                        new Data.Builder().putString("ERROR_MSG", message).build());
                }
            } else {
                // Unsuccessful response, retry later
                result = Result.retry();
            }
            return result;
        } catch (IOException e) {
            // Network failures during execute() are retried under the backoff policy.
            return Result.retry();
        }
    }

    /**
     * Sends the backend message as a non-fatal report under a fixed label, wrapped in a new
     * Exception.
     */
    private void reportGiftRegistrationError(Response<ApiResp<String>> response) {
        String errorMessage = response.body().getMessage();
        NonFatalError.reportNonFatalErrorToFirebase("GiftingRegistrationWorker", "Failed to register gift. " + errorMessage,
            new Exception(errorMessage));
    }

    /**
     * Builds the body by inserting the backend message into the gift_registration_error string and
     * passing it through Util.fromHtml; unlike the success notification, this one does not set
     * auto-cancel.
     */
    private void showErrorNotification(String errorMessage, final int notificationId) {

        final Context context = getApplicationContext();
        Spanned notificationBody = Util.fromHtml(context.getString(R.string.gift_registration_error, errorMessage));

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        // Required channel for Oreo
        if (Util.isAtLeastOreo()) {
            // Channels exist only from Android 8.0, and creating one with an id that already
            // exists does not add a second channel, so this runs on every notification.
            final NotificationChannel channel = new NotificationChannel("com.app.timelesstoday.CHANNEL_OTHER",
                context.getString(R.string.notification_channel_other),
                NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        PackageManager packageManager = context.getPackageManager();
        // Tapping the notification opens the app's launch activity; the PendingIntent uses request
        // code 1 with FLAG_ONE_SHOT, so it can be sent only once.
        Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());

        // Build the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.app.timelesstoday.CHANNEL_OTHER")
            .setSmallIcon(R.mipmap.ic_notification_launcher)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
            .setVibrate(new long[]{0L}) // Do not vibrate
            .setContentTitle(context.getString(R.string.gift_registration_error_title))
            .setContentText(notificationBody)
            .setStyle(new NotificationCompat.BigTextStyle()
                .bigText(notificationBody))
            // Add intent for opening the app
            .setContentIntent(PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_ONE_SHOT));

        // Posted under the token-derived id computed in doWork.
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * Show a notification indicating the gift was purchased and added into the backend service.
     */
    private void showSuccessNotification(GiftToken giftToken, final int notificationId) {

        final Context context = getApplicationContext();

        // Starts from the localized success message with the recipient's full name, then appends
        // the contact the gift was addressed to; the email is used when both are present.
        CharSequence bodyText = context.getString(R.string.gift_registration_success_msg, giftToken.getFullName());
        // Append the email or the phone number the gift was sent to
        if(giftToken.hasEmail()){
            // The contact is wrapped in quotes and an i tag, markup meant for the Util.fromHtml
            // call below.
            bodyText = String.format(Locale.getDefault(), "%s <i>\"%s\"</i>", bodyText, giftToken.getEmail());
        } else if(giftToken.hasPhone()){
            // A phone contact is written as the country code and carrier number joined by a
            // hyphen; for example 44 and 7700900 give "44-7700900".
            bodyText = String.format(Locale.getDefault(), "%s <i>\"%s-%s\"</i>", bodyText,
                giftToken.getCountryCode(), giftToken.getCarrierNumber());
        }
        Spanned notificationBody = Util.fromHtml(bodyText.toString());

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        // Required channel for Oreo
        if (Util.isAtLeastOreo()) {
            final NotificationChannel channel = new NotificationChannel("com.app.timelesstoday.CHANNEL_OTHER",
                context.getString(R.string.notification_channel_other),
                NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());

        // Build the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.app.timelesstoday.CHANNEL_OTHER")
            .setSmallIcon(R.mipmap.ic_notification_launcher)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
            .setVibrate(new long[]{0L}) // Do not vibrate
            .setContentTitle(context.getString(R.string.gift_registration_success_title))
            .setContentText(notificationBody)
            .setAutoCancel(true)
            .setStyle(new NotificationCompat.BigTextStyle()
                .bigText(notificationBody))
            // Add intent for opening the app
            .setContentIntent(PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_ONE_SHOT));

        // A failed decode is only logged, and the notification is still posted, without the large
        // gift icon.
        try {
            Resources resources = context.getResources();
            Bitmap bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_gift_orange);
            builder.setLargeIcon(bitmap);
        } catch (Exception e) {
            Lg.w(TAG, "Failed to decode gift icon from resources", e);
        }

        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * Converts a VerifyGiftPurchaseReq to and from flat work Data, one key per field, since Data
     * holds only primitives, strings and arrays of them.
     */
    public static class InputDataAdapter {

        private static final String DATA_IN_TRANSACTION_PARAMS_ORDER_ID = "transaction_params_order_id";
        private static final String DATA_IN_TRANSACTION_PARAMS_PACKAGE_NAME = "transaction_params_package_name";
        private static final String DATA_IN_TRANSACTION_PARAMS_SUBSCRIPTION_ID = "transaction_params_subscription_id";
        private static final String DATA_IN_TRANSACTION_PARAMS_USER_ID = "transaction_params_user_id";
        private static final String DATA_IN_TRANSACTION_PARAMS_PURCHASE_TOKEN = "transaction_params_purchase_token";

        private static final String DATA_IN_GIFT_TOKEN_FULL_NAME = "gift_token_full_name";
        private static final String DATA_IN_GIFT_TOKEN_EMAIL = "gift_token_email";
        private static final String DATA_IN_GIFT_TOKEN_COUNTRY_CODE = "gift_token_country_code";
        private static final String DATA_IN_GIFT_TOKEN_CARRIER_NUMBER = "gift_token_carrier_number";
        private static final String DATA_IN_GIFT_TOKEN_NOTE = "gift_token_note";
        private static final String DATA_IN_GIFT_TOKEN_CURRENCY_CODE = "gift_token_currency_code";
        private static final String DATA_IN_GIFT_TOKEN_AMOUNT = "gift_token_amount";

        /**
         * Default for a missing user id; restoreRequest rejects it, so a stored user id of -1
         * cannot be told apart from an absent one and is rejected as well.
         */
        private static final int NO_VALUE = -1;

        /**
         * Reads every field of the request and its gift token; createInputData and restoreRequest
         * must use the same keys and types, such as putLong with getLong for the user id and
         * putDouble with getDouble for the amount.
         */
        public static Data createInputData(VerifyGiftPurchaseReq verifyGiftPurchaseReq) {

            VerifySubscriptionPurchaseReq subscriptionPurchaseReq = verifyGiftPurchaseReq.getTransactionParams();
            GiftToken giftToken = verifyGiftPurchaseReq.getGiftToken();

            return new Data.Builder()
                // Transaction parameters
                .putString(DATA_IN_TRANSACTION_PARAMS_ORDER_ID, subscriptionPurchaseReq.getOrderId())
                .putString(DATA_IN_TRANSACTION_PARAMS_PACKAGE_NAME, subscriptionPurchaseReq.getPackageName())
                .putString(DATA_IN_TRANSACTION_PARAMS_SUBSCRIPTION_ID, subscriptionPurchaseReq.getSubscriptionId())
                .putLong(DATA_IN_TRANSACTION_PARAMS_USER_ID, subscriptionPurchaseReq.getUserId())
                .putString(DATA_IN_TRANSACTION_PARAMS_PURCHASE_TOKEN, subscriptionPurchaseReq.getPurchaseToken())
                // Gift token
                .putString(DATA_IN_GIFT_TOKEN_FULL_NAME, giftToken.getFullName())
                .putString(DATA_IN_GIFT_TOKEN_EMAIL, giftToken.getEmail())
                .putString(DATA_IN_GIFT_TOKEN_COUNTRY_CODE, giftToken.getCountryCode())
                .putString(DATA_IN_GIFT_TOKEN_CARRIER_NUMBER, giftToken.getCarrierNumber())
                .putString(DATA_IN_GIFT_TOKEN_NOTE, giftToken.getNote())
                .putString(DATA_IN_GIFT_TOKEN_CURRENCY_CODE, giftToken.getCurrencyCode())
                .putDouble(DATA_IN_GIFT_TOKEN_AMOUNT, giftToken.getAmount())
                .build();
        }

        public static VerifyGiftPurchaseReq restoreRequest(Data inputData) {

            String orderId = inputData.getString(DATA_IN_TRANSACTION_PARAMS_ORDER_ID);
            String packageName = inputData.getString(DATA_IN_TRANSACTION_PARAMS_PACKAGE_NAME);
            String subscriptionId = inputData.getString(DATA_IN_TRANSACTION_PARAMS_SUBSCRIPTION_ID);
            long userId = inputData.getLong(DATA_IN_TRANSACTION_PARAMS_USER_ID, NO_VALUE);
            String purchaseToken = inputData.getString(DATA_IN_TRANSACTION_PARAMS_PURCHASE_TOKEN);

            // Only the user id is checked; missing string fields come back as null and an absent
            // amount as 0.
            if (userId == NO_VALUE) {
                throw new IllegalArgumentException("User id is empty");
            }

            VerifySubscriptionPurchaseReq subscriptionPurchaseReq = new VerifySubscriptionPurchaseReq()
                .setOrderId(orderId)
                .setPackageName(packageName)
                .setSubscriptionId(subscriptionId)
                .setUserId(userId)
                .setPurchaseToken(purchaseToken);

            String fullName = inputData.getString(DATA_IN_GIFT_TOKEN_FULL_NAME);
            String email = inputData.getString(DATA_IN_GIFT_TOKEN_EMAIL);
            String countryCode = inputData.getString(DATA_IN_GIFT_TOKEN_COUNTRY_CODE);
            String carrierNumber = inputData.getString(DATA_IN_GIFT_TOKEN_CARRIER_NUMBER);
            String note = inputData.getString(DATA_IN_GIFT_TOKEN_NOTE);
            String currencyCode = inputData.getString(DATA_IN_GIFT_TOKEN_CURRENCY_CODE);
            double amount = inputData.getDouble(DATA_IN_GIFT_TOKEN_AMOUNT, 0);

            GiftToken giftToken = new GiftToken()
                .setFullName(fullName)
                .setEmail(email)
                .setCountryCode(countryCode)
                .setCarrierNumber(carrierNumber)
                .setNote(note)
                .setCurrencyCode(currencyCode)
                .setAmount(amount);

            return new VerifyGiftPurchaseReq(subscriptionPurchaseReq, giftToken);
        }
    }
}
