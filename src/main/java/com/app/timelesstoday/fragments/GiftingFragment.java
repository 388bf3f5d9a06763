/*
 * Runs a form for buying a gift subscription for someone else: the buyer picks one of three in-app
 * products, enters the recipient's name, phone number or email (each typed twice), and a note, and
 * accepts the terms. Pay validates the form, builds a GiftToken, asks the server whether the
 * recipient can receive a gift, and only then launches the billing flow. When BillingLiveData
 * supplies a client, product prices are loaded into the radio buttons, and owned gift purchases
 * are checked against the local GiftsRegisterDao and rescheduled. A new purchase is saved locally,
 * verified with the server, then consumed through WorkManager work keyed by its purchase token. If
 * verification fails, the user can retry or defer a register-then-consume chain. The giftToken
 * field carries the recipient data from performGiftPurchase across the billing flow to
 * processNewPurchase.
 */
package com.app.timelesstoday.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.WorkContinuation;
import androidx.work.WorkManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.WebViewActivity;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.api.Apis;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.billing.BillingLiveData;
import com.app.timelesstoday.billing.GiftConsumerWorker;
import com.app.timelesstoday.billing.GiftRegistrationWorker;
import com.app.timelesstoday.billing.Price;
import com.app.timelesstoday.databinding.FragmentGiftingBinding;
import com.app.timelesstoday.db.GiftsRegisterDao;
import com.app.timelesstoday.db.GiftsRegisterDao.GiftRegister;
import com.app.timelesstoday.interfaces.ToolbarController;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.reqmodels.CanSendGiftReq;
import com.app.timelesstoday.models.reqmodels.GiftToken;
import com.app.timelesstoday.models.reqmodels.VerifyGiftPurchaseReq;
import com.app.timelesstoday.models.reqmodels.VerifySubscriptionPurchaseReq;
import com.app.timelesstoday.models.respmodels.ThemeResponse;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.CollectionUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.RetrofitCallback;
import com.app.timelesstoday.utils.TextWatcherAdapter;
import com.app.timelesstoday.utils.Util;
import com.hbb20.CountryCodePicker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

public class GiftingFragment extends BaseFragment {

    /**
     * Log tag for every message written by this fragment.
     */
    public static final String TAG = GiftingFragment.class.getSimpleName();
    public static final String ARG_GIFTING_TYPE = "gifting_type";
    /**
     * Maps a gift radio button view id to its product details; filled by the details query and
     * read when Pay is tapped. Being static, it outlives this instance, and entries stay until a
     * later query overwrites them.
     */
    private static final SparseArray<SkuDetails> VIEW_SKU_MAP = new SparseArray<>();
    /**
     * Same product details keyed by product id string, filled from the same query result.
     */
    private static final Map<String, SkuDetails> ID_SKU_MAP = new HashMap<>();
    /**
     * Created in initializeUi; its value is the connected BillingClient or null, and
     * performGiftPurchase reads it directly.
     */
    private BillingLiveData billingLiveData;
    /**
     * Set in onAttach only when the host activity implements the interface, and cleared in
     * onDetach.
     */
    private ToolbarController toolbarController;
    /**
     * Cleared in onDestroyView, which is why validateGiftForm and onStart check it for null before
     * use.
     */
    private FragmentGiftingBinding binding;
    /**
     * Recipient data saved by performGiftPurchase just before the billing flow, then read by
     * processNewPurchase when the purchase callback arrives; it is never reset here.
     */
    private GiftToken giftToken;

    /**
     * Sets no arguments, so every instance starts with the same empty form.
     */
    public static GiftingFragment newInstance() {
        return new GiftingFragment();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_gifting;
    }

