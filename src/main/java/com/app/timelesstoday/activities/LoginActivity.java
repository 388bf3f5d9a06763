/*
 * Hosts the login flow's fragments in one container, starting with the choice of login method.
 * Each fragment reports its finished step through LoginMethodController or LoginController, and
 * this activity pushes the next fragment into the same container. Most steps are pushed with the
 * extra true flag, while profile details and welcome first clear the earlier steps. The flow ends
 * by starting HomeActivity as a fresh task, carrying any target extras this activity was started
 * with.
 */
package com.app.timelesstoday.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.base.BaseActivity;
import com.app.timelesstoday.databinding.ActivityLoginBinding;
import com.app.timelesstoday.fragments.LoginFragment;
import com.app.timelesstoday.fragments.LoginMethodFragment;
import com.app.timelesstoday.fragments.LoginPhoneFragment;
import com.app.timelesstoday.fragments.LoginPhonePasswordFragment;
import com.app.timelesstoday.fragments.LoginProfileDetailsFragment;
import com.app.timelesstoday.fragments.SmsVerificationFragment;
import com.app.timelesstoday.fragments.WelcomeFragment;
import com.app.timelesstoday.interfaces.ToolbarController;
import com.app.timelesstoday.models.PhoneNumber;
import com.app.timelesstoday.models.respmodels.SmsVerificationResp;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.LoginHelper;

/**
 * Login screen outside the home screen. It hosts the same login fragments as HomeActivity, starting
 * with the choice of login method, and opens the home screen once the user is logged in.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginMethodController, LoginController, ToolbarController {

    /**
     * Bundle extra with the extras HomeActivity gets after login, e.g. "subscription_type" or
     * "gifting_type" to reopen the screen the login was started from.
     */
    private static final String ARG_TARGET = "target";

    private ActivityLoginBinding mBinding;
    /**
     * View id of fl_login_container, set in initializeUi. Every fragment push in this activity
     * targets it.
     */
    private int containerId;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    /**
     * The target is stored as one nested bundle. openHomeScreen later copies its entries into the
     * top level of the home intent's extras.
     */
    public static Intent getStartIntentWithTarget(Activity activity, Bundle target) {
        Intent intent = getStartIntent(activity);
        intent.putExtra(ARG_TARGET, target);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initializeUi(ViewDataBinding binding) {
        mBinding = (ActivityLoginBinding) binding;
        mBinding.toolbar.textView.setOnClickListener(this);
        mBinding.toolbar.txtvwMenu.setOnClickListener(this);
        containerId = mBinding.flLoginContainer.getId();
        // The first screen is pushed with the two-argument pushFragment. The later forward steps
        // pass true as well.
        pushFragment(containerId, LoginMethodFragment.newInstance());
    }

    @Override
    public void onClick(View view) {
        // Both the title text and the menu text act as a back button.
        switch (view.getId()) {
            case R.id.textView:
            case R.id.txtvwMenu:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void updateToolbar(String menu, CharSequence title, AppConstants.ToolbarType toolbarType) {
        // Fragments set the menu label here, and onClick treats taps on it as back.
        mBinding.toolbar.txtvwMenu.setText(menu);
        mBinding.toolbar.txtvwTitle.setText(title);
    }

    @Override
    public void onLoginWithPhoneSelected() {
        pushFragment(containerId, LoginPhoneFragment.newInstance(), true);
    }

    @Override
    public void onLoginWithEmailSelected() {
        pushFragment(containerId, LoginFragment.newInstance(), true);
    }

    @Override
    public void onLoggedIn(SmsVerificationResp.CustomerLoginResponse customerLoginResponse) {
        LoginHelper.getInstance().handleLogin(this, customerLoginResponse);
    }

    @Override
    public void openProfileDetailsScreen() {
        Intent startIntent = HomeActivity.getStartIntent(this);
        // Casting null to String picks the String overload of putExtra. The key is still added, so
        // HomeActivity can test for it with hasExtra even though it has no value.
        startIntent.putExtra("profile_details", (String) null);
        // Clearing the task removes this login screen, so back from home cannot return to it.
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(startIntent);
    }

    /**
     * Home is started as a new task, so back does not return to login. The target extras, if any,
     * go with it.
     */
    @Override
    public void openHomeScreen() {
        Intent startIntent = HomeActivity.getStartIntent(this);
        Bundle target = getIntent().getBundleExtra(ARG_TARGET);
        if (target != null) {
            startIntent.putExtras(target);
        }
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(startIntent);
    }

    @Override
    public void onProfileDetailsNeeded(PhoneNumber phoneNumber, boolean isSignUp) {
        // The earlier login steps are cleared before profile details are shown.
        clearFragmentBackStack();
        pushFragment(containerId, LoginProfileDetailsFragment.newInstance(phoneNumber, isSignUp));
    }

    @Override
    public void onSmsVerificationSend(PhoneNumber phoneNumber, boolean isSignUp) {
        // The same phone number and sign-up flag are passed on, so the verification step knows
        // which flow it belongs to.
        pushFragment(containerId, SmsVerificationFragment.newInstance(phoneNumber, isSignUp), true);
    }

    @Override
    public void onPhonePasswordNeeded(PhoneNumber phoneNumber) {
        pushFragment(containerId, LoginPhonePasswordFragment.newInstance(phoneNumber), true);
    }

    @Override
    public void onShowWelcomeScreen() {
        // The welcome screen replaces the whole login flow rather than being stacked on top of it.
        clearFragmentBackStack();
        pushFragment(containerId, WelcomeFragment.newInstance());
    }
}
