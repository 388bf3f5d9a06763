/*
 * Shown after signup to ask the user to activate their account; it keeps the signup details from
 * the intent so that leaving returns a filled-in signup form. Going back, from the system or from
 * either toolbar text, resets the stored signup user id to 0 and reopens SignupActivity with the
 * saved names, email, password and both flags. The fourth toolbar action works only when the
 * network is available: it also resets the id, opens login with CLEAR_TOP only when the user came
 * from the tutorial, and then finishes.
 */
package com.app.timelesstoday.activities;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.base.BaseActivity;
import com.app.timelesstoday.databinding.ActivityActivateYourAccountBinding;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;

public class ActivateYourAccountActivity extends BaseActivity implements View.OnClickListener {

    private boolean fromTutorial = false;
    private boolean isFromLoginFragment;
    /**
     * These four fields stay null when their extra is missing and are passed unchanged to
     * SignupActivity.getStartIntent.
     */
    private String firstName;
    private String lastName;
    private String password;
    private String emailAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_activate_your_account;
    }

    @Override
    public void initializeUi(ViewDataBinding viewDataBinding) {
        ActivityActivateYourAccountBinding acty = (ActivityActivateYourAccountBinding) viewDataBinding;

        acty.toolbar.textView.setOnClickListener(this);
        // This action is hidden by default and shown only on this screen.
        acty.toolbar.toolbarTxtvwAction4.setVisibility(View.VISIBLE);
        acty.toolbar.toolbarTxtvwAction4.setOnClickListener(this);
        acty.toolbar.txtvwMenu.setText(getString(R.string.back));
        acty.toolbar.txtvwMenu.setOnClickListener(this);
        // The title is padded with six leading spaces.
        acty.toolbar.txtvwTitle.setText("      " + getString(R.string.activate_your_account));

        Intent intent = getIntent();
        if(intent != null)
        {
            if (intent.hasExtra("fromTutorial")) {
                fromTutorial = intent.getBooleanExtra("fromTutorial", false);
            }

            if (intent.hasExtra("LoginFragment")) {
                isFromLoginFragment = intent.getBooleanExtra("LoginFragment", false);
            }

            if (intent.hasExtra("firstName")) {
                firstName = intent.getStringExtra("firstName");
            }

            if (intent.hasExtra("lastName")) {
                lastName = intent.getStringExtra("lastName");
            }

            if (intent.hasExtra("emailAddress")) {
                emailAddress = intent.getStringExtra("emailAddress");
            }

            if (intent.hasExtra("password")) {
                password = intent.getStringExtra("password");
            }

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the stored signup user id before signup is reopened.
        PrefMgr.get().saveUserIdFromSignup(0);
        startActivity(SignupActivity.getStartIntent(this, true, firstName, lastName, emailAddress, password, fromTutorial, isFromLoginFragment));
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtvwMenu:
                onBackPressed();
                break;
            case R.id.textView:
                onBackPressed();
                break;
            case R.id.toolbar_txtvw_action4:
                // When offline, a snackbar appears, the screen stays open and the stored id is
                // kept.
                if (Util.isNetworkAvailable(this)) {
                    PrefMgr.get().saveUserIdFromSignup(0);
                    // If the user did not come from the tutorial, the screen just finishes and
                    // nothing new is opened.
                    if(fromTutorial) {
                        Intent intent = LoginActivity.getStartIntent(this);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    finish();
                } else {
                    DialogUtil.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.network_error));
                }
                break;
        }
    }
}
