/*
 * Connects a Google Play billing client to the app's subscription screen. The client's LiveData is
 * switch-mapped into a query for the two monthly subscription SKUs, whose details become per-SKU
 * prices and the targets of purchase and upgrade flows. Purchase updates arrive through the
 * BillingLiveData callback and are only acted on while the shared registerPurchase flag is set.
 * New purchases are then verified with the server, or queued in WorkManager when offline.
 * Separately, the user's profile is fetched (on demand, or on a local SUBSCRIPTION_UPDATED
 * broadcast) and turned into subscriptionInfo and loadState updates. The receiver registered in
 * the constructor is unregistered in onCleared.
 */
package com.app.timelesstoday.fragments;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.api.Apis;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.billing.BillingLiveData;
import com.app.timelesstoday.billing.Price;
import com.app.timelesstoday.billing.PurchaseRegistrationWorker;
import com.app.timelesstoday.billing.SubscriptionErrorLogger;
import com.app.timelesstoday.billing.UpdateSubscriptionInfoWorker;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.general.LoadState;
import com.app.timelesstoday.models.general.SubscriptionInfo;
import com.app.timelesstoday.models.reqmodels.VerifySubscriptionPurchaseReq;
import com.app.timelesstoday.models.respmodels.ProfileDetailResp;
import com.app.timelesstoday.models.respmodels.SubscriptionBean;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.CollectionUtils;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.TupleLiveData;
import com.app.timelesstoday.utils.Util;

import java.util.Arrays;
import java.util.List;

import androidx.core.util.Pair;

import retrofit2.Call;
import retrofit2.Callback;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import retrofit2.Response;

public class SubscriptionsViewModel extends ViewModel {
    private static final String TAG = SubscriptionsViewModel.class.getSimpleName();

    /**
     * The application singleton serves as the Context for billing, WorkManager, string resources
     * and the local broadcast manager, so no Activity is held here.
     */
    private Application app = TTApplication.getInstance();

    /**
     * skuDetails switch-maps on this LiveData and treats a null value as having no client to
     * query.
     */
    private final LiveData<BillingClient> billingClient;
    /**
     * Holds the list from the latest SUBS query for classic_monthly and premier_monthly, or null
     * while there is no client.
     */
    private final LiveData<List<SkuDetails>> skuDetails;

    /**
     * The SkuDetails found in skuDetails whose getSku() equals classic_monthly; performPurchase
     * waits on it together with the client.
     */
    private LiveData<SkuDetails> classicMonthly;
    private final LiveData<Price> classicMonthlyPrice;
    private LiveData<SkuDetails> premierMonthly;
    private final LiveData<Price> premierMonthlyPrice;

    private BroadcastReceiver updateSubscriptionReceiver;

    /**
     * Set to true just before launchBillingFlow in performPurchase and performUpgrade; the
     * purchase-update callback only handles or reports purchases while it is true, and only the OK
     * (code 0) branch clears it.
     */
    private boolean registerPurchase;

    private LocalBroadcastManager broadcastManager;
    
    private final MutableLiveData<SubscriptionInfo> subscriptionInfo;
    private final MutableLiveData<LoadState> loadState;
    /**
     * Emits a purchase paired with its outcome: true once acknowledged, registered with the server
     * or queued offline, false when not auto-renewing or when server registration fails.
     */
    private final TupleLiveData<Purchase, Boolean> purchasesInfo;

    private final SubscriptionErrorLogger errorLogger;

