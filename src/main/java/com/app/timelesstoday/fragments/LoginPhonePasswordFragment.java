package com.app.timelesstoday.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.LoginController;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.api.Apis;
import com.app.timelesstoday.api.resp.LoginPhonePasswordResp;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.FragmentLoginPhonePasswordBinding;
import com.app.timelesstoday.interfaces.ToolbarController;
import com.app.timelesstoday.models.PhoneNumber;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.reqmodels.SmsAuthorizationReq;
import com.app.timelesstoday.models.respmodels.LoginPhonePasswordReq;
import com.app.timelesstoday.models.respmodels.SmsAuthorizationResp;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;
import com.google.firebase.iid.FirebaseInstanceId;

import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.Response;

/**
 * {@link LoginPhonePasswordFragment} Fragment that allows the user to either login in with phone+password, or request a sms to authenticate
 */
@SuppressWarnings("squid:MaximumInheritanceDepth")
public class LoginPhonePasswordFragment extends BaseFragment {
    private FragmentLoginPhonePasswordBinding binding;

    /**
     * Set only when the host activity implements LoginController; it stays null otherwise and is
     * cleared again in onDetach().
     */
    private LoginController loginController;
    private ToolbarController toolbarController;

    /**
     * Read from the arguments in onCreate() and passed unchanged to both the password login and
     * the sms request.
     */
    private PhoneNumber phoneNumber;

    private static final String ARG_PHONE_NUMBER = "phone_number";

    /**
     * Apply selected theme color
     *
     * @param binding the layout object
     */
    private void applyTheme(FragmentLoginPhonePasswordBinding binding) {
        final ApiConstants.ThemeName themeName;

        // Apply selected theme
        ApiConstants.ThemeName selectedTheme = ApiConstants.ThemeName.getThemeNameForId(PrefMgr.get().getSelectedTheme());
        // An unset or unknown theme id falls back to LIGHT, so only an explicit DARK selection
        // recolors the views.
        if (selectedTheme == null) {
            themeName = ApiConstants.ThemeName.LIGHT; // by default light theme
        } else {
            themeName = selectedTheme;
        }

        String textColorPrimary = TTApplication.getInstance().getThemeColorsEntity().getSecondaryText();
        // This is parsed before the theme check, so a malformed color string throws
        // IllegalArgumentException even when the theme is not DARK.
        int resColor = Color.parseColor(textColorPrimary);

        // Other themes keep the colors defined in the layout.
        if (themeName == ApiConstants.ThemeName.DARK) {
            binding.tvPhoneTitle.setTextColor(resColor);
            binding.etPassword.setTextColor(resColor);
        }
    }

    /**
     * Creates the model to be passed to the api call, literally just filling the fields with the appropriate strings
     *
     * @param phoneNumber the phone number that is to be used
     * @param password    the text to be checked
     * @return {@link LoginPhonePasswordReq} the object to be passed to the rest interface
     */
    private LoginPhonePasswordReq getLoginPhonePasswordReq(PhoneNumber phoneNumber, CharSequence password) {
        // The Firebase token can be null or empty. The device info string then fills both token
        // fields, so neither is sent empty.
        String fcmIosToken = FirebaseInstanceId.getInstance().getToken();
        if (TextUtils.isEmpty(fcmIosToken)) {
            fcmIosToken = Util.getDeviceInfo();
        }
        // The password is copied into a String here, synchronously inside loginWithPassword(), so
        // later edits to the field do not change the request. It is sent untrimmed; trimming only
        // applies to the emptiness check.
        return new LoginPhonePasswordReq().setDeviceToken(fcmIosToken)
                .setAppVersion("1.9.12")
                .setFcmIosToken(fcmIosToken)
                .setPassword(password.toString())
                .setCountryCode(phoneNumber.countryCode)
                .setPhoneNumber(phoneNumber.carrierNumber);
    }

