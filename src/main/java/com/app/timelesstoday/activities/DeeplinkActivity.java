/*
 * Routes an incoming link to the right screen. A product share link goes straight to the home
 * screen with no transition. Any other intent is passed to Firebase Dynamic Links. A resolved link
 * that carries a giftToken query parameter triggers a gift lookup on the server. The gift's owner,
 * redeemed and seen flags, together with the login state in PrefMgr, then pick the redeem screen,
 * profile, sign-up, login prompt or one of two dialogs. Every exit starts its target with
 * NEW_TASK|CLEAR_TASK and finishes this activity, so Back never returns here.
 */
package com.app.timelesstoday.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.Apis;
import com.app.timelesstoday.base.BaseActivity;
import com.app.timelesstoday.databinding.ActivitySplashBinding;
import com.app.timelesstoday.db.GiftsDao;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.respmodels.GiftResp;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.RetrofitCallback;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import retrofit2.Call;
import retrofit2.Response;

import java.util.concurrent.atomic.AtomicBoolean;

public class DeeplinkActivity extends BaseActivity {

    /**
     * General log tag, also passed as the source when reporting non-fatal errors.
     */
    private static final String TAG = DeeplinkActivity.class.getSimpleName();
    /**
     * Separate tag so the link-resolution steps can be filtered apart from the rest of the
     * activity's logs.
     */
    private static final String TAG_DEEPLINK = "Deeplink";
    /**
     * Assigned in initializeUi; showLoadingAnimation and the listeners dereference it, so it must
     * be set before they run.
     */
    private ActivitySplashBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The raw intent data is kept so that fallbacks to home can forward the original URI to
        // HomeActivity.
        Intent intent = getIntent();
        Lg.i(TAG_DEEPLINK, "requestDeeplink");
        final Uri data = intent.getData();
        // Share links skip Firebase entirely and open home without a transition, so the hop
        // through this activity is not visible.
        if(hasProductShareLink(data)){
            openHomeScreen(data, false);
            return;
        }
        showLoadingAnimation();

