// Stands in for Play Billing's BillingClient and the Play Store billing service behind it. The
// connection always succeeds; product details come from the data file billing-skus.json on the
// class path; the user never pays: every purchase flow ends with USER_CANCELED. Owned purchases
// are kept in the private static list "ownedPurchases", which starts empty and which no app code
// fills. A test plays a paying user by adding Purchase objects to that list by reflection; then
// queryPurchases returns them (by the type the catalogue gives their product), consumeAsync
// consumes them, and the first purchase flow for a product of which one is there ends OK with it
// instead (later flows for it end with ITEM_ALREADY_OWNED).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

public class BillingClient {

    public @interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static final String CATALOGUE = "/billing-skus.json";

    private static final List<Purchase> ownedPurchases = new ArrayList<>();
    // Tokens of owned purchases that a purchase flow has already handed to the app.
    private static final Set<String> reportedTokens = new HashSet<>();

    // The real client answers on the main thread too.
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : readCatalogue()) {
            if (details.getType().equals(params.getSkuType()) && params.getSkusList().contains(details.getSku())) {
                found.add(details);
            }
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    /**
     * The purchase sheet opens and the user closes it without paying, unless the user pays for
     * this product (a test put a purchase of it in ownedPurchases): then the flow ends OK with that
     * purchase. A product whose purchases an earlier flow has already reported is owned.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> paid = new ArrayList<>();
        boolean owned = false;
        synchronized (ownedPurchases) {
            for (Purchase purchase : ownedPurchases) {
                if (purchase.getSku().equals(params.getSku())) {
                    owned = true;
                    if (reportedTokens.add(purchase.getPurchaseToken())) {
                        paid.add(purchase);
                    }
                }
            }
        }
        int responseCode = !paid.isEmpty() ? BillingResponseCode.OK
                : owned ? BillingResponseCode.ITEM_ALREADY_OWNED : BillingResponseCode.USER_CANCELED;
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                new BillingResult(responseCode), paid.isEmpty() ? null : paid));
        return new BillingResult(BillingResponseCode.OK);
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<SkuDetails> catalogue = readCatalogue();
        List<Purchase> purchases = new ArrayList<>();
        synchronized (ownedPurchases) {
            for (Purchase purchase : ownedPurchases) {
                for (SkuDetails details : catalogue) {
                    if (details.getSku().equals(purchase.getSku()) && details.getType().equals(skuType)) {
                        purchases.add(purchase);
                    }
                }
            }
        }
        return new Purchase.PurchasesResult(purchases);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        boolean consumed = false;
        synchronized (ownedPurchases) {
            for (Iterator<Purchase> it = ownedPurchases.iterator(); it.hasNext(); ) {
                if (it.next().getPurchaseToken().equals(params.getPurchaseToken())) {
                    it.remove();
                    consumed = true;
                }
            }
        }
        int responseCode = consumed ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        mainHandler.post(() -> listener.onConsumeResponse(new BillingResult(responseCode), params.getPurchaseToken()));
    }

    /**
     * The products the store offers; none when the data file is missing.
     */
    private static List<SkuDetails> readCatalogue() {
        List<SkuDetails> catalogue = new ArrayList<>();
        try (InputStream in = BillingClient.class.getResourceAsStream(CATALOGUE)) {
            if (in == null) {
                return catalogue;
            }
            JSONArray products = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < products.length(); i++) {
                catalogue.add(new SkuDetails(products.getJSONObject(i).toString()));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read " + CATALOGUE, e);
        }
        return catalogue;
    }

    public static class Builder {

        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        // Nothing is ever pending here: the user never pays.
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