    public SubscriptionsViewModel() {
        errorLogger = new SubscriptionErrorLogger();

        subscriptionInfo = new MutableLiveData<>();
        loadState = new MutableLiveData<>();
        purchasesInfo = new TupleLiveData<>();

        // The purchase-update callback logs the code and network status first; a null purchase
        // list is reported and nothing else is done.
        billingClient = new BillingLiveData(app, (client, billingResult, purchases) -> {
            //called when a purchase is updated.
            String code = responseCode(billingResult);
            Log.d(TAG, "onPurchaseUpdated: responseCode = " + code);
            errorLogger.log("Purchase updated: responseCode = " + code);
            errorLogger.logNetworkStatus(app);

            if(purchases == null) {
                errorLogger.reportError("unknown, code = " + code, null, null);
                return;
            }

            errorLogger.log("Purchases updated: responseCode = " + code);

            //only consume further if initiated from this viewmodel
            if(billingResult.getResponseCode() == 0 && registerPurchase) {
                //register purchase with server, for each
                registerPurchase = false;
                // Clearing the flag before handling means a later update not started by a flow
                // from this ViewModel is ignored. Only code 0 reaches here, and only unfinished
                // purchases in the list get handled.
                handleNewPurchases(client, purchases);
            }
            else if(registerPurchase && !purchases.isEmpty()) {
                //report an error
                String purchaseList = TextUtils.join(", ", CollectionUtils.map(purchases, Purchase::getSku));
                // Non-OK result while a flow from here is pending: the SKUs are joined, for
                // example "premier_monthly, classic_monthly", and reported. registerPurchase is
                // not changed on this branch.
                errorLogger.reportError(purchaseList, null, null);
            }
        });

        // switchMap swaps in a fresh LiveData for every client value, so a query result from an
        // earlier client no longer reaches skuDetails.
        skuDetails = Transformations.switchMap(billingClient, client -> {
            MutableLiveData<List<SkuDetails>> skuDetails = new MutableLiveData<>();

            if(client == null) {
                skuDetails.setValue(null);
            }
            else {
                // Both ids go into one SUBS query. The billingResult in the callback is not
                // checked, and whatever list it delivers becomes the value.
                SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(Arrays.asList("premier_monthly", "classic_monthly"))
                        .setType(BillingClient.SkuType.SUBS)
                        .build();

                client.querySkuDetailsAsync(params, (billingResult, list) -> skuDetails.setValue(list));
            }

            return skuDetails;
        });

        // Recomputed on every skuDetails change, so the SKU follows the latest query.
        classicMonthly = Transformations.map(skuDetails, skuDetails ->
                CollectionUtils.find(skuDetails, sku -> sku.getSku().equals(("classic_monthly"))));

        // Price stays null until a SkuDetails whose getSku() matches "classic_monthly" is present.
        classicMonthlyPrice = Transformations.map(classicMonthly, m -> m == null ? null : new Price(m));

        premierMonthly = Transformations.map(skuDetails, skuDetails ->
                CollectionUtils.find(skuDetails, sku -> sku.getSku().equals(("premier_monthly"))));

        // Follows the same rule as classicMonthlyPrice, keyed on premier_monthly.
        premierMonthlyPrice = Transformations.map(premierMonthly, p -> p == null ? null : new Price(p));

        registerSubscriptionUpdateBroadcast();
    }

    /**
     * Uses the same unique work name as scheduleRetry, purchase.getPurchaseToken(), so this cancels that whole
     * retry chain.
     */
    private void cancelScheduledRegistration(Purchase purchase) {
        WorkManager.getInstance(app).cancelUniqueWork(purchase.getPurchaseToken());
    }

    /**
     * Every purchase is logged, but only auto-renewing, unacknowledged ones go on to
     * handlePurchase; the rest are logged and skipped.
     */
    private void handleNewPurchases(BillingClient client, List<Purchase> purchases) {
        for(Purchase purchase: purchases) {
            logPurchase(purchase);
            if(isPurchaseUnfinished(purchase)) {
                handlePurchase(client, purchase);
            }
        }
    }

    /**
     * Outcomes: isAutoRenewing() and isAcknowledged() both true cancels any scheduled retry and
     * publishes true. isAutoRenewing() true with isAcknowledged() false goes to server registration.
     * isAutoRenewing() false publishes false. Every branch except
     * registration also sends a report.
     */
    private void handlePurchase(BillingClient client, Purchase purchase) {
        //only handle unfinished purchases

        if(purchase.isAutoRenewing()) {
            if(purchase.isAcknowledged()) {
                //this purchase is acknowledged
                //so we can remove scheduled retry registration
                cancelScheduledRegistration(purchase);
                purchasesInfo.setValues(purchase, true);
                errorLogger.reportError(purchase.getSku(), null, null);
            }
            else {
                //successful unfinished purchase
                //try to register with the server
                registerPurchase(client, purchase);
            }
        }
        else {
            //not a successful unfinished purchase, something went wrong
            purchasesInfo.setValues(purchase, false);
            errorLogger.reportError(purchase.getSku(), null, null);
        }
    }

