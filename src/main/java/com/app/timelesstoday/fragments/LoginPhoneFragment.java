/*
 * Collects a phone number with a CountryCodePicker, which can be prefilled from the Google Play
 * services hint picker when the field is empty after view state restore. On Continue it validates
 * the number and asks the server whether a password is set for it. The answer leads to a password
 * screen, a "can't find account" dialog, or an SMS verification request. Both screens are opened
 * by the host through LoginController. A progress dialog opens in checkIfUserHasSetPassword and is
 * closed on each completion path handled here, including the later SMS request. Because binding is
 * set to null in onDestroyView, the network callbacks check it before showing snackbars.
 */
package com.app.timelesstoday.fragments;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.LoginController;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.api.Apis;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.FragmentLoginPhoneBinding;
import com.app.timelesstoday.interfaces.ToolbarController;
import com.app.timelesstoday.models.PhoneNumber;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.reqmodels.SmsAuthorizationReq;
import com.app.timelesstoday.models.respmodels.MobilePasswordInfoResp;
import com.app.timelesstoday.models.respmodels.SmsAuthorizationResp;
import com.app.timelesstoday.models.respmodels.ThemeResponse;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.hbb20.CountryCodePicker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPhoneFragment extends BaseFragment {

    private FragmentLoginPhoneBinding binding;
    /**
     * Request code for the hint picker. onActivityResult only handles results that carry it.
     */
    private static final int RC_HINT = 1;

    /**
     * Set in onAttach only when the host implements LoginController, and cleared in onDetach. The
     * two show methods do nothing while it is null.
     */
    private LoginController loginController;
    private ToolbarController toolbarController;

    public static LoginPhoneFragment newInstance() {
        return new LoginPhoneFragment();
    }

    @Override
    public void initializeUi(ViewDataBinding binding) {
        hideBottomBarIfAvailable();
        this.binding = (FragmentLoginPhoneBinding) binding;
        Context context = requireContext();
        this.binding.ccpCodePicker.setTypeFace(AppUtils.getOpenSansRegularTypeface(context));
        // Links the text field to the picker, so isValidFullNumber and getFullNumber combine the
        // typed digits with the selected country.
        this.binding.ccpCodePicker.registerCarrierNumberEditText(this.binding.etPhoneNumber);
        this.binding.etPhoneNumber.setHintTextColor(ContextCompat.getColor(context, R.color.hint_text));
        this.binding.btnContinue.setOnClickListener(v -> onContinueClick());

        applyTheme(this.binding);
    }

    private void applyTheme(FragmentLoginPhoneBinding binding) {
        ApiConstants.ThemeName theme = ApiConstants.ThemeName.getThemeNameForId(PrefMgr.get().getSelectedTheme());
        if (theme == null) {
            theme = ApiConstants.ThemeName.LIGHT;
        }
        // Only the DARK branch reads these colours. Color.parseColor throws
        // IllegalArgumentException for strings it cannot parse.
        ThemeResponse.ThemeDetailEntity themeColors= TTApplication.getInstance().getThemeColorsEntity();
        if (theme == ApiConstants.ThemeName.DARK) {
            int backgroundColor = Color.parseColor(themeColors.getBackgroundApp());
            int textColor = Color.parseColor(themeColors.getSecondaryText());
            int whiteColor = ContextCompat.getColor(requireContext(), R.color.white);
            binding.tvPhoneTitle.setTextColor(textColor);
            binding.ccpCodePicker.setContentColor(textColor);
            binding.ccpCodePicker.setDialogBackgroundColor(backgroundColor);
            binding.ccpCodePicker.setDialogTextColor(whiteColor);
            binding.ccpCodePicker.setDialogSearchEditTextTintColor(textColor);
        } else {
            int blackColor = ContextCompat.getColor(requireContext(), R.color.black1);
            binding.tvPhoneTitle.setTextColor(blackColor);
            binding.ccpCodePicker.setContentColor(blackColor);
        }
    }

    private void onContinueClick() {
        AppUtils.hideKeyboard(getActivity());
        // The empty check runs before validation, so an empty field gets its own message instead
        // of the invalid-number one.
        if (TextUtils.isEmpty(binding.etPhoneNumber.getText())) {
            DialogUtil.showSnackBar(binding.getRoot(), R.string.enter_phone_number_please);
            return;
        }

        CountryCodePicker ccpCodePicker = binding.ccpCodePicker;
        if (!ccpCodePicker.isValidFullNumber()) {
            DialogUtil.showSnackBar(binding.getRoot(), R.string.invalid_phone_number_retry);
            return;
        }

        String countryCode = ccpCodePicker.getSelectedCountryCodeWithPlus();
        // The full number starts with the country code digits, and replaceFirst removes them.
        // Example: code "91" and full number "919876543210" give countryCode "+91" and phoneNumber
        // "9876543210".
        String phoneNumber = ccpCodePicker.getFullNumber()
                .replaceFirst(ccpCodePicker.getSelectedCountryCode(), "");
        checkIfUserHasSetPassword(countryCode, phoneNumber);
    }

    private void checkIfUserHasSetPassword(String countryCode, String phoneNumber) {
        // The dialog stays open when the flow goes on to sendSmsRequest, which closes it when the
        // SMS call ends.
        showProgressDialog();
        SmsAuthorizationReq req = new SmsAuthorizationReq(countryCode, phoneNumber);
        Apis api = ApiClient.getClient().getApis();
        AppUtils.enqueueCall(api.checkIfUserHasSetPassword(req), new Callback<ApiResp<MobilePasswordInfoResp>>() {
            @Override
            public void onResponse(Call<ApiResp<MobilePasswordInfoResp>> call, Response<ApiResp<MobilePasswordInfoResp>> httpResponse) {
                if (httpResponse.isSuccessful()) {
                    // checking is null further
                    @SuppressWarnings("ConstantConditions") ApiResp<MobilePasswordInfoResp> resp = httpResponse.body();
                    if (resp != null && resp.isIsSuccess() && resp.getResponse() != null) {
                        MobilePasswordInfoResp response = resp.getResponse();
                        // The order matters. A set password goes to the password screen, then
                        // first-time registration shows the dialog, and any other case sends the
                        // SMS. In that last case isFirstTimeRegistered is false, so sendSmsRequest
                        // receives false.
                        if (response.hasCustomerSetPasswordForMobile()) {
                            closeProgressDialog();
                            showPasswordScreen(new PhoneNumber(countryCode, phoneNumber));
                        } else if (response.isFirstTimeRegistered()) {
                            closeProgressDialog();
                            DialogUtil.showOkDialog(getContext(), getString(R.string.login_now),
                                    getString(R.string.cant_find_account_phone_number),
                                    getString(R.string.ok), null);
                        } else {
                            sendSmsRequest(countryCode, phoneNumber, response.isFirstTimeRegistered());
                        }
                    } else {
                        closeProgressDialog();
                        // The view may be destroyed while the request is in flight, and then
                        // binding is null.
                        if (binding != null) {
                            DialogUtil.showSnackBar(binding.getRoot(), R.string.server_error);
                        }
                        @SuppressWarnings("ConstantConditions")
                        String message = resp != null ? resp.getMessage() : httpResponse.message();
                        NonFatalError.reportNonFatalErrorToFirebase("LoginPhoneFragment",
                                "Failed to check is set password. Unknown error", new Exception(message));
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResp<MobilePasswordInfoResp>> call, Throwable t) {
                closeProgressDialog();
                if (binding != null) {
                    DialogUtil.showSnackBar(binding.getRoot(), R.string.network_error);
                }
                Context context = TTApplication.getInstance();
                // Failures are reported only while the network is up, so offline failures only
                // show the snackbar.
                if (Util.isNetworkAvailable(context)) {
                    NonFatalError.reportNonFatalErrorToFirebase("LoginPhoneFragment",
                            "Failed to check is set password. Server error", new Exception(t));
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_phone;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results when using the Credentials Picker API
        if (requestCode == RC_HINT) {
            // Obtain the phone number from the result
            if (resultCode == Activity.RESULT_OK) {
                // The picked credential's id is passed to setFullNumber, which fills both the
                // country and the number field.
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                final String id = credential.getId();
                binding.ccpCodePicker.setFullNumber(id);
            } else {
                Lg.e(TAG, "Hint Read: NOT OK");
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LoginController) {
            loginController = (LoginController) context;
        }
        if (context instanceof ToolbarController) {
            toolbarController = (ToolbarController) context;
        }
    }

    @Override
    public void onDestroyView() {
        // Async callbacks check this field before touching the view.
        binding = null; // to avoid leak
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        loginController = null;
        toolbarController = null;
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (toolbarController != null) {
            toolbarController.updateToolbar(getString(R.string.back), getString(R.string.signin), AppConstants.ToolbarType.LoginFragment);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // offer the hint picker while no number has been entered
        if (TextUtils.isEmpty(binding.etPhoneNumber.getText())) {
            // This hook runs after saved text is restored, so a restored number stops the picker
            // from showing again.
            requestUsersPhoneNumber(requireContext());
        }
    }

    private void requestUsersPhoneNumber(Context context) {
        // Construct a hint request and show the picker
        HintRequest hintRequest = new HintRequest.Builder()
                .setHintPickerConfig(new CredentialPickerConfig.Builder()
                        .setPrompt(CredentialPickerConfig.Prompt.SIGN_IN)
                        .setShowCancelButton(true)
                        .build())
                .setPhoneNumberIdentifierSupported(true)
                .build();

        CredentialsClient mCredentialsApiClient = Credentials.getClient(context);
        PendingIntent intent = mCredentialsApiClient.getHintPickerIntent(hintRequest);
        try {
            // Starting from the fragment sends the result to this fragment's onActivityResult with
            // RC_HINT.
            startIntentSenderForResult(intent.getIntentSender(), RC_HINT, null,
                    0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
            Lg.e(TAG, "Could not start hint picker Intent", e);
        }
    }

    private void sendSmsRequest(String countryCode, String phoneNumber, boolean isNewUser) {
        Apis apis = ApiClient.getClient().getApis();
        // The verification request needs an SMS token first. A null token ends the flow with a
        // report and a network-error snackbar.
        AppUtils.getSmsToken((smsToken) -> {
            if (smsToken != null) {
                SmsAuthorizationReq req = new SmsAuthorizationReq(countryCode, phoneNumber);
                AppUtils.enqueueCall(apis.sendSmsVerification(smsToken, req), new Callback<ApiResp<SmsAuthorizationResp>>() {
                    @Override
                    public void onResponse(Call<ApiResp<SmsAuthorizationResp>> call, Response<ApiResp<SmsAuthorizationResp>> httpResponse) {
                        closeProgressDialog();
                        @SuppressWarnings("ConstantConditions") ApiResp<SmsAuthorizationResp> resp = httpResponse.body();
                        // Success needs a 2xx response, a body, isIsSuccess, a response object and
                        // isSent. Anything else reports an error and shows the failed-to-send
                        // message.
                        if (httpResponse.isSuccessful() && resp != null && resp.isIsSuccess() &&
                                resp.getResponse() != null && resp.getResponse().isSent()) {
                            showSmsVerificationScreen(new PhoneNumber(countryCode, phoneNumber), isNewUser);
                        } else {
                            @SuppressWarnings("ConstantConditions") String error = resp != null ?
                                    resp.getMessage() : httpResponse.message();
                            NonFatalError.reportNonFatalErrorToFirebase("LoginPhoneFragment",
                                    "Failed to send sms. Unknown error", new Exception(error));
                            if (binding != null) {
                                DialogUtil.showSnackBar(binding.getRoot(), R.string.failed_to_send_sms);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResp<SmsAuthorizationResp>> call, Throwable t) {
                        closeProgressDialog();
                        Context context = TTApplication.getInstance();
                        if (Util.isNetworkAvailable(context)) {
                            NonFatalError.reportNonFatalErrorToFirebase("LoginPhoneFragment",
                                    "Failed to send sms. Server error", new Exception(t));
                        }
                        if (binding != null) {
                            DialogUtil.showSnackBar(binding.getRoot(), R.string.network_error);
                        }
                    }
                });
            } else {
                // This closes the progress dialog that checkIfUserHasSetPassword left open for
                // this step.
                closeProgressDialog();
                NonFatalError.reportNonFatalErrorToFirebase("LoginPhoneFragment",
                        "Failed to send sms. SMS token is null", new Exception());
                DialogUtil.showSnackBar(binding.getRoot(), R.string.network_error);
            }
        });
    }

    private void showSmsVerificationScreen(PhoneNumber phoneNumber, boolean isNewUser) {
        if (loginController != null) {
            // The host decides how to show verification. isNewUser is passed through unchanged.
            loginController.onSmsVerificationSend(phoneNumber, isNewUser);
        }
    }

    private void showPasswordScreen(PhoneNumber phoneNumber) {
        if (loginController != null) {
            // The number is passed to the host as a PhoneNumber, with the country code and the
            // local part kept separate.
            loginController.onPhonePasswordNeeded(phoneNumber);
        }
    }
}
