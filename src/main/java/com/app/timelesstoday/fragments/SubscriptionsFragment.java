/*
 * Runs the subscription screen, which shows one of three states: no subscription (offer cards plus
 * a promo video), an active classic plan, or an active premier plan. The state comes from the
 * subscription info LiveData of a view model, and price LiveData keep the purchase and upgrade
 * buttons labelled. A purchase click from a logged-out user first opens the login screen for a
 * result, and onActivityResult maps the request code back to the purchase that was asked for.
 * initializeUi creates the binding, the theme manager, the shared click listeners and the view
 * model, and then subscribes to updates. onViewCreated and every show method rely on those fields,
 * so initializeUi has to run first.
 */
package com.app.timelesstoday.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.LoginActivity;
import com.app.timelesstoday.activities.WebViewActivity;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.DrawerController;
import com.app.timelesstoday.billing.Price;
import com.app.timelesstoday.billing.SubscriptionThemeManager;
import com.app.timelesstoday.databinding.FragmentSubscriptionsBinding;
import com.app.timelesstoday.databinding.LayoutSubscriptionClassicBinding;
import com.app.timelesstoday.databinding.LayoutSubscriptionPremierBinding;
import com.app.timelesstoday.interfaces.ToolbarController;
import com.app.timelesstoday.models.general.SubscriptionInfo;
import com.app.timelesstoday.models.respmodels.SubscriptionBean;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Truss;
import com.app.timelesstoday.utils.Util;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.events.FullscreenEvent;
import com.longtailvideo.jwplayer.fullscreen.DefaultFullscreenHandler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Currency;
import java.util.Locale;

/**
 * Built through newInstance, optionally with a subscription type argument. Once the subscription
 * info first arrives, onViewCreated turns that argument into an automatic purchase or an
 * informational dialog.
 */
public final class SubscriptionsFragment extends BaseFragment {

    private static final String TAG = "NewSubscriptions";

    /**
     * The same Bundle key carries the chosen plan in this fragment's own arguments and in the
     * arguments handed to LoginActivity.
     */
    public static final String ARG_SUBSCRIPTION_TYPE = "subscription_type";

    /**
     * Values stored under ARG_SUBSCRIPTION_TYPE. onViewCreated ignores NO_SUBSCRIPTION and an
     * empty string, and acts on the other three.
     */
    public static final String SUBSCRIPTION_BASIC = "basic";
    public static final String SUBSCRIPTION_CLASSIC = "classic";
    public static final String SUBSCRIPTION_PREMIER = "premier";
    public static final String NO_SUBSCRIPTION = "nothing";

    /**
     * Source-retained marker for String parameters meant to hold one of the subscription constants
     * above. It lists no allowed values of its own.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Subscription {}

    //be sure all this values is different!!!
    private static final int REQUEST_LOGIN = 1;
    /**
     * onActivityResult resumes the classic purchase for code 2 and the premier purchase for code 3
     * after a successful login. Code 1 only refreshes the login buttons.
     */
    private static final int REQUEST_LOGIN_CLASSIC = 2;
    private static final int REQUEST_LOGIN_PREMIER = 3;

    /**
     * Created directly in initializeUi. It is the single source of prices, subscription info, load
     * state and purchase results observed in subscribeForUpdates.
     */
    private SubscriptionsViewModel viewModel;
    /**
     * Created in initializeUi and cleared in onDestroyView. The setup*SubscriptionView methods use
     * it to theme each card layout after it is inflated.
     */
    private SubscriptionThemeManager themeManager;

    /**
     * Assigned in initializeUi from the binding inflated for getLayoutId. Every show and price
     * method dereferences it without a null check.
     */
    private FragmentSubscriptionsBinding binding;

    /**
     * Set in onAttach only when the host implements ToolbarController, and cleared in onDetach.
     * onStart skips the toolbar update while it is null.
     */
    private ToolbarController toolbarController;

    /**
     * Promotion plans get the bare plan title, and paid plans get the title template filled with
     * the period text. For example, a Classic plan bought monthly through Google Play yields the
     * classic template with the capitalised monthly word. A subscription type other than Classic
     * or Premier yields an empty string.
     */
    private String getFullSubscriptionName(SubscriptionInfo info) {
        String fullName = "";

        ApiConstants.SubscriptionType subscriptionType = info.getSubscriptionType();
        if (subscriptionType == ApiConstants.SubscriptionType.Classic) {

            if (info.getPaymentMethod() == ApiConstants.PaymentMode.Promotion) {
                fullName = getString(R.string.subscription_classic_title);
            }
            else {
                fullName = getString(R.string.subscription_classic_template, getPeriodString(info));
            }
        }
        else if (subscriptionType == ApiConstants.SubscriptionType.Premier) {

            if (info.getPaymentMethod() == ApiConstants.PaymentMode.Promotion) {
                fullName = getString(R.string.subscription_premier_title);
            }
            else {
                fullName = getString(R.string.subscription_premier_template, getPeriodString(info));
            }
        }

        return fullName;
    }

    /**
     * Only Yearly maps to the yearly label. Every other period, including an unset one, is
     * reported as monthly.
     */
    private String getPaymentPeriod(SubscriptionBean.PriceListBean priceLictBean) {
        String paymentPeriod;

        if (priceLictBean.getPeriod() == ApiConstants.SubscriptionPeriod.Yearly) {
            paymentPeriod = getString(R.string.subscription_period_yearly);
        }
        else {
            paymentPeriod = getString(R.string.subscription_period_monthly);
        }
        return paymentPeriod;
    }