    /**
     * Example: auto-renewing and unacknowledged gives true; auto-renewing and acknowledged gives
     * false; not auto-renewing gives false whatever the acknowledgement.
     */
    private boolean isPurchaseUnfinished(Purchase purchase) {
        return purchase.isAutoRenewing() && !purchase.isAcknowledged(); //successful but unacknowledged
    }

    private void logPurchase(Purchase purchase) {
        errorLogger.logPurchaseOperation(purchase, "Handle purchase");
    }

    public LiveData<Price> getClassicMonthlyPrice() {
        return classicMonthlyPrice;
    }
    
    public LiveData<LoadState> getLoadState() {
        return loadState;
    }

    public LiveData<Price> getPremierMonthlyPrice() {
        return premierMonthlyPrice;
    }

    /**
     * Observers receive Pair(purchase, success) as set by handlePurchase and registerPurchase.
     */
    public LiveData<Pair<Purchase, Boolean>> getPurchasesInfo() {
        return purchasesInfo;
    }

    public LiveData<SubscriptionInfo> getSubscriptionInfo() {
        return subscriptionInfo;
    }

    /**
     * Joins the client and SKU LiveData into one tuple source observed under the activity's
     * lifecycle. The billing flow therefore starts only once both are non-null, even if the SKU
     * query has not finished when this is called.
     */
    private void performPurchase(FragmentActivity activity, LiveData<SkuDetails> skuDetailsLiveData) {
        errorLogger.logPlayServiceStatus(app);
        errorLogger.logNetworkStatus(app);

        TupleLiveData<BillingClient, SkuDetails> params = TupleLiveData.createTuple(billingClient, skuDetailsLiveData);

        params.observe(activity, new Observer<Pair<BillingClient, SkuDetails>>() {
            @Override
            public void onChanged(Pair<BillingClient, SkuDetails> eventParam) {
                if(eventParam == null) {
                    return;
                }

                BillingClient billingClient = eventParam.first;
                SkuDetails sku = eventParam.second;

                if(billingClient == null || sku == null) {
                    return;
                }

                // The observer removes itself before launching, so later client or SKU emissions
                // cannot launch a second flow for this call.
                params.removeObserver(this);

                //must set registerPurchase to true, otherwise onPurchaseUpdated callback
                //won't notify this viewmodel
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(sku)
                        .build();

                // Must be set before launchBillingFlow, because the result of the flow arrives
                // through the constructor's purchase-update callback rather than through this
                // return value.
                registerPurchase = true;
                // The returned BillingResult only tells whether the flow could start. It is logged
                // here and otherwise not acted on.
                BillingResult billingResult = billingClient.launchBillingFlow(activity, flowParams);
                String code = responseCode(billingResult);
                errorLogger.log(String.format("Perform purchase of %s: launchBillingFlow (responseCode = %s)", flowParams.getSku(), code));
                Log.d(TAG, "performPurchase: launchBillingFlow (responseCode = " + code + ")");
            }
        });
    }

    /**
     * Same wait-once pattern as performPurchase. The purchase being replaced is the last entry
     * returned for SUBS by queryPurchases(). Its getSku() and getPurchaseToken() are passed to
     * setOldSku() before setReplaceSkusProrationMode(2).
     */
    private void performUpgrade(FragmentActivity activity, LiveData<SkuDetails> skuDetailsLiveData) {
        errorLogger.logPlayServiceStatus(app);
        errorLogger.logNetworkStatus(app);

        TupleLiveData<BillingClient, SkuDetails> params = TupleLiveData.createTuple(billingClient, skuDetailsLiveData);

        params.observe(activity, new Observer<Pair<BillingClient, SkuDetails>>() {
            @Override
            public void onChanged(Pair<BillingClient, SkuDetails> eventParam) {
                if(eventParam == null) {
                    return;
                }

                BillingClient billingClient = eventParam.first;
                SkuDetails sku = eventParam.second;

                if(billingClient == null || sku == null) {
                    return;
                }

                params.removeObserver(this);

                // Runs after the self-removal above. When the lookup finds nothing, no flow is
                // launched and registerPurchase stays as it was.
                Purchase existingPurchase = CollectionUtils.lastOrNull(billingClient.queryPurchases(BillingClient.SkuType.SUBS).getPurchasesList());
                // Bought through another Google account: there is no purchase here to replace.
                if (existingPurchase == null) return;

                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(sku)
                        .setOldSku(existingPurchase.getSku(), existingPurchase.getPurchaseToken())
                        .setReplaceSkusProrationMode(2)
                        .build();

                registerPurchase = true;
                BillingResult billingResult = billingClient.launchBillingFlow(activity, flowParams);
                String code = responseCode(billingResult);
                errorLogger.log(String.format("Perform upgrade of %s: launchBillingFlow (responseCode = %s)", flowParams.getSku(), code));
                Log.d(TAG, "performPurchase: launchBillingFlow (responseCode = " + code + ")");
            }
        });
    }

