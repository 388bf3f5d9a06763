/*
 * Runs the sign-up screen, which offers email or phone registration and a Google-account social
 * sign-up path. Email and social sign-up hand their fields to TokenIntService, and the outcome
 * returns as a TokenEvent on EventBus, where onEvent branches on the account status. Phone sign-up
 * instead asks the server whether the number is new, requests an SMS code, and swaps the form for
 * a verification fragment in flContainer. Intent extras built by the static helpers prefill, lock
 * or reveal parts of the form in initializeUi. The checkUserExist flag and the stored social
 * fields let a social sign-up be resent after the user accepts the privacy policy in a dialog.
 */
package com.app.timelesstoday.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.api.Apis;
import com.app.timelesstoday.base.BaseActivity;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.ActivitySignupBinding;
import com.app.timelesstoday.fragments.LoginProfileDetailsFragment;
import com.app.timelesstoday.fragments.SmsVerificationFragment;
import com.app.timelesstoday.fragments.WelcomeFragment;
import com.app.timelesstoday.models.PhoneNumber;
import com.app.timelesstoday.models.UserName;
import com.app.timelesstoday.models.events.TokenEvent;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.reqmodels.SmsAuthorizationReq;
import com.app.timelesstoday.models.respmodels.MobilePasswordInfoResp;
import com.app.timelesstoday.models.respmodels.SmsAuthorizationResp;
import com.app.timelesstoday.models.respmodels.SmsVerificationResp;
import com.app.timelesstoday.models.respmodels.ThemeResponse;
import com.app.timelesstoday.services.apiservices.TokenIntService;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.LoginHelper;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.hbb20.CountryCodePicker;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.google.android.gms.auth.api.Auth;
import org.greenrobot.eventbus.EventBus;
import androidx.core.content.ContextCompat;
import com.google.android.gms.auth.api.credentials.Credentials;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

/**
 * SignupActivity contains provisions to sign up by email, phone number and Google
 */

public class SignupActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, LoginController {

    /**
     * Request codes for the launches whose results come back to onActivityResult, which routes on
     * them, so each value must stay distinct. The phone and email codes are sent by the two
     * hint-picker launches below.
     */
    private static final int RC_SIGN_IN = 2000;
    private static final int RC_PHONE_HINT = 2200;
    private static final int RC_EMAIL_HINT = 2300;

    /**
     * Assigned in initializeUi from the data binding, and every other method reaches its views
     * through it, so none of them may run before initializeUi.
     */
    private ActivitySignupBinding mBinder;
    /**
     * Copied from the "fromTutorial" extra at the end of initializeUi and forwarded to
     * ActivateYourAccountActivity when onEvent sees account status 1.
     */
    private boolean fromTutorial = false;
    /**
     * Becomes true only when the "LoginFragment" extra is true. It is forwarded unchanged in the
     * status-1 hand-off.
     */
    private boolean isFromLoginFragment = false;

    // Below parameters are used to keep data to perform signup operation again if it fails due to user already exist
    private boolean checkUserExist = true;
    /**
     * These five keep the arguments of the last social sign-up. socialSignUpApi writes them before
     * its network check, so the agree button in the privacy dialog can resend the same request.
     * Email sign-up also overwrites mEmailId.
     */
    private String mDisplayName;
    private String mEmailId;
    private String mGiftToken;
    private ApiConstants.LoginTypes mLoginType;
    private int mType;
    private String mSocialId;

    /**
     * Stays true until a name field first gains focus. That first gain applies the neutral style
     * (code 0) instead of highlighting the field, and every later gain highlights it.
     */
    private boolean isSignUpScreenCallFirstTime = true;

    /**
     * Builds an intent for a fresh sign-up. In initializeUi, a true "fromTutorial" hides the
     * toolbar; false shows it and makes the textView view navigate back.
     */
    public static Intent getStartIntent(Context context, boolean fromTutorial) {
        Intent intent = new Intent(context, SignupActivity.class);
        intent.putExtra("fromTutorial", fromTutorial);
        return intent;
    }

    /**
     * Sets only "LoginFragment". That extra shows the toolbar with its back action and sets
     * isFromLoginFragment, which is later forwarded when the account needs activation.
     */
    public static Intent getStartIntentFromLogin(Context context) {
        Intent intent = new Intent(context, SignupActivity.class);
        intent.putExtra("LoginFragment", true);
        return intent;
    }

    /**
     * Prefill for an email account. The mere presence of the "fromActivateYourAccount" key, not
     * its value, makes initializeUi copy the names, email and password into the form. A non-empty
     * email also checks the email option.
     */
    static Intent getStartIntent(Context context, boolean fromActivateYourAccount, String firstName, String lastName,
            String emailAddress, String password, boolean fromTutorial, boolean fromLoginFragment) {
        Intent intent = new Intent(context, SignupActivity.class);
        intent.putExtra("fromActivateYourAccount", fromActivateYourAccount);
        intent.putExtra("firstName", firstName);
        intent.putExtra("lastName", lastName);
        intent.putExtra("emailAddress", emailAddress);
        intent.putExtra("password", password);
        intent.putExtra("fromTutorial", fromTutorial);
        intent.putExtra("LoginFragment", fromLoginFragment);
        return intent;
    }

    /**
     * Same prefill route for a phone account. The parcelable PhoneNumber is given to the country
     * code picker as an international number, and the phone option is checked.
     */
    static Intent getStartIntent(Context context, boolean fromActivateYourAccount, String firstName, String lastName,
            PhoneNumber phoneNumber, boolean fromTutorial, boolean fromLoginFragment) {
        Intent intent = new Intent(context, SignupActivity.class);
        intent.putExtra("fromActivateYourAccount", fromActivateYourAccount);
        intent.putExtra("firstName", firstName);
        intent.putExtra("lastName", lastName);
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("fromTutorial", fromTutorial);
        intent.putExtra("LoginFragment", fromLoginFragment);
        return intent;
    }