    /**
     * Monthly and Yearly become the capitalised localized word. Any other period falls back to the
     * price label of info.getPrice(), so that branch needs a non-null price.
     */
    private String getPeriodString(SubscriptionInfo info) {
        String periodString;

        ApiConstants.SubscriptionPeriod subscriptionPeriod = info.getSubscriptionPeriod();

        if (subscriptionPeriod == ApiConstants.SubscriptionPeriod.Monthly) {
            periodString = getString(R.string.monthly);
            periodString = AppUtils.capitalizeFirstLetter(periodString);
        }
        else if (subscriptionPeriod == ApiConstants.SubscriptionPeriod.Yearly) {
            periodString = getString(R.string.yearly);
            periodString = AppUtils.capitalizeFirstLetter(periodString);
        }
        else {
            periodString = info.getPrice().getPriceLabel();
        }

        return periodString;
    }

    /**
     * Builds currency symbol, integer part, then a dot and a two-digit fraction shown at 70% size.
     * For example, code USD, integer 9 and fraction 5 give "$9.05" with ".05" smaller.
     * Currency.getInstance throws IllegalArgumentException for a code that is not ISO 4217, and
     * getSymbol depends on the default locale.
     */
    private CharSequence getStyledPrice(Price price) {
        String currencySign = Currency.getInstance(price.getCurrencyCode()).getSymbol();

        return new Truss()
                .append(currencySign)
                .append(price.getIntegerPartPrice())
                .pushSpan(new RelativeSizeSpan(0.7f))
                .append(".")
                .append(String.format(Locale.getDefault(), "%02d", price.getFractionPartPrice()))
                .build();
    }

    /**
     * iTunes and Web purchases each have their own help page. Every other payment mode, Google
     * Play included, gets the Android page. Callers skip this for Promotion.
     */
    private String getSubscriptionManagementUrl(ApiConstants.PaymentMode subscriptionSource) {
        String url;
        switch (subscriptionSource) {
            case iTunes: {
                url = "https://help.streaming.example/subscriptions/ios";
                break;
            }
            case Web: {
                url = "https://help.streaming.example/subscriptions/web";
                break;
            }
            default: {
                url = "https://help.streaming.example/subscriptions/android";
                break;
            }
        }
        return url;
    }

    /**
     * iTunes, Google Play and Promotion have their own texts. Web and any mode not listed fall
     * through to the web text.
     */
    private String getSubscriptionSourceText(ApiConstants.PaymentMode paymentMethod) {
        String subscriptionSource;
        switch (paymentMethod) {
            case iTunes: {
                subscriptionSource = getString(R.string.active_subscription_source_itunes);
                break;
            }
            case GooglePlay: {
                subscriptionSource = getString(R.string.active_subscription_source_google_play);
                break;
            }
            case Promotion: {
                subscriptionSource = getString(R.string.active_subscription_source_promotion);
                break;
            }
            default: {
                subscriptionSource = getString(R.string.active_subscription_source_web);
                break;
            }
        }
        return subscriptionSource;
    }

    /**
     * Google Play subscriptions show name, full price label and payment period. For example, a
     * yearly plan fills the template with the name, the price label and the yearly period string.
     * Promotions use a name-only promotion template, and every other source uses the short
     * template.
     */
    private String getSubscriptionTypeText(SubscriptionInfo info, String fullSubscriptionName) {
        String subscriptionTypeText;

        ApiConstants.PaymentMode paymentMethod = info.getPaymentMethod();
        if (paymentMethod == ApiConstants.PaymentMode.GooglePlay) {

            SubscriptionBean.PriceListBean priceLictBean = info.getPrice();

            String paymentPeriod = getPaymentPeriod(priceLictBean);
            String fullPriceLabel = priceLictBean.getFullPriceLabel();

            subscriptionTypeText = getString(
                    R.string.subscription_type_template,
                    fullSubscriptionName, fullPriceLabel, paymentPeriod
            );
        }
        else if (paymentMethod == ApiConstants.PaymentMode.Promotion) {

            subscriptionTypeText = getString(
                    R.string.subscription_type_template_promotion,
                    fullSubscriptionName
            );
        }
        else {
            subscriptionTypeText = getString(
                    R.string.subscription_type_template_short,
                    fullSubscriptionName
            );
        }
        return subscriptionTypeText;
    }

    /**
     * Both branches format the renewal date. Promotions word it as the end of the promotion, and
     * all others as the active subscription's date.
     */
    private String getSubscriptionValidDateText(SubscriptionInfo info) {
        String subscriptionValidDateText;

        if (info.getPaymentMethod() == ApiConstants.PaymentMode.Promotion) {
            subscriptionValidDateText = getString(R.string.promotion_date_template,
                    info.getRenewalDate());
        }
        else {
            subscriptionValidDateText = getString(R.string.active_subscription_date_template,
                    info.getRenewalDate());
        }

        return subscriptionValidDateText;
    }

    /**
     * Returns a resource id rather than text, so callers pass it straight to
     * TextView.setText(int). Promotion shares the general text that showNoSubscription also uses.
     */
    private int getTermsAndPolicy(ApiConstants.PaymentMode paymentMethod) {
        int termsAndPolicyTextResourceId;

        switch (paymentMethod) {
            case iTunes: {
                termsAndPolicyTextResourceId = R.string.terms_and_policy_itunes;
                break;
            }
            case GooglePlay: {
                termsAndPolicyTextResourceId = R.string.terms_and_policy_google_play;
                break;
            }
            case Promotion: {
                termsAndPolicyTextResourceId = R.string.terms_and_policy_general;
                break;
            }
            default: {
                termsAndPolicyTextResourceId = R.string.terms_and_policy_web;
                break;
            }
        }
        return termsAndPolicyTextResourceId;
    }

    /**
     * Keeps the top and footer login buttons in step. It must run again after the login screen
     * returns, which onActivityResult does for every request code.
     */
    private void invalidateLoginButtons() {
        int loginVisibility = isLoggedIn() ? View.GONE : View.VISIBLE;

        binding.purchaseButtons.btnLogin.setVisibility(loginVisibility);
        binding.footerPurchaseButtons.btnLogin.setVisibility(loginVisibility);
    }

    private boolean isLoggedIn() {
        return PrefMgr.get().isLoggedIn();
    }