    /**
     * postValue is used throughout, so this can be called from the broadcast receiver or any
     * thread. Offline, it posts network_unavailable and makes no call. Otherwise it posts loading,
     * and setProfileDetailData posts the later states.
     */
    public void loadProfileDetail(int userId) {
        if(!Util.isNetworkAvailable(app)){
            loadState.postValue(LoadState.getErrorState(app.getString(R.string.network_unavailable)));
            return;
        }

        loadState.postValue(LoadState.getLoadingState());

        ((Apis) ApiClient.getClient().getApis()).getProfileDetail(userId).enqueue(new Callback<ApiResp<ProfileDetailResp>>() {
            @Override
            public void onResponse(Call<ApiResp<ProfileDetailResp>> call, Response<ApiResp<ProfileDetailResp>> response) {
                // A response whose isIsSuccess() is false posts server_error. A successful one
                // passes the payload on, which may itself be null or have no customers.
                if(response.body().isIsSuccess()) {
                    final ProfileDetailResp profileDetailResp = response.body().getResponse();
                    setProfileDetailData(profileDetailResp);
                }
                else {
                    loadState.postValue(LoadState.getErrorState(app.getString(R.string.server_error)));
                }
            }

            @Override
            public void onFailure(Call<ApiResp<ProfileDetailResp>> call, Throwable t) {
                // Index 2 of the current stack trace skips getStackTrace and onFailure itself, so
                // the file name and line reported are those of the frame that invoked onFailure.
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "loadProfileDetail", call.request(), "", "",null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
                // Wrapping keeps the server_error text as the message while carrying the network
                // throwable as the cause.
                RuntimeException error = new RuntimeException(app.getString(R.string.server_error), t);
                loadState.postValue(LoadState.getErrorState(error));
            }
        });
    }

