/*
 * Checks the e-mail and password fields, then starts TokenIntService with them; a Google sign-in
 * result reaching onActivityResult starts the same service for a social login. Both paths show a
 * progress dialog that onEvent closes when the service's TokenEvent arrives on the main thread. On
 * success the app language is reapplied, initial data is queued, and the account status picks the
 * next step: a snack-bar message, one of two activation screens, or the home screen after storing
 * the theme. The fragment stays registered on EventBus from its first onStart until onDestroy.
 */
package com.app.timelesstoday.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;

import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.ActivateAccountActivity;
import com.app.timelesstoday.activities.ActivateYourAccountActivity;
import com.app.timelesstoday.activities.ForgotPasswordActivity;
import com.app.timelesstoday.activities.LoginController;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.FragmentLoginEmailBinding;
import com.app.timelesstoday.interfaces.ToolbarController;
import com.app.timelesstoday.models.events.TokenEvent;
import com.app.timelesstoday.services.GetInitialDataJobIntentService;
import com.app.timelesstoday.services.apiservices.TokenIntService;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.LanguageManager;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.firebase.messaging.FirebaseMessaging;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login with e-mail and password. The login runs in TokenIntService, whose result arrives as a
 * TokenEvent on EventBus.
 */
public class LoginFragment extends BaseFragment {

    /**
     * Request code of the Google sign-in intent; onActivityResult ignores every other code.
     */
    private static final int RC_SIGN_IN = 2000;

    private FragmentLoginEmailBinding binding;