    /**
     * Uses the basic type and REQUEST_LOGIN, so a successful login only refreshes the buttons and
     * starts no purchase. The log reports the state before login.
     */
    private void performLogin() {
        Log.d(TAG, "isLogged = " + isLoggedIn());

        performSubscriptionAuthorization(requireActivity(), SUBSCRIPTION_BASIC, REQUEST_LOGIN);
    }

    /**
     * Assigned in initializeUi and shared by the header, footer and classic card purchase buttons.
     * setupClassicSubscriptionView reads it, so it runs after initializeUi has set it.
     */
    private View.OnClickListener purchaseClassicClickListener;

    /**
     * A logged-in user buys at once. Otherwise login is started with REQUEST_LOGIN_CLASSIC and the
     * purchase continues in onActivityResult.
     */
    private void onPurchaseClassicClick(FragmentActivity activity) {
        if (isLoggedIn()) {
            performClassicPurchase();
        } else {
            performSubscriptionAuthorization(activity, SUBSCRIPTION_CLASSIC, REQUEST_LOGIN_CLASSIC);
        }
    }

    /**
     * Premier counterpart of purchaseClassicClickListener, also attached to the premier card by
     * setupPremierSubscriptionView.
     */
    private View.OnClickListener purchasePremierClickListener;

    /**
     * Same flow as the classic click, using REQUEST_LOGIN_PREMIER so the premier purchase resumes
     * after login.
     */
    private void onPurchasePremierClick(FragmentActivity activity) {
        if (isLoggedIn()) {
            performPremierPurchase();
        } else {
            performSubscriptionAuthorization(activity, SUBSCRIPTION_PREMIER, REQUEST_LOGIN_PREMIER);
        }
    }

    /**
     * Without arguments, getArguments returns null in onViewCreated, so no automatic purchase or
     * dialog follows.
     */
    public static SubscriptionsFragment newInstance() {
        return new SubscriptionsFragment();
    }

    /**
     * The type is read back in onViewCreated once a logged-in user's subscription info first
     * arrives.
     */
    public static SubscriptionsFragment newInstance(@Subscription String subscriptionType) {
        Bundle args = new Bundle();

        args.putString(ARG_SUBSCRIPTION_TYPE, subscriptionType);

        SubscriptionsFragment subscriptionsFragment = new SubscriptionsFragment();

        subscriptionsFragment.setArguments(args);

        return subscriptionsFragment;
    }

