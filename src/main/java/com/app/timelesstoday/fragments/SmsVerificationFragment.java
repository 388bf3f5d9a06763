/*
 * Runs the SMS code step of phone login or sign-up: four one-character fields, a countdown before
 * a code may be resent, and an SMS Retriever listener that fills in and submits a code from an
 * incoming message. Both manual Continue and auto-filled codes end in verifyPhoneNumber, which
 * sends the code, phone, optional name and device token, then passes the login result to the host
 * activity. It then asks whether the phone qualifies for a free subscription, activates it if so,
 * and lets LoginController open the next screen. Network callbacks check the binding first,
 * because onDestroyView nulls it.
 */
package com.app.timelesstoday.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.LoginController;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.api.Apis;
import com.app.timelesstoday.api.resp.FreeSubscriptionActivationInfoResp;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.FragmentSmsVerificationBinding;
import com.app.timelesstoday.db.DetailDao;
import com.app.timelesstoday.db.EventProductDetailDao;
import com.app.timelesstoday.db.LatestDao;
import com.app.timelesstoday.interfaces.ToolbarController;
import com.app.timelesstoday.models.PhoneNumber;
import com.app.timelesstoday.models.UserName;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.reqmodels.PhoneNumberReq;
import com.app.timelesstoday.models.reqmodels.SmsAuthorizationReq;
import com.app.timelesstoday.models.respmodels.FreeSubscriptionInfoResp;
import com.app.timelesstoday.models.respmodels.LoginResp;
import com.app.timelesstoday.models.respmodels.SmsAuthorizationResp;
import com.app.timelesstoday.models.respmodels.SmsVerificationReq;
import com.app.timelesstoday.models.respmodels.SmsVerificationResp;
import com.app.timelesstoday.receiver.SMSBroadcastReceiver;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.regex.Matcher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Expects its arguments from a newInstance factory, and a host activity that implements
 * LoginController, since a verified login casts getActivity() to that type.
 */
public class SmsVerificationFragment extends BaseFragment {

    private static final String TAG = "SmsVerificationFragment";

    /**
     * Bundle keys shared by both newInstance factories and onCreate; renaming one on only one side
     * would leave the field null or false.
     */
    private static final String KEY_PHONE_NUMBER = "phone_number";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_IS_SIGN_UP = "sign_up";

    private ToolbarController toolbarController;
    private LoginController loginController;
    private FragmentSmsVerificationBinding binding;
    private CountDownTimer countDownTimer;

    /**
     * Read from arguments in onCreate; non-null is assumed throughout, since toString, countryCode
     * and internationalNumber are called on it without checks.
     */
    private PhoneNumber phoneNumber;
    /**
     * Null when the two-argument factory was used, which makes verifyPhoneNumber build a request
     * without first and last name.
     */
    private UserName userName;
    private boolean isNewUser;
    /**
     * Set true in onCreate and false once a code passes the format check and a verification
     * request is sent.
     */
    private boolean waitingForSms;
    /**
     * Created in onCreate, registered with the context in initializeUi and unregistered in
     * onDestroyView, so those calls must stay paired.
     */
    private BroadcastReceiver smsReceiver;