    /**
     * Names-only prefill. With the email, password and phone extras absent, initializeUi leaves
     * those fields empty and checks neither option.
     */
    static Intent getStartIntent(Context context, boolean fromActivateYourAccount, String firstName, String lastName,
            boolean fromTutorial, boolean fromLoginFragment) {
        Intent intent = new Intent(context, SignupActivity.class);
        intent.putExtra("fromActivateYourAccount", fromActivateYourAccount);
        intent.putExtra("firstName", firstName);
        intent.putExtra("lastName", lastName);
        intent.putExtra("fromTutorial", fromTutorial);
        intent.putExtra("LoginFragment", fromLoginFragment);
        return intent;
    }

    /**
     * These three static helpers route into instance methods. The anonymous Retrofit callbacks and
     * dialog listeners call them with SignupActivity.this.
     */
    static void startSmsRequest(SignupActivity activity, Apis ttApi, PhoneNumber phoneNumber, UserName userName) {
        activity.sendSmsRequest(ttApi, phoneNumber, userName);
    }

    static void showSmsVerification(SignupActivity activity, PhoneNumber phoneNumber, UserName userName) {
        activity.showSmsVerificationScreen(phoneNumber, userName);
    }

    static void socialSignUp(SignupActivity activity, String id, String emailId, ApiConstants.LoginTypes loginType,
            int type, String displayName) {
        activity.socialSignUpApi(id, emailId, loginType, type, displayName);
    }

    /**
     * Looks up the saved theme id and falls back to LIGHT when no theme matches it. Under DARK,
     * the phone title and picker content use the theme's secondary text color, and the picker
     * dialog uses the app background; the dialog text uses the white resource and the search tint
     * uses the secondary text color. Any other theme uses the black1 resource for the title and
     * picker content. Both option buttons always get the unselected menu color.
     */
    private void applyTheme(ActivitySignupBinding binding) {
        ApiConstants.ThemeName themeName = ApiConstants.ThemeName.getThemeNameForId(PrefMgr.get().getSelectedTheme());
        themeName = themeName == null ? ApiConstants.ThemeName.LIGHT : themeName;
        ThemeResponse.ThemeColors colorHashMap = TTApplication.getInstance().getThemeColorsEntity().getColors();
        int unselectedColor = colorHashMap.getUnselectedIconAndTextColorInMenu();
        if (themeName == ApiConstants.ThemeName.DARK) {
            int dialogBackgroundColor = colorHashMap.getBackgroundApp();
            int dialogTextColor = colorHashMap.getSecondaryText();
            int dialogSearchEditBackgroundTint = ContextCompat.getColor(this, R.color.white);
            binding.tvPhoneTitle.setTextColor(dialogTextColor);
            binding.ccpCodePicker.setContentColor(dialogTextColor);
            binding.ccpCodePicker.setDialogBackgroundColor(dialogBackgroundColor);
            binding.ccpCodePicker.setDialogTextColor(dialogSearchEditBackgroundTint);
            binding.ccpCodePicker.setDialogSearchEditTextTintColor(dialogTextColor);
        } else {
            int textColor = ContextCompat.getColor(this, R.color.black1);
            binding.tvPhoneTitle.setTextColor(textColor);
            binding.ccpCodePicker.setContentColor(textColor);
        }
        binding.rbEmail.setTextColor(unselectedColor);
        binding.rbPhone.setTextColor(unselectedColor);
    }

    /**
     * Each of these three adds one extra to the caller's intent and returns that same intent, so
     * the calls can chain onto a getStartIntent result. This one makes initializeUi disable email,
     * phone and option selection and hide the method picker.
     */
    static Intent immutableEmailPhone(Intent intent) {
        return intent.putExtra("immutableEmailPhone", true);
    }

    /**
     * initializeUi reads this into mGiftToken only inside its "fromActivateYourAccount" branch.
     * Email sign-up then passes it to the token service.
     */
    static Intent giftToken(Intent intent, String token) {
        return intent.putExtra("giftToken", token);
    }

    /**
     * When present, initializeUi shows the redeem-gift card; when absent, the card is set to GONE.
     */
    static Intent redeemGift(Intent intent) {
        return intent.putExtra("redeemGift", true);
    }

    /**
     * A failed result is only logged. On success, the account id becomes the social id, a missing
     * email becomes "", and both go down the social sign-up path with the Google login type and
     * its numeric value.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Lg.d(TAG, "handleSignInResult:" + result.isSuccess());

        if (result.isSuccess()) {
            // Gmail Sign In was successful
            GoogleSignInAccount acct = result.getSignInAccount();
            String personName = acct.getId();

            String personEmail = acct.getEmail() != null ? acct.getEmail() : "";
            socialSignUp(this, personName, personEmail, ApiConstants.LoginTypes.Google, ApiConstants.LoginTypes.Google.getValue(), acct.getDisplayName());
        }
    }


    /* when user clicks on show button , show text and hide when user clicks on hide button */
    @SuppressLint("SetTextI18n")
    private void hideShowCallBack() {
        // The label text decides the state. While it reads the "show" string, a click reveals the
        // password and flips the label to "hide", and the next click reverses both; the comparison
        // ignores case. Setting a transformation method moves the cursor, so setSelection puts it
        // back at the end whenever there is text.
        if (mBinder.tvHideShow.getText().toString().equalsIgnoreCase(getString(R.string.show))) {
            mBinder.etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mBinder.tvHideShow.setText(getString(R.string.hide));
            if (mBinder.etNewPassword.getText().length() > 0) {
                mBinder.etNewPassword.setSelection(mBinder.etNewPassword.getText().length());
            }
        } else {
            mBinder.etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mBinder.tvHideShow.setText(getString(R.string.show));
            if (mBinder.etNewPassword.getText().length() > 0) {
                mBinder.etNewPassword.setSelection(mBinder.etNewPassword.getText().length());
            }
        }
    }

