/*
 * Exposes a BillingClient through LiveData so observers only see a connected client. When the
 * first observer becomes active the client is built lazily and connected. The value becomes the
 * client once setup reports OK, and null on any other setup code or on a disconnect. When no
 * observer is active the connection is ended, the value cleared and the client dropped, so the
 * next activation builds and connects a new one. Purchase updates from the client go to the
 * listener given to the constructor.
 */
package com.app.timelesstoday.billing;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Live data holding a connected BillingClient, or null while it is not connected.
 * Purchase updates of the client are forwarded to the given listener.
 */
public class BillingLiveData extends LiveData<BillingClient> {

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(BillingClient billingClient, BillingResult billingResult, @Nullable List<Purchase> purchases);
    }

    private BillingClient billingClient;
    private final Context context;
    private PurchasesUpdatedListener purchasesUpdatedListener;

    public BillingLiveData(@NonNull Context context, @NonNull PurchasesUpdatedListener listener) {
        // The application context is kept rather than the caller's, since the billing client built
        // from it can outlive an Activity.
        this.context = context.getApplicationContext();
        this.purchasesUpdatedListener = listener;
    }

    private BillingClient getBillingClient() {
        if (billingClient == null) {
            // The listener lambda reads the billingClient field when an update arrives, so it
            // passes whichever client the field holds at that moment.
            billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener((br, purchases) -> purchasesUpdatedListener.onPurchasesUpdated(
                    billingClient, br, purchases))
                .build();
        }
        return billingClient;
    }

    @Override
    protected void onActive() {
        // Connect the billing client and report the result to the LiveData
        BillingClient billingClient = getBillingClient();
        billingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingServiceDisconnected() {
                setValue(null);
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    setValue(billingClient);
                } else {
                    setValue(null);
                }
            }
        });
    }

    @Override
    protected void onInactive() {
        // Close the billing client connection
        if (billingClient != null) {
            billingClient.endConnection();
        }
        setValue(null);
        // Dropping the ended client makes the next onActive build a fresh one instead of
        // reconnecting this one.
        billingClient = null;
    }
}