    public static SmsVerificationFragment newInstance(PhoneNumber phoneNumber, UserName userName, boolean isSignUp) {
        SmsVerificationFragment fragment = new SmsVerificationFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(KEY_PHONE_NUMBER, phoneNumber);
        arguments.putParcelable(KEY_USER_NAME, userName);
        arguments.putBoolean(KEY_IS_SIGN_UP, isSignUp);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Stores no user name, so onCreate reads userName back as null.
     */
    public static SmsVerificationFragment newInstance(PhoneNumber phoneNumber, boolean isSignUp) {
        SmsVerificationFragment fragment = new SmsVerificationFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(KEY_PHONE_NUMBER, phoneNumber);
        arguments.putBoolean(KEY_IS_SIGN_UP, isSignUp);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sms_verification;
    }

    @Override
    public void initializeUi(ViewDataBinding bindingView) {
        hideBottomBarIfAvailable();
        binding = (FragmentSmsVerificationBinding) bindingView;

        // tvResendCode stays hidden while the countdown started below runs; its click clears the
        // fields and asks for a new code, and the timer restarts only if the server confirms the
        // SMS was sent.
        binding.tvUsersPhone.setText(phoneNumber.toString());
        binding.tvResendCode.setOnClickListener(v -> {
            clearSmsField();
            sendSmsRequest(phoneNumber);
        });
        startResendTimer();

        // Each field moves focus forward once it holds text and back on delete when empty; the
        // first field points back to itself and the last one forward to the Continue button.
        setTextWatcher(binding.etPin1, binding.etPin1, binding.etPin2);
        setTextWatcher(binding.etPin2, binding.etPin1, binding.etPin3);
        setTextWatcher(binding.etPin3, binding.etPin2, binding.etPin4);
        setTextWatcher(binding.etPin4, binding.etPin3, binding.btnContinue);
        // Any editor action on the last field, such as the keyboard's done key, acts as a Continue
        // tap and consumes the event.
        binding.etPin4.setOnEditorActionListener((v, actionId, event) -> {
            binding.btnContinue.performClick();
            return true; //consume
        });

        binding.btnContinue.setOnClickListener(v -> {
            AppUtils.hideKeyboard(getActivity());
            // validatePolicy returns true, so a tap always goes on to verification; extractSmsCode
            // output is still format-checked inside verifyPhoneNumber.
            if (validatePolicy()) {
                verifyPhoneNumber(extractSmsCode());
            }
        });

        Util.makeClickablePrivacyPolicy(binding.tvPolicy, requireContext());
        binding.tvPolicy.setOnClickListener(v -> binding.cbPolicy.toggle());

        applyTheme(binding);

        // The permission argument limits delivery to broadcasters holding the Play services send
        // permission; smsReceiver was built in onCreate, which runs before the view is
        // initialised.
        requireContext().registerReceiver(smsReceiver,
                new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                "com.google.android.gms.auth.api.phone.permission.SEND",
                null);
    }

    private boolean validatePolicy() {
        return true;
    }

    private void applyTheme(FragmentSmsVerificationBinding binding) {
        // An unknown or missing theme id falls back to LIGHT, which leaves the layout's default
        // colours and backgrounds untouched.
        ApiConstants.ThemeName themeName = ApiConstants.ThemeName.getThemeNameForId(PrefMgr.get().getSelectedTheme());
        if (themeName == null) {
            themeName = ApiConstants.ThemeName.LIGHT;
        }

        // Color.parseColor throws IllegalArgumentException if the theme's secondary text value is
        // not a parsable colour string; the colour is read for every theme but applied only for
        // DARK.
        int textColor = Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getSecondaryText());
        if (themeName == ApiConstants.ThemeName.DARK) {
            binding.tvSmsCodeTitle.setTextColor(textColor);
            binding.tvUsersPhone.setTextColor(textColor);
            binding.tvResendCountdown.setTextColor(textColor);
            binding.etPin1.setTextColor(textColor);
            binding.etPin2.setTextColor(textColor);
            binding.etPin3.setTextColor(textColor);
            binding.etPin4.setTextColor(textColor);
            binding.etPin1.setBackgroundResource(R.drawable.dark_grey_rectangle);
            binding.etPin2.setBackgroundResource(R.drawable.dark_grey_rectangle);
            binding.etPin3.setBackgroundResource(R.drawable.dark_grey_rectangle);
            binding.etPin4.setBackgroundResource(R.drawable.dark_grey_rectangle);
            binding.tvPolicy.setTextColor(textColor);
        }
    }

    /**
     * Clearing all four fields fires each watcher's afterTextChanged with empty text, which moves
     * no focus, so the explicit request on the first field decides where typing resumes.
     */
    private void clearSmsField() {
        binding.etPin1.setText(null);
        binding.etPin2.setText(null);
        binding.etPin3.setText(null);
        binding.etPin4.setText(null);
        binding.etPin1.requestFocus();
    }