    /**
     * Asks the credentials hint picker for an email identifier, with a sign-in prompt and
     * add-account and cancel buttons, under RC_EMAIL_HINT. The chosen credential id comes back
     * through onActivityResult as the email text. If the sender cannot start, the failure is only
     * logged.
     */
    private void requestUsersEmail() {
        HintRequest hintRequest = new HintRequest.Builder()
                .setHintPickerConfig(new CredentialPickerConfig.Builder()
                        .setPrompt(CredentialPickerConfig.Prompt.SIGN_IN).setShowAddAccountButton(true).setShowCancelButton(true).build())
                .setEmailAddressIdentifierSupported(true).build();
        PendingIntent intent = Credentials.getClient(this).getHintPickerIntent(hintRequest);

        try {
            startIntentSenderForResult(intent.getIntentSender(), RC_EMAIL_HINT, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
            Lg.e(TAG, "Could not start hint picker Intent", e);
        }
    }

    /**
     * Runs on every focus gain of the email field but opens the picker only while the field is
     * empty, so a typed or prefilled address never triggers it.
     */
    private void requestUsersEmailIfNeeded() {
        if (TextUtils.isEmpty(mBinder.etEmail.getText())) {
            requestUsersEmail();
        }
    }

    /**
     * Same picker as the email one, but for phone identifiers under RC_PHONE_HINT. The result goes
     * to the country code picker as a full number for it to parse.
     */
    private void requestUsersPhoneNumber() {
        HintRequest hintRequest = new HintRequest.Builder()
                .setHintPickerConfig(new CredentialPickerConfig.Builder()
                        .setPrompt(CredentialPickerConfig.Prompt.SIGN_IN).setShowAddAccountButton(true).setShowCancelButton(true).build())
                .setPhoneNumberIdentifierSupported(true).build();
        PendingIntent intent = Credentials.getClient(this).getHintPickerIntent(hintRequest);

        try {
            startIntentSenderForResult(intent.getIntentSender(), RC_PHONE_HINT, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
            Lg.e(TAG, "Could not start hint picker Intent", e);
        }
    }

    private void requestUsersPhoneNumberIfNeeded() {
        if (TextUtils.isEmpty(mBinder.etPhoneNumber.getText())) {
            requestUsersPhoneNumber();
        }
    }

    /**
     * Works in two asynchronous steps: AppUtils.getSmsToken delivers a token, then
     * sendSmsVerification posts the number with it. A null token ends with a network error. Every
     * outcome closes the progress dialog first. The verification screen opens only when the HTTP
     * call succeeds, the body exists, isIsSuccess is true and the nested response reports isSent;
     * any other reply shows failed_to_send_sms.
     */
    private void sendSmsRequest(final Apis ttApi, final PhoneNumber phoneNumber, final UserName userName) {
        AppUtils.getSmsToken(token -> {
            if (token != null) {
                AppUtils.enqueueCall(ttApi.sendSmsVerification(token, new SmsAuthorizationReq(phoneNumber)), new Callback<ApiResp<SmsAuthorizationResp>>() {
                    @Override
                    public void onFailure(Call<ApiResp<SmsAuthorizationResp>> call, Throwable t) {
                        closeProgressDialog();
                        DialogUtil.showSnackBar(mBinder.getRoot(), R.string.network_error);
                    }

                    @Override
                    public void onResponse(Call<ApiResp<SmsAuthorizationResp>> call, Response<ApiResp<SmsAuthorizationResp>> response) {
                        closeProgressDialog();

                        if (response.isSuccessful()) {
                            ApiResp<SmsAuthorizationResp> body = response.body();
                            if (body != null && body.isIsSuccess() && body.getResponse().isSent()) {
                                showSmsVerification(SignupActivity.this, phoneNumber, userName);
                                return;
                            }
                        }
                        DialogUtil.showSnackBar(mBinder.getRoot(), R.string.failed_to_send_sms);
                    }
                });
            } else {
                closeProgressDialog();
                DialogUtil.showSnackBar(mBinder.getRoot(), R.string.network_error);
            }
        });
    }

    /**
     * Hides the form's scroll view, shows flContainer and pushes the verification fragment onto
     * the back stack. The listener restores the form once the back stack count drops to 0, then
     * removes itself so it stops firing. Each call registers a new listener.
     */
    private void showSmsVerificationScreen(PhoneNumber phoneNumber, UserName userName) {
        mBinder.flContainer.setVisibility(View.VISIBLE);
        mBinder.svSignUpContainer.setVisibility(View.GONE);

        pushFragment(mBinder.flContainer.getId(),
                SmsVerificationFragment.newInstance(phoneNumber, userName, true),
                true);

        final FragmentManager fm = getSupportFragmentManager();
        fm.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (fm.getBackStackEntryCount() == 0) {
                    mBinder.flContainer.setVisibility(View.GONE);
                    mBinder.svSignUpContainer.setVisibility(View.VISIBLE);
                    fm.removeOnBackStackChangedListener(this);
                }
            }
        });

    }

    /**
     * Dispatches on the checked radio button. If neither option is checked, nothing happens.
     */
    private void signUp() {
        int checkedRadioButtonId = mBinder.rgSingUpOption.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.rbPhone) {
            signUpUsingPhone();
        } else if (checkedRadioButtonId == R.id.rbEmail) {
            signUpUsingEmail();
        }
    }

    private void signUpUsingEmail() {

        // Cleared before any check, so even an attempt stopped by the network or validation check
        // makes a later status-4 event show a message instead of the consent dialog.
        checkUserExist = false;

        // If not network available, reflect on UI
        if (!Util.isNetworkAvailable(this)) {
            DialogUtil.showSnackBar(mBinder.etEmail, getResources().getString(R.string.network_error));
            return;
        }

        // Order matters: network check, then hide the keyboard, then validate, and only then show
        // progress. A failed check therefore never leaves the progress dialog open.
        AppUtils.hideKeyboard(this);
        if (!validateEmailData()) {
            return;
        }

        showProgressDialog();
        String emailAddress = mBinder.etEmail.getText().toString();
        String password = mBinder.etNewPassword.getText().toString();
        String firstName = mBinder.etFirstName.getText().toString();
        String lastName = mBinder.etLastName.getText().toString();
        // The service replies asynchronously with a TokenEvent, and onEvent hides the progress
        // dialog shown above.
        mEmailId = emailAddress;
        //pass parameters to start intent service
        startService(TokenIntService.getSignUpStartIntent(this, firstName, lastName, emailAddress, password, mGiftToken));

    }

    private void signUpUsingPhone() {

        // Cleared for the same reason as in signUpUsingEmail.
        checkUserExist = false;

        // If not network available, reflect on UI
        if (!Util.isNetworkAvailable(this)) {
            DialogUtil.showSnackBar(mBinder.etEmail, getResources().getString(R.string.network_error));
            return;
        }

        AppUtils.hideKeyboard(this);
        if (!validatePhoneData()) {
            return;
        }

        showProgressDialog();
        CountryCodePicker ccp = mBinder.ccpCodePicker;
        String countryCode = ccp.getSelectedCountryCodeWithPlus();
        // Strips the first occurrence of the bare country code from the full digits. For example,
        // with code "1" and full number "12025550123", number becomes "2025550123", while
        // countryCode keeps "+1".
        String number = ccp.getFullNumber().replaceFirst(ccp.getSelectedCountryCode(), "");
        final PhoneNumber phoneNumber = new PhoneNumber(countryCode, number);
        final String firstName = mBinder.etFirstName.getText().toString();
        final String lastName = mBinder.etLastName.getText().toString();
        final UserName userName = new UserName(firstName, lastName);
        final Apis ttApi = ApiClient.getClient().getApis();

        // Asks the server whether this number has registered before. Only a first-time number
        // proceeds to the SMS request; a known number shows phone_already_registered, and a
        // missing body, flag or response shows server_error.
        AppUtils.enqueueCall(ttApi.checkIfUserHasSetPassword(new SmsAuthorizationReq(phoneNumber)), new Callback<ApiResp<MobilePasswordInfoResp>>() {
            @Override
            public void onFailure(Call<ApiResp<MobilePasswordInfoResp>> call, Throwable t) {
                closeProgressDialog();
                DialogUtil.showSnackBar(mBinder.getRoot(), R.string.network_error);
            }

            @Override
            public void onResponse(Call<ApiResp<MobilePasswordInfoResp>> call, Response<ApiResp<MobilePasswordInfoResp>> response) {
                if (response.isSuccessful()) {
                    ApiResp<MobilePasswordInfoResp> body = response.body();
                    if (body != null && body.isIsSuccess() && body.getResponse() != null) {
                        if (body.getResponse().isFirstTimeRegistered()) {
                            startSmsRequest(SignupActivity.this, ttApi, phoneNumber, userName);
                        } else {
                            DialogUtil.showSnackBar(mBinder.getRoot(), R.string.phone_already_registered);
                        }
                        // Runs right after the SMS request has started asynchronously.
                        // sendSmsRequest closes the dialog again when its own call finishes.
                        closeProgressDialog();
                    } else {
                        closeProgressDialog();
                        DialogUtil.showSnackBar(mBinder.getRoot(), R.string.server_error);
                    }
                }
            }
        });

    }

    /**
     * Stores the arguments before the network check so the privacy dialog can replay them. Without
     * a network it returns silently, with no progress dialog and no message. The current
     * checkUserExist, true until a sign-up clears it, travels to the service with the other
     * fields.
     */
    private void socialSignUpApi(String id, String emailId, ApiConstants.LoginTypes loginType, int type, String displayName) {
        mSocialId = id;
        mEmailId = emailId;
        mLoginType = loginType;
        mType = type;
        mDisplayName = displayName;
        if (!Util.isNetworkAvailable(this)) {
            return;
        }

        showProgressDialog();

        //pass parameters to start intent service
        startService(TokenIntService.getSocialSignUpStartIntent(this,
                displayName, emailId, checkUserExist, type, id));
    }

    /**
     * Initialize all UI widgets of layout
     *
     * @param mViewDataBinding - mViewDataBinding of ui controller
     */
    @Override
    public void initializeUi(ViewDataBinding mViewDataBinding) {
        // Configure Google Sign In
        new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        mBinder = (ActivitySignupBinding) mViewDataBinding;

        mBinder.ccpCodePicker.setTypeFace(AppUtils.getOpenSansRegularTypeface(this));
        // Ties etPhoneNumber to the picker so getFullNumber, setFullNumber and isValidFullNumber
        // all work on that field.
        mBinder.ccpCodePicker.registerCarrierNumberEditText(mBinder.etPhoneNumber);

        // Switching the option hides the keyboard and toggles the phone and email field groups.
        // Any other id is ignored.
        mBinder.rgSingUpOption.setOnCheckedChangeListener((radioGroup, i) -> {
            AppUtils.hideKeyboard(SignupActivity.this);
            if (i == R.id.rbPhone) {
                mBinder.groupPhone.setVisibility(View.VISIBLE);
                mBinder.groupEmail.setVisibility(View.GONE);
            } else if (i == R.id.rbEmail) {
                mBinder.groupPhone.setVisibility(View.GONE);
                mBinder.groupEmail.setVisibility(View.VISIBLE);
            }
        });

        //get intent and set values in to the email, phone, name, password edittext
        Intent intent = getIntent();
        if (intent != null) {
            // Only an explicit "fromTutorial" extra changes the toolbar here. A false value also
            // wires textView to go back through onClick.
            if (intent.hasExtra("fromTutorial")) {
                if (intent.getBooleanExtra("fromTutorial", false)) {
                    findViewById(R.id.toolbar).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
                    findViewById(R.id.textView).setOnClickListener(this);
                }
            }

            if (intent.hasExtra("LoginFragment")) {
                if (intent.getBooleanExtra("LoginFragment", false)) {
                    // Set only inside the true branch, so a false extra leaves the field at its
                    // default false.
                    isFromLoginFragment = intent.getBooleanExtra("LoginFragment", false);
                    findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
                    findViewById(R.id.textView).setOnClickListener(this);
                }
            }

            // Entered on the key's presence alone; the boolean value itself is never read.
            if (intent.hasExtra("fromActivateYourAccount")) {
                String firstName = intent.getStringExtra("firstName");
                mBinder.etFirstName.setText(firstName);
                if (firstName != null && firstName.length() > 0) {
                    mBinder.etFirstName.setSelection(firstName.length());
                }
                String lastName = intent.getStringExtra("lastName");
                mBinder.etLastName.setText(lastName);
                if (lastName != null && lastName.length() > 0) {
                    mBinder.etLastName.setSelection(lastName.length());
                }
                String emailAddress = intent.getStringExtra("emailAddress");
                mBinder.etEmail.setText(emailAddress);
                if (emailAddress != null && emailAddress.length() > 0) {
                    mBinder.etEmail.setSelection(emailAddress.length());
                    // The email is checked first and the phone later, so when both extras are
                    // present the phone option ends up checked.
                    mBinder.rgSingUpOption.check(R.id.rbEmail);
                }
                String password = intent.getStringExtra("password");
                mBinder.etNewPassword.setText(password);
                if (password != null && password.length() > 0) {
                    mBinder.etNewPassword.setSelection(password.length());
                }
                PhoneNumber phoneNumber = intent.getParcelableExtra("phoneNumber");
                if (phoneNumber != null) {
                    mBinder.ccpCodePicker.setFullNumber(phoneNumber.internationalNumber());
                    mBinder.rgSingUpOption.check(R.id.rbPhone);
                }
                // The gift token is read only in this branch, so giftToken(...) has no effect
                // unless "fromActivateYourAccount" is also present.
                mGiftToken = intent.getStringExtra("giftToken");
            }

            // Locks both identifier inputs and hides the method picker, so the user cannot switch
            // away from the prefilled email or phone.
            boolean immutableEmailPhone = intent.getBooleanExtra("immutableEmailPhone", false);
            if (immutableEmailPhone) {
                mBinder.etEmail.setEnabled(false);
                mBinder.ccpCodePicker.setCcpClickable(false);
                mBinder.ccpCodePicker.setEnabled(false);
                mBinder.etPhoneNumber.setEnabled(false);
                mBinder.rgSingUpOption.setEnabled(false);
                mBinder.rbPhone.setEnabled(false);
                mBinder.rbEmail.setEnabled(false);
                mBinder.groupMethodPicker.setVisibility(View.GONE);
            }

            boolean redeemGift = intent.getBooleanExtra("redeemGift", false);
            mBinder.cvRedeemGift.setVisibility(redeemGift ? View.VISIBLE : View.GONE);

            if (intent.hasExtra("fromTutorial"))
                fromTutorial = intent.getBooleanExtra("fromTutorial", false);
        }

        // The toolbar menu item reads "sign in" and, like textView, goes back through
        // onBackPressed in onClick.
        mBinder.toolbar.txtvwMenu.setText(getString(R.string.signin));
        mBinder.toolbar.txtvwMenu.setOnClickListener(this);
        mBinder.toolbar.txtvwTitle.setText(R.string.signup_now);
        mBinder.tvSignUp.setOnClickListener(this);
        mBinder.tvHaveReadAndAgree.setOnClickListener(this);
        mBinder.tvHideShow.setOnClickListener(this);

        mBinder.etFirstName.setOnFocusChangeListener(this);
        mBinder.etLastName.setOnFocusChangeListener(this);

        // ACTION_UP highlights the first name with code 10. Returning false lets the EditText
        // still handle the touch itself, placing focus and cursor.
        mBinder.etFirstName.setOnTouchListener((v, event) -> {

            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    updateEditTextFocus(10);
                    break;
            }
            return false;
        });

        // Same touch handling for the last name with code 11.
        mBinder.etLastName.setOnTouchListener((v, event) -> {

            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    updateEditTextFocus(11);
                    break;
            }
            return false;
        });

        mBinder.etPhoneNumber.setOnFocusChangeListener(this);
        mBinder.etEmail.setOnFocusChangeListener(this);

        mBinder.etNewPassword.setOnFocusChangeListener(this);

        // Builds an ARGB string with alpha 0x80 in front of the theme color's hex digits. For
        // example, "#336699" becomes "#80336699" for the password hint. This runs only when the
        // color string starts with "#".
        String hintColor = TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu();
        if (!TextUtils.isEmpty(hintColor) && hintColor.startsWith("#")) {
            // half transparent version of the theme color
            String alphaHex = "80";
            String rgb = hintColor.split("#")[1];
            String newThemeColor = "#" + alphaHex + rgb;
            mBinder.etNewPassword.setHintTextColor(Color.parseColor(newThemeColor));
        }

        mBinder.etPhoneNumber.setHintTextColor(ContextCompat.getColor(this, R.color.hint_text));

        // Enter or IME Done on the password field calls signUpUsingEmail directly rather than
        // signUp. Returning false lets the default editor action still run.
        mBinder.etNewPassword.setOnEditorActionListener((v, actionId, event) -> {
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                // Trigger the action
                Log.i(TAG, "Enter pressed");
                signUpUsingEmail();
                return false;
            }

            return false;
        });
        Util.makeClickablePrivacyPolicy(mBinder.tvHaveReadAndAgree, this);

        // The theme is applied last, after all intent-driven changes to the form.
        applyTheme(mBinder);
    }

    /**
     * Call for activity Override method
     *
     * @param requestCode require request code
     * @param resultCode  require result code
     * @param data        data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RC_SIGN_IN is handled whatever the resultCode, because handleSignInResult checks
        // isSuccess itself. The two hint results are used only on RESULT_OK and read the
        // Credential from the credentials API's standard extra key.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else if (requestCode == RC_PHONE_HINT) {
            if (resultCode == RESULT_OK) {
                Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                mBinder.ccpCodePicker.setFullNumber(credential.getId());
            } else {
                Lg.e(TAG, "Hint Read: NOT OK");
            }
        } else if (requestCode == RC_EMAIL_HINT) {
            if (resultCode == RESULT_OK) {
                Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                mBinder.etEmail.setText(credential.getId());
            } else {
                Lg.e(TAG, "Hint Read: NOT OK");
            }
        }
    }

    /**
     * OnClick listener for SignupActivity, register all visible views for click listener
     *
     * @param view - view on which clicked
     */
    @Override
    public void onClick(View view) {

        // Both textView and the toolbar's txtvwMenu navigate back. tvSignUp and the show/hide
        // label are the only other ids acted on.
        switch (view.getId()) {
            case R.id.tvSignUp:
                signUp();
                break;
            case R.id.tv_hide_show:
                hideShowCallBack();
                break;
            case R.id.textView:
            case R.id.txtvwMenu:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * onStart runs each time the screen becomes visible. The isRegistered guard avoids the
     * exception EventBus throws on a second register. Unregistration happens only in onDestroy, so
     * events still arrive while the activity is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the token service outcome on the main thread, as ThreadMode.MAIN requires. It hides
     * progress first, then branches on the account status. A status not listed in the switch does
     * nothing more.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TokenEvent event) {

        hideProgressDialog();

        // If token generation successful, act on the returned account status
        if (event.isSuccess()) {
            switch (event.getAccountStatus()) {
                case 4:
                    // For status 4, the consent dialog appears only while checkUserExist is true,
                    // which is the case for a social sign-up no earlier attempt has cleared. The
                    // dialog cannot be cancelled, so the user must press agree or not agree.
                    if (checkUserExist) {
                        final Dialog checkPrivacyPolicyDialog = new Dialog(this);
                        checkPrivacyPolicyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        checkPrivacyPolicyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        checkPrivacyPolicyDialog.setCancelable(false);
                        checkPrivacyPolicyDialog.setContentView(R.layout.dialog_check_social_privacy_);

                        Typeface mTypefaceOpensansRegular = AppUtils.getOpenSansRegularTypeface(this);

                        TextView tvNotAgree = checkPrivacyPolicyDialog.findViewById(R.id.tv_not_agree);
                        tvNotAgree.setTypeface(mTypefaceOpensansRegular);

                        tvNotAgree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Declining restores checkUserExist to true, so the next social
                                // sign-up again ends in this dialog if the server answers status
                                // 4.
                                checkUserExist = true;
                                checkPrivacyPolicyDialog.dismiss();
                            }
                        });

                        TextView tvHaveReadAndAgree = checkPrivacyPolicyDialog.findViewById(R.id.tv_have_read_and_agree);
                        tvHaveReadAndAgree.setTypeface(mTypefaceOpensansRegular);
                        Util.makeClickablePrivacyPolicy(tvHaveReadAndAgree, this);

                        final CheckBox cbPrivacyPolicy = checkPrivacyPolicyDialog.findViewById(R.id.have_read_and_agree_cb);
                        final TextView tvAgree = checkPrivacyPolicyDialog.findViewById(R.id.tv_agree);
                        tvAgree.setTypeface(mTypefaceOpensansRegular);
                        TextView tvCheckPrivacyPolicy = checkPrivacyPolicyDialog.findViewById(R.id.tv_check_privacy_policy);

                        tvAgree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Agreeing requires the checkbox. It clears checkUserExist before
                                // replaying socialSignUp with the stored fields, so a second
                                // status 4 shows the message instead of reopening the dialog.
                                if (cbPrivacyPolicy.isChecked()) {
                                    checkUserExist = false;
                                    socialSignUp(SignupActivity.this, mSocialId, mEmailId, mLoginType, mType, mDisplayName);
                                    checkPrivacyPolicyDialog.dismiss();
                                } else {
                                    DialogUtil.showSnackBar(mBinder.etEmail, getString(R.string.select_privacy_policy));
                                }
                            }
                        });

                        tvCheckPrivacyPolicy.setTypeface(mTypefaceOpensansRegular);

                        checkPrivacyPolicyDialog.show();
                    } else {
                        DialogUtil.showSnackBar(mBinder.etEmail, event.getMsg());
                    }
                    break;
                // These statuses only show the server's message.
                case 0:
                case 2:
                case 5:
                case 6:
                case 7:
                    DialogUtil.showSnackBar(mBinder.etEmail, event.getMsg());
                    break;
                // Status 1 hands the current form contents to ActivateYourAccountActivity and
                // finishes this screen. The "" + turns each Editable into a String.
                case 1:
                    Util.hideKeyboard(this);
                    Intent intent = new Intent(this, ActivateYourAccountActivity.class);
                    intent.putExtra("fromTutorial", fromTutorial);
                    intent.putExtra("LoginFragment", isFromLoginFragment);
                    intent.putExtra("firstName", "" + mBinder.etFirstName.getText());
                    intent.putExtra("lastName", "" + mBinder.etLastName.getText());
                    intent.putExtra("emailAddress", "" + mBinder.etEmail.getText());
                    intent.putExtra("password", "" + mBinder.etNewPassword.getText());
                    // FORWARD_RESULT is copied only when hasFlag reports it, so a result set by
                    // the next activity reaches whoever started this one.
                    if (hasFlag(Intent.FLAG_ACTIVITY_FORWARD_RESULT)) intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(intent);
                    finish();
                    break;
                // Status 3 opens home with NEW_TASK | CLEAR_TASK, which removes every activity in
                // the task, then finishes this one.
                case 3:
                    Intent startIntent = HomeActivity.getStartIntent(this);
                    startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(startIntent);
                    finish();
                    break;
            }
        }

        // Otherwise show the error message in a snackbar
        else {
            // A failed token request shows its message through the sign-up-specific snackbar.
            DialogUtil.showSignupSnackBar(mBinder.etEmail, event.getMsg());
        }
    }

    /**
     * OnFocusChangeListener on EditText
     *
     * @param view     - view on which focus is changed
     * @param hasFocus - true in case of focus otherwise false
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Focus gains restyle the fields through updateEditTextFocus, and focus losses are
        // ignored. The email field also opens the email hint picker when empty. The phone field
        // gets no highlight, only the phone hint picker.
        switch (view.getId()) {
            case R.id.etFirstName:
                if (hasFocus) {
                    // The first name-field focus, possibly the one the screen gives on opening,
                    // gets neutral styling. After that, the flag is false and real highlighting
                    // applies.
                    if (isSignUpScreenCallFirstTime) {
                        updateEditTextFocus(0);
                    } else {
                        updateEditTextFocus(10);
                    }
                    isSignUpScreenCallFirstTime = false;
                }
                break;
            case R.id.etLastName:
                if (hasFocus) {
                    if (isSignUpScreenCallFirstTime) {
                        updateEditTextFocus(0);
                    } else {
                        updateEditTextFocus(11);
                    }
                    isSignUpScreenCallFirstTime = false;
                }
                break;
            case R.id.etEmail:
                if (hasFocus) {
                    updateEditTextFocus(20);
                    requestUsersEmailIfNeeded();
                }
                break;
            case R.id.etNewPassword:
                if (hasFocus) {
                    updateEditTextFocus(30);
                }
                break;
            case R.id.etPhoneNumber:
                if (hasFocus) {
                    requestUsersPhoneNumberIfNeeded();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Update EditText state if it is in focus or not focused
     *
     * @param i Value can be 0,10,11,20,30 according to Edit text. 0 is for no edit text in focus
     */
    private void updateEditTextFocus(int i) {
        // Codes 10, 11, 20 and 30 focus the first name, last name, email or password field, show
        // its cursor, and pass 255 for that field and 128 for the other three. The password style
        // goes on its llNewPassword container. Code 0 hides the name cursors, requests no focus
        // and passes 128 for all four. Any other code does nothing.
        ThemeResponse.ThemeColors colorHashMap = TTApplication.getInstance().getThemeColorsEntity().getColors();
        int unfocused_color = colorHashMap.getUnselectedIconAndTextColorInMenu();
        switch (i) {
            case 10:
                mBinder.etFirstName.requestFocus();
                mBinder.etFirstName.setCursorVisible(true);
                AppUtils.setEditTextRoundedBackgroud(this, mBinder.etFirstName, unfocused_color, 255);
                AppUtils.setEditTextRoundedBackgroud(this, mBinder.etLastName, unfocused_color, 128);
                AppUtils.setEditTextRoundedBackgroud(this, mBinder.etEmail, unfocused_color, 128);
                AppUtils.setEditTextRoundedBackgroud(this, mBinder.llNewPassword, unfocused_color, 128);

                break;
            case 11:
                mBinder.etLastName.requestFocus();
                mBinder.etLastName.setCursorVisible(true);
                AppUtils.setEditTextRoundedBackgroud(this, mBinder.etFirstName, unfocused_color, 128);
                AppUtils.setEditTextRoundedBackgroud(this, mBinder.etLastName, unfocused_color, 255);
                AppUtils.setEditTextRoundedBackgroud(this, mBinder.etEmail, unfocused_color, 128);
                AppUtils.setEditTextRoundedBackgroud(this, mBinder.llNewPassword, unfocused_color, 128);

                break;
            case 20:
                mBinder.etEmail.requestFocus();
                mBinder.etEmail.setCursorVisible(true);
                AppUtils.setEditTextRoundedBackgroud(this, mBinder.etFirstName, unfocused_color, 128);
                AppUtils.setEditTextRoundedBackgroud(this, mBinder.etLastName, unfocused_color, 128);
                AppUtils.setEditTextRoundedBackgroud(this, mBinder.etEmail, unfocused_color, 255);
                AppUtils.setEditTextRoundedBackgroud(this, mBinder.llNewPassword, unfocused_color, 128);
                break;
            case 30:
                mBinder.etNewPassword.requestFocus();
                mBinder.etNewPassword.setCursorVisible(true);
                AppUtils.setEditTextRoundedBackgroud(this, mBinder.etFirstName, unfocused_color, 128);
                AppUtils.setEditTextRoundedBackgroud(this, mBinder.etLastName, unfocused_color, 128);
                AppUtils.setEditTextRoundedBackgroud(this, mBinder.etEmail, unfocused_color, 128);
                AppUtils.setEditTextRoundedBackgroud(this, mBinder.llNewPassword, unfocused_color, 255);
                break;

            case 0:
                mBinder.etFirstName.setCursorVisible(false);
                mBinder.etLastName.setCursorVisible(false);
                AppUtils.setEditTextRoundedBackgroud(this, mBinder.etFirstName, unfocused_color, 128);
                AppUtils.setEditTextRoundedBackgroud(this, mBinder.etLastName, unfocused_color, 128);
                AppUtils.setEditTextRoundedBackgroud(this, mBinder.etEmail, unfocused_color, 128);
                AppUtils.setEditTextRoundedBackgroud(this, mBinder.llNewPassword, unfocused_color, 128);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /*
     * Validation of the name and email entered in a dialog
     */
    private boolean validDialogData(EditText etName, EditText etEmail) {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            DialogUtil.showSnackBar(etEmail, R.string.empty_name);
            return false;
        } else if (TextUtils.isEmpty(etEmail.getText().toString())) {
            DialogUtil.showSnackBar(etEmail, R.string.empty_email);
            return false;
        } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString()).matches()) {
            DialogUtil.showSnackBar(etEmail, R.string.valid_email);
            return false;
        }
        return true;

    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, showing its snackbar
     * anchored to the failing view. The order is: first name, last name, empty email, email
     * pattern, empty password, password regex, consent checkbox. Both patterns use matches(), so
     * the whole text must match, not just part of it.
     */
    private boolean validateEmailData() {
        if (TextUtils.isEmpty(mBinder.etFirstName.getText())) {
            DialogUtil.showSnackBar(mBinder.etFirstName, R.string.empty_name);
            return false;
        } else if (TextUtils.isEmpty(mBinder.etLastName.getText())) {
            DialogUtil.showSnackBar(mBinder.etLastName, R.string.empty_name);
            return false;
        } else if (TextUtils.isEmpty(mBinder.etEmail.getText())) {
            DialogUtil.showSnackBar(mBinder.etEmail, R.string.empty_email);
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(mBinder.etEmail.getText()).matches()) {
            DialogUtil.showSnackBar(mBinder.etEmail, R.string.valid_email);
            return false;
        } else if (TextUtils.isEmpty(mBinder.etNewPassword.getText())) {
            DialogUtil.showSnackBar(mBinder.etNewPassword, R.string.empty_pswd);
            return false;
        } else if (!AppConstants.PASSWORD_VALIDATON_REGEX.matcher(mBinder.etNewPassword.getText()).matches()) {
            DialogUtil.showSnackBar(mBinder.etNewPassword, R.string.passwords_must_be_at_least);
            return false;
        } else if (!mBinder.haveReadAndAgreeCb.isChecked()) {
            DialogUtil.showSnackBar(mBinder.haveReadAndAgreeCb, R.string.select_privacy_policy);
            return false;
        }
        return true;

    }

    /**
     * Same early-return style for phone sign-up: names first, then the picker's validity check on
     * the registered carrier field, then the consent checkbox.
     */
    private boolean validatePhoneData() {
        if (TextUtils.isEmpty(mBinder.etFirstName.getText())) {
            DialogUtil.showSnackBar(mBinder.etFirstName, R.string.empty_name);
            return false;
        } else if (TextUtils.isEmpty(mBinder.etLastName.getText())) {
            DialogUtil.showSnackBar(mBinder.etLastName, R.string.empty_name);
            return false;
        } else if (!mBinder.ccpCodePicker.isValidFullNumber()) {
            DialogUtil.showSnackBar(mBinder.etEmail, R.string.invalid_phone_number_retry);
            return false;
        } else if (!mBinder.haveReadAndAgreeCb.isChecked()) {
            DialogUtil.showSnackBar(mBinder.haveReadAndAgreeCb, R.string.select_privacy_policy);
            return false;
        }
        return true;

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_signup;
    }

    @Override
    public void onLoggedIn(SmsVerificationResp.CustomerLoginResponse response) {
        // Login completion is delegated entirely to LoginHelper with this activity as the context.
        LoginHelper.getInstance().handleLogin(this, response);
    }

    @Override
    public void openProfileDetailsScreen() {
        Intent startIntent = HomeActivity.getStartIntent(this);
        // The value is null, so only the presence of the "profile_details" key carries information
        // to HomeActivity.
        startIntent.putExtra("profile_details", (String) null);
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(startIntent);
    }

    @Override
    public void openHomeScreen() {
        Intent startIntent = HomeActivity.getStartIntent(this);
        // NEW_TASK | CLEAR_TASK clears the task, so this activity goes away without an explicit
        // finish().
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(startIntent);
    }

    @Override
    public void onProfileDetailsNeeded(PhoneNumber phoneNumber, boolean isProfileEntered) {
        // Uses the same flContainer the SMS verification screen was pushed into.
        pushFragment(mBinder.flContainer.getId(), LoginProfileDetailsFragment.newInstance(phoneNumber, isProfileEntered));
    }

    @Override
    public void onSmsVerificationSend(PhoneNumber phoneNumber, boolean needPassword) {

    }

    @Override
    public void onPhonePasswordNeeded(PhoneNumber phoneNumber) {

    }

    @Override
    public void onShowWelcomeScreen() {
        // Pushes the welcome fragment into flContainer as well.
        pushFragment(mBinder.flContainer.getId(), WelcomeFragment.newInstance());
    }
}
