/*
 * Shows the screen that follows a password confirmation. initializeUi registers this activity as
 * the click listener of the success image. onClick finishes the activity for that view's id,
 * returning to the previous screen. A textView id is also handled with finish(), matching how the
 * other screens treat their toolbar item.
 */
package com.app.timelesstoday.activities;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.base.BaseActivity;
import com.app.timelesstoday.databinding.ActivityConfirmPasswordBinding;

public class ConfirmPasswordActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_password;
    }

    @Override
    public void initializeUi(ViewDataBinding binding) {
        ActivityConfirmPasswordBinding mBinding = (ActivityConfirmPasswordBinding) binding;
        mBinding.ivSuccess.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_success:
                finish();
                break;
            case R.id.textView:
                finish();
                break;
        }
    }
}