    /**
     * Concatenates the four fields in order; empty fields add nothing, so fields "1", "", "3", "4"
     * give "134", which the format check in verifyPhoneNumber then rejects or accepts.
     */
    private String extractSmsCode() {
        //noinspection StringBufferReplaceableByString
        StringBuilder temp = new StringBuilder()
                .append(binding.etPin1.getText().toString())
                .append(binding.etPin2.getText())
                .append(binding.etPin3.getText())
                .append(binding.etPin4.getText());
        return temp.toString();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each controller is kept only when the host implements it; otherwise it stays null and
        // the null checks elsewhere skip the toolbar update and navigation.
        if (context instanceof ToolbarController) {
            toolbarController = (ToolbarController) context;
        }
        if (context instanceof LoginController) {
            loginController = (LoginController) context;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (toolbarController != null) {
            toolbarController.updateToolbar(
                    getString(R.string.back),
                    getString(R.string.login_now),
                    AppConstants.ToolbarType.LoginFragment);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment was created without a factory, so direct
        // construction fails here.
        Bundle arguments = requireArguments();
        phoneNumber = arguments.getParcelable(KEY_PHONE_NUMBER);
        userName = arguments.getParcelable(KEY_USER_NAME);
        isNewUser = arguments.getBoolean(KEY_IS_SIGN_UP);
        waitingForSms = true;

        // Starts listening before any view exists, so a message arriving early is handled once the
        // receiver is registered in initializeUi.
        initializeSmsUpdatesListener();
    }

    private void initializeSmsUpdatesListener() {
        SmsRetrieverClient client = SmsRetriever.getClient(requireContext());
        smsReceiver = new SMSBroadcastReceiver() {
            @Override
            protected void onFailure(Status status) {
                Lg.d(TAG, "SMS onFailure: " + status.getStatusMessage());
            }

            @Override
            protected void onSuccess(String sms) {
                Lg.d(TAG, "SMS onSuccess");
                if (sms == null) {
                    return;
                }

                // find() takes the first part of the message matching the pattern, so surrounding
                // text in the SMS is ignored; a message with no match does nothing.
                Matcher matcher = AppConstants.SMS_CODE_EXTRACT_REGEX.matcher(sms);
                if (matcher.find()) {
                    String smsCode = matcher.group();
                    // Fills the fields for display, then submits the matched code directly rather
                    // than reading it back from the fields, so the submission does not wait for
                    // the animation.
                    animateSmsCodeEntry(smsCode);
                    AppUtils.hideKeyboard(getActivity());
                    if (validatePolicy()) {
                        verifyPhoneNumber(smsCode);
                    }
                }
            }
        };
        // startSmsRetriever opens the retrieval window on the Play services side; the three
        // listeners only log its outcome and leave the UI unchanged.
        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(aVoid -> {
            Lg.d(TAG, "smsRetrieverClient onSuccess");
        });
        task.addOnFailureListener(e -> {
            Lg.d(TAG, "smsRetrieverClient onFailure");
        });
        task.addOnCompleteListener(task1 -> {
            Lg.d(TAG, "smsRetrieverClient onComplete");
        });
    }

    /**
     * Animates sms code entry
     *
     * @param completeText code like 1234
     */
    private void animateSmsCodeEntry(String completeText) {
        // The SMS may arrive after the view is destroyed, when binding is null and no fields
        // exist.
        if (binding == null) {
            return;
        }
        EditText[] fields = new EditText[]{
                binding.etPin1,
                binding.etPin2,
                binding.etPin3,
                binding.etPin4
        };
        // Runs from 0 to 4 over 100 ms; on each frame floor(value) fields are filled, so at 2.6
        // the first two fields get the first two characters, and the final value 4 fills all four,
        // which requires the code to have at least four characters.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 4);
        animator
                .setDuration(100)
                .addUpdateListener(animation -> {
                    float value = (float) animation.getAnimatedValue();
                    int intValue = (int) Math.floor(value);
                    for (int i = 0; i < intValue; i++) {
                        fields[i].setText(String.valueOf(completeText.charAt(i)));
                    }
                });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Puts the cursor at the end of the last field once all digits are filled.
                EditText lastField = fields[fields.length - 1];
                lastField.setSelection(lastField.length());
            }
        });
        animator.start();
    }

    /**
     * One watcher object serves as both text watcher and key listener, so forward moves on typing
     * and backward moves on delete share the same neighbour fields.
     */
    private void setTextWatcher(EditText field, EditText previousField, View nextField) {
        FocusTextWatcher textWatcher = new FocusTextWatcher(previousField, nextField);
        field.addTextChangedListener(textWatcher);
        field.setOnKeyListener(textWatcher);
    }

    private SmsVerificationReq getSmsVerificationReq(String smsCode, PhoneNumber phoneNumber) {
        // Falls back to Util.getDeviceInfo when no FCM token is available, and the same value goes
        // into both the device token and iOS token fields.
        String fcmToken = FirebaseInstanceId.getInstance().getToken();
        if (TextUtils.isEmpty(fcmToken)) {
            fcmToken = Util.getDeviceInfo();
        }
        return new SmsVerificationReq()
                .setDeviceToken(fcmToken)
                .setAppVersion("1.9.12")
                .setFcmIosToken(fcmToken)
                .setSmsCode(smsCode)
                .setCountryCode(phoneNumber.countryCode)
                .setPhoneNumber(phoneNumber.carrierNumber);
    }

    /**
     * Builds the base request, then adds the name parts for the sign-up path that has a user name.
     */
    private SmsVerificationReq getSmsVerificationReq(String smsCode, PhoneNumber phoneNumber, UserName userName) {
        return getSmsVerificationReq(smsCode, phoneNumber)
                .setFirstName(userName.getFirstName())
                .setLastName(userName.getLastName());
    }

    private void sendSmsRequest(PhoneNumber phoneNumber) {
        Apis apis = ApiClient.getClient().getApis();
        // The request needs the token supplied asynchronously by AppUtils.getSmsToken; a null
        // token ends with a network-error snackbar instead of a call.
        AppUtils.getSmsToken(token -> {
            if (token != null) {
                AppUtils.enqueueCall(apis.sendSmsVerification(token,
                        new SmsAuthorizationReq(phoneNumber.countryCode, phoneNumber.carrierNumber)),
                        new Callback<ApiResp<SmsAuthorizationResp>>() {
                            @Override
                            public void onResponse(
                                    Call<ApiResp<SmsAuthorizationResp>> call,
                                    Response<ApiResp<SmsAuthorizationResp>> response) {
                                if (binding == null) {
                                    return;
                                }
                                if (response.isSuccessful()) {
                                    ApiResp<SmsAuthorizationResp> body = response.body();
                                    // Success needs an HTTP success, a body flagged successful and
                                    // a response reporting the SMS as sent; any other case hides
                                    // the countdown so the user can try again.
                                    if (body != null && body.isIsSuccess() && body.getResponse().isSent()) {
                                        startResendTimer();
                                        return;
                                    }
                                }
                                hideResendTimer();
                                DialogUtil.showSnackBar(binding.getRoot(), R.string.failed_to_send_sms);
                            }

                            @Override
                            public void onFailure(Call<ApiResp<SmsAuthorizationResp>> call, Throwable t) {
                                hideResendTimer();
                                if (binding != null) {
                                    DialogUtil.showSnackBar(binding.getRoot(), R.string.network_error);
                                }
                            }
                        });
            } else {
                // This branch does not check binding, unlike the callbacks above.
                closeProgressDialog();
                DialogUtil.showSnackBar(binding.getRoot(), R.string.network_error);
            }
        });
    }

    private void verifyPhoneNumber(String smsCode) {
        // The whole code must match the pattern (matches(), not find()), so a partial entry such
        // as three digits stops here with an invalid-code message.
        if (!verifySmsCodeFormat(smsCode)) {
            DialogUtil.showSnackBar(binding.getRoot(), R.string.invalid_sms_code);
            return;
        }
        waitingForSms = false;

        // Every outcome of the call below closes this dialog first.
        showProgressDialog();

        SmsVerificationReq smsVerificationReq;
        if (userName != null) {
            smsVerificationReq = getSmsVerificationReq(smsCode, phoneNumber, userName);
        } else {
            smsVerificationReq = getSmsVerificationReq(smsCode, phoneNumber);
        }
        AppUtils.enqueueCall(
                ApiClient.getClient().getApis().authorizeWithSms(smsVerificationReq),
                new Callback<ApiResp<SmsVerificationResp>>() {
                    @Override
                    public void onResponse(Call<ApiResp<SmsVerificationResp>> call,
                                           Response<ApiResp<SmsVerificationResp>> response) {
                        closeProgressDialog();

                        String rawResponse;
                        ApiResp<SmsVerificationResp> body = response.body();
                        // For non-2xx responses the error text comes from the parsed body if there
                        // is one, otherwise from the HTTP status message, and is reported as a
                        // non-fatal error.
                        if (!response.isSuccessful()) {
                            rawResponse = body != null ? body.getMessage() : response.message();
                            NonFatalError.reportNonFatalErrorToFirebase(TAG, "Failed to verify sms. Unknown error", new Exception(rawResponse));
                            if (binding != null) {
                                DialogUtil.showSnackBar(binding.btnContinue, R.string.server_error);
                            }
                            return;
                        }

                        PrefMgr prefMgr = PrefMgr.get();
                        if (body == null) {
                            // A successful status with no body stores an empty token before
                            // showing the server error.
                            prefMgr.saveToken("");
                            if (binding != null) {
                                DialogUtil.showSnackBar(binding.btnContinue, R.string.server_error);
                            }
                            return;
                        }

                        SmsVerificationResp smsVerificationResp = body.getResponse();
                        if (smsVerificationResp == null) {
                            if (binding != null) {
                                DialogUtil.showSnackBar(binding.btnContinue, R.string.server_error);
                            }
                            return;
                        }
                        // A well-formed reply saying the code is wrong keeps the user on this
                        // screen to re-enter it.
                        if (!smsVerificationResp.isVerified()) {
                            if (binding != null) {
                                DialogUtil.showSnackBar(binding.getRoot(), R.string.invalid_sms_code);
                            }
                            return;
                        }

                        // Stops when the fragment is no longer attached; beyond that the cast
                        // assumes the host is a LoginController.
                        if (getActivity() == null) {
                            return;
                        }
                        //noinspection ConstantConditions
                        ((LoginController) getActivity()).onLoggedIn(smsVerificationResp.getCustomerLoginResponse());
                        // Decides the profile-details route used later by both the eligibility
                        // check and the activation callback.
                        boolean shouldEnterName = isEmptyName(smsVerificationResp.getFirstName(), smsVerificationResp.getLastName());
                        checkIfUserEligibleToFreeSubscription(shouldEnterName);
                    }

                    @Override
                    public void onFailure(Call<ApiResp<SmsVerificationResp>> call, Throwable t) {
                        closeProgressDialog();

                        // The network check decides both whether to report the failure and which
                        // message to show. Reporting happens even without a view; the message only
                        // when a view is still bound.
                        boolean hasInternet = Util.isNetworkAvailable(TTApplication.getInstance());
                        if (hasInternet) {
                            NonFatalError.reportNonFatalErrorToFirebase(TAG, "Failed to verify sms. Server error", new Exception(t));
                        }

                        if (binding == null) {
                            return;
                        }
                        if (hasInternet) {
                            DialogUtil.showSnackBar(binding.btnContinue, R.string.server_error);
                        } else {
                            DialogUtil.showSnackBar(binding.btnContinue, R.string.network_error);
                        }
                    }
                });
    }

    // a name is treated as empty when both parts are missing or both equal the phone number
    private boolean isEmptyName(String firstName, String lastName) {
        boolean isEmptyData = TextUtils.isEmpty(firstName)
                && TextUtils.isEmpty(lastName);

        String phoneNumber = this.phoneNumber.internationalNumber();
        boolean isPhone = phoneNumber.equals(firstName) && phoneNumber.equals(lastName);
        return isEmptyData || isPhone;
    }

    /**
     * After login, asks the server whether this phone qualifies for a free subscription; that
     * answer and shouldEnterName choose among activation, profile details and home.
     */
    private void checkIfUserEligibleToFreeSubscription(boolean shouldEnterName) {
        Apis apis = ApiClient.getClient().getApis();
        PhoneNumberReq phoneNumberReq = new PhoneNumberReq(
                phoneNumber.countryCode,
                phoneNumber.carrierNumber);
        AppUtils.enqueueCall(apis.checkIfPhoneEligibleToFreeSubscription(phoneNumberReq),
                new Callback<ApiResp<FreeSubscriptionInfoResp>>() {
                    @Override
                    public void onResponse(
                            Call<ApiResp<FreeSubscriptionInfoResp>> call,
                            Response<ApiResp<FreeSubscriptionInfoResp>> response) {
                        if (response.isSuccessful()) {
                            ApiResp<FreeSubscriptionInfoResp> body = response.body();
                            if (body != null) {
                                // Eligible phones go on to activation; otherwise the user goes to
                                // profile details if the name is empty, else home. A null
                                // controller, an unsuccessful status or a null body ends without
                                // navigation.
                                if (body.getResponse().hasFreeSubscription()) {
                                    activateSubscription(phoneNumberReq, shouldEnterName);
                                } else if (loginController == null) {
                                    return;
                                } else if (shouldEnterName) {
                                    loginController.onProfileDetailsNeeded(phoneNumber, false);
                                } else {
                                    loginController.openHomeScreen();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResp<FreeSubscriptionInfoResp>> call, Throwable t) {
                        DialogUtil.showSnackBar(binding.getRoot(), R.string.server_error);
                    }
                });
    }

    /**
     * Activates the free subscription and then sends the user to profile details (with the flag
     * true) or the welcome screen.
     */
    private void activateSubscription(
            PhoneNumberReq phoneNumberReq,
            boolean shouldEnterName) {
        Apis apis = ApiClient.getClient().getApis();
        AppUtils.enqueueCall(apis.activateFreeSubscriptionByPhone(phoneNumberReq),
                new Callback<ApiResp<FreeSubscriptionActivationInfoResp>>() {
                    @Override
                    public void onResponse(
                            Call<ApiResp<FreeSubscriptionActivationInfoResp>> call,
                            Response<ApiResp<FreeSubscriptionActivationInfoResp>> response) {
                        if (response.isSuccessful()) {
                            ApiResp<FreeSubscriptionActivationInfoResp> body = response.body();
                            // A successful body whose subscription is not activated leads to no
                            // navigation and no message; an unsuccessful body shows its own
                            // message when present, else a generic server error.
                            if (body.isIsSuccess() && body.getResponse() != null) {
                                if (body.getResponse().isFreeSubscriptionActivated()) {
                                    if (shouldEnterName) {
                                        loginController.onProfileDetailsNeeded(phoneNumber, true);
                                    } else {
                                        loginController.onShowWelcomeScreen();
                                    }
                                }
                            } else {
                                if (!TextUtils.isEmpty(body.getMessage())) {
                                    DialogUtil.showSnackBar(binding.getRoot(), body.getMessage());
                                } else {
                                    DialogUtil.showSnackBar(binding.getRoot(), R.string.server_error);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResp<FreeSubscriptionActivationInfoResp>> call, Throwable t) {
                        DialogUtil.showSnackBar(binding.getRoot(), R.string.network_error);
                    }
                });
    }

    /**
     * Reuses the extraction pattern but needs a full match, unlike the find() used on incoming
     * messages.
     */
    private boolean verifySmsCodeFormat(String smsCode) {
        Matcher matcher = AppConstants.SMS_CODE_EXTRACT_REGEX.matcher(smsCode);
        return matcher.matches();
    }

    /**
     * Stores the subscription fields in preferences; the price label comes from the first two
     * price list entries, with the second winning when both are selected.
     */
    private void saveSubscriptionData(PrefMgr prefMgr, LoginResp.SubscriptionBean subscription) {
        prefMgr.setUserSubscriptionTypeId(subscription.getId());
        prefMgr.saveSubscriptionId(subscription.getId());
        prefMgr.saveRenewOn(subscription.getRenewalDate());
        prefMgr.saveSubscriptionName(subscription.getName());
        prefMgr.saveSubscriptionPrice(subscription.getPrice());
        // Example: with entries [selected "Monthly", unselected "Yearly"] the label is "Monthly";
        // if neither is selected an empty label is saved; an empty list leaves the stored label
        // unchanged.
        if (subscription.getPriceList().size() > 0) {
            String priceLabel = "";
            if (subscription.getPriceList().get(0).isIsSelected()) {
                priceLabel = subscription.getPriceList().get(0).getPriceLabel();
            }
            if (subscription.getPriceList().size() > 1 && subscription.getPriceList().get(1).isIsSelected()) {
                priceLabel = subscription.getPriceList().get(1).getPriceLabel();
            }
            prefMgr.saveSubscriptionPriceLabel(priceLabel);
        }
    }

    /**
     * Copies a login response into preferences; a null response stores nothing.
     */
    private void handleLogin(PrefMgr prefMgr, SmsVerificationResp.CustomerLoginResponse response) {
        if (response == null) {
            return;
        }
        prefMgr.saveUserName(response.getName());
        prefMgr.saveUserEmail(response.getEmail());

        prefMgr.setIsSocial(false);
        // clear cache DB
        LatestDao.getInstance(TTApplication.getInstance()).clearAllHistory();
        DetailDao.getInstance(TTApplication.getInstance()).clearDetailHistory();
        EventProductDetailDao.getInstance(TTApplication.getInstance()).clearDetailHistory();

        prefMgr.saveToken(response.getTokenValue());
        prefMgr.saveUserId(response.getUserId());

        prefMgr.setSelectedLanguageId(response.getLanguageId());
        // Assumes the response always includes a language object.
        prefMgr.setSelectedAppLanguage(response.getLanguage().getUniqueSeoCode());
        prefMgr.saveNotificationData(response.isNotificationOn());
        prefMgr.saveLoginStatus(true);
        saveSubscriptionData(prefMgr, response.getSubscription());
    }

    /**
     * Swaps the resend link for the countdown text for RESEND_SMS_TIMEOUT milliseconds, updating
     * the text once a second.
     */
    private void startResendTimer() {
        binding.tvResendCountdown.setVisibility(View.VISIBLE);
        binding.tvResendCode.setVisibility(View.GONE);
        countDownTimer = new CountDownTimer(AppConstants.RESEND_SMS_TIMEOUT, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks can arrive after onDestroyView, when binding is null.
                if (binding != null) {
                    binding.tvResendCountdown.setText(getString(R.string.resend_code_in_seconds,
                            Util.getMinuteDurationBreakdown(millisUntilFinished)));
                }
            }

            @Override
            public void onFinish() {
                // When the countdown ends, hideResendTimer shows the resend link again.
                hideResendTimer();
            }
        };
        countDownTimer.start();
    }

    /**
     * Can be called repeatedly: it cancels and forgets any running timer, then shows the resend
     * link if a view still exists.
     */
    private void hideResendTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (binding != null) {
            binding.tvResendCountdown.setVisibility(View.GONE);
            binding.tvResendCode.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Nulling binding first makes pending network and SMS callbacks see no view and skip UI
        // updates.
        binding = null;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Pairs with the registration in initializeUi; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        requireContext().unregisterReceiver(smsReceiver);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host references lets navigation callbacks that check for null stop instead
        // of calling a detached activity.
        toolbarController = null;
        loginController = null;
    }

    /**
     * Moves focus between the code fields: typing into a field moves to the next view, and delete
     * keys on an empty field move to a neighbour.
     */
    private static class FocusTextWatcher implements TextWatcher, View.OnKeyListener {
        private final EditText previousFocus;
        /**
         * A plain View, so the last field can point at the Continue button.
         */
        private final View nextFocus;

        public FocusTextWatcher(@NonNull EditText previousFocus,
                                @NonNull View nextFocus) {
            this.previousFocus = previousFocus;
            this.nextFocus = nextFocus;
        }

        /**
         * Used only to label key actions in the debug log; unknown actions print their numeric
         * value.
         */
        public static String actionToString(int action) {
            switch (action) {
                case KeyEvent.ACTION_DOWN:
                    return "ACTION_DOWN";
                case KeyEvent.ACTION_UP:
                    return "ACTION_UP";
                case KeyEvent.ACTION_MULTIPLE:
                    return "ACTION_MULTIPLE";
                default:
                    return Integer.toString(action);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any non-empty text, including a programmatic setText from the SMS animation, moves
            // focus forward; clearing a field moves nothing.
            if (s.length() != 0) {
                nextFocus.requestFocus();
            }
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            TextView view = (TextView) v;
            Lg.d(TAG, String.format("Key: %s [%s]",
                    KeyEvent.keyCodeToString(keyCode),
                    actionToString(event.getAction())));

            // A field with text lets the system delete its character normally, so only a key on an
            // already empty field changes focus.
            if (view.length() > 0) {
                return false;
            }
            // Acting only on key down keeps a single press from moving focus twice through its
            // down and up events.
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // Backspace on an empty field clears the previous field and moves to it, so one
                // press undoes the last entered digit; when the previous field is already empty it
                // only moves focus.
                if (previousFocus.length() != 0) {
                    previousFocus.setText(null);
                    previousFocus.requestFocus();
                    return true; //consume
                } else {
                    previousFocus.requestFocus();
                    return true; //consume
                }
            } else if (keyCode == KeyEvent.KEYCODE_FORWARD_DEL) {
                nextFocus.requestFocus();
                return true;
            }
            return false;
        }
    }

}
