/*
 * Sets a first password or changes an existing one. The mode comes from a string extra that the
 * two static intent factories put in. initializeUi reads the mode once into passwordOperation and
 * shows or hides the current and re-enter fields to match. validData and resetPasswordApi branch
 * on the same value, so all three must agree. Submitting hides the keyboard, checks the network
 * and the input, then sends either a set-password request (new password plus stored user id) or a
 * change-password request (user id, old and new passwords). Success returns RESULT_OK after a
 * delay, and the toolbar back text returns RESULT_CANCELED.
 */
package com.app.timelesstoday.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseActivity;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.ActivityResetPasswordBinding;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.general.GeneralResp;
import com.app.timelesstoday.models.reqmodels.ChangeUserPasswordReq;
import com.app.timelesstoday.models.reqmodels.SetUserPasswordReq;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;

import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.Response;

/**
 * Activity to set or change the user's password
 */
public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {

    private static final String ARG_OPERATION_TYPE = "operation_type";
    private static final String ARG_OPERATION_CHANGE_PASSWORD = "operation_change_password";
    private static final String ARG_OPERATION_SET_PASSWORD = "operation_set_password";
    private ActivityResetPasswordBinding mBinding;
    /**
     * Any value other than the set-password constant counts as change mode in initializeUi and
     * resetPasswordApi. That includes null, which is what a launch without the extra gives.
     */
    private String passwordOperation;

    public static Intent getChangePasswordIntent(Context context) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra(ARG_OPERATION_TYPE, ARG_OPERATION_CHANGE_PASSWORD);
        return intent;
    }

    public static Intent getSetPasswordIntent(Context context) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra(ARG_OPERATION_TYPE, ARG_OPERATION_SET_PASSWORD);
        return intent;
    }

    @Override
    public void initializeUi(ViewDataBinding viewDataBinding) {
        passwordOperation = getIntent().getStringExtra(ARG_OPERATION_TYPE);
        mBinding = (ActivityResetPasswordBinding) viewDataBinding;
        mBinding.toolbar.textView.setOnClickListener(this);
        // With the menu label empty, the toolbar textView is the only control that leaves the
        // screen.
        mBinding.toolbar.txtvwMenu.setText("");

        GradientDrawable gDbtn = (GradientDrawable) mBinding.tvSubmitPassword.getBackground();
        gDbtn.setCornerRadius(getResources().getDimension(R.dimen.margin_3dp));
        gDbtn.setStroke(1, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBtnBorder()));
        gDbtn.setColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBtnBg()));
        mBinding.tvSubmitPassword.setOnClickListener(this);

        // Set mode hides both the current and the re-enter fields, so its validation checks only
        // the new password's length.
        if (ARG_OPERATION_SET_PASSWORD.equals(passwordOperation)) {
            mBinding.toolbar.txtvwTitle.setText(R.string.set_account_password);
            mBinding.currentPasswordEt.setVisibility(View.GONE);
            mBinding.tvSetAPassword.setVisibility(View.VISIBLE);
            mBinding.newPasswordEt.setHint(R.string.at_least_six_characters);
            mBinding.newPasswordEt.setShowPassword(true);
            mBinding.reEnterPasswordEt.setVisibility(View.GONE);
            mBinding.tvSubmitPassword.setText(R.string.lbl_continue);
        } else {
            mBinding.toolbar.txtvwTitle.setText(R.string.change_password);
            mBinding.tvSetAPassword.setVisibility(View.GONE);
            mBinding.newPasswordEt.setHint(R.string.new_password);
            mBinding.newPasswordEt.setShowPassword(false);
            mBinding.tvSubmitPassword.setText(R.string.update_password);
        }
        // Runs after the mode setup, and recolors the text of all three fields in the dark theme,
        // including any hidden ones.
        applyTheme(mBinding);
    }

    private void applyTheme(ActivityResetPasswordBinding mBinding) {
        ApiConstants.ThemeName themeName = ApiConstants.ThemeName.getThemeNameForId(PrefMgr.get().getSelectedTheme());
        // An unknown or unset theme id falls back to LIGHT, which keeps the fields' default text
        // colors. Only DARK overrides them.
        if (themeName == null) themeName = ApiConstants.ThemeName.LIGHT;
        // The color is parsed on every theme, so an invalid secondary-text string throws here even
        // when it would not be applied.
        int secondaryTextColor = Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getSecondaryText());

        if (themeName == ApiConstants.ThemeName.DARK) {
            mBinding.currentPasswordEt.setTextColor(secondaryTextColor);
            mBinding.newPasswordEt.setTextColor(secondaryTextColor);
            mBinding.reEnterPasswordEt.setTextColor(secondaryTextColor);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView:
                // RESULT_CANCELED tells the calling screen that no password was saved.
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_submit_password:
                resetPasswordApi();
                break;
            default:
                //Do nothing
        }
    }

    /**
     * This method is used to reset password for user
     */
    private void resetPasswordApi() {
        // Any failure while hiding the keyboard is caught and only printed, so the submission
        // still goes ahead.
        try {
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The network is checked before validation, so an offline user sees the network error even
        // when the input is invalid.
        if (!Util.isNetworkAvailable(this)) {
            DialogUtil.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.network_error));
            return;
        }
        if (!validData()) {
            return;
        }
        // Reads the trimmed new password. validData has already required at least 6 characters
        // after trimming, and in change mode a match with the re-enter field.
        final String strConfirmPassword = mBinding.newPasswordEt.getText().toString().trim();

        // The user id comes from preferences, not from the intent, so the request targets whoever
        // is stored as signed in.
        final int userId = PrefMgr.get().getUserId();

        Call<ApiResp<Boolean>> updatePassword;
        if (ARG_OPERATION_SET_PASSWORD.equals(passwordOperation)) {
            // update user password
            SetUserPasswordReq setUserPassword = new SetUserPasswordReq(strConfirmPassword, userId);
            updatePassword = mApis.setPassword(setUserPassword);
        } else {
            //change user password
            String strCurrentPassword = mBinding.currentPasswordEt.getText().toString().trim();
            // update user password
            ChangeUserPasswordReq changeUserPassword = new ChangeUserPasswordReq()
                    .setUserId(userId)
                    .setOldPassword(strCurrentPassword)
                    .setNewPassword(strConfirmPassword);
            updatePassword = mApis.changePassword(changeUserPassword);
        }
        // The request object is chosen by the same mode test as in initializeUi, so only the
        // fields shown in that mode are sent.
        AppUtils.enqueueCall(mBinding.loader, updatePassword, new Callback<ApiResp<Boolean>>() {
            @Override
            public void onFailure(Call<ApiResp<Boolean>> call, Throwable t) {
                t.printStackTrace();
                // Only the user id goes into the error report as request context; neither password
                // is included.
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "resetPasswordApi",
                        call.request(), "" + userId, "", null, t,
                        Thread.currentThread().getStackTrace()[2].getLineNumber());
            }

            @Override
            public void onResponse(Call<ApiResp<Boolean>> call, Response<ApiResp<Boolean>> response) {
                GeneralResp resp = response.body();
                if (resp.isIsSuccess()) {
                    DialogUtil.showSnackBar(findViewById(android.R.id.content), resp.getMessage());
                    new Thread() {
                        public void run() {
                            try {
                                Thread.sleep(ApiConstants.FINISH_TIME);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // The result is set before finish() so the caller receives RESULT_OK
                            // once the delay ends.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }.start();
                } else {
                    // On a server-side refusal the screen stays open with its input kept, so the
                    // user can correct it and submit again.
                    DialogUtil.showSnackBar(mBinding.tvSubmitPassword, resp.getMessage());
                    NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "resetPasswordApi",
                            call.request(), "" + userId, resp.getMessage(), null, null,
                            Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
            }
        });
    }

    /**
     * Method is used to show error if any data field is uncovered
     *
     * @return whether the entered data is valid
     */
    private boolean validData() {
        // Set mode needs only at least 6 characters after trimming; for example, "  abc12 " trims
        // to 5 characters and fails.
        if (ARG_OPERATION_SET_PASSWORD.equals(passwordOperation)) { // setting a new password
            if (mBinding.newPasswordEt.getText().toString().trim().length() < 6) {
                DialogUtil.showSnackBar(mBinding.newPasswordEt, R.string.passwords_must_be_at_least);
                return false;
            }
        } else {  // changing the existing password
            // The checks run in order and only the first failure is shown. The empty
            // current-password check applies only when the mode is exactly the change constant, so
            // a null mode goes straight to the equality check.
            if (ARG_OPERATION_CHANGE_PASSWORD.equals(passwordOperation) && TextUtils.isEmpty(mBinding.currentPasswordEt.getText())) {
                DialogUtil.showSnackBar(mBinding.currentPasswordEt, R.string.empty_current_pass);
                return false;
            } else if (mBinding.currentPasswordEt.getText().toString().equals(mBinding.newPasswordEt.getText().toString())) {
                DialogUtil.showSnackBar(mBinding.currentPasswordEt, R.string.current_and_new_pass_diff);
                return false;
            } else if (mBinding.newPasswordEt.getText().toString().trim().length() < 6) {
                DialogUtil.showSnackBar(mBinding.newPasswordEt, R.string.passwords_must_be_at_least);
                return false;
            } else if (TextUtils.isEmpty(mBinding.newPasswordEt.getText())) {
                DialogUtil.showSnackBar(mBinding.newPasswordEt, R.string.empty_new_pass);
                return false;
            } else if (!mBinding.newPasswordEt.getText().toString().equals(mBinding.reEnterPasswordEt.getText().toString())) {
                DialogUtil.showSnackBar(mBinding.reEnterPasswordEt, R.string.new_and_reenter_pass_same);
                return false;
            }
        }
        return true;
    }
}