    @Override
    public void initializeUi(ViewDataBinding binding) {
        // The cast requires the binding produced for R.layout.fragment_gifting, the layout
        // returned by getLayoutId.
        this.binding = (FragmentGiftingBinding) binding;
        // Runs before the listeners are wired; it only sets colors and backgrounds, and it needs
        // an attached context.
        applyTheme(this.binding);

        CountryCodePicker ccp = this.binding.ccpCodePicker;
        // Mirrors the chosen country into the repeat picker, so both numbers share a country code;
        // validatePhoneForm compares full numbers, code included.
        ccp.setOnCountryChangeListener(() -> {
            String nameCode = ccp.getSelectedCountryNameCode();
            this.binding.ccpCodePickerRepeat.setCountryForNameCode(nameCode);
        });

        EditText etGiftingNote = this.binding.etGiftingNote;
        final Resources res = etGiftingNote.getResources();
        // The note limit comes from resources, so the hint and the layout can share one value.
        final int giftingNoteMaxLength = res.getInteger(R.integer.gifting_note_max_length);
        etGiftingNote.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Recomputed after every edit; for example, with a limit of 200 and 35 characters
                // typed, the hint shows 165 remaining.
                String remaining = getRemainingCharsText(res, length, giftingNoteMaxLength);
                GiftingFragment.this.binding.tvGiftingNoteCharactersHint.setText(remaining);
            }
        });
        // The watcher only fires on changes, so the hint is filled once here for the initial text.
        String remaining = getRemainingCharsText(res, etGiftingNote.length(), giftingNoteMaxLength);
        this.binding.tvGiftingNoteCharactersHint.setText(remaining);

        String terms_readAndAgreeTerms = getString(R.string.read_and_agree_terms);
        String terms_termsKey = getString(R.string.terms_key);
        // The localized sentence must contain the terms key text; the span below starts at this
        // index and covers only that substring.
        int indexOfTerms = terms_readAndAgreeTerms.indexOf(terms_termsKey);
        SpannableStringBuilder ssbTerms = new SpannableStringBuilder(terms_readAndAgreeTerms);
        ClickableSpan clickableSpanTerms = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openTermsConditionsScreen();
            }
        };
        // Only the key words become clickable, and a tap opens the terms screen.
        ssbTerms.setSpan(clickableSpanTerms, indexOfTerms, indexOfTerms + terms_termsKey.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        this.binding.tvHaveReadTerms.setLinkTextColor(getResources().getColor(R.color.light_blue));
        this.binding.tvHaveReadTerms.setText(ssbTerms);
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan.
        this.binding.tvHaveReadTerms.setMovementMethod(LinkMovementMethod.getInstance());

        // Shows only the input group for the chosen contact method; fillGiftToken and
        // validateGiftForm read the same radio state to decide which fields count.
        this.binding.rgRecipientAccountOption.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_phone) {
                this.binding.groupRecipientEmail.setVisibility(View.GONE);
                this.binding.groupRecipientPhone.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_email) {
                this.binding.groupRecipientPhone.setVisibility(View.GONE);
                this.binding.groupRecipientEmail.setVisibility(View.VISIBLE);
            }
        });

        // Nothing is charged here: after validation the checked radio id selects the product
        // details loaded earlier, and the server check decides whether the billing flow starts.
        this.binding.btnPay.setOnClickListener(v -> {
            if (!validateGiftForm()) {
                return;
            }
            int checkedId = this.binding.rgGiftOptions.getCheckedRadioButtonId();
            SkuDetails skuDetails = VIEW_SKU_MAP.get(checkedId);
            // The local token shadows the field; the field is assigned only in
            // performGiftPurchase, after the server allows the gift.
            GiftToken giftToken = fillGiftToken(this.binding, skuDetails);

            checkIfGiftCanBeSend(giftToken, skuDetails);
        });

        GiftsRegisterDao giftsRegisterDao = GiftsRegisterDao.getInstance(requireContext());

        // Receives every purchase update from the billing client, whether the flow succeeded, was
        // cancelled or failed.
        billingLiveData = new BillingLiveData(requireContext(), (billingClient, billingResult, purchases) -> {
            int responseCode = billingResult.getResponseCode();
            Lg.v(TAG, String.format(Locale.ENGLISH, "onPurchasesUpdated(billingResult = %s, purchases count = %d)",
                    billingResponseCode(responseCode), CollectionUtils.size(purchases)));

            // Closes the progress dialog opened by performGiftPurchase, whatever the outcome.
            this.closeProgressDialog();

            if (responseCode == BillingClient.BillingResponseCode.OK && CollectionUtils.isNotEmpty(purchases)) {
                // Only the first purchase in the update is processed, with the recipient held in
                // the giftToken field.
                Purchase newPurchase = purchases.get(0);
                this.showProgressDialog();
                processNewPurchase(giftsRegisterDao, newPurchase);
            } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                // An unconsumed gift product cannot be bought again. The cached owned in-app
                // purchases are narrowed to the three gift ids and reconciled with the local
                // register, so pending registrations and consumes are re-queued.
                Purchase.PurchasesResult queryPurchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                Set<String> skuIds = new HashSet<>();
                skuIds.add("gift_option_one_month");
                skuIds.add("gift_option_three_months");
                skuIds.add("gift_option_twelve_months");

                List<Purchase> purchases1 = CollectionUtils.filter(queryPurchasesResult.getPurchasesList(), purchase -> skuIds.contains(purchase.getSku()));
                handleUnconsumedGifts(giftsRegisterDao, purchases1);
            }
        });
        // Runs each time the client value changes while the fragment is active; a null value means
        // no client is ready yet.
        billingLiveData.observe(this, billingClient -> {
            if (billingClient == null) {
                return;
            }

            List<String> skuList = Arrays.asList(
                    "gift_option_one_month",
                    "gift_option_three_months",
                    "gift_option_twelve_months"
            );
            SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder()
                    .setSkusList(skuList)
                    .setType(BillingClient.SkuType.INAPP)
                    .build();

            // Asynchronous, so the radio buttons show no price until this callback fills them; a
            // null list leaves the maps and labels as they were.
            billingClient.querySkuDetailsAsync(skuDetailsParams, (responseBilling, skuDetailsList) -> {
                if (skuDetailsList == null) {
                    return;
                }

                // Binds each known product id to its radio button and price label; ids other than
                // the three gift ids are ignored.
                for (int i = 0, size = skuDetailsList.size(); i < size; ++i) {
                    SkuDetails ski = skuDetailsList.get(i);
                    switch (ski.getSku()) {
                        case "gift_option_one_month":
                            VIEW_SKU_MAP.put(R.id.grb_one_month, ski);
                            this.binding.grbOneMonth.setPrice(new Price(ski));
                            break;
                        case "gift_option_three_months":
                            VIEW_SKU_MAP.put(R.id.grb_three_months, ski);
                            this.binding.grbThreeMonths.setPrice(new Price(ski));
                            break;
                        case "gift_option_twelve_months":
                            VIEW_SKU_MAP.put(R.id.grb_twelve_months, ski);
                            this.binding.grbTwelveMonths.setPrice(new Price(ski));
                            break;
                    }
                }

                for (SkuDetails skuDetail : skuDetailsList) {
                    ID_SKU_MAP.put(skuDetail.getSku(), skuDetail);
                }

                // Select first option if none selected
                if (this.binding.rgGiftOptions.getCheckedRadioButtonId() <= -1) {
                    // Defaults to the one-month option so that Pay always finds a checked id once
                    // prices have loaded.
                    this.binding.rgGiftOptions.check(this.binding.grbOneMonth.getId());
                }
            });

            // A synchronous read of the client's cached owned in-app purchases, narrowed to the
            // gift ids.
            List<Purchase> purchases = billingClient.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList();
            purchases = CollectionUtils.filter(purchases, purchase -> skuList.contains(purchase.getSku()));
            // Splits owned gifts. Acknowledged ones only need consuming; the rest stay in
            // purchases for handleUnconsumedGifts. For example, with owned A (acknowledged) plus B
            // and C (not), A gets consume work and B and C go to the register check.
            final List<Purchase> unconsumedPurchases = CollectionUtils.filter(purchases, Purchase::isAcknowledged);
            purchases.removeAll(unconsumedPurchases);

            if (!unconsumedPurchases.isEmpty()) {
                WorkManager workManager = WorkManager.getInstance(requireContext().getApplicationContext());
                for (final Purchase purchase : unconsumedPurchases) {
                    final String purchaseToken = purchase.getPurchaseToken();
                    // Each token gets its own unique consume work, so repeated observer runs
                    // replace the work instead of piling it up.
                    createGiftConsumeWork(workManager, purchaseToken);
                }
            }
            if (!purchases.isEmpty()) {
                handleUnconsumedGifts(giftsRegisterDao, purchases);
            }
        });
    }

    /**
     * Turns a billing response code into readable text for the log lines; the mapping lives in
     * SubscriptionsViewModel.
     */
    public static String billingResponseCode(int responseCode) {
        return SubscriptionsViewModel.responseCode(responseCode);
    }

    /**
     * Locally registered but unconsumed gifts whose token is absent from the given purchases are
     * marked registered and consumed. Each remaining entry gets a fresh register-then-consume
     * chain. For example, with local tokens t1 and t2 and purchases holding only t2, t1 is marked
     * done and t2 is re-queued. Purchases with no local entry are not touched here.
     */
    private void handleUnconsumedGifts(GiftsRegisterDao giftsRegisterDao, List<Purchase> purchases) {
        List<GiftRegister> unconsumedGifts = giftsRegisterDao.getUnconsumedGifts();
        List<GiftRegister> unconsumedGiftsActual = CollectionUtils
                .filter(unconsumedGifts,
                        giftRegister -> {
                            String purchaseToken = giftRegister.getVerifySubscriptionPurchaseReq().getPurchaseToken();
                            // Keeps an entry only if no purchase in the list shares its purchase
                            // token.
                            return !CollectionUtils.contains(purchases, purchase -> purchaseToken.equals(purchase.getPurchaseToken()));
                        });
        giftsRegisterDao.markRegisteredAndConsumed(true,
                CollectionUtils.map(
                        unconsumedGiftsActual,
                        gr -> gr.getVerifySubscriptionPurchaseReq().getPurchaseToken()));
        // After removal, unconsumedGifts holds only the entries matched to an owned purchase,
        // which still need server registration.
        unconsumedGifts.removeAll(unconsumedGiftsActual);

        WorkManager workManager = WorkManager.getInstance(requireContext().getApplicationContext());
        for (GiftRegister giftRegister : unconsumedGifts) {
            createRegisterPurchaseWork(workManager, giftRegister.getVerifySubscriptionPurchaseReq(), giftRegister.getGiftToken());
        }
    }

    /**
     * Asks the server whether this recipient can receive a gift, by phone (country code plus
     * carrier number) or by email. Only a successful response with the success flag set starts the
     * purchase. A refusal shows the server's message, and a transport failure is only logged.
     */
    private void checkIfGiftCanBeSend(GiftToken giftToken, SkuDetails skuDetails) {
        Apis serverApi = ApiClient.getClient().getApis();
        final int userId = PrefMgr.get().getUserId();
        CanSendGiftReq request;
        if (giftToken.hasPhone()) {
            request = new CanSendGiftReq(userId, giftToken.getCountryCode(), giftToken.getCarrierNumber());
        } else {
            request = new CanSendGiftReq(userId, giftToken.getEmail());
        }
        Call<ApiResp<String>> call = serverApi.canSendGift(request);
        AppUtils.enqueueCall(call, new RetrofitCallback<ApiResp<String>>() {
            @Override
            public void onResponse(Call<ApiResp<String>> call, Response<ApiResp<String>> response) {
                closeProgressDialog();
                if (response.isSuccessful()) {
                    ApiResp giftResp = response.body();
                    if (giftResp.isIsSuccess()) {
                        performGiftPurchase(giftToken, skuDetails);
                    } else {
                        // On refusal the response payload is the text shown to the user as the
                        // reason.
                        String errorMessage = (String) giftResp.getResponse();
                        DialogUtil.showOkDialog(requireContext(),
                                getString(R.string.gifting_not_possible),
                                errorMessage,
                                getString(R.string.btn_ok),
                                view -> {
                                    /* Purposefully left empty. */
                                });
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResp<String>> call, Throwable t) {
                closeProgressDialog();
                Lg.e(TAG, "Failed to check if gift can be send", t);
            }
        });
    }

    /**
     * The purchase token is the unique work name, and REPLACE cancels any pending work under that
     * name. After a successful verification, this drops a queued register chain for the same
     * purchase.
     */
    private void createGiftConsumeWork(WorkManager workManager, String purchaseToken) {
        OneTimeWorkRequest consumeWork = GiftConsumerWorker.prepareWorkRequest(GiftConsumerWorker.createInputData(purchaseToken));
        workManager.enqueueUniqueWork(purchaseToken, ExistingWorkPolicy.REPLACE, consumeWork);
    }

    /**
     * Chains registration before consumption under one unique name per token, so the consume step
     * runs only after the registration work succeeds. REPLACE discards any earlier chain for the
     * same purchase.
     */
    private Operation createRegisterPurchaseWork(WorkManager workManager, VerifySubscriptionPurchaseReq verifySubscription, GiftToken giftToken) {
        final String purchaseToken = verifySubscription.getPurchaseToken();
        OneTimeWorkRequest registerWork = GiftRegistrationWorker.prepareWorkRequest(GiftRegistrationWorker.InputDataAdapter
                .createInputData(new VerifyGiftPurchaseReq(verifySubscription, giftToken)));
        OneTimeWorkRequest consumeWork = GiftConsumerWorker.prepareWorkRequest(GiftConsumerWorker.createInputData(purchaseToken));
        WorkContinuation workContinuation = workManager.beginUniqueWork(purchaseToken, ExistingWorkPolicy.REPLACE, registerWork);
        WorkContinuation uniqueWorkOperation = workContinuation.then(consumeWork);
        return uniqueWorkOperation.enqueue();
    }

    /**
     * Saves the purchase with its recipient locally before calling the server, so that a later
     * observer pass can find and re-queue it through handleUnconsumedGifts if verification never
     * completes. On success it marks the entry registered, queues consumption and opens the
     * receipt; otherwise it reports the error or offers a retry.
     */
    private void processNewPurchase(GiftsRegisterDao giftsRegisterDao, final Purchase purchase) {
        Apis serverApi = ApiClient.getClient().getApis();
        final String purchaseToken = purchase.getPurchaseToken();
        final String giftTitle = getGiftTitle(purchase);

        final VerifySubscriptionPurchaseReq verifySubscription = VerifySubscriptionPurchaseReq.createFromPurchase(purchase, PrefMgr.get().getUserId());
        // Snapshot of the recipient captured by performGiftPurchase before the billing flow began.
        final GiftToken giftToken = this.giftToken;
        // Stored with both flags false; markRegistered and markRegisteredAndConsumed later set
        // them to true.
        giftsRegisterDao.addGiftToRegister(verifySubscription, giftToken, false, false);

        VerifyGiftPurchaseReq verifyGiftPurchaseReq = new VerifyGiftPurchaseReq(verifySubscription, giftToken);

        showProgressDialog();
        Call<ApiResp<String>> call = serverApi.verifyGiftPurchase(verifyGiftPurchaseReq);
        AppUtils.enqueueCall(call, new RetrofitCallback<ApiResp<String>>() {
            @Override
            public void onResponse(Call<ApiResp<String>> call, Response<ApiResp<String>> response) {
                closeProgressDialog();
                Lg.e(TAG, "verifyGiftPurchase response");

                if (response.isSuccessful()) {
                    ApiResp giftResp = response.body();
                    if (giftResp == null) {
                        showRetryDialog();
                    } else if (giftResp.isIsSuccess()) {
                        // On success the payload is the gift's expiry as text; getGiftExpireDate
                        // falls back to an estimate if it cannot be parsed.
                        String giftExpireAsString = (String) giftResp.getResponse();
                        Date giftExpire = getGiftExpireDate(giftExpireAsString, purchase);

                        // Marked registered before consumption is queued; consumption marks
                        // nothing here, and handleUnconsumedGifts later marks such entries
                        // registered and consumed once the store no longer reports them as owned.
                        giftsRegisterDao.markRegistered(true, purchaseToken);

                        WorkManager workManager = WorkManager.getInstance(requireContext().getApplicationContext());
                        createGiftConsumeWork(workManager, purchaseToken);

                        openGiftingReceipt(giftTitle, giftToken, giftExpire);
                    } else {
                        // The server refused the registration. The server message is embedded in
                        // the HTML-formatted dialog text and reported as a non-fatal error with a
                        // prefixed message.
                        String errorMessage = (String) giftResp.getMessage();
                        Spanned text = Util.fromHtml(getString(R.string.gift_registration_error, errorMessage));
                        Exception reason = new Exception(errorMessage);

                        errorMessage = ("Failed to register gift. " + errorMessage);
                        String source = GiftingFragment.class.getSimpleName();
                        NonFatalError.reportNonFatalErrorToFirebase(source, errorMessage, reason);
                        Lg.e(TAG, errorMessage, reason);

                        DialogUtil.showOkDialog(requireContext(),
                                getString(R.string.error),
                                text,
                                getString(R.string.btn_ok),
                                view -> { /* purposefully left blank */ });
                    }
                }
            }

            // Try now repeats the whole verification, including the local save. Try later hands
            // registration and consumption to WorkManager under the purchase token, confirms with
            // a toast and returns to the store screen.
            private void showRetryDialog() {
                DialogUtil.showOkCancelDialog1(requireContext(),
                        getString(R.string.error),
                        getString(R.string.gift_registration_error_dialog),
                        getString(R.string.try_now),
                        getString(R.string.try_later),
                        v -> GiftingFragment.this.processNewPurchase(giftsRegisterDao, purchase),
                        v -> {
                            WorkManager workManager = WorkManager.getInstance(requireContext().getApplicationContext());
                            createRegisterPurchaseWork(workManager, verifySubscription, giftToken);

                            toast(R.string.gift_postpone_registration_confirmation, Toast.LENGTH_LONG);

                            // Return to Store screen
                            GiftingFragment.this.openStoreScreen();
                        });
            }

            @Override
            public void onFailure(Call<ApiResp<String>> call, Throwable t) {
                // A network or server failure gets the same retry choice as an empty response
                // body.
                closeProgressDialog();
                showRetryDialog();
                Lg.e(TAG, "verifyGiftPurchase error", t);

                String errorMessage = "Failed to register gift. Network or server error";
                String source = GiftingFragment.class.getSimpleName();
                NonFatalError.reportNonFatalErrorToFirebase(source, errorMessage, t);
            }
        });
    }

    /**
     * Builds the recipient token from the form: price and currency come from the product details,
     * then either the email or the phone split into country code and carrier number. For example,
     * a full number 447911123456 with code 44 yields carrier number 7911123456.
     */
    private GiftToken fillGiftToken(FragmentGiftingBinding binding, SkuDetails skuDetails) {
        Price price = new Price(skuDetails);
        GiftToken giftToken = new GiftToken()
                .setFullName(binding.etRecipientName.getText().toString())
                .setCurrencyCode(price.getCurrencyCode())
                .setAmount(price.getPrice());

        Editable note = binding.etGiftingNote.getText();
        if (note != null) {
            // The note is stored trimmed; validateGiftForm has already rejected a blank note.
            giftToken.setNote(note.toString().trim());
        }

        if (binding.rbEmail.isChecked()) {
            String emailAddress = binding.etEmail.getText().toString();
            giftToken.setEmail(emailAddress);
        } else {
            String countryCode = binding.ccpCodePicker.getSelectedCountryCode();
            String fullNumber = binding.ccpCodePicker.getFullNumber();
            // Only the first occurrence of the country code is removed, so digits equal to the
            // code later in the number stay.
            String carrierNumber = fullNumber.replaceFirst(countryCode, "");
            giftToken.setCountryCode(countryCode);
            giftToken.setCarrierNumber(carrierNumber);
        }
        return giftToken;
    }

    private Date getGiftExpireDate(String response, final Purchase purchase) {
        // Parses the server's timestamp; any parse failure falls back to an estimate based on the
        // product's length.
        DateFormat giftExpireDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSz", Locale.ENGLISH);
        Date giftExpire;
        try {
            giftExpire = giftExpireDateFormat.parse(response);
        } catch (ParseException e) {
            Lg.w(TAG, "Date parse exception", e);
            giftExpire = getEstimatedExpireDate(purchase);
        }
        return giftExpire;
    }

    /**
     * Estimates expiry as now plus 1, 3 or 12 months by product id, with 12 for any other id.
     * Calendar clamps month ends, so 31 January plus one month gives the last day of February.
     */
    private Date getEstimatedExpireDate(final Purchase purchase) {
        final String sku = purchase.getSku();
        int monthsCount = 12;
        switch (sku) {
            case "gift_option_one_month":
                monthsCount = 1;
                break;
            case "gift_option_three_months":
                monthsCount = 3;
                break;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, monthsCount);
        return calendar.getTime();
    }

    /**
     * Returns the localized full product name for the receipt, or null for an id other than the
     * three gift ids.
     */
    private String getGiftTitle(final Purchase purchase) {
        final String sku = purchase.getSku();
        String giftTitle = null;
        switch (sku) {
            case "gift_option_one_month":
                giftTitle = getString(R.string.gift_option_fullname_one_month);
                break;
            case "gift_option_three_months":
                giftTitle = getString(R.string.gift_option_fullname_three_month);
                break;
            case "gift_option_twelve_months":
                giftTitle = getString(R.string.gift_option_fullname_twelve_month);
                break;
        }
        return giftTitle;
    }

    /**
     * Stores the recipient before launching, because the purchase listener reads it from the
     * field. The progress dialog stays open on a successful launch and is closed by the purchase
     * listener; it is closed here if there is no client or the launch is refused.
     */
    private void performGiftPurchase(final GiftToken giftToken, final SkuDetails skuDetails) {
        this.giftToken = giftToken;

        showProgressDialog();

        FragmentActivity activity = getActivity();
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();

        BillingClient billingClient = billingLiveData.getValue();
        if (billingClient == null) {
            Lg.e(TAG, "BillingClient = null");
            closeProgressDialog();
            return;
        }

        BillingResult responseOK = billingClient.launchBillingFlow(activity, params);
        Lg.i(TAG, String.format("Launch billing flow for %s, response = %s", skuDetails.getSku(), billingResponseCode(responseOK.getResponseCode())));
        // Any non-OK launch result means no purchase callback is guaranteed, so the dialog is
        // closed here.
        if (responseOK.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            closeProgressDialog();
        }
    }

    /**
     * Pops back to the store entry, keeping the store itself since the flag is 0. The receipt is
     * then pushed into the container this fragment occupied, so Back from the receipt leads to the
     * store, not to the form.
     */
    private void openGiftingReceipt(final String giftTitle, final GiftToken giftToken, final Date giftExpire) {
        FragmentManager fragmentManager = getParentFragmentManager();
        fragmentManager.popBackStack(StoreFragment.TAG, 0);

        int layoutActivity = getId();
        Fragment fragment = GiftPurchaseReceipt.newInstance(giftTitle, giftToken, giftExpire);
        pushFragment(layoutActivity, fragment, true);
    }

    private void openStoreScreen() {
        // Pops every entry above the store entry, leaving the store visible.
        getParentFragmentManager().popBackStack(StoreFragment.class.getSimpleName(), 0);
    }

    /**
     * With no network a snackbar is shown instead. Otherwise the terms page, chosen by the
     * selected app language, opens in the in-app web view.
     */
    private void openTermsConditionsScreen() {
        Activity activity = requireActivity();
        if (!Util.isNetworkAvailable(activity)) {
            DialogUtil.showSnackBar(activity.findViewById(android.R.id.content), getString(R.string.network_error));
        } else {
            PrefMgr prefMgr = PrefMgr.get();
            String selectedAppLanguage = prefMgr.getSelectedAppLanguage();
            String termsAndConditionUrl = ApiConstants.getTermsAndConditionUrl(selectedAppLanguage);
            startActivity(WebViewActivity.getStartIntent(activity, getString(R.string.terms_and_condition), termsAndConditionUrl));
        }
    }

    /**
     * getQuantityString picks the plural form from the remaining count, so 1 and 5 remaining can
     * read differently in each language.
     */
    private String getRemainingCharsText(Resources res, int currentLength, int maxLength) {
        int remainingCharacters = maxLength - currentLength;
        return res.getQuantityString(R.plurals.characters_remaining_template, remainingCharacters, remainingCharacters);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows its own toast:
     * option, name, contact details, terms, then note. If neither contact radio is checked, it
     * returns false without a message.
     */
    private boolean validateGiftForm() {
        if (binding == null) {
            return false;
        }
        if (binding.rgGiftOptions.getCheckedRadioButtonId() <= -1) {
            toast("Please select gift option");
            return false;
        }
        if (TextUtils.isEmpty(binding.etRecipientName.getText())) {
            toast(R.string.gift_purchase_validation_recipients_name);
            return false;
        }
        if (binding.rbPhone.isChecked()) {
            if (!validatePhoneForm(binding))
                return false;
        } else if (binding.rbEmail.isChecked()) {
            if (!validateEmailForm(binding))
                return false;
        } else {
            return false;
        }
        if (!binding.cbHaveReadAndAgree.isChecked()) {
            toast(R.string.agree_to_term_conditions);
            return false;
        }
        Editable text = binding.etGiftingNote.getText();
        if (text == null || text.toString().trim().isEmpty()) {
            toast(R.string.gift_purchase_validation_note);
            return false;
        }
        return true;
    }

    /**
     * The pickers hold the edit texts registered in onStart, so their full numbers include the
     * selected country code. The repeat must equal the first exactly.
     */
    private boolean validatePhoneForm(FragmentGiftingBinding binding) {
        boolean validPhoneNumber = binding.ccpCodePicker.isValidFullNumber();

        if (!validPhoneNumber) {
            toast(R.string.invalid_phone_number_retry);
            return false;
        }

        if (!binding.ccpCodePicker.getFullNumber().equals(binding.ccpCodePickerRepeat.getFullNumber())) {
            toast(R.string.gift_purchase_validation_phones_match);
            return false;
        }
        return true;
    }

    /**
     * Null texts become empty strings, which fail the email pattern and show the invalid-email
     * toast. The repeat must match exactly, case included.
     */
    private boolean validateEmailForm(FragmentGiftingBinding binding) {
        Editable emailText = binding.etEmail.getText();
        Editable emailRepeatText = binding.etEmailRepeat.getText();

        String email = emailText == null ? "" : emailText.toString();
        String emailRepeat = emailRepeatText == null ? "" : emailRepeatText.toString();

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            toast(R.string.valid_email);
            return false;
        }
        if (!email.equals(emailRepeat)) {
            toast(R.string.gift_purchase_validation_emails_match);
            return false;
        }
        return true;
    }

    /**
     * The theme id from preferences is mapped to a theme name, defaulting to LIGHT when unknown.
     * The dark theme takes its colors from the application's theme colors, and the light theme
     * uses resource colors. Both set the option and contact radio text colors to the same menu
     * color.
     */
    private void applyTheme(FragmentGiftingBinding binding) {
        PrefMgr prefMgr = PrefMgr.get();
        ApiConstants.ThemeName themeName = ApiConstants.ThemeName.getThemeNameForId(prefMgr.getSelectedTheme());
        if (themeName == null) {
            themeName = ApiConstants.ThemeName.LIGHT;
        }
        TTApplication ttApplication = TTApplication.getInstance();
        ThemeResponse.ThemeColors themeColors = ttApplication.getThemeColorsEntity().getColors();

        final Context context = requireContext();
        // The background and white colors are assigned only in the dark branch, the one place they
        // are used.
        final int colorSecondaryText, colorBgApp, colorWhite;
        final int checkedTextColor = themeColors.getUnselectedIconAndTextColorInMenu();

        if (themeName == ApiConstants.ThemeName.DARK) {
            colorWhite = ContextCompat.getColor(context, R.color.white);
            colorBgApp = themeColors.getBackgroundApp();
            colorSecondaryText = themeColors.getSecondaryText();

            binding.tvPhoneTitle.setTextColor(colorSecondaryText);

            binding.ccpCodePicker.setContentColor(colorSecondaryText);
            binding.ccpCodePicker.setDialogBackgroundColor(colorBgApp);
            binding.ccpCodePicker.setDialogTextColor(colorWhite);
            binding.ccpCodePicker.setDialogSearchEditTextTintColor(colorSecondaryText);

            binding.ccpCodePickerRepeat.setContentColor(colorSecondaryText);
            binding.ccpCodePickerRepeat.setDialogBackgroundColor(colorBgApp);
            binding.ccpCodePickerRepeat.setDialogTextColor(colorWhite);
            binding.ccpCodePickerRepeat.setDialogSearchEditTextTintColor(colorSecondaryText);

            binding.grbOneMonth.setBackgroundResource(R.drawable.background_dark_store_gift_option);
            binding.grbThreeMonths.setBackgroundResource(R.drawable.background_dark_store_gift_option);
            binding.grbTwelveMonths.setBackgroundResource(R.drawable.background_dark_store_gift_option);
        } else {
            colorSecondaryText = ContextCompat.getColor(context, R.color.text_color_light);
            binding.tvPhoneTitle.setTextColor(colorSecondaryText);

            binding.ccpCodePicker.setContentColor(colorSecondaryText);
            binding.ccpCodePickerRepeat.setContentColor(colorSecondaryText);

            binding.grbOneMonth.setBackgroundResource(R.drawable.background_store_gift_option);
            binding.grbThreeMonths.setBackgroundResource(R.drawable.background_store_gift_option);
            binding.grbTwelveMonths.setBackgroundResource(R.drawable.background_store_gift_option);
        }

        binding.grbOneMonth.setTextColor(checkedTextColor);
        binding.grbThreeMonths.setTextColor(checkedTextColor);
        binding.grbTwelveMonths.setTextColor(checkedTextColor);

        binding.rbEmail.setTextColor(checkedTextColor);
        binding.rbPhone.setTextColor(checkedTextColor);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The toolbar is updated only when the host activity implements ToolbarController;
        // otherwise onStart skips it.
        if (context instanceof ToolbarController) {
            toolbarController = (ToolbarController) context;
        }
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding releases the view references; callbacks that may arrive later check
        // it for null.
        binding = null;

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        toolbarController = null;

        super.onDetach();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart() {
        super.onStart();
        if (toolbarController != null) {
            toolbarController
                    .updateToolbar(getString(R.string.back),
                            getString(R.string.gift_purchase_title),
                            AppConstants.ToolbarType.LoginFragment);
        }
        // The phone edit texts are attached to their pickers on each start, which
        // isValidFullNumber and getFullNumber in validatePhoneForm depend on. Only the first
        // picker auto-detects the country and gets the preferred country list; the listener in
        // initializeUi copies its choice to the repeat picker.
        if (binding != null) {
            binding.ccpCodePicker.registerCarrierNumberEditText(binding.etPhoneNumber);
            binding.ccpCodePicker.setAutoDetectedCountry(true);
            binding.ccpCodePicker.setCountryPreference("in,us,np,gb");
            binding.ccpCodePickerRepeat.registerCarrierNumberEditText(binding.etPhoneNumberRepeat);
        }
    }
}
