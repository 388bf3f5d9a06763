/*
 * Lets a user ask for a password-recovery email. A tap on the forgot-password button checks the
 * typed address, shows a progress dialog, and posts the trimmed address through
 * mApis.passwordRecovery. On success the server's message is shown and ConfirmPasswordActivity
 * replaces this screen. On a refusal only the message is shown, and transport failures are
 * reported through NonFatalError. forgotPassword closes the progress dialog that onClick opened on
 * each path it can take, and both toolbar buttons hide the keyboard and close the screen.
 */
package com.app.timelesstoday.activities;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.base.BaseActivity;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.ActivityForgotPasswordBinding;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.general.GeneralReq;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.Util;

import retrofit2.Callback;

import retrofit2.Response;

public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in initializeUi, so nothing here may touch views through it before initializeUi has run.
     */
    ActivityForgotPasswordBinding mBinding;

    /**
     * Check for forgot password condition before calling endpoint
     */
    private boolean validData() {
        // The empty check comes first so a blank field gets its own message. The pattern check
        // runs on the untrimmed text and must match the whole string, so an address with a leading
        // or trailing space is rejected here before forgotPassword could trim it.
        if (TextUtils.isEmpty(mBinding.contentSigninEmailEt.getText().toString())) {
            DialogUtil.showSnackBar(mBinding.contentSigninEmailEt, getResources().getString(R.string.empty_email));
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(mBinding.contentSigninEmailEt.getText().toString()).matches()) {
            DialogUtil.showSnackBar(mBinding.contentSigninEmailEt, getResources().getString(R.string.valid_email));
            return false;
        }
        return true;
    }

    /**
     * End Point each time forget password is clicked
     */
    private void forgotPassword() {
        // Returns without sending anything, so the progress dialog that onClick opened has to be
        // hidden here as well.
        if (!Util.isNetworkAvailable(this)) {
            hideProgressDialog();
            DialogUtil.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.network_error));
            return;
        }
        final GeneralReq generalReq = new GeneralReq();
        generalReq.setEmail(mBinding.contentSigninEmailEt.getText().toString().trim());
        retrofit2.Call<ApiResp<Boolean>> call = mApis.passwordRecovery(generalReq);
        AppUtils.enqueueCall(call, new Callback<ApiResp<Boolean>>() {
            @Override
            public void onResponse(retrofit2.Call<ApiResp<Boolean>> call, Response<ApiResp<Boolean>> response) {
                hideProgressDialog();
                // isIsSuccess picks the path: true moves the user on, false keeps them on this
                // form with the server's message so they can correct the address.
                if (response.body().isIsSuccess()) {
                    Lg.d("Add To Favourites", response.body().getResponse().toString());
                    DialogUtil.showSnackBar(mBinding.toolbar.textView, response.body().getMessage());
                    // This activity finishes right after starting the confirm screen, so Back from
                    // there does not return to this form.
                    Intent i = new Intent(ForgotPasswordActivity.this, ConfirmPasswordActivity.class);
                    startActivity(i);
                    finish();
                } else {
                    DialogUtil.showSnackBar(mBinding.toolbar.textView, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ApiResp<Boolean>> call, Throwable t) {
                Lg.d("UserPlayList", t.toString());
                hideProgressDialog();
                NonFatalError.reportNonFatalErrorToFirebaseForApi(
                        Thread.currentThread().getStackTrace()[2].getFileName(), "forgotPassword", call.request(), "" + generalReq, "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });
    }

    private void finishActivity() {
        Util.hideKeyboard(this);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void initializeUi(ViewDataBinding binding) {
        mBinding = ((ActivityForgotPasswordBinding) binding);
        mBinding.toolbar.textView.setOnClickListener(this);
        mBinding.toolbar.txtvwTitle.setText(R.string.forgot_passwod);
        mBinding.toolbar.txtvwMenu.setText(getString(R.string.signin));
        mBinding.toolbar.txtvwMenu.setOnClickListener(this);
        // Colours arrive from the theme entity as strings, and Color.parseColor throws
        // IllegalArgumentException on any string it cannot parse, which would stop the screen
        // setup here.
        AppUtils.setRoundedBackgroud(this, mBinding.tvForgotPassword, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBtnBorder()), Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBtnBg()), Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBtnText()));
        AppUtils.setEditTextRoundedBackgroud(this, mBinding.contentSigninEmailEt, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()), 255);
        mBinding.tvForgotPassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The toolbar text view and the menu item both just close the screen; only the
        // forgot-password button reaches the network.
        switch (v.getId()) {
            case R.id.textView:
                finishActivity();
                break;
            case R.id.tv_forgot_password:
                if (!validData())
                    return;
                // Opened before forgotPassword because that method and its callbacks are what hide
                // it again.
                showProgressDialog();
                forgotPassword();
                break;
            case R.id.txtvwMenu:
                finishActivity();

        }
    }
}