    /**
     * ORs the flag into the current paint flags so existing flags such as anti-aliasing are kept.
     */
    private static void underlineTextView(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Checks connectivity before launching the web screen. Offline, a snackbar is shown on the
     * activity's content view instead.
     */
    private void openWebScreen(Activity activity, String title, String path) {

        if (Util.isNetworkAvailable(activity)) {
            startActivity(WebViewActivity.getStartIntent(activity, title, path));
        } else {
            DialogUtil.showSnackBar(activity.findViewById(android.R.id.content),
                    getString(R.string.network_error));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subscriptions;
    }

    @Override
    public void initializeUi(ViewDataBinding binding) {
        // The cast holds because BaseFragment inflates getLayoutId, the subscriptions layout.
        this.binding = (FragmentSubscriptionsBinding) binding;
        underlineTextView(this.binding.tvTermsOfService);
        underlineTextView(this.binding.tvPrivacyPolicy);

        FragmentActivity activity = requireActivity();

        // Read once here, so both legal links keep this language for the life of the view even if
        // the setting changes.
        String defaultLanguage = PrefMgr.get().getSelectedAppLanguage();

        this.binding.tvTermsOfService.setOnClickListener((v) -> {
            openWebScreen(activity, getString(R.string.terms_and_condition),
                    ApiConstants.getTermsAndConditionUrl(defaultLanguage));
        });
        this.binding.tvPrivacyPolicy.setOnClickListener((v) -> {
            openWebScreen(activity, getString(R.string.privacy_policy),
                    ApiConstants.getPrivacyPolicyUrl(defaultLanguage));
        });
        // One listener serves both login buttons. invalidateLoginButtons then sets their initial
        // visibility from the stored login state.
        View.OnClickListener loginClickListener = (v) -> {
            performLogin();
        };

        invalidateLoginButtons();

        this.binding.purchaseButtons.btnLogin.setOnClickListener(loginClickListener);
        this.binding.footerPurchaseButtons.btnLogin.setOnClickListener(loginClickListener);

        this.binding.tvRestorePurchase.setOnClickListener((v) -> {
            Toast.makeText(activity, "TO BE DONE", Toast.LENGTH_SHORT).show();
        });

        // Kept in fields because the classic and premier cards are inflated later, and their
        // purchase buttons receive these same listeners then.
        purchaseClassicClickListener = (v) -> onPurchaseClassicClick(activity);
        purchasePremierClickListener = (v) -> onPurchasePremierClick(activity);

        this.binding.purchaseButtons.btnPurchaseClassic.setOnClickListener(purchaseClassicClickListener);
        this.binding.footerPurchaseButtons.btnPurchaseClassic.setOnClickListener(purchaseClassicClickListener);

        this.binding.purchaseButtons.btnPurchasePremier.setOnClickListener(purchasePremierClickListener);
        this.binding.footerPurchaseButtons.btnPurchasePremier.setOnClickListener(purchasePremierClickListener);

        // Alternates bold and regular Open Sans spans over four strings, popping each span before
        // pushing the next so styles do not overlap.
        CharSequence upgradeToPremierTitle = new Truss()
                .pushSpan(AppUtils.getOpenSansBoldSpan(activity))
                .append(getString(R.string.upgrade_to_premier_1))
                .popSpan()
                .pushSpan(AppUtils.getOpenSansRegularSpan(activity))
                .append(getString(R.string.upgrade_to_premier_2))
                .popSpan()
                .pushSpan(AppUtils.getOpenSansBoldSpan(activity))
                .append(getString(R.string.upgrade_to_premier_3))
                .popSpan()
                .pushSpan(AppUtils.getOpenSansRegularSpan(activity))
                .append(getString(R.string.upgrade_to_premier_4))
                .build();

        // Must exist before any show method runs, since setup*SubscriptionView themes the inflated
        // cards with it.
        themeManager = new SubscriptionThemeManager(activity);
        themeManager.applyTheme(this.binding);

        this.binding.updateToPremier.tvUpgradeToPremier.setText(upgradeToPremierTitle);

        // The upgrade button in the upgrade section and the one inside the my-subscription card
        // start the same in-app upgrade.
        this.binding.updateToPremier.btnUpgradeToPremier.setOnClickListener((v) -> {
            performUpgradeToPremier();
        });

        // Help page shown in place of the in-app upgrade for classic plans not bought through
        // Google Play, as chosen in showClassicSubscription.
        this.binding.updateToPremier.btnUpgradeToPremierUrl.setOnClickListener((v) -> {
            openWebScreen(activity,
                    getString(R.string.how_to_upgrade_subscription_title),
                    "https://help.streaming.example/upgrades");
        });

        this.binding.mySubscription.btnUpgradeToPremier.setOnClickListener((v) -> {
            performUpgradeToPremier();
        });

        // ---------- 8< DEBUG ---------

        this.binding.debugGroup.setVisibility(View.GONE);
        // These buttons force each of the three screen states. Classic and premier pass null info,
        // so only the layout changes are applied and no subscription text is filled in.
        this.binding.btnDebugBasic.setOnClickListener((v) -> {
            showNoSubscription();
        });
        this.binding.btnDebugClassic.setOnClickListener((v) -> {
            showClassicSubscription(null);
        });
        this.binding.btnDebugPremier.setOnClickListener((v) -> {
            showPremierSubscription(null);
        });

        // ========== 8< DEBUG ==============

        // real work

        viewModel = new SubscriptionsViewModel();

        // Must follow creation of the view model just above, since it observes that view model's
        // LiveData with this fragment as lifecycle owner.
        subscribeForUpdates();
    }

    /**
     * The result code is only logged. Whether a purchase resumes depends on the stored login
     * state, so a cancelled login that leaves the user logged out just refreshes the buttons.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d(TAG, String.format("Result isLogged = %s, resultCode = %s",
                isLoggedIn(), resultCode(resultCode)));

        if (requestCode == REQUEST_LOGIN) {

            invalidateLoginButtons();
        }
        else if (requestCode == REQUEST_LOGIN_CLASSIC) {

            invalidateLoginButtons();

            // Resumes the purchase the user tapped before being sent to log in.
            if (isLoggedIn()) {
                performClassicPurchase();
            }
        }
        else if (requestCode == REQUEST_LOGIN_PREMIER) {
            invalidateLoginButtons();

            if (isLoggedIn()) {
                performPremierPurchase();
            }
        }
    }

    /**
     * Names a result code for the log line only. Any code outside OK, CANCELED and FIRST_USER
     * reads as UNKNOWN.
     */
    private static String resultCode(int resultCode) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                return "OK";
            case Activity.RESULT_CANCELED:
                return "CANCELED";
            case Activity.RESULT_FIRST_USER:
                return "FIRST_USER";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Always buys the monthly classic plan. requireActivity throws IllegalStateException if the
     * fragment is no longer attached.
     */
    private void performClassicPurchase() {
        viewModel.purchaseClassicMonthly(requireActivity());
    }

    /**
     * Static entry point called with SubscriptionsFragment.this from the anonymous observer in
     * onViewCreated.
     */
    static void runClassicPurchase(SubscriptionsFragment subscriptionsFragment) {
        subscriptionsFragment.performClassicPurchase();
    }

    /**
     * Always buys the monthly premier plan, both for new purchases and for the classic-to-premier
     * request in onViewCreated.
     */
    private void performPremierPurchase() {
        viewModel.purchasePremierMonthly(requireActivity());
    }

    static void runPremierPurchase(SubscriptionsFragment subscriptionsFragment) {
        subscriptionsFragment.performPremierPurchase();
    }

    /**
     * Starts the login screen from this fragment, so the result returns to this fragment's
     * onActivityResult with the given request code. The chosen plan travels to the login screen
     * under ARG_SUBSCRIPTION_TYPE.
     */
    private void performSubscriptionAuthorization(
            Activity activity,
            @Subscription String selectedSubscription,
            int requestCode)
    {
        Bundle args = new Bundle();

        args.putString(ARG_SUBSCRIPTION_TYPE, selectedSubscription);

        startActivityForResult(
                LoginActivity.getStartIntentWithTarget(activity, args),
                requestCode);
    }

    /**
     * Reached from both upgrade buttons and always targets the monthly premier plan.
     */
    private void performUpgradeToPremier() {
        viewModel.upgradeToPremierMonthly(requireActivity());
    }

    /**
     * A null price shows the loading text everywhere. Otherwise the buttons get the styled price
     * plus the lowercased monthly word, and the classic card gets the plain rounded price. For
     * example, a rounded price "$9.99" gives the card "$9.99 monthly" before capitalisation.
     */
    private void setClassicMonthlyPrice(Price price) {
        CharSequence fullMonthlyPrice;
        String monthlyPriceString;

        if (price == null) {
            // Chained assignment so buttons and card show the same loading text.
            fullMonthlyPrice = monthlyPriceString = getString(R.string.loading);
        }
        else {
            String fullRoundedPrice = price.getFullRoundedPrice();
            // Lowercased with the default locale, so the result follows the device language rules.
            String monthlyString = getString(R.string.monthly).toLowerCase();

            monthlyPriceString = fullRoundedPrice + " " + monthlyString;

            fullMonthlyPrice = new Truss()
                    .append(getStyledPrice(price))
                    .append(" ")
                    .append(getString(R.string.monthly).toLowerCase())
                    .build();
        }

        binding.purchaseButtons.btnPurchaseClassic.setText(fullMonthlyPrice);
        binding.footerPurchaseButtons.btnPurchaseClassic.setText(fullMonthlyPrice);

        // getBinding stays null until the classic stub is inflated. setupClassicSubscriptionView
        // copies the current price into the card itself when it inflates.
        LayoutSubscriptionClassicBinding classicBinding =
                (LayoutSubscriptionClassicBinding) binding.classicSubscription.getBinding();

        if (classicBinding != null) {
            classicBinding.tvClassicMonthlyPrice.setText(
                    AppUtils.capitalizeFirstLetter(monthlyPriceString));
        }
    }

    /**
     * Same flow as the classic price. In addition, the two upgrade buttons show the premier price,
     * since an upgrade moves the user to premier.
     */
    private void setPremierMonthlyPrice(Price price) {
        CharSequence fullMonthlyPrice;
        String monthlyPriceString;

        if (price == null) {
            fullMonthlyPrice = monthlyPriceString = getString(R.string.loading);
        }
        else {
            String fullRoundedPrice = price.getFullRoundedPrice();
            String monthlyString = getString(R.string.monthly).toLowerCase();

            monthlyPriceString = fullRoundedPrice + " " + monthlyString;

            fullMonthlyPrice = new Truss()
                    .append(getStyledPrice(price))
                    .append(" ")
                    .append(getString(R.string.monthly).toLowerCase())
                    .build();
        }

        binding.purchaseButtons.btnPurchasePremier.setText(fullMonthlyPrice);
        binding.footerPurchaseButtons.btnPurchasePremier.setText(fullMonthlyPrice);

        binding.updateToPremier.btnUpgradeToPremier.setText(fullMonthlyPrice);
        binding.mySubscription.btnUpgradeToPremier.setText(fullMonthlyPrice);

        // Null until the premier stub is inflated by setupPremierSubscriptionView, which then
        // fills in the price on its own.
        LayoutSubscriptionPremierBinding premierBinding =
                (LayoutSubscriptionPremierBinding) binding.premierSubscription.getBinding();

        if (premierBinding != null) {
            premierBinding.tvPremierMonthlyPrice.setText(
                    AppUtils.capitalizeFirstLetter(monthlyPriceString));
        }
    }

    /**
     * Runs on every state change that shows the classic card, reapplying theme, visibility, price
     * and listener each time.
     */
    private LayoutSubscriptionClassicBinding setupClassicSubscriptionView() {

        LayoutSubscriptionClassicBinding classicBinding = (LayoutSubscriptionClassicBinding)
                AppUtils.getInflatedBinding(this.binding.classicSubscription);

        themeManager.applyTheme(classicBinding);

        classicBinding.getRoot().setVisibility(View.VISIBLE);

        // Copies any price that arrived earlier, because setClassicMonthlyPrice skipped the card
        // while it was not yet inflated.
        final Price price = (Price) this.viewModel.getClassicMonthlyPrice().getValue();
        if (price != null) {
            String priceString = price.getFullRoundedPrice() + " " + getString(R.string.monthly);
            classicBinding.tvClassicMonthlyPrice.setText(priceString);
        }

        classicBinding.btnPurchase.setOnClickListener(this.purchaseClassicClickListener);

        return classicBinding;
    }

    /**
     * Premier counterpart of setupClassicSubscriptionView, called from both the no-subscription
     * and premier states.
     */
    private LayoutSubscriptionPremierBinding setupPremierSubscriptionView() {

        LayoutSubscriptionPremierBinding premierBinding = (LayoutSubscriptionPremierBinding)
                AppUtils.getInflatedBinding(this.binding.premierSubscription);

        themeManager.applyTheme(premierBinding);

        premierBinding.getRoot().setVisibility(View.VISIBLE);

        // Copies any price that arrived while the premier card was not yet inflated.
        final Price price = (Price) this.viewModel.getPremierMonthlyPrice().getValue();
        if (price != null) {
            String priceString = price.getFullRoundedPrice() + " " + getString(R.string.monthly);
            premierBinding.tvPremierMonthlyPrice.setText(priceString);
        }

        premierBinding.btnPurchase.setOnClickListener(this.purchasePremierClickListener);

        return premierBinding;
    }

    /**
     * Preloads the promo stream. Entering fullscreen forces sensor landscape and locks the
     * navigation drawer, and leaving it restores portrait and unlocks the drawer.
     */
    private void setupVideoPlayer(JWPlayerView player) {
        player.setup(
                new PlayerConfig.Builder()
                        .preload(true)
                        .file("https://media.streaming.example/promo/App_Promo.ism/manifest(format=m3u8-aapl-v3)")
                        .build()
        );

        player.addOnFullscreenListener((FullscreenEvent fullscreenEvent) -> {

            // The host activity must implement DrawerController, or this cast throws
            // ClassCastException on the first fullscreen change.
            DrawerController drawerController =
                    (DrawerController) SubscriptionsFragment.this.requireActivity();

            if (fullscreenEvent.getFullscreen()) {
                SubscriptionsFragment.this
                        .requireActivity()
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                SubscriptionsFragment.this.binding.getRoot().requestLayout();

                // Taking the smaller side gives the same height whether or not the rotation has
                // applied yet: 1080x1920 and 1920x1080 both give a minimum height of 1080.
                DisplayMetrics metrics = SubscriptionsFragment.this.getResources().getDisplayMetrics();

                int height =  metrics.heightPixels;
                int width = metrics.widthPixels;

                if (height > width) {
                    player.setMinimumHeight(width);
                }
                else {
                    player.setMinimumHeight(height);
                }

                drawerController.lockDrawerClosed();
            }
            else {
                SubscriptionsFragment.this
                        .requireActivity()
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                SubscriptionsFragment.this.binding.getRoot().requestLayout();

                drawerController.unlockDrawerClosed();
            }
        });

        player.setFullscreenHandler(new DefaultFullscreenHandler(this.requireActivity(), player) {
            @Override
            public void updateLayoutParams(ViewGroup.LayoutParams layoutParams) {
                super.updateLayoutParams(layoutParams);

                // After leaving fullscreen, waits for the next pre-draw so the restored layout has
                // its positions, then scrolls so the about-subscription title is at the top.
                if (!player.getFullscreen()) {
                    ViewTreeObserver vto = SubscriptionsFragment.this.binding.clContainer.getViewTreeObserver();

                    vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // Removes itself first so the scroll happens only once per exit from
                            // fullscreen.
                            SubscriptionsFragment.this.binding.clContainer.getViewTreeObserver().removeOnPreDrawListener(this);

                            int scrollYPos = SubscriptionsFragment.this.binding.tvAboutSubscriptionTitle.getTop();
                            SubscriptionsFragment.this.binding.nsvScrollContainer.scrollTo(0, scrollYPos);

                            // Returning false cancels this frame's drawing pass, so the unscrolled
                            // layout is not drawn before the scroll.
                            return false;
                        }
                    });
                }
            }
        });
    }

    /**
     * With null info, only the layout switches and the subscription texts are left as they were.
     * Dividers are first shown, then hidden again below unless the plan came from Google Play.
     */
    private void showClassicSubscription(SubscriptionInfo subscriptionInfo) {

        this.binding.mySubscription.getRoot().setVisibility(View.VISIBLE);
        this.binding.mySubscription.vTopDivider.setVisibility(View.VISIBLE);
        this.binding.mySubscription.vMiddleDivider.setVisibility(View.VISIBLE);
        this.binding.mySubscription.vBottomDivider.setVisibility(View.VISIBLE);

        if (subscriptionInfo != null) {

            String fullSubscriptionName = getFullSubscriptionName(subscriptionInfo);
            String subscriptionTypeText = getSubscriptionTypeText(subscriptionInfo, fullSubscriptionName);

            this.binding.mySubscription.tvActiveSubscriptionType.setText(subscriptionTypeText);

            String subscriptionSourceText = getSubscriptionSourceText(subscriptionInfo.getPaymentMethod());
            String subscriptionValidDateText = getSubscriptionValidDateText(subscriptionInfo);

            this.binding.mySubscription.tvActiveSubscriptionInfo.setText(
                    subscriptionSourceText + "\n" + subscriptionValidDateText);

            int termsAndPolicyTextResourceId = getTermsAndPolicy(subscriptionInfo.getPaymentMethod());

            this.binding.tvTermsAndPolicy.setText(termsAndPolicyTextResourceId);

            // Promotions have nothing to manage, so the link is hidden. For other sources, the
            // link opens the help page matching the payment mode.
            if (subscriptionInfo.getPaymentMethod() == ApiConstants.PaymentMode.Promotion) {
                this.binding.mySubscription.tvSubscriptionManagement.setVisibility(View.GONE);
            }
            else {
                this.binding.mySubscription.tvSubscriptionManagement.setOnClickListener((v) -> {
                    openWebScreen(requireActivity(), getString(R.string.subscription_management),
                            getSubscriptionManagementUrl(subscriptionInfo.getPaymentMethod()));
                });
            }

            // Only Google Play classic plans can upgrade in-app. The other sources get the upgrade
            // help link instead of the upgrade button.
            boolean isGooglePlay = (subscriptionInfo.getPaymentMethod() == ApiConstants.PaymentMode.GooglePlay);

            int visibility = isGooglePlay ? View.VISIBLE : View.GONE;

            this.binding.mySubscription.vTopDivider.setVisibility(visibility);
            this.binding.mySubscription.clUpgradeToPremier.setVisibility(visibility);
            this.binding.mySubscription.vMiddleDivider.setVisibility(visibility);
            this.binding.mySubscription.vBottomDivider.setVisibility(visibility);

            if (isGooglePlay) {
                this.binding.updateToPremier.tvUpgradeTitle.setVisibility(View.VISIBLE);
                this.binding.updateToPremier.btnUpgradeToPremier.setVisibility(View.VISIBLE);
                this.binding.updateToPremier.btnUpgradeToPremierUrl.setVisibility(View.GONE);
            }
            else {
                this.binding.updateToPremier.tvUpgradeTitle.setVisibility(View.GONE);
                this.binding.updateToPremier.btnUpgradeToPremier.setVisibility(View.GONE);
                this.binding.updateToPremier.btnUpgradeToPremierUrl.setVisibility(View.VISIBLE);
            }
        }

        this.binding.tvHeaderTitle.setText(R.string.subscription_head);
        this.binding.tvHeaderSubtitle.setText(R.string.subscription_subhead);
        this.binding.mySubscription.tvActiveSubscriptionType.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.subscription_classic));


        this.binding.groupUpdateToPremier.setVisibility(View.VISIBLE);
        this.binding.groupOffers.setVisibility(View.GONE);

        // The video stub is inflated only by showNoSubscription, so before that there is nothing
        // to hide.
        if (this.binding.videoPlayer.isInflated()) {
            this.binding.videoPlayer.getRoot().setVisibility(View.GONE);
        }

        // getRoot is null until the premier stub has been inflated, so the null check covers a
        // user who never saw the offer state.
        View premierBindingView = this.binding.premierSubscription.getRoot();

        if (premierBindingView != null) {
            premierBindingView.setVisibility(View.GONE);
        }

        // The classic card shows its benefits rather than its purchase offers, because the plan is
        // already held.
        LayoutSubscriptionClassicBinding classicBinding = setupClassicSubscriptionView();

        classicBinding.groupAvailableBenefits.setVisibility(View.VISIBLE);
        classicBinding.groupOffers.setVisibility(View.GONE);
    }

    /**
     * Shows both cards with their offers, the promo video, the general terms and the promotional
     * header. It also runs for logged-out users and for unknown subscription types.
     */
    private void showNoSubscription() {
        this.binding.mySubscription.getRoot().setVisibility(View.GONE);
        this.binding.groupUpdateToPremier.setVisibility(View.GONE);
        this.binding.groupOffers.setVisibility(View.VISIBLE);

        this.binding.tvTermsAndPolicy.setText(R.string.terms_and_policy_general);

        this.binding.tvHeaderTitle.setText(R.string.subscription_promo_head);
        this.binding.tvHeaderSubtitle.setText(R.string.subscription_promo_subhead);

        // A ViewStub can be inflated only once, because it removes itself from the hierarchy and a
        // second inflate throws IllegalStateException, so later calls reuse the existing player.
        if (!this.binding.videoPlayer.isInflated()) {
            JWPlayerView promoVideo = (JWPlayerView) this.binding.videoPlayer.getViewStub().inflate();

            setupVideoPlayer(promoVideo);
        }

        LayoutSubscriptionPremierBinding premierBinding = setupPremierSubscriptionView();

        premierBinding.groupOffers.setVisibility(View.VISIBLE);
        // Made visible again because the classic and premier states hide the player.
        this.binding.videoPlayer.getRoot().setVisibility(View.VISIBLE);

        premierBinding.groupAvailableBenefits.setVisibility(View.GONE);

        LayoutSubscriptionClassicBinding classicBinding = setupClassicSubscriptionView();

        classicBinding.groupOffers.setVisibility(View.VISIBLE);
        classicBinding.groupAvailableBenefits.setVisibility(View.GONE);
    }

    /**
     * Premier is the top plan, so the upgrade section and card dividers are hidden. With null
     * info, only the layout switches.
     */
    private void showPremierSubscription(SubscriptionInfo subscriptionInfo) {

        this.binding.mySubscription.getRoot().setVisibility(View.VISIBLE);
        this.binding.mySubscription.vTopDivider.setVisibility(View.GONE);
        this.binding.mySubscription.clUpgradeToPremier.setVisibility(View.GONE);
        this.binding.mySubscription.vMiddleDivider.setVisibility(View.GONE);
        this.binding.mySubscription.vBottomDivider.setVisibility(View.GONE);

        if (subscriptionInfo != null) {

            String fullSubscriptionName = getFullSubscriptionName(subscriptionInfo);
            ApiConstants.PaymentMode paymentMethod = subscriptionInfo.getPaymentMethod();

            int termsAndPolicyTextResourceId = getTermsAndPolicy(paymentMethod);

            this.binding.tvTermsAndPolicy.setText(termsAndPolicyTextResourceId);

            String subscriptionTypeText = getSubscriptionTypeText(subscriptionInfo, fullSubscriptionName);
            this.binding.mySubscription.tvActiveSubscriptionType.setText(subscriptionTypeText);

            String subscriptionSourceText = getSubscriptionSourceText(subscriptionInfo.getPaymentMethod());
            String subscriptionValidDateText = getSubscriptionValidDateText(subscriptionInfo);

            this.binding.mySubscription.tvActiveSubscriptionInfo.setText(
                    subscriptionSourceText + "\n" + subscriptionValidDateText);

            // As with classic, promotions hide the management link, and other sources open their
            // payment mode's help page.
            if (paymentMethod == ApiConstants.PaymentMode.Promotion) {
                binding.mySubscription.tvSubscriptionManagement.setVisibility(View.GONE);
            }
            else {
                this.binding.mySubscription.tvSubscriptionManagement.setOnClickListener((v) -> {
                    openWebScreen(requireActivity(), getString(R.string.subscription_management),
                            getSubscriptionManagementUrl(paymentMethod));
                });
            }
        }

        this.binding.tvHeaderTitle.setText(R.string.subscription_head);
        this.binding.tvHeaderSubtitle.setText(R.string.subscription_subhead);
        this.binding.mySubscription.tvActiveSubscriptionType.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.subscription_premier));


        this.binding.groupUpdateToPremier.setVisibility(View.GONE);
        this.binding.groupOffers.setVisibility(View.GONE);

        if (this.binding.videoPlayer.isInflated()) {
            this.binding.videoPlayer.getRoot().setVisibility(View.GONE);
        }

        // Null until the classic stub has been inflated. Otherwise the classic card is hidden.
        View classicBindingView = this.binding.classicSubscription.getRoot();

        if (classicBindingView != null) {
            classicBindingView.setVisibility(View.GONE);
        }

        LayoutSubscriptionPremierBinding premierBinding = setupPremierSubscriptionView();

        premierBinding.groupAvailableBenefits.setVisibility(View.VISIBLE);
        premierBinding.groupOffers.setVisibility(View.GONE);
    }

    /**
     * Each observer is bound to the fragment's lifecycle and calls the matching update. The
     * subscription info observer picks the screen state, sending null and unknown types to the
     * no-subscription view.
     */
    private void subscribeForUpdates() {
        this.viewModel.getClassicMonthlyPrice().observe(this, (price) -> {
            setClassicMonthlyPrice(price);
        });
        this.viewModel.getPremierMonthlyPrice().observe(this, (price) -> {
            setPremierMonthlyPrice(price);
        });

        this.viewModel.getSubscriptionInfo().observe(this, (subscriptionInfo) -> {

            if (subscriptionInfo == null) {
                showNoSubscription();
            }
            else if (subscriptionInfo.getSubscriptionType() == ApiConstants.SubscriptionType.Classic) {
                showClassicSubscription(subscriptionInfo);
            }
            else if (subscriptionInfo.getSubscriptionType() == ApiConstants.SubscriptionType.Premier) {
                showPremierSubscription(subscriptionInfo);
            }
            else {
                showNoSubscription();
            }
        });

        // A progress dialog covers loading. When loading ends, an error's message is shown as a
        // snackbar on the activity content view.
        this.viewModel.getLoadState().observe(this, (loadState) -> {
            if (loadState.isLoading()) {
                showProgressDialog();
            }
            else {
                closeProgressDialog();

                if (loadState.hasError()) {
                    String errorMessage = loadState.getError().getMessage();

                    DialogUtil.showSnackBar(requireActivity().findViewById(android.R.id.content),
                            errorMessage);
                }
            }

        });

        // The pair holds a Purchase and a completion flag. False offers a retry of that purchase.
        // True reloads the profile, so new subscription info arrives and the observer above
        // switches the screen. Results are ignored while logged out.
        this.viewModel.getPurchasesInfo().observe(this, (purchaseInfo) -> {

            if (purchaseInfo != null && PrefMgr.get().isLoggedIn()) {

                if (purchaseInfo.second == Boolean.FALSE) {
                    View.OnClickListener retryListener = (v) -> {
                      viewModel.retryPurchase((Purchase) purchaseInfo.first);
                    };
                    // retry purchase with title and message
                    DialogUtil.showOkCancelDialog1(requireContext(),
                            "Failed to finish transaction", "Do you want to retry?",
                            getString(R.string.ok), getString(R.string.cancel), retryListener);

                }
                else if (purchaseInfo.second == Boolean.TRUE) {
                    // update profile information
                    viewModel.loadProfileDetail(PrefMgr.get().getUserId());
                }
            }
        });
    }

    /**
     * Host activities that do not implement ToolbarController leave the field null, and toolbar
     * updates are then skipped.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ToolbarController){
            toolbarController = (ToolbarController) context;
        }
    }

    @Override
    public void onDetach() {
        toolbarController = null;
        super.onDetach();
    }

    /**
     * Updates the toolbar on every start, so returning to this screen restores its title and back
     * label.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (toolbarController != null){
            toolbarController.updateToolbar(getString(R.string.back), getString(R.string.subscriptions),
                    AppConstants.ToolbarType.SubscriptionsFragment);
        }
    }

    /**
     * Back first leaves fullscreen video and reports the event as handled. Otherwise BaseFragment
     * decides.
     */
    @Override
    public boolean onBackPressed() {
        if (binding.videoPlayer.isInflated()) {
            JWPlayerView player = (JWPlayerView) binding.videoPlayer.getRoot();

            if (player.getFullscreen()) {
                player.setFullscreen(false, true);
                return true;
            }
        }

        return super.onBackPressed();
    }

    /**
     * Re-reads the dimension resources, which may differ per orientation, then reassigns the
     * mutated layout params so the new margins take effect. This is called only when the host
     * handles configuration changes itself instead of being recreated.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Resources resources = this.getResources();

        // adjust video view margin
        if (binding.videoPlayer.isInflated()) {
            View player = binding.videoPlayer.getRoot();

            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)player.getLayoutParams();
            marginLayoutParams.topMargin =
                    resources.getDimensionPixelSize(R.dimen.subscriptions_video_margin_top);

            player.setLayoutParams(marginLayoutParams);
        }

        // adjust container view margin
        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) binding.clContainer.getLayoutParams();

        marginLayoutParams.bottomMargin =
                resources.getDimensionPixelSize(R.dimen.subscriptions_container_margin_bottom);

        binding.clContainer.setLayoutParams(marginLayoutParams);
    }

    /**
     * Logged-out users get the offer state at once with no automatic action. Logged-in users
     * trigger a profile reload, and a requested plan is acted on when subscription info first
     * arrives.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final PrefMgr prefMgr = PrefMgr.get();

        if (!prefMgr.isLoggedIn()) {
            showNoSubscription();
            return;
        }

        this.viewModel.loadProfileDetail(prefMgr.getUserId());

        Bundle args = getArguments();

        if (args != null) {
            String requestedSubscription = args.getString(ARG_SUBSCRIPTION_TYPE);

            if (requestedSubscription != null &&
                !TextUtils.isEmpty(requestedSubscription) &&
                !requestedSubscription.equals(NO_SUBSCRIPTION))
            {
                // Observed with the view lifecycle and removed on the first delivery, so the
                // decision is made once. If the LiveData already holds a value, that value is the
                // one delivered.
                viewModel.getSubscriptionInfo().observe(getViewLifecycleOwner(), new Observer<SubscriptionInfo>() {
                    @Override
                    public void onChanged(SubscriptionInfo subscriptionInfo) {

                        // single observing
                        viewModel.getSubscriptionInfo().removeObserver(this);

                        // No current plan: classic and premier start the matching purchase, and
                        // basic shows the no-linked-subscription dialog. Any other string does
                        // nothing.
                        if (subscriptionInfo == null) {

                            // actually we have no subscription. We need to prepare purchase.
                            switch (requestedSubscription) {
                                case SUBSCRIPTION_CLASSIC: {
                                    runClassicPurchase(SubscriptionsFragment.this);
                                    break;
                                }
                                case SUBSCRIPTION_PREMIER: {
                                    runPremierPurchase(SubscriptionsFragment.this);
                                    break;
                                }
                                case SUBSCRIPTION_BASIC: {
                                    DialogUtil.showOkDialog(SubscriptionsFragment.this.requireContext(),
                                            R.string.subscriptions_no_subscription_found,
                                            R.string.subscriptions_no_linked_subscription,
                                            R.string.btn_ok, null);
                                    break;
                                }
                            }
                        }
                        else {
                            // The only case that buys while a plan is held is a held Classic with
                            // premier requested. For example, Classic plus "premier" runs the
                            // premier purchase, while Premier plus "classic" shows the dialog.
                            boolean upgradeClassic =
                                    (subscriptionInfo.getSubscriptionType() ==
                                            ApiConstants.SubscriptionType.Classic &&
                                            requestedSubscription.equals(SUBSCRIPTION_PREMIER));

                            if (upgradeClassic) {
                                runPremierPurchase(SubscriptionsFragment.this);
                            }
                            else {
                                DialogUtil.showOkDialog(SubscriptionsFragment.this.requireContext(),
                                        R.string.subscriptions_available_subscription,
                                        R.string.subscriptions_found_linked_subscription,
                                        R.string.btn_ok, null);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Clears the theme manager with the view, and initializeUi creates a new one for the next
     * view.
     */
    @Override
    public void onDestroyView() {
        themeManager = null;
        super.onDestroyView();
    }
}