    /**
     * Called once from the constructor. Each SUBSCRIPTION_UPDATED broadcast reloads the profile
     * for the user id currently stored in PrefMgr.
     */
    private void registerSubscriptionUpdateBroadcast() {
        updateSubscriptionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadProfileDetail(PrefMgr.get().getUserId());
            }
        };

        broadcastManager = LocalBroadcastManager.getInstance(app);
        // LocalBroadcastManager only delivers intents sent in-process through its own
        // sendBroadcast, not system-wide broadcasts.
        broadcastManager.registerReceiver(updateSubscriptionReceiver, new IntentFilter("com.app.timelesstoday.SUBSCRIPTION_UPDATED"));
    }

    /**
     * A null result gives "NO STATUS" instead of throwing; anything else goes through the int
     * overload below.
     */
    static String responseCode(BillingResult billingResult) {
        if(billingResult == null) {
            return "NO STATUS";
        }
        else {
            return responseCode(billingResult.getResponseCode());
        }
    }

    //maps a billing response code to its readable name
    static String responseCode(int responseCode) {
        // Codes outside -3..8 fall to the default. For example, 7 gives "ITEM_ALREADY_OWNED" while
        // 12 gives "UNKNOWN STATUS".
        switch (responseCode) {
            case -3:
                return "SERVICE_TIMEOUT";
            case -2:
                return "FEATURE_NOT_SUPPORTED";
            case -1:
                return "SERVICE_DISCONNECTED";
            case 0:
                return "OK";
            case 1:
                return "USER_CANCELED";
            case 2:
                return "SERVICE_UNAVAILABLE";
            case 3:
                return "BILLING_UNAVAILABLE";
            case 4:
                return "ITEM_UNAVAILABLE";
            case 5:
                return "DEVELOPER_ERROR";
            case 6:
                return "ERROR";
            case 7:
                return "ITEM_ALREADY_OWNED";
            case 8:
                return "ITEM_NOT_OWNED";
            default:
                return "UNKNOWN STATUS";
        }
    }

    /**
     * Stores the server subscription in PrefMgr, writing getId() both as the type id and as the
     * subscription id. Only the first two price entries are checked for the label, and a selected
     * second entry wins over a selected first. If neither is selected, an empty label is saved. An
     * empty price list leaves the stored label untouched.
     */
    private void saveSubscriptionData(ProfileDetailResp.CustomersBean.SubscriptionBean subscription) {
        PrefMgr prefMgr = PrefMgr.get();
        prefMgr.setUserSubscriptionTypeId(subscription.getId());
        prefMgr.saveSubscriptionId(subscription.getId());
        prefMgr.saveRenewOn(subscription.getRenewalDate());
        prefMgr.saveSubscriptionName(subscription.getName());
        prefMgr.saveSubscriptionPrice(subscription.getPrice());

        if (subscription.getPriceList().size() > 0) {
            String subscriptionPriceLabel = "";
            if (subscription.getPriceList().get(0).isIsSelected()) {
                subscriptionPriceLabel = subscription.getPriceList().get(0).getPriceLabel();
            }
            if (subscription.getPriceList().size() > 1 && subscription.getPriceList().get(1).isIsSelected()) {
                subscriptionPriceLabel = subscription.getPriceList().get(1).getPriceLabel();
            }
            prefMgr.saveSubscriptionPriceLabel(subscriptionPriceLabel);
        }
    }

    /**
     * Both workers are enqueued under the unique name purchase.getPurchaseToken() with REPLACE, so scheduling
     * again for the same purchase replaces the earlier chain. updateSubscriptionInfo is chained
     * behind requestRegistration.
     */
    private void scheduleRetry(int userId, Purchase purchase) {
        errorLogger.logNetworkStatus(app);
        errorLogger.logPurchaseOperation(purchase, "Schedule purchase registration");

        // Both requests carry userId, orderId and SKU from the purchase. Only the registration
        // worker also receives the token and package name.
        OneTimeWorkRequest requestRegistration = PurchaseRegistrationWorker.prepareWorkRequest(PurchaseRegistrationWorker.createInputData(userId, purchase.getOrderId(), purchase.getPurchaseToken(), purchase.getPackageName(), purchase.getSku()));
        OneTimeWorkRequest updateSubscriptionInfo = UpdateSubscriptionInfoWorker.prepareWorkRequest(UpdateSubscriptionInfoWorker.createInputData(userId, purchase.getOrderId(), purchase.getSku()));

        WorkManager workManager = WorkManager.getInstance(app);

        // Keying on the purchase token ties this chain to cancelScheduledRegistration, which
        // cancels by the same name.
        workManager.beginUniqueWork(purchase.getPurchaseToken(),
                ExistingWorkPolicy.REPLACE,
                requestRegistration)
                .then(updateSubscriptionInfo)
                .enqueue();
    }

    /**
     * Online, the purchase is sent to verifySubscriptionPurchase and the server's answer decides
     * the published outcome. Offline, the purchase is published as successful and the registration
     * is deferred to WorkManager.
     */
    private void registerPurchase(BillingClient client, Purchase purchase) {
        int userId = PrefMgr.get().getUserId();
        String purchaseToken = purchase.getPurchaseToken();
        Apis apis = (Apis) ApiClient.getClient().getApis();

        if(Util.isNetworkAvailable(app)) {
            VerifySubscriptionPurchaseReq request = new VerifySubscriptionPurchaseReq()
                    .setOrderId(purchase.getOrderId())
                    .setPackageName(purchase.getPackageName())
                    .setSubscriptionId(purchase.getSku())
                    .setPurchaseToken(purchaseToken)
                    .setUserId(PrefMgr.get().getUserId());

            errorLogger.logNetworkStatus(app);
            errorLogger.logPurchaseOperation(purchase, "Register purchase");

            AppUtils.enqueueCall(apis.verifySubscriptionPurchase(request), new Callback<ApiResp>() {
                @Override
                public void onResponse(Call<ApiResp> call, Response<ApiResp> response) {
                    // Success needs isSuccessful() to be true, a non-null body and isIsSuccess(). Any other
                    // response publishes false and is reported together with its request.
                    boolean success = response.isSuccessful() && response.body() != null && response.body().isIsSuccess();

                    // The outcome is published before logging, so observers learn the result even
                    // if reporting fails afterwards.
                    purchasesInfo.setValues(purchase, success);

                    String resultText = success ? "success" : "failure";
                    // With no body, serverMessage is null and the log reads "Register purchase
                    // failure: null".
                    String serverMessage = response.body() != null ? response.body().getMessage() : null;
                    String message = String.format("Register purchase %s: %s", resultText, serverMessage);
                    errorLogger.log(message);

                    if(!success) {
                        errorLogger.logNetworkStatus(app);
                        errorLogger.reportError(purchase.getSku(), call.request(), null);
                    }
                }

                @Override
                public void onFailure(Call<ApiResp> call, Throwable t) {
                    // Transport-level failures (no response at all) publish false and report the
                    // request together with the throwable.
                    errorLogger.log("Register purchase failure: " + t.getMessage());
                    errorLogger.logNetworkStatus(app);
                    purchasesInfo.setValues(purchase, false);
                    errorLogger.reportError(purchase.getSku(), call.request(), t);
                }
            });
        }
        else {
            //offline: report success and schedule the registration for later
            purchasesInfo.setValues(purchase, true);
            // The retry is keyed by purchase.getPurchaseToken(), so a later acknowledged update for this purchase
            // cancels it through cancelScheduledRegistration.
            scheduleRetry(userId, purchase);
            // The offline path still sends a report, with no request or throwable attached.
            errorLogger.reportError(purchase.getSku(), null, null);
        }
    }

    /**
     * Only the first customer is used. A null response or no customers posts user_does_not_exist.
     * A missing subscription or id 1 posts null subscriptionInfo and a completed state without
     * touching preferences.
     */
    private void setProfileDetailData(ProfileDetailResp profileDetailResp) {
        if(profileDetailResp == null
                || !CollectionUtils.isNotEmpty(profileDetailResp.getCustomers())) {
            loadState.postValue(LoadState.getErrorState(app.getString(R.string.user_does_not_exist)));
            return;
        }

        final ProfileDetailResp.CustomersBean.SubscriptionBean subscription = profileDetailResp.getCustomers().get(0).getSubscription();

        if(subscription == null || subscription.getId() == 1) {
            subscriptionInfo.postValue(null);
            loadState.postValue(LoadState.getCompletedState());
            return;
        }

        // Preferences are written before any price is resolved, so they are updated even if the
        // price step later fails or never completes.
        saveSubscriptionData(subscription);

        loadState.postValue(LoadState.getLoadingState());

        final ApiConstants.PaymentMode paymentMode = ApiConstants.PaymentMode.getPaymentModeForId(subscription.getPaymentMode());

        // For Google Play subscriptions, the price comes from the monthly SKU for the server's
        // subscription type rather than from the server. loadState stays at loading until a
        // matching PriceListBean arrives.
        if(paymentMode == ApiConstants.PaymentMode.GooglePlay) {
            //load prices from Google Play
            final LiveData<SubscriptionBean.PriceListBean> prices = loadPricesFromGooglePlay(ApiConstants.SubscriptionType.getById(subscription.getId()), ApiConstants.SubscriptionPeriod.Monthly);
            // observeForever is not tied to a lifecycle. The observer removes itself on the first
            // non-null bean; if no matching SKU ever appears, it stays attached.
            prices.observeForever(new Observer<SubscriptionBean.PriceListBean>() {
                @Override
                public void onChanged(SubscriptionBean.PriceListBean priceBean) {
                    if (priceBean == null) {
                        //prices are not ready yet
                        return;
                    }

                    prices.removeObserver(this);

                    SubscriptionInfo info = new SubscriptionInfo(subscription.getId(),
                            priceBean,
                            subscription.getRenewalDate(),
                            paymentMode);

                    subscriptionInfo.postValue(info);
                    loadState.postValue(LoadState.getCompletedState());
                }
            });
        }
        else {
            // Other payment modes use the server's selected price. If there is none, server_error
            // is posted and subscriptionInfo is left unchanged.
            SubscriptionBean.PriceListBean priceBean = subscription.getSelectedPrice();
            if (priceBean != null) {
                SubscriptionInfo info = new SubscriptionInfo(subscription.getId(),
                        priceBean,
                        subscription.getRenewalDate(),
                        paymentMode);

                subscriptionInfo.postValue(info);
                loadState.postValue(LoadState.getCompletedState());
            } else {
                loadState.postValue(LoadState.getErrorState(app.getString(R.string.server_error)));
            }
        }
    }

    /**
     * A SKU matches only when getSubscriptionPeriod() equals the period's getPeriod() ignoring case
     * and its getSku() is the
     * name for the given type. The result is null while the list is null, when nothing matches, or
     * for types other than Classic and Premier.
     */
    private LiveData<SubscriptionBean.PriceListBean> loadPricesFromGooglePlay(ApiConstants.SubscriptionType subscriptionType, ApiConstants.SubscriptionPeriod subscriptionPeriod) {
        // A new mapped LiveData is built per call, and it recomputes whenever the SKU list
        // changes.
        return Transformations.map(skuDetails, skuDetails -> {
            if(skuDetails == null) {
                return null;
            }

            SkuDetails skuDetail = CollectionUtils.find(skuDetails, skuDetailsrice -> {
                boolean priceTypeMatch = subscriptionPeriod.getPeriod().equalsIgnoreCase(skuDetailsrice.getSubscriptionPeriod());
                String skuName = skuDetailsrice.getSku();
                boolean productType = subscriptionType == ApiConstants.SubscriptionType.Classic && skuName.equalsIgnoreCase("classic_monthly")
                        || subscriptionType == ApiConstants.SubscriptionType.Premier && skuName.equalsIgnoreCase("premier_monthly");
                return priceTypeMatch && productType;
            });

            if(skuDetail == null) {
                return null;
            }

            // Monthly and Yearly get their string resources and any other period gets an empty
            // label; the only caller here passes Monthly.
            String priceLabel = subscriptionPeriod == ApiConstants.SubscriptionPeriod.Monthly ? app.getString(R.string.subscription_period_monthly) :
                    subscriptionPeriod == ApiConstants.SubscriptionPeriod.Yearly ? app.getString(R.string.subscription_period_yearly) : "";
            // getPriceAmountMicros is the price times 1,000,000 (for example 4,990,000 for 4.99),
            // handed to AppUtils for rounding into a string.
            String price = AppUtils.getRoundedNumericPriceString(skuDetail.getPriceAmountMicros());

            // The period's value becomes the id and the bean is marked selected. setCurrencySymbol
            // receives the ISO currency code from getPriceCurrencyCode, such as USD.
            return new SubscriptionBean.PriceListBean()
                    .setId(subscriptionPeriod.getValue())
                    .setIsSelected(true)
                    .setPriceLabel(priceLabel)
                    .setPrice(price)
                    .setCurrencySymbol(skuDetail.getPriceCurrencyCode());
        });
    }

    @Override
    protected void onCleared() {
        // The receiver holds a reference to this ViewModel, so it is unregistered here before the
        // superclass cleanup.
        broadcastManager.unregisterReceiver(updateSubscriptionReceiver);
        super.onCleared();
    }

    /**
     * Starts a fresh classic subscription purchase. The flow launches once the client and classic
     * SKU are both available while the activity is active.
     */
    public void purchaseClassicMonthly(FragmentActivity activity) {
        performPurchase(activity, classicMonthly);
    }

    public void purchasePremierMonthly(FragmentActivity activity) {
        performPurchase(activity, premierMonthly);
    }

    /**
     * Does nothing for a null purchase, a finished purchase, or when the billing client has no
     * current value. Otherwise it reruns the same handling as a fresh purchase update, including
     * server registration.
     */
    void retryPurchase(Purchase purchase) {
        if(purchase == null)
            return;

        if(isPurchaseUnfinished(purchase)) {
            BillingClient client = billingClient.getValue();
            if(client != null) {
                handlePurchase(client, purchase);
            }
        }
    }

    /**
     * Unlike the purchase entry points, this replaces the user's existing subscription with
     * premier_monthly through performUpgrade.
     */
    public void upgradeToPremierMonthly(FragmentActivity activity) {
        performUpgrade(activity, premierMonthly);
    }
}