    /**
     * Will initiate the login api call with submitted strings from the user
     *
     * @param phoneNumber the phone number that is to be used
     * @param password    a {@link CharSequence} object that is a cursor to the text field containing the text that needs to be sent to the api
     */
    private void loginWithPassword(PhoneNumber phoneNumber, CharSequence password) {
        // Both callbacks close the progress dialog opened by the continue button before showing
        // any result.
        AppUtils.enqueueCall(ApiClient.getClient().getApis().loginWithPhonePassword(getLoginPhonePasswordReq(phoneNumber, password)), new Callback<ApiResp<LoginPhonePasswordResp>>() {
            @Override
            public void onFailure(Call<ApiResp<LoginPhonePasswordResp>> call, Throwable t) {
                closeProgressDialog();
                if (binding == null) {
                    return;
                }
                DialogUtil.showSnackBar(
                        LoginPhonePasswordFragment.this.binding.getRoot(),
                        R.string.network_error
                );
            }

            @Override
            public void onResponse(Call<ApiResp<LoginPhonePasswordResp>> call, Response<ApiResp<LoginPhonePasswordResp>> response) {
                closeProgressDialog();
                if (binding == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    ApiResp<LoginPhonePasswordResp> body = response.body();
                    // A successful HTTP status with no body is reported as a server error, not a
                    // network error.
                    if (body == null) {
                        DialogUtil.showSnackBar(LoginPhonePasswordFragment.this.binding.getRoot(), R.string.server_error);
                        return;
                    }
                    if (body.isIsSuccess()) {
                        // successfully logged in
                        LoginPhonePasswordResp data = body.getResponse();
                        // The controller receives the login data before it is asked to open the
                        // home screen.
                        LoginPhonePasswordFragment.this.loginController.onLoggedIn(data);
                        LoginPhonePasswordFragment.this.loginController.openHomeScreen();
                    } else {
                        // show error message
                        DialogUtil.showSnackBar(LoginPhonePasswordFragment.this.binding.getRoot(), body.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Creates an instance of this class with the provided parameter
     *
     * @param phoneNumber The phone number of the user
     * @return {@link LoginPhonePasswordFragment} instance to validate the user through a different route,
     *     i.e. provided password instead of sms
     */
    public static LoginPhonePasswordFragment newInstance(PhoneNumber phoneNumber) {
        // The phone number travels in the arguments Bundle so it survives fragment recreation.
        LoginPhonePasswordFragment fragment = new LoginPhonePasswordFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PHONE_NUMBER, phoneNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Initiate the sms request, after obtaining a token through {@link AppUtils#getSmsToken}
     *
     * @param phoneNumber the phone number that is to be used
     */
    private void sendSmsRequest(PhoneNumber phoneNumber) {
        final Apis apiClient = ApiClient.getClient().getApis();
        // The sms call is made only once a token has been obtained. The token is sent along with
        // the country code and carrier number.
        AppUtils.getSmsToken(token -> {
            if (token != null) {
                AppUtils.enqueueCall(apiClient.sendSmsVerification(token, new SmsAuthorizationReq(phoneNumber.countryCode, phoneNumber.carrierNumber)), new Callback<ApiResp<SmsAuthorizationResp>>() {
                    @Override
                    public void onFailure(Call<ApiResp<SmsAuthorizationResp>> call, Throwable t) {
                        closeProgressDialog();
                        if (binding == null) {
                            return;
                        }
                        DialogUtil.showSnackBar(
                                LoginPhonePasswordFragment.this.binding.getRoot(),
                                R.string.network_error
                        );
                    }

                    @Override
                    public void onResponse(Call<ApiResp<SmsAuthorizationResp>> call, Response<ApiResp<SmsAuthorizationResp>> response) {
                        closeProgressDialog();
                        if (binding == null) {
                            return;
                        }
                        // This stays false unless the HTTP call succeeded, the body reports
                        // success and the response says the sms was sent. Every other outcome
                        // shows the same failure message.
                        boolean hasSentSms = false;
                        if (response.isSuccessful()) {
                            ApiResp<SmsAuthorizationResp> body = response.body();
                            if (body != null && body.isIsSuccess()) {
                                SmsAuthorizationResp data = body.getResponse();
                                if (data.isSent()) {
                                    hasSentSms = true;
                                    loginController.onSmsVerificationSend(phoneNumber, false);
                                }
                            }
                        }
                        if (!hasSentSms) {
                            DialogUtil.showSnackBar(binding.getRoot(), R.string.failed_to_send_sms);
                        }
                    }
                });
            } else {
                // no token received
                closeProgressDialog();
                if (binding == null) {
                    return;
                }
                // Without a token no request is made, so the dialog has to be closed on this path
                // as well.
                DialogUtil.showSnackBar(binding.getRoot(), R.string.network_error);
            }
        });
    }

    /**
     * Checks if the password field is valid, i.e. non null and not empty
     *
     * @param password the text to be checked
     * @return true if valid (not empty or null), false otherwise
     */
    private boolean validatePassword(CharSequence password) {
        // Whitespace-only input counts as empty; for example "   " is rejected with the
        // empty-password message.
        if (password == null || TextUtils.isEmpty(password.toString().trim())) {
            DialogUtil.showSnackBar(binding.getRoot(), R.string.empty_pswd);
            return false;
        }
        return true;
    }

    @Override
    public void initializeUi(ViewDataBinding viewBinding) {
        hideBottomBarIfAvailable();

        binding = (FragmentLoginPhonePasswordBinding) viewBinding;

        applyTheme(binding);

        // The progress dialog is shown here and closed inside sendSmsRequest() on every outcome,
        // including a missing token.
        binding.tvLoginWithSms.setOnClickListener(v -> {
            AppUtils.hideKeyboard(getActivity());
            showProgressDialog();
            sendSmsRequest(phoneNumber);
        });

        binding.btnContinue.setOnClickListener(view -> {
            // Validate the password before calling the api
            Editable editable = binding.etPassword.getText();
            // For an invalid password nothing is sent and no dialog opens; only the snackbar from
            // validatePassword() appears.
            if (validatePassword(editable)) {
                AppUtils.hideKeyboard(getActivity());
                showProgressDialog();
                loginWithPassword(phoneNumber, editable);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_phone_password;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments() throws IllegalStateException when no arguments were set, so the
        // fragment has to be created through newInstance().
        Bundle arguments = requireArguments();
        phoneNumber = arguments.getParcelable(ARG_PHONE_NUMBER);
    }

    @Override
    public void onDestroyView() {
        binding = null;// not referenced anymore, free the resources

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        toolbarController = null;
        loginController = null;
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Guarded because the host activity may not implement ToolbarController.
        if (toolbarController != null) {
            toolbarController.updateToolbar(
                    getString(R.string.back),
                    getString(R.string.signin),
                    AppConstants.ToolbarType.LoginFragment
            );
        }
    }
}
