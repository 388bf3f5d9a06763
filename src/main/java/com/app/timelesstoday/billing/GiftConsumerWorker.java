/*
 * Consumes one purchase, identified by a token in the work input, as a WorkManager job with its
 * own billing client. prepareWorkRequest is given createInputData's output, and the constructor
 * reads the token back and builds the client. startWork connects the client and calls consumeAsync
 * only when setup reports OK; the consume callback maps the billing code to a work Result and, on
 * OK, records the token as consumed in GiftsRegisterDao. The returned future finishes only when
 * completer.set is called with a Result. onStopped ends the connection on the main thread.
 */
package com.app.timelesstoday.billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkerParameters;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.app.timelesstoday.db.GiftsRegisterDao;
import com.app.timelesstoday.fragments.GiftingFragment;
import com.app.timelesstoday.utils.CollectionUtils;
import com.app.timelesstoday.utils.Lg;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * This worker consumes a gift purchase through the billing client and marks it as consumed
 * once Google Play confirms it.
 */
public class GiftConsumerWorker extends ListenableWorker {

    private static final String TAG = GiftConsumerWorker.class.getSimpleName();

    /**
     * Added to every request built by prepareWorkRequest, so these jobs can be queried or
     * cancelled as a group.
     */
    private static final String WORK_TAG = "gift_purchase_consume";

    /**
     * Input key for the purchase token; createInputData writes it and the constructor reads it.
     */
    public static final String DATA_IN_PURCHASE_TOKEN = "purchase_token";

    private final String purchaseToken;
    private final BillingClient billingClient;
    /**
     * Main-thread handler that onStopped uses to end the billing connection there.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public GiftConsumerWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
        Data inputData = parameters.getInputData();
        // The token is read once; input data lacking this key yields null.
        this.purchaseToken = inputData.getString(DATA_IN_PURCHASE_TOKEN);
        // Each worker instance builds its own client, and that client's purchase-update listener
        // only logs.
        this.billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(LOG_PURCHASE_UPDATE)
            .build();
    }

    public static Data createInputData(String purchaseToken) {
        return new Data.Builder()
            .putString(GiftConsumerWorker.DATA_IN_PURCHASE_TOKEN, purchaseToken)
            .build();
    }

    /**
     * The work runs only with a network connection, and a Result.retry() is rescheduled with
     * exponential backoff starting at 10 seconds, so waits of 10 s, then 20 s, 40 s and so on.
     */
    public static OneTimeWorkRequest prepareWorkRequest(Data inputData) {
        return new OneTimeWorkRequest.Builder(GiftConsumerWorker.class)
            .addTag(WORK_TAG)
            .setInputData(inputData)
            .setConstraints(new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build())
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)
            .build();
    }

    private static final ConsumeResponseListener LOG_CONSUME = (billingResult, token) -> {
        Lg.v(TAG, "Consume gift. Result: " + GiftingFragment.billingResponseCode(billingResult.getResponseCode()));
    };

    @Override
    public void onStopped() {
        Lg.v(TAG, "onStopped");
        super.onStopped();
        // Close the billing connection on the main thread
        uiHandler.post(() -> {
            // The connection is ended only if setup completed and the client is still ready.
            if (billingClient.isReady()) {
                billingClient.endConnection();
            }
        });
    }

    /**
     * Returns a future bridged from the billing callbacks: the calling thread only starts the
     * connection, and the Result arrives later from onBillingSetupFinished or from the consume
     * callback.
     */
    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        return CallbackToFutureAdapter.getFuture(completer -> {

            // Built before connecting, so the consume call in the setup callback can reuse it.
            ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build();

            billingClient.startConnection(new BillingClientStateListener() {

                @Override
                public void onBillingServiceDisconnected() {
                    Lg.v(TAG, "onBillingServiceDisconnected");
                }

                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    int billingClientResponseCode = billingResult.getResponseCode();
                    Lg.v(TAG, "onBillingSetupFinished: billingClientResponseCode = " + GiftingFragment.billingResponseCode(billingClientResponseCode));

                    // Only OK goes on to consume; every other setup code, listed or not, completes
                    // with the same Result.retry().
                    switch (billingClientResponseCode){
                        case BillingClient.BillingResponseCode.OK:
                            // The consume request is sent only after a successful setup;
                            // completion then moves to the consume callback.
                            consumePurchase();
                            break;
                        case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                            // If billing unavailable then retry
                            completer.set(ListenableWorker.Result.retry());
                            break;
                        case BillingClient.BillingResponseCode.ERROR:
                        case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                            completer.set(ListenableWorker.Result.retry());
                            break;
                        case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                            completer.set(ListenableWorker.Result.retry());
                            break;
                        default:
                            // Any other setup failure is retried as well
                            completer.set(ListenableWorker.Result.retry());
                            break;
                    }
                }

                private void consumePurchase() {
                    Lg.v(TAG, "consumePurchase");
                    // consumeAsync calls back with the billing result and the token it consumed;
                    // that token, not the field, is the one marked consumed below.
                    billingClient.consumeAsync(consumeParams, (billingResult, token) -> {

                        int responseCode = billingResult.getResponseCode();
                        Lg.v(TAG, "consumePurchase result: " + GiftingFragment.billingResponseCode(responseCode));
                        Result result;
                        switch (responseCode) {
                            case BillingClient.BillingResponseCode.OK:
                                // Records the consumption in the local gift register before
                                // reporting success.
                                GiftsRegisterDao.getInstance(getApplicationContext()).markConsumed(true, token);
                                result = Result.success();
                                break;
                            // Both codes end the work as a success with INFO_MSG set to
                            // ITEM_ALREADY_OWNED, so no retry is scheduled for either.
                            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                                result = Result.success(
                                    new Data.Builder()
                                        .putString("INFO_MSG", "ITEM_ALREADY_OWNED")
                                        .build());
                                break;
                            // A cancel is a final failure carrying ERROR_MSG; WorkManager does not
                            // retry a failed result.
                            case BillingClient.BillingResponseCode.USER_CANCELED:
                                result = Result.failure(
                                    new Data.Builder()
                                        .putString("ERROR_MSG", "User canceled")
                                        .build());
                                break;
                            default:
                                // Any other result is retried
                                result = Result.retry();
                                break;
                        }
                        // Every consume code reaches this single set, which finishes the future
                        // returned by startWork.
                        completer.set(result);
                    });
                }
            });
            // Debug label of the future
            return "BillingClient consume operation";
        });
    }

    /**
     * Logs each purchase update of this worker's client as its readable response code and the
     * number of purchases.
     */
    private static final PurchasesUpdatedListener LOG_PURCHASE_UPDATE = (billingResult, purchases) -> {
        String responseCode = GiftingFragment.billingResponseCode(billingResult.getResponseCode());
        int purchasesCount = CollectionUtils.size(purchases);
        Lg.v(TAG, String.format(Locale.ENGLISH,
            "Purchases update: %s, %d purchases", responseCode, purchasesCount));
    };
}