    private LoginController loginController;
    private ToolbarController toolbarController;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_email;
    }

    @Override
    public void initializeUi(ViewDataBinding viewDataBinding) {
        hideBottomBarIfAvailable();
        // Kept in a field because the click handlers and onEvent read the form after this method
        // returns.
        binding = (FragmentLoginEmailBinding) viewDataBinding;

        binding.tvShowHide.setOnClickListener(v -> hideShowPassword());

        binding.signInForgotPassword.setOnClickListener(v ->
                startActivity(new Intent(requireActivity(), ForgotPasswordActivity.class)));

        binding.btnLogin.setOnClickListener(v -> login());
    }

    /* when user clicks on show button, show the password and hide it when user clicks on hide */
    private void hideShowPassword() {
        // The label holds the state: while it reads the show string (case ignored) the password is
        // hidden, so a click reveals it and switches the label to hide.
        if (binding.tvShowHide.getText().toString().equalsIgnoreCase(getString(R.string.show))) {
            binding.edttxtPswd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            binding.tvShowHide.setText(getString(R.string.hide));
        } else {
            binding.edttxtPswd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            binding.tvShowHide.setText(getString(R.string.show));
        }
        // The cursor is placed after the last character.
        binding.edttxtPswd.setSelection(binding.edttxtPswd.getText().length());
    }

    private boolean validateData() {
        // Checks run in order and stop at the first failure, whose snack bar is anchored on the
        // field at fault: an empty e-mail, then an e-mail not matching Patterns.EMAIL_ADDRESS,
        // then an empty password.
        if (TextUtils.isEmpty(binding.etEmail.getText())) {
            DialogUtil.showSnackBar(binding.etEmail, R.string.empty_email);
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.getText()).matches()) {
            DialogUtil.showSnackBar(binding.etEmail, R.string.valid_email);
            return false;
        } else if (TextUtils.isEmpty(binding.edttxtPswd.getText())) {
            DialogUtil.showSnackBar(binding.edttxtPswd, R.string.empty_pswd);
            return false;
        }
        return true;
    }

    private void login() {
        Activity activity = requireActivity();
        // The network check comes before validation, so while offline no form errors are shown.
        if (!Util.isNetworkAvailable(activity)) {
            DialogUtil.showSnackBar(binding.getRoot(), getString(R.string.network_error));
            return;
        }

        AppUtils.hideKeyboard(activity);
        if (!validateData()) {
            return;
        }

        // The progress dialog is closed in onEvent once TokenIntService posts its TokenEvent.
        showProgressDialog();
        String email = binding.etEmail.getText().toString();
        String password = binding.edttxtPswd.getText().toString();
        activity.startService(TokenIntService.getLoginStartIntent(activity, email, password));
    }

    /**
     * Handle the response of the login started in login()
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TokenEvent eventObj) {
        // requireActivity throws if the fragment is no longer attached when the event arrives.
        Activity context = requireActivity();
        closeProgressDialog();
        if (eventObj.isSuccess()) {
            // Language and initial data run for every successful event, before and regardless of
            // the account status.
            LanguageManager.changeAppLanguage(context.getResources());
            GetInitialDataJobIntentService.enqueueWork(context);
            // A status not listed in the cases does nothing beyond the language and data steps
            // above.
            switch (eventObj.getAccountStatus()) {
                // These statuses only show the event's message and stay on this screen.
                case 0:
                case 2:
                case 4:
                case 5:
                case 7:
                    DialogUtil.showSnackBar(binding.getRoot(), eventObj.getMsg());
                    break;
                case 1:
                    // Starts the activation screen with extras saying the user came from login,
                    // not from the tutorial.
                    startActivity(new Intent(context, ActivateYourAccountActivity.class)
                            .putExtra("fromTutorial", false)
                            .putExtra("LoginFragment", true));
                    break;
                case 3:
                    // The theme is stored and its colours reloaded before the home screen opens.
                    PrefMgr.get().setThemeChanged(true);
                    PrefMgr.get().setSelectedTheme(eventObj.getThemeId());
                    TTApplication.setThemeColorsEntity(context);
                    // After the theme, the device is subscribed to two FCM topics, then the host
                    // opens home if it implements LoginController.
                    FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                    messaging.subscribeToTopic("ProductCreatedNotifications");
                    messaging.subscribeToTopic("GeneralNotifications");
                    if (loginController != null) {
                        loginController.openHomeScreen();
                    }
                    break;
                case 6:
                    // Besides the message, ActivateAccountActivity is opened with the typed e-mail
                    // passed as email_address.
                    DialogUtil.showSnackBar(binding.getRoot(), eventObj.getMsg());
                    Util.hideKeyboard(context);
                    Intent intent = new Intent(context, ActivateAccountActivity.class);
                    intent.putExtra("fromTutorial", false);
                    intent.putExtra("LoginFragment", true);
                    intent.putExtra("email_address", binding.etEmail.getText().toString());
                    startActivity(intent);
                    break;
            }
        } else {
            // A failed login leaves the form as typed and shows the service's message.
            DialogUtil.showSnackBar(binding.getRoot(), eventObj.getMsg());
        }
    }

    /**
     * Result of the Google sign-in, forwarded by HomeActivity (request code 2000). A signed-in
     * account logs in through TokenIntService, whose result arrives in onEvent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // An unsuccessful sign-in result does nothing, and no progress dialog is shown.
            if (result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();
                Activity activity = requireActivity();
                showProgressDialog();
                // A null e-mail is sent as an empty string; the login type comes from ApiConstants
                // and the account id is passed last.
                activity.startService(TokenIntService.getSocialLoginStartIntent(activity, acct.getDisplayName(),
                        acct.getEmail() != null ? acct.getEmail() : "", true, ApiConstants.LoginTypes.Google.getValue(), acct.getId()));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each controller is optional; a host that implements neither leaves both null, and the
        // calls that use them are skipped.
        if (context instanceof LoginController) {
            loginController = (LoginController) context;
        }
        if (context instanceof ToolbarController) {
            toolbarController = (ToolbarController) context;
        }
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
        // onStart runs on every return to the screen; EventBus throws if the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (toolbarController != null) {
            toolbarController.updateToolbar(getString(R.string.back),
                    getString(R.string.signin), AppConstants.ToolbarType.LoginFragment);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts until here, so an event posted while the fragment is stopped is still
        // handled.
        EventBus.getDefault().unregister(this);
    }
}
