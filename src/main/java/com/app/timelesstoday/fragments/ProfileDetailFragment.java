/*
 * Shows the signed-in user's profile screen (name, email or phone, subscription and renewal
 * details, gifts and a password row) and handles logout, account deletion, gift redemption and
 * navigation to related screens. initializeUi styles the buttons from the current theme, wires the
 * click listeners and calls runGetProfileDetail. That method fetches the profile, or reads the
 * cached JSON when offline, and hands it to runSetProfileDetailData, which fills the views and
 * saves subscription values into PrefMgr. Redeeming a gift and an OK return from a password screen
 * both run that fetch again, so the views and stored preferences stay in step. Logout and deletion
 * clear PrefMgr except the language, request a temporary token on a background thread, reload the
 * theme and restart HomeActivity as a new task.
 */
package com.app.timelesstoday.fragments;

import com.google.gson.Gson;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.ResetPasswordActivity;
import com.app.timelesstoday.activities.WebViewActivity;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.api.PeakApi;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.ActivityProfileDetailBinding;
import com.app.timelesstoday.db.DetailDao;
import com.app.timelesstoday.db.EventProductDetailDao;
import com.app.timelesstoday.db.GiftsDao;
import com.app.timelesstoday.db.LatestDao;
import com.app.timelesstoday.db.ProfileDetailDao;
import com.app.timelesstoday.models.events.GenerateTempTokenRes;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.general.GeneralReq;
import com.app.timelesstoday.models.reqmodels.RedeemGiftReq;
import com.app.timelesstoday.models.reqmodels.SmsAuthorizationReq;
import com.app.timelesstoday.models.reqmodels.TokenReq;
import com.app.timelesstoday.models.respmodels.CreateWorkbookResp;
import com.app.timelesstoday.models.respmodels.GiftResp;
import com.app.timelesstoday.models.respmodels.MobilePasswordInfoResp;
import com.app.timelesstoday.models.respmodels.ProfileDetailResp;
import com.app.timelesstoday.models.respmodels.ThemeResponse;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.Callback0;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.RetrofitCallback;
import com.app.timelesstoday.utils.Truss;
import com.app.timelesstoday.utils.Util;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.Response;

public class ProfileDetailFragment extends BaseFragment implements View.OnClickListener {