        // The catch below covers synchronous errors from getInstance or getDynamicLink; errors
        // during async resolution arrive in the failure listener instead.
        try {
            // Both listeners are registered with the activity, so the Tasks API drops them when
            // the activity stops.
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(intent)
                    .addOnSuccessListener(
                            this,
                            pendingDynamicLinkData -> {
                                Lg.i(TAG_DEEPLINK, "pendingDynamicLinkData = " + pendingDynamicLinkData);
                                // A null result means the intent held no dynamic link, so home is
                                // opened with the original data and with transitions.
                                if (pendingDynamicLinkData == null) {
                                    openHomeScreen(data);
                                    return;
                                }
                                Uri deepLink = pendingDynamicLinkData.getLink();
                                if (deepLink == null) {
                                    openHomeScreen(data);
                                    return;
                                }

                                // Only the presence of giftToken is tested here; handleGiftLink
                                // reads it again together with customerId.
                                String giftToken = deepLink.getQueryParameter("giftToken");
                                Lg.i(TAG_DEEPLINK, "deepLink = " + deepLink);
                                if (giftToken != null) {
                                    handleGiftLink(deepLink);
                                    // The loader is hidden as soon as the gift request is queued;
                                    // navigation happens later, in that request's callback.
                                    binding.loader.setVisibility(View.INVISIBLE);
                                } else {
                                    openHomeScreen();
                                }
                            })
                    .addOnFailureListener(
                            this,
                            e -> {
                                Lg.w(TAG_DEEPLINK, "Firebase Deeplink error", e);
                                NonFatalError.reportNonFatalErrorToFirebase(TAG, "FirebaseDynamicLinks failed to parse intent", e);
                                String errorMessage = e.getMessage();
                                // Falls back to the generic server error text when the exception
                                // has no message.
                                showErrorSnackBar(errorMessage == null ? getString(R.string.server_error) : errorMessage);
                                binding.loader.setVisibility(View.INVISIBLE);
                            }
                    );
        } catch (Exception initialization) {
            Lg.w(TAG, "Unknown error", initialization);
            NonFatalError.reportNonFatalErrorToFirebase(TAG, "Unknown error", initialization);
            String errorMessage = initialization.getMessage();
            showErrorSnackBar(errorMessage == null ? getString(R.string.server_error) : errorMessage);
        }
    }

    /**
     * Shorthand for the animated variant, used on the Firebase fallback paths.
     */
    private void openHomeScreen(Uri deeplink) {
        openHomeScreen(deeplink, true);
    }

    private void openHomeScreen(Uri deeplink, boolean enableTransitionEffects) {
        Lg.v(TAG, "openHomeScreen(): uri = [" + deeplink + "], animate = [" + enableTransitionEffects + "]");
        Intent intent = HomeActivity.getStartIntent(this);
        // The deep link URI travels to HomeActivity as intent data. A null URI simply leaves the
        // data unset.
        intent.setData(deeplink);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        if (!enableTransitionEffects) {
            // Must follow startActivity/finish to suppress both the enter and exit animations; the
            // share-link path passes false.
            overridePendingTransition(0,0);
        }
    }

    @Override
    public void initializeUi(ViewDataBinding dataBinding) {
        binding = (ActivitySplashBinding) dataBinding;
    }

    private void showErrorSnackBar(String errorMessage) {
        // Shown for 10000 ms. Either tapping OK or any other dismissal (timeout, swipe) leads
        // home, so the activity never stays on the error.
        Snackbar snackbar = DialogUtil.showSnackBar(binding.getRoot(), errorMessage, 10000);
        snackbar.setAction(R.string.btn_ok, v -> openHomeScreen());
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                // Tapping the action also dismisses with DISMISS_EVENT_ACTION. That event is
                // skipped because the action already opened home, which avoids launching it twice.
                if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                    redirectToHome(DeeplinkActivity.this);
                }
            }
        });
    }

    private void showWrongAccountDialog() {
        Lg.v(TAG, "showWrongAccountDialog()");
        // HomeActivity receives the title and message through its dialog intent and shows them
        // after the task is cleared.
        Intent intent = HomeActivity.getStartDialogIntent(
                this,
                getString(R.string.gifting_deeplink_authorization_error),
                getString(R.string.gift_wrong_account));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void promptToOpenLoginForm() {
        // Set by either button before it navigates. The dismiss listener then knows navigation
        // already started and does not open home a second time. Only a dismissal with no button,
        // such as back or an outside tap, falls through to home.
        AtomicBoolean navigationStarted = new AtomicBoolean(false);
        DialogUtil.showOkCancelDialog1(
                this,
                getString(R.string.gifting_deeplink_authorization_error),
                getString(R.string.gift_not_authorized),
                getString(R.string.btn_ok),
                getString(R.string.cancel),
                view -> {
                    navigationStarted.set(true);
                    openLoginForm();
                },
                view -> {
                    navigationStarted.set(true);
                    openHomeScreen();
                })
                .setOnDismissListener((i -> {
                    if (!navigationStarted.get()){
                        openHomeScreen();
                    }
                }));
    }

    private void showGiftHasBeenAlreadyRedeemed() {
        // The OK handler is empty because navigation happens in the dismiss listener. Home opens
        // however the dialog is closed.
        DialogUtil.showOkDialog(
                this,
                getString(R.string.error),
                getString(R.string.gift_already_redeemed),
                getString(R.string.btn_ok),
                view -> {})
                .setOnDismissListener((i) -> {
                    openHomeScreen();
                });
    }

    /**
     * The link's customerId may be absent or non-numeric; it is compared as a string against the
     * logged-in user's id.
     */
    private void handleGiftLink(Uri deeplink) {
        Lg.v(TAG, "handleGiftLink(): deepLink = [" + deeplink + "]");
        String giftToken = deeplink.getQueryParameter("giftToken");
        String customerId = deeplink.getQueryParameter("customerId");

        // Async lookup of the gift by token. Every callback path ends in exactly one navigation or
        // dialog.
        Call<ApiResp<GiftResp>> call = ((Apis) ApiClient.getClient().getApis()).getGiftInfo(giftToken);
        AppUtils.enqueueCall(call, new RetrofitCallback<ApiResp<GiftResp>>() {

            @Override
            public void onResponse(Call<ApiResp<GiftResp>> call, Response<ApiResp<GiftResp>> response) {
                if (response.isSuccessful() && response.body().isIsSuccess()) {
                    GiftResp gift = response.body().getResponse();
                    boolean userLoggedIn = PrefMgr.get().isLoggedIn();
                    Lg.v(TAG, "onResponse success: " + gift);
                    // Owner check first: either the link's customerId or the gift's recipient id
                    // must equal the logged-in user. A redeemed gift shows the dialog, a seen gift
                    // opens the profile, and otherwise the gift is stored in GiftsDao and the
                    // redeem screen opens. For example, customerId "42" with user 42 logged in
                    // takes this branch.
                    if (matchesCurrentUser(customerId) || matchesCurrentUser(gift.getRecipientId())) {
                        if (gift.isAlreadyRedeemed()) {
                            redirectToAlreadyRedeemed(DeeplinkActivity.this);
                        } else if (gift.isSeenByUser()) {
                            redirectToMyProfile(DeeplinkActivity.this);
                        } else {
                            GiftsDao.getInstance().addGift(gift);
                            redirectToGiftRedeem(DeeplinkActivity.this, gift);
                        }
                        return;
                    }

                    // Reached only when the current user does not own the gift. With no usable
                    // customerId and recipientId 0, the gift has no assigned recipient. For
                    // example, customerId "abc", recipient 0 and no login leads to sign-up.
                    if (customerId == null || !TextUtils.isDigitsOnly(customerId)) {
                        if (gift.getRecipientId() == 0) {
                            if (gift.isAlreadyRedeemed()) {
                                redirectToHome(DeeplinkActivity.this);
                                return;
                            }
                            if (userLoggedIn) {
                                redirectToWrongAccount(DeeplinkActivity.this);
                                return;
                            }
                            redirectToSignUp(DeeplinkActivity.this, giftToken, gift);
                            return;
                        }
                    }
                    // Assigned gift with a non-matching session: a logged-in user gets the
                    // wrong-account dialog; otherwise the redeemed dialog or the login prompt is
                    // shown.
                    if (userLoggedIn) {
                        redirectToWrongAccount(DeeplinkActivity.this);
                        return;
                    }
                    if (gift.isAlreadyRedeemed()) {
                        redirectToAlreadyRedeemed(DeeplinkActivity.this);
                        return;
                    }
                    redirectToLoginPrompt(DeeplinkActivity.this);
                    return;
                }
                Lg.e(TAG, "onResponse failed");
                // HTTP errors and server-side isIsSuccess=false both end here; response.message()
                // becomes the reported exception text before home opens.
                Exception errorBody = new Exception(response.message());
                NonFatalError.reportNonFatalErrorToFirebase(TAG, "Failed to get gift details. Gift token = " + giftToken, errorBody);
                redirectToHome(DeeplinkActivity.this);
            }

            @Override
            public void onFailure(Call<ApiResp<GiftResp>> call, Throwable t) {
                Lg.e(TAG, "onFailure", t);
                NonFatalError.reportNonFatalErrorToFirebase(TAG, "Failed request to get gift details. Gift token = " + giftToken, t);
                DeeplinkActivity.this.redirectToHome(DeeplinkActivity.this);
            }

            // Exact string comparison, so "07" does not match user id 7; it is always false when
            // nobody is logged in.
            private boolean matchesCurrentUser(String userId) {
                PrefMgr prefMgr = PrefMgr.get();
                return prefMgr.isLoggedIn() && String.valueOf(prefMgr.getUserId()).equals(userId);
            }

            // Lets the numeric recipient id reuse the string comparison.
            private boolean matchesCurrentUser(long userId) {
                return matchesCurrentUser(String.valueOf(userId));
            }
        });

    }

    private boolean hasProductShareLink(Uri data) {
        if(data == null) return false;
        // Case-insensitive match on the last path segment only; for example
        // ".../product/sharedetails" matches, while ".../ShareDetails/x" does not.
        final String lastPath = data.getLastPathSegment();
        return "ShareDetails".equalsIgnoreCase(lastPath);
    }

    private void openGiftRedeemScreen(GiftResp gift) {
        Lg.v(TAG, "openGiftRedeemScreen(): gift = [" + gift + "]");
        Intent intent = HomeActivity.getStartIntent(this);
        // HomeActivity receives only the gift id under "gift_id"; the full gift was already stored
        // in GiftsDao by the caller.
        intent.putExtra("gift_id", gift.getId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void openHomeScreen() {
        Lg.v(TAG, "openHomeScreen()");
        Intent intent = HomeActivity.getStartIntent(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void openLoginForm() {
        Lg.v(TAG, "openLoginForm()");
        Intent intent = LoginActivity.getStartIntent(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void openMyProfileScreen() {
        Lg.v(TAG, "openMyProfileScreen()");
        Intent intent = HomeActivity.getStartIntent(this);
        // The extra is present with a null value, so the key alone marks the profile request.
        intent.putExtra("profile_details", (String) null);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void openSingUpForm(String giftToken, GiftResp gift) {
        Lg.v(TAG, "openSingUpForm(): giftToken = [" + giftToken + "], gift = [" + gift + "]");
        // The recipient's full name is split at the first space: "Ann Marie Lee" gives "Ann" and
        // "Marie Lee". A single word stays as firstName with a null lastName.
        String firstName = gift.getRecipientFullName();
        String lastName = null;
        if (!TextUtils.isEmpty(firstName)) {
            String[] nameParts = firstName.split(" ", 2);
            if (nameParts.length == 2) {
                firstName = nameParts[0];
                lastName = nameParts[1];
            }
        }
        // A phone number is preferred over an email: the chosen contact builds the start intent,
        // which is wrapped with giftToken and immutableEmailPhone. With neither, the plain start
        // intent is used. All three are then wrapped with redeemGift and giftToken.
        Intent intent = SignupActivity.giftToken(SignupActivity.redeemGift(gift.hasRecipientPhoneNumber()
                ? SignupActivity.immutableEmailPhone(SignupActivity.giftToken(SignupActivity.getStartIntent(this, true, firstName, lastName, gift.getRecipientPhoneNumber(), false, true), giftToken))
                : gift.hasRecipientEmail()
                        ? SignupActivity.immutableEmailPhone(SignupActivity.giftToken(SignupActivity.getStartIntent(this, true, firstName, lastName, gift.getRecipientEmail(), null, false, false), giftToken))
                        : SignupActivity.getStartIntent(this, true, firstName, lastName, false, false)), giftToken);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * These static helpers give the anonymous Retrofit callback a named route into the activity's
     * private navigation methods.
     */
    static void redirectToGiftRedeem(DeeplinkActivity deeplinkActivity, GiftResp gift) {
        deeplinkActivity.openGiftRedeemScreen(gift);
    }

    static void redirectToHome(DeeplinkActivity deeplinkActivity) {
        deeplinkActivity.openHomeScreen();
    }

    static void redirectToMyProfile(DeeplinkActivity deeplinkActivity) {
        deeplinkActivity.openMyProfileScreen();
    }

    static void redirectToSignUp(DeeplinkActivity deeplinkActivity, String giftToken, GiftResp gift) {
        deeplinkActivity.openSingUpForm(giftToken, gift);
    }

    static void redirectToLoginPrompt(DeeplinkActivity deeplinkActivity) {
        deeplinkActivity.promptToOpenLoginForm();
    }

    static void redirectToAlreadyRedeemed(DeeplinkActivity deeplinkActivity) {
        deeplinkActivity.showGiftHasBeenAlreadyRedeemed();
    }

    static void redirectToWrongAccount(DeeplinkActivity deeplinkActivity) {
        deeplinkActivity.showWrongAccountDialog();
    }

    private void showLoadingAnimation() {
        // Starts fully transparent and fades in over 500 ms, so a link that resolves quickly does
        // not flash the loader.
        binding.loader.setAlpha(0f);
        binding.loader.setVisibility(View.VISIBLE);
        binding.loader.animate().setDuration(500).alpha(1f).start();
    }
}