    public static final String ARG_PROFILE_DETAILS = "profile_details";
    /**
     * Request code shared by the set-password and change-password launches; onActivityResult
     * matches it together with RESULT_OK to reload the profile.
     */
    private static final int RC_PASSWORD_OPERATION = 1212;
    private ActivityProfileDetailBinding mBinding;
    /**
     * Host activity captured in onAttach. Network checks, snackbars and several string lookups go
     * through it, so it must be set before initializeUi runs.
     */
    private Activity mActivity;
    /**
     * The same object as mActivity, cast in initializeUi. It is used to reach the main container
     * for pushed fragments and to update the toolbar, so the fragment only works when hosted by
     * HomeActivity.
     */
    private HomeActivity homeActivity;
    /**
     * Asks the server whether this phone-number account already has a mobile password, keyed by
     * country code and carrier number. Only a successful answer shows the password row. Otherwise
     * the row stays hidden, as runGetProfileDetail left it.
     */
    private void checkSetPassword(ProfileDetailResp.CustomersBean customer) {
        SmsAuthorizationReq req = new SmsAuthorizationReq(customer.getPhoneCountryCode(), customer.getCarrierNumber());
        Call<ApiResp<MobilePasswordInfoResp>> passwordInfoCall = mApis.checkIfUserHasSetPassword(req);
        AppUtils.enqueueCall(passwordInfoCall, new RetrofitCallback<ApiResp<MobilePasswordInfoResp>>() {
            @Override
            public void onResponse(Call<ApiResp<MobilePasswordInfoResp>> call, Response<ApiResp<MobilePasswordInfoResp>> httpResponse) {
                ApiResp<MobilePasswordInfoResp> response = httpResponse.body();
                if (response != null && response.isIsSuccess()) {
                    runShowAccountPasswordField();
                    // The same flag picks both the label and the click handler, so "change
                    // password" always opens the change flow and "set password" the set flow.
                    if (response.getResponse().hasCustomerSetPasswordForMobile()) {
                        mBinding.etAccountPassword.setText(R.string.change_password);
                        mBinding.etAccountPassword.setOnClickListener(v -> runChangePasswordClick());
                    } else {
                        mBinding.etAccountPassword.setText(R.string.set_password);
                        mBinding.etAccountPassword.setOnClickListener(v -> runSetPasswordClick());
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResp<MobilePasswordInfoResp>> call, Throwable t) {
                // Delegates to the interface's default failure handling; no view is changed here.
                RetrofitCallback.super.onFailure(call, t);
            }
        });
    }

    /**
     * Deletes the account on the server, then resets local state. The user id and workbook id are
     * read from PrefMgr, so this must run before any clearing. When offline it only shows a
     * snackbar and sends nothing.
     */
    private void runDeleteAccount() {
        if (!Util.isNetworkAvailable(mActivity)) {
            DialogUtil.showSnackBar(mActivity.findViewById((android.R.id.content)), this.getResources().getString(R.string.network_error));
            return;
        }

        GeneralReq request = new GeneralReq();
        PrefMgr prefMgr = PrefMgr.get();
        request.setUserId(prefMgr.getUserId());
        request.setWorkbookId(prefMgr.getWorkBookId());

        Call<ApiResp<Boolean>> call = mApis.deleteAccount(request);
        AppUtils.enqueueCall(mBinding.loader, call,
                new RetrofitCallback<ApiResp<Boolean>>() {
                    @Override
                    public void onFailure(Call<ApiResp<Boolean>> call, Throwable t) {
                        // A transport failure is only logged and reported: the user sees no
                        // message and nothing local is cleared.
                        Lg.e("Delete Account", t.toString());

                        NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "deleteAccount"
                                , call.request(), prefMgr.getUserId() + "", "",
                                null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }

                    @Override
                    public void onResponse(Call<ApiResp<Boolean>> call, Response<ApiResp<Boolean>> response) {
                        if (response.body().isIsSuccess()) {
                            Lg.d("Delete Account", response.body().getResponse().toString());

                            DialogUtil.showSnackBar(mActivity.findViewById((android.R.id.content)), response.body().getMessage());

                            // The user id, workbook id and workbook status are read before
                            // clearAll wipes them, because the workbook deletion below still needs
                            // them. Only the language and language id are written back afterwards.
                            String selectedAppLanguage = prefMgr.getSelectedAppLanguage();
                            int selectedLanguageId = prefMgr.getSelectedLanguageId();
                            int iUserID = prefMgr.getUserId();
                            int iWorkBookID = prefMgr.getWorkBookId();
                            boolean isWorkBookStatus = prefMgr.isWorkBookStatus();
                            prefMgr.clearAll();
                            prefMgr.setSelectedAppLanguage(selectedAppLanguage);
                            prefMgr.setSelectedLanguageId(selectedLanguageId);

                            // Unsubscribes from both push topics so this device no longer receives
                            // those topic messages once the account is gone.
                            FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
                            firebaseMessaging.unsubscribeFromTopic("ProductCreatedNotifications");
                            firebaseMessaging.unsubscribeFromTopic("GeneralNotifications");

                            try {
                                //create and get temp token
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (!Util.isNetworkAvailable(mActivity)) {
                                                Lg.d("Internet error : ", getResources().getString(R.string.network_error));
                                            } else {
                                                final Call<ApiResp<GenerateTempTokenRes>> apiRespCall = ApiClient.getClient().getApis().generateTempToken(buildTokenReq());
                                                final ApiResp<GenerateTempTokenRes> body = apiRespCall.execute().body();
                                                prefMgr.saveToken(body.getResponse().getTokenValue());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();

                                // Re-applies two values that clearAll removed: the welcome screen
                                // stays hidden and the stored app version is set again.
                                prefMgr.hideWelcome(true);
                                prefMgr.updateAppVersion("1.9.12");

                                //Update Color Scheme after account deletion
                                TTApplication.getInstance().setThemeColorsEntity(mActivity);

                                // The workbook is deleted only when the flag captured before
                                // clearing was set; that call restarts HomeActivity once it is
                                // deleted, and without a workbook it is restarted here.
                                if (isWorkBookStatus) {
                                    //DeletePeakWorkBook
                                    runDeletePeakWorkBook(iWorkBookID, iUserID);
                                } else {
                                    startActivity(new Intent(getActivity(), HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();

                                // Reports any exception thrown by the reset steps, together with
                                // the server's message. No message is shown to the user, and if
                                // the exception came before the restart, no restart happens.
                                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "deleteAccount"
                                        , call.request(), prefMgr.getUserId() + "", "" + response.body().getMessage(),
                                        ex, null, Thread.currentThread().getStackTrace()[2].getLineNumber());
                            }
                        } else {
                            // The server answered but did not confirm the deletion. Only a report
                            // carrying the server's message is sent, and local state is left
                            // untouched.
                            NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "deleteAccount"
                                    , call.request(), prefMgr.getUserId() + "", "" + response.body().getMessage(),
                                    null, null, Thread.currentThread().getStackTrace()[2].getLineNumber());
                        }
                    }

                }
        );
    }

    /**
     * Deletes the workbook through the separate Peak client, by workbook id; userId is used only
     * in the error reports. Only a successful body restarts HomeActivity. When offline, on a
     * transport failure or on an unsuccessful body, the method ends after a snackbar or a report,
     * with no restart.
     */
    private void runDeletePeakWorkBook(int workBookID, int userId) {
        if (!Util.isNetworkAvailable(mActivity)) {
            DialogUtil.showSnackBar(mActivity.findViewById((android.R.id.content)), this.mActivity.getString(R.string.network_error));
            return;
        }

        PeakApi apis = ApiClient.getPeakClient().getApis();
        Call<CreateWorkbookResp> call = apis.deleteWorkbook(workBookID);
        AppUtils.enqueueCall(mBinding.loader, call,
                new Callback<CreateWorkbookResp>() {
                    @Override
                    public void onFailure(Call<CreateWorkbookResp> call, Throwable t) {
                        t.printStackTrace();

                        NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName()
                                , "deletePeakWorkBook"
                                , call.request(), "UserId:" + userId + ", WorkBookId:" + workBookID, ""
                                , null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }

                    @Override
                    public void onResponse(Call<CreateWorkbookResp> call, Response<CreateWorkbookResp> response) {
                        if (response.body().isIsSuccess()) {
                            Lg.d("PeakWorkBookId deleted", response.body().isIsSuccess() + "");
                            // NEW_TASK together with CLEAR_TASK finishes every activity in the
                            // task before HomeActivity starts, so pressing back cannot return to
                            // this profile.
                            Intent intent = new Intent(getActivity(), HomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else {
                            NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName()
                                    , "deletePeakWorkBook"
                                    , call.request(), "UserId:" + userId + ", WorkBookId:" + workBookID, "" + response.body().getMsg()
                                    , null, null, Thread.currentThread().getStackTrace()[2].getLineNumber());
                        }
                    }
                }
        );
    }

    /**
     * Builds the email line. For an active customer it is the email, then " - ", then the verified
     * label coloured with verified_text. For an inactive customer it is the email followed by " -
     * " with no label.
     */
    private CharSequence getEmailText(ProfileDetailResp.CustomersBean customer) {
        CharSequence text;
        if (customer.isActive()) {
            String email = String.format("%s - ", customer.getEmail());
            text = new Truss()
                    .append(email)
                    .pushSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.verified_text)))
                    .append(getString(R.string.verified))
                    .build();
        } else {
            text = String.format("%s - ", customer.getEmail());
        }
        return text;
    }

    /**
     * Builds the phone line as country code, hyphen, carrier number; for example, code "91" and
     * number "12345" give "91-12345". An active customer gets an en dash and the coloured verified
     * label appended. Otherwise the bare number is returned.
     */
    private CharSequence getPhoneNumberText(ProfileDetailResp.CustomersBean customer) {
        CharSequence text;
        if (customer.isActive()) {
            String phoneNumber = String.format("%s-%s \u2013 ", customer.getPhoneCountryCode(), customer.getCarrierNumber());
            text = new Truss()
                    .append(phoneNumber)
                    .pushSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.verified_text)))
                    .append(getString(R.string.verified))
                    .build();
        } else {
            text = String.format("%s-%s", customer.getPhoneCountryCode(), customer.getCarrierNumber());
        }
        return text;
    }

    /**
     * Plain reload with no follow-up action; used on first display and after a password screen
     * returns OK.
     */
    private void getProfileDetail(int userId) {
        runGetProfileDetail(userId, null);
    }

    /**
     * Token request carrying the Android device type and the current Firebase instance token. It
     * is used for the temporary-token calls and, turned into a string, in the logout failure
     * report.
     */
    private TokenReq buildTokenReq() {
        TokenReq tokenReq = new TokenReq();
        tokenReq.setDeviceType(ApiConstants.DeviceType.Android.getValue());
        tokenReq.setDeviceToken(FirebaseInstanceId.getInstance().getToken());
        return tokenReq;
    }

    /**
     * Hides the password title and the row together; only runShowAccountPasswordField shows them
     * again.
     */
    private void runHideAccountPasswordField() {
        mBinding.tvAccountPasswordTitle.setVisibility(View.GONE);
        mBinding.etAccountPassword.setVisibility(View.GONE);
    }

    public static ProfileDetailFragment newInstance() {
        ProfileDetailFragment fragment = new ProfileDetailFragment();
        return fragment;
    }

    /**
     * Opens the change-password screen for a result, and an OK result reloads the profile through
     * onActivityResult. When offline, only a snackbar appears.
     */
    private void runChangePasswordClick() {
        if (Util.isNetworkAvailable(mActivity)) {
            startActivityForResult(ResetPasswordActivity.getChangePasswordIntent(mActivity), RC_PASSWORD_OPERATION);
        } else {
            DialogUtil.showSnackBar(mActivity.findViewById((android.R.id.content)), R.string.network_error);
        }
    }

    /**
     * Same flow as runChangePasswordClick but with the set-password intent, reached when the
     * server reports that no mobile password exists yet.
     */
    private void runSetPasswordClick() {
        if (Util.isNetworkAvailable(mActivity)) {
            startActivityForResult(ResetPasswordActivity.getSetPasswordIntent(mActivity), RC_PASSWORD_OPERATION);
        } else {
            DialogUtil.showSnackBar(mActivity.findViewById((android.R.id.content)), R.string.network_error);
        }
    }

    /**
     * Logs out on the server, then resets local data and restarts HomeActivity. The progress
     * dialog opened here is closed on every branch of both callbacks.
     */
    private void performLogout() {
        showProgressDialog();
        AppUtils.enqueueCall(mApis.logOut(),
                new RetrofitCallback<ApiResp<Boolean>>() {
                    @Override
                    public void onFailure(Call<ApiResp<Boolean>> call, Throwable t) {
                        // On a transport failure nothing local is cleared; a server-error snackbar
                        // is shown and the failure is reported.
                        Lg.e("logout", t.toString());
                        closeProgressDialog();
                        DialogUtil.showSnackBar(mBinding.getRoot(), R.string.server_error);
                        NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName()
                                , "getLogout"
                                , call.request(), buildTokenReq() + "", ""
                                , null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }


                    @Override
                    public void onResponse(Call<ApiResp<Boolean>> call, Response<ApiResp<Boolean>> response) {
                        if (response.body().isIsSuccess()) {
                            Lg.d("response logout ", response.body().getResponse().toString());
                            // The three local history and detail stores are cleared along with the
                            // preferences, so no cached history or details remain after logout.
                            LatestDao.getInstance(getActivity()).clearAllHistory();
                            DetailDao.getInstance(getActivity()).clearDetailHistory();
                            EventProductDetailDao.getInstance(TTApplication.getInstance()).clearDetailHistory();
                            // The language choice is read before clearAll and restored after it.
                            // Every other preference is reset, and then the welcome flag, the app
                            // version and the notification flag are set again.
                            String selectedAppLanguage = PrefMgr.get().getSelectedAppLanguage();
                            int selectedLanguageId = PrefMgr.get().getSelectedLanguageId();
                            PrefMgr.get().clearAll();
                            PrefMgr.get().setSelectedAppLanguage(selectedAppLanguage);
                            PrefMgr.get().setSelectedLanguageId(selectedLanguageId);
                            PrefMgr.get().hideWelcome(true);
                            PrefMgr.get().updateAppVersion("1.9.12");
                            PrefMgr.get().saveNotificationData(true);

                            // The same background temporary-token fetch as after account deletion:
                            // the synchronous execute() stays off the main thread, and any failure
                            // is only printed.
                            new Thread(
                                    () -> {
                                        try {
                                            if (!Util.isNetworkAvailable(getActivity())) {
                                                Lg.d("Internet error : ", getActivity().getString(R.string.network_error));
                                            } else {
                                                final Call<ApiResp<GenerateTempTokenRes>> apiRespCall = ApiClient.getClient().getApis().generateTempToken(buildTokenReq());
                                                final ApiResp<GenerateTempTokenRes> body = apiRespCall.execute().body();
                                                PrefMgr.get().saveToken(body.getResponse().getTokenValue());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                            ).start();

                            closeProgressDialog();

                            //Update Color Scheme after Logout
                            TTApplication.getInstance().setThemeColorsEntity(getActivity());

                            Intent intent = new Intent(getActivity(), HomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            // An unsuccessful body keeps all local data and shows the server's
                            // message in a snackbar.
                            closeProgressDialog();
                            DialogUtil.showSnackBar(mBinding.getRoot(), response.body().getMessage());
                        }
                    }

                }
        );
    }

    /**
     * Redeems a gift by sending its token with the recipient and purchaser ids. On success it
     * marks the gift redeemed locally, reloads the profile and shows the success dialog only after
     * that reload succeeds. On failure it shows a snackbar.
     */
    private void redeemGift(GiftResp gift) {
        showProgressDialog();
        RedeemGiftReq redeemGiftReq = new RedeemGiftReq(gift.getToken(), gift.getRecipientId(), gift.getPurchaserId());
        AppUtils.enqueueCall(mApis.redeemGift(redeemGiftReq), new RetrofitCallback<ApiResp>() {
            @Override
            public void onFailure(Call<ApiResp> call, Throwable t) {
                Lg.e(TAG, "Failed to redeem gift", t);
                // Once removed, no views are touched and the progress dialog is left alone.
                if (!isAdded()) {
                    return;
                }
                closeProgressDialog();
                // The network check only picks the message: an offline failure says network error,
                // and any other failure says server error.
                if (Util.isNetworkAvailable(requireContext())) {
                    DialogUtil.showSnackBar(mBinding.getRoot(), R.string.server_error);
                } else {
                    DialogUtil.showSnackBar(mBinding.getRoot(), R.string.network_error);
                }
            }

            @Override
            public void onResponse(Call<ApiResp> call, Response<ApiResp> response) {
                closeProgressDialog();
                // isSuccessful() is checked first because Retrofit gives a null body for HTTP
                // error statuses.
                if (response.isSuccessful() && response.body().isIsSuccess()) {
                    GiftsDao.getInstance().redeemGift(gift.getId());
                    PrefMgr prefMgr = PrefMgr.get();
                    // The dialog runs as the reload's callback because the renewal date it shows
                    // is read from PrefMgr, which runSetProfileDetailData refreshes during that
                    // reload. If the reload is offline, fails or finds no user, the callback never
                    // runs and no dialog appears.
                    runGetProfileDetail(prefMgr.getUserId(), () -> {
                        if (!isAdded()) return;
                        String renewOn = prefMgr.getRenewOn();
                        String msg;
                        // An empty stored renewal date gives the plain success message; otherwise
                        // the date is put into the dated template.
                        if (TextUtils.isEmpty(renewOn)) {
                            msg = getString(R.string.gift_details_success_msg);
                        } else {
                            msg = getString(R.string.gift_details_success_msg_date, renewOn);
                        }
                        DialogUtil.showOkDialog(requireContext(),
                                getString(R.string.gift_details_success_title),
                                msg,
                                getString(R.string.btn_ok),
                                v -> {

                                });
                    });
                } else {
                    Lg.e(TAG, "Failed to redeem gift");
                    // Views are touched only while still added.
                    if (isAdded()) {
                        DialogUtil.showSnackBar(mBinding.getRoot(), R.string.server_error);
                    }
                }
            }
        });
    }

    /**
     * Fills the views from a profile response and stores subscription values in PrefMgr. Only the
     * first customer is used, and a null response or an empty customer list returns before any
     * view changes. The body sits in a try block, so any exception, for instance from a missing
     * subscription, stops the filling part-way and is only printed.
     */
    private void runSetProfileDetailData(ProfileDetailResp profileDetailResp) {

        try {
            final PrefMgr prefMgr = PrefMgr.get();

            if (profileDetailResp == null)
                return;

            if (profileDetailResp.getCustomers().size() <= 0)
                return;

            final ProfileDetailResp.CustomersBean customer = profileDetailResp.getCustomers().get(0);
            final ProfileDetailResp.CustomersBean.SubscriptionBean subscription = customer.getSubscription();
            prefMgr.setUserSubscriptionTypeId(subscription.getId());
            // The first name is trimmed before the space is added; the last name is used as it
            // comes.
            mBinding.etNameProfile.setText(customer.getFirst_name().trim() + " " + customer.getLast_name());

            // A customer with a phone number gets only the phone section. A customer without one
            // gets only the email section, whose setup also hides the password row until the fetch
            // callback decides about it.
            if (customer.hasPhoneNumber()) {
                showPhoneField();
                CharSequence phoneNumber = getPhoneNumberText(customer);
                mBinding.etPhoneNumber.setText(phoneNumber);
            } else {
                showEmailField();
                CharSequence email = getEmailText(customer);
                mBinding.etEmailidProfile.setText(email);
            }

            ThemeResponse.ThemeColors colorsEntity = TTApplication.getInstance().getThemeColorsEntity().getColors();
            Context context = requireContext();
            // Gift titles use the theme's unselected menu colour, and the redeem text uses a fixed
            // colour. minHeight converts 36dp to pixels for the screen density; at a density of
            // 2.0 it is 72 px.
            int titleColor = colorsEntity.getUnselectedIconAndTextColorInMenu();
            int textColor = Color.parseColor("#0094FF");
            int minHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
            // Old rows are removed first because this method runs on every reload; without that,
            // each gift would be listed again on each reload.
            mBinding.llGiftsContainer.removeAllViews();
            if (customer.hasGifts()) {
                Locale locale = getResources().getConfiguration().locale;
                // The format gives the day without padding, a short month name and a four-digit
                // year, with month names in the device locale.
                DateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", locale);
                for (GiftResp gift : customer.getGifts()) {


                    // Each gift becomes one two-line TextView: the purchase date and subscription
                    // name in the title colour, then the redeem-now text on the next line.
                    TextView giftLayout = new TextView(context);
                    giftLayout.setMinHeight(minHeight);
                    giftLayout.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    giftLayout.setTextSize(16);
                    giftLayout.setText(new Truss()
                            .pushSpan(AppUtils.getOpenSansSemiBoldSpan(context))
                            .pushSpan(new ForegroundColorSpan(titleColor))
                            .append(dateFormat.format(gift.getPurchaseDate()))
                            .append(", ")
                            .append(gift.getSubscriptionName())
                            .append('\n')
                            .popSpan()
                            .pushSpan(new ForegroundColorSpan(textColor))
                            .append(getString(R.string.profile_details_redeem_now))
                            .popSpan()
                            .build());
                    giftLayout.setTag(gift.getId());
                    giftLayout.setBackgroundResource(R.drawable.bg_selectable_ripple);
                    giftLayout.setOnClickListener(v -> {
                        // Redemption is not sent directly; the dialog decides whether the current
                        // plan allows it.
                        showRedeemGiftDialog(gift);
                    });
                    mBinding.llGiftsContainer.addView(giftLayout);
                }
            } else {
                // With no gifts, a single row shows the gifts_none text. It is sized with
                // WRAP_CONTENT width and a fixed height of minHeight, rather than the minimum
                // height the gift rows use.
                TextView giftLayout = new TextView(context);
                giftLayout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        minHeight));
                giftLayout.setTextSize(16);
                giftLayout.setTextColor(titleColor);
                giftLayout.setText(new Truss()
                        .pushSpan(AppUtils.getOpenSansSemiBoldSpan(context))
                        .append(getString(R.string.gifts_none))
                        .build());
                mBinding.llGiftsContainer.addView(giftLayout);
            }

            prefMgr.saveSubscriptionName(subscription.getName());
            prefMgr.saveSubscriptionId(subscription.getId());
            // The Free check reads back the id just saved. A free plan shows its name plus the
            // FREE label and no renewal views; any other plan makes the renewal line and its icon
            // visible.
            if (prefMgr.getSubscriptionId() == ApiConstants.SubscriptionType.Free.getValue()) {
                mBinding.tvSubscriptionType.setVisibility(View.VISIBLE);
                mBinding.tvSubscriptionType.setText(subscription.getName() + " " + this.mActivity.getString(R.string.free_caps));
            } else {
                mBinding.tvSubscriptionType.setVisibility(View.VISIBLE);
                mBinding.tvRenewsOn.setVisibility(View.VISIBLE);
                mBinding.tvRenewsIcon.setVisibility(View.VISIBLE);

                // Only the first two price entries are checked, and the later one wins: if both
                // are marked selected, entry 1's label is saved. If neither is selected, whatever
                // label was stored earlier stays and appears in the subscription title.
                if (subscription.getPriceList().size() > 0) {
                    if (subscription.getPriceList().get(0).isIsSelected())
                        prefMgr.saveSubscriptionPriceLabel(subscription.getPriceList().get(0).getPriceLabel());
                    if (subscription.getPriceList().size() > 1 && subscription.getPriceList().get(1).isIsSelected())
                        prefMgr.saveSubscriptionPriceLabel(subscription.getPriceList().get(1).getPriceLabel());
                }

                prefMgr.saveRenewOn(subscription.getRenewalDate());

                // Promotional plans and plans that do not auto-renew show only the name plus the
                // promotion date text. Auto-renewing plans show the name, two spaces and the price
                // label in parentheses, with the renewal template.
                if (ApiConstants.PaymentMode.getPaymentModeForId(subscription.getPaymentMode()) == ApiConstants.PaymentMode.Promotion
                        || !subscription.isAutorenewable()) {
                    mBinding.tvSubscriptionType.setText(subscription.getName());
                    mBinding.tvRenewsOn.setText(getString(R.string.promotion_date_template, prefMgr.getRenewOn()));
                } else {
                    mBinding.tvSubscriptionType.setText(subscription.getName() + "  (" + prefMgr.getSubscriptionPriceLabel() + ")");
                    mBinding.tvRenewsOn.setText(getString(R.string.subscription_renew_date_template, prefMgr.getRenewOn()));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Counterpart of runHideAccountPasswordField; the title and the row are shown together.
     */
    private void runShowAccountPasswordField() {
        mBinding.tvAccountPasswordTitle.setVisibility(View.VISIBLE);
        mBinding.etAccountPassword.setVisibility(View.VISIBLE);
    }

    /**
     * Switches to the email layout and hides the password row with it.
     */
    private void showEmailField() {
        mBinding.tvPhoneNumberTitle.setVisibility(View.GONE);
        mBinding.etPhoneNumber.setVisibility(View.GONE);
        runHideAccountPasswordField();
        mBinding.tvEmail.setVisibility(View.VISIBLE);
        mBinding.etEmailidProfile.setVisibility(View.VISIBLE);
    }

    /**
     * Switches to the phone layout and leaves the password row for the fetch callback to reveal.
     */
    private void showPhoneField() {
        mBinding.tvPhoneNumberTitle.setVisibility(View.VISIBLE);
        mBinding.etPhoneNumber.setVisibility(View.VISIBLE);
        mBinding.tvEmail.setVisibility(View.GONE);
        mBinding.etEmailidProfile.setVisibility(View.GONE);
    }

    /**
     * Only a user on the Free plan may redeem, and only after confirming the prompt. Any other
     * plan gets an error dialog whose OK handler is empty.
     */
    private void showRedeemGiftDialog(GiftResp gift) {
        boolean isFree = ApiConstants.SubscriptionType.getById(PrefMgr.get().getSubscriptionId()) == ApiConstants.SubscriptionType.Free;
        if (isFree) {
            DialogUtil.showOkCancelDialog1(requireContext(),
                    getString(R.string.profile_details_gift_redeem_prompt_title),
                    getString(R.string.profile_details_gift_redeem_prompt, gift.getSubscriptionName()),
                    getString(android.R.string.yes),
                    getString(R.string.cancel),
                    v -> {
                        redeemGift(gift);
                    });
        } else {
            DialogUtil.showOkDialog(requireContext(),
                    getString(R.string.error),
                    getString(R.string.profile_details_gift_cant_redeem),
                    getString(R.string.ok),
                    v -> {

                    });
        }
    }

    /**
     * Binds the layout, applies theme colours, wires the buttons and starts the first profile
     * load. mActivity must already be set by onAttach, since it is cast to HomeActivity here.
     */
    @Override
    public void initializeUi(ViewDataBinding mViewDataBinder) {
        mBinding = (ActivityProfileDetailBinding) mViewDataBinder;
        homeActivity = (HomeActivity) mActivity;
        PrefMgr prefMgr = PrefMgr.get();
        int selectedTheme = prefMgr.getSelectedTheme();
        ThemeResponse.ThemeDetailEntity themeResponse = TTApplication.getInstance().getThemeColorsEntity();
        ThemeResponse.ThemeColors colorsEntities = themeResponse.getColors();
        // Color.parseColor throws IllegalArgumentException for a malformed string, so the theme
        // must supply valid button colours.
        int btnBorderColor = Color.parseColor(themeResponse.getBtnBorder());
        int btnBG = Color.parseColor(themeResponse.getBtnBg());
        int btnTextColor = Color.parseColor(themeResponse.getBtnText());
        // Logout is a filled button. Delete account is outlined, with a background of 0 (fully
        // transparent) and text in the button background colour; on any theme other than DARK,
        // that text colour is replaced by the border colour.
        AppUtils.setRoundedBackgroud(mActivity, mBinding.tvLogout, btnBorderColor, btnBG, btnTextColor);
        AppUtils.setRoundedBackgroud(mActivity, mBinding.tvDeleteAccount, btnBorderColor, 0, btnBG);
        if (ApiConstants.ThemeName.getThemeNameForId(selectedTheme) != ApiConstants.ThemeName.DARK) {
            mBinding.tvDeleteAccount.setTextColor(btnBorderColor);
        }
        mBinding.tvLogout.setText(AppUtils.capitalizeFirstLetter(mBinding.tvLogout.getText().toString()));
        mBinding.tvDeleteAccount.setText(AppUtils.capitalizeFirstLetter(mBinding.tvDeleteAccount.getText().toString()));
        // Accounts with the social flag get no logout button, and tvMargin is shown in its place.
        if (prefMgr.getIsSocial()) {
            mBinding.tvLogout.setVisibility(View.GONE);
            mBinding.tvMargin.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvLogout.setVisibility(View.VISIBLE);
            mBinding.tvMargin.setVisibility(View.GONE);
        }

        mBinding.tvLogout.setOnClickListener(this);

        mBinding.tvWishlistProfile.setOnClickListener(this);
        mBinding.tvFavouritesProfile.setOnClickListener(this);
        mBinding.tvPlaylistProfile.setOnClickListener(this);
        mBinding.tvDownloads.setOnClickListener(this);
        mBinding.tvSubscription.setOnClickListener(this);
        mBinding.tvViewCompleteHistoryOnWebsite.setOnClickListener(this);
        mBinding.tvDeleteAccount.setOnClickListener(this);
        // Looked up by id from the root instead of a binding field; clicks still go to onClick.
        mBinding.getRoot().findViewById(R.id.tv_purchased_content).setOnClickListener(this);

        getProfileDetail(prefMgr.getUserId());
    }

    /**
     * Only an OK result from a password screen reloads the profile, so the password row reflects
     * the new state. Cancelled results leave the screen unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == RC_PASSWORD_OPERATION) {
            getProfileDetail(PrefMgr.get().getUserId());
        }
    }

    /**
     * Keeps the context only when it is an Activity; otherwise mActivity stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.mActivity = (Activity) context;
        }
    }

    /**
     * Every entry needs a network connection and shows the network error snackbar otherwise. The
     * wishlist, playlist, favourites and downloads screens are pushed into HomeActivity's main
     * container with a "fromprofile" flag of true. Purchased content and subscriptions get no
     * arguments, and subscriptions also retitles the toolbar.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wishlist_profile:
                if (Util.isNetworkAvailable(mActivity)) {
                    Fragment fragmentFragment = WishListFragment.newInstance();
                    Bundle args = new Bundle();
                    args.putBoolean("fromprofile", true);
                    fragmentFragment.setArguments(args);
                    pushFragment(homeActivity.mBinder.content.mainContainer.getId(), fragmentFragment, true);
                } else {
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), this.getResources().getString(R.string.network_error));
                }
                break;
            case R.id.tv_playlist_profile:
                if (Util.isNetworkAvailable(mActivity)) {
                    Fragment playlistMainFragment = PlaylistMainFragment.newInstance();
                    Bundle args = new Bundle();
                    args.putBoolean("fromprofile", true);
                    playlistMainFragment.setArguments(args);
                    pushFragment(homeActivity.mBinder.content.mainContainer.getId(), playlistMainFragment, true);
                } else {
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), this.getResources().getString(R.string.network_error));
                }
                break;

            case R.id.tv_favourites_profile:
                if (Util.isNetworkAvailable(mActivity)) {
                    Fragment playlistMainFragment = FavouritesListFragment.newInstance();
                    Bundle args = new Bundle();
                    args.putBoolean("fromprofile", true);
                    playlistMainFragment.setArguments(args);
                    pushFragment(homeActivity.mBinder.content.mainContainer.getId(), playlistMainFragment, true);
                } else {
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), this.getResources().getString(R.string.network_error));
                }
                break;

            case R.id.tv_downloads:
                if (Util.isNetworkAvailable(mActivity)) {
                    Fragment playlistMainFragment = DownloadContentFragment.newInstance();
                    Bundle args = new Bundle();
                    args.putBoolean("fromprofile", true);
                    playlistMainFragment.setArguments(args);
                    pushFragment(homeActivity.mBinder.content.mainContainer.getId(), playlistMainFragment, true);
                } else {
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), this.getResources().getString(R.string.network_error));
                }
                break;

            case R.id.tv_purchased_content:
                if (Util.isNetworkAvailable(mActivity)) {
                    pushFragment(homeActivity.mBinder.content.mainContainer.getId(), PurchaseContentFragment.newInstance(), true);
                } else {
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), this.getResources().getString(R.string.network_error));
                }
                break;

            case R.id.tv_subscription:
                if (Util.isNetworkAvailable(mActivity)) {
                    Fragment subscriptionsFragment = SubscriptionsFragment.newInstance();
                    pushFragment(homeActivity.mBinder.content.mainContainer.getId(), subscriptionsFragment, true);
                    homeActivity.updateToolbar(this.getString(R.string.my_profile), this.getString(R.string.subscriptions), AppConstants.ToolbarType.SubscriptionsFragment.getValue());
                } else {
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), this.getResources().getString(R.string.network_error));
                }
                break;
            case R.id.tv_logout:
                if (Util.isNetworkAvailable(mActivity)) {
                    performLogout();
                } else {
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), this.getResources().getString(R.string.network_error));
                }
                break;
            case R.id.tv_delete_account:
                if (Util.isNetworkAvailable(mActivity)) {
                    // Deletion runs only after the user taps OK in the confirmation dialog, and
                    // runDeleteAccount checks the network again at that point.
                    DialogUtil.showOkCancelDialog1(mActivity, this.getString(R.string.delete_account), this.getString(R.string.delete_account_confirmation), this.getString(R.string.ok), this.getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            runDeleteAccount();
                        }
                    });
                } else {
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), this.getResources().getString(R.string.network_error));
                }
                break;
            case R.id.tv_view_complete_history_on_website:
                if (Util.isNetworkAvailable(mActivity)) {
                    Intent intent = new Intent(mActivity, WebViewActivity.class);
                    // Opens the purchase-history page in WebViewActivity, passing the address
                    // under "link" and the app name as the title.
                    intent.putExtra("link",  ApiConstants.VIEW_PURCHASE_HISTORY);
                    intent.putExtra("title", this.getString(R.string.app_name));
                    startActivity(intent);
                } else {
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), this.getResources().getString(R.string.network_error));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile_detail;
    }

    public static ProfileDetailFragment newInstance(Bundle args) {
        ProfileDetailFragment fragment = new ProfileDetailFragment();
        return fragment;
    }

    /**
     * Restores the profile toolbar title whenever this fragment comes back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();

        homeActivity.updateToolbar(this.getString(R.string.menu), this.getString(R.string.my_profile), AppConstants.ToolbarType.List.getValue());
    }

    /**
     * Loads the profile and runs runTaskOnSuccess after a successful render. When offline, it
     * shows the network snackbar and renders the JSON cached by the last successful fetch, if
     * there is one, without running the callback. A transport failure is only reported, with no
     * message shown.
     */
    private void runGetProfileDetail(int userId, Callback0 runTaskOnSuccess) {
        if (!Util.isNetworkAvailable(mActivity)) {
            DialogUtil.showSnackBar(mActivity.findViewById((android.R.id.content)), this.getResources().getString(R.string.network_error));

            // Offline: fall back to the cached profile JSON
            String profileJSONString = ProfileDetailDao.getInstance(mActivity).getProfileDetailJson();
            // With no cached JSON, nothing is rendered and the views keep their current content.
            if (!TextUtils.isEmpty(profileJSONString)) {
                Gson jsonHelper = new Gson();
                ProfileDetailResp profileDetailResp = jsonHelper.fromJson(profileJSONString, ProfileDetailResp.class);
                runSetProfileDetailData(profileDetailResp);
            }

            return;
        }

        final Call<ApiResp<ProfileDetailResp>> call = mApis.getProfileDetail(userId);
        AppUtils.enqueueCall(mBinding.loader, call,
                new RetrofitCallback<ApiResp<ProfileDetailResp>>() {
                    @Override
                    public void onFailure(Call<ApiResp<ProfileDetailResp>> call, Throwable t) {
                        t.printStackTrace();

                        NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName()
                                , "getProfileDetail"
                                , call.request(), "", ""
                                , null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }

                    @Override
                    public void onResponse(Call<ApiResp<ProfileDetailResp>> call, Response<ApiResp<ProfileDetailResp>> response) {
                        if (response.body().isIsSuccess()) {

                            ProfileDetailResp body = response.body().getResponse();
                            Lg.d("response profile detail", body.toString());

                            ProfileDetailResp.CustomersBean customer = body.getCustomers().get(0);

                            // An id of "0" marks a missing user: a snackbar is shown and the
                            // method returns before caching, rendering or running the callback.
                            if (customer.getId().equalsIgnoreCase("0")) {
                                DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content),R.string.user_does_not_exist);
                                return;
                            } else {

                                // The response is turned back into JSON and stored so that the
                                // offline branch above can rebuild it with Gson.
                                Gson jsonHelper = new Gson();
                                String profileDetailJSON = jsonHelper.toJson(body);

                                ProfileDetailDao.getInstance(mActivity).insertData(profileDetailJSON);

                                runSetProfileDetailData(body);

                                // For a phone account, the password row stays hidden until
                                // checkSetPassword answers. An email account always gets the
                                // change-password action straight away.
                                if (customer.hasPhoneNumber()) {
                                    runHideAccountPasswordField();
                                    checkSetPassword(customer);
                                } else {
                                    mBinding.etAccountPassword.setText(R.string.change_password);
                                    mBinding.etAccountPassword.setOnClickListener(v -> runChangePasswordClick());
                                    runShowAccountPasswordField();
                                }
                            }

                            // Runs only on a successful response for an existing user; redeemGift
                            // uses it to show its dialog after the preferences are refreshed.
                            if (runTaskOnSuccess != null) {
                                runTaskOnSuccess.onResult();
                            }
                        }

                    }

                }
        );
    }
}
