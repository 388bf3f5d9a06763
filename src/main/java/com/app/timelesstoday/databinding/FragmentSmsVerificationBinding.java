/*
 * Gives typed access to the twelve views of the SMS verification layout. These are four PIN
 * EditTexts, title and phone texts, resend code and countdown texts, a policy checkbox with its
 * text and Group, and a continue button. Static factories either inflate fragment_sms_verification
 * or bind an existing view. The short overloads fill in DataBindingUtil's default component before
 * delegating.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Typed holder for the views of R.layout.fragment_sms_verification.
 */
public abstract class FragmentSmsVerificationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialCheckBox cbPolicy;

  /**
   * The PIN inputs are four separate EditText fields numbered 1 to 4, so code that reads or clears
   * the code must handle each one.
   */
  @NonNull
  public final EditText etPin1;

  @NonNull
  public final EditText etPin2;

  @NonNull
  public final EditText etPin3;

  @NonNull
  public final EditText etPin4;

  /**
   * Setting visibility on this ConstraintLayout Group applies it to every view the Group
   * references in the layout.
   */
  @NonNull
  public final Group groupPolicy;

  @NonNull
  public final TTTextView tvPolicy;

  @NonNull
  public final TextView tvResendCode;

  @NonNull
  public final TextView tvResendCountdown;

  @NonNull
  public final TextView tvSmsCodeTitle;

  @NonNull
  public final TextView tvUsersPhone;

  /**
   * Parameters follow the alphabetical order of the field names. Each argument is stored unchanged
   * in its final field.
   */
  protected FragmentSmsVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnContinue, MaterialCheckBox cbPolicy, EditText etPin1,
      EditText etPin2, EditText etPin3, EditText etPin4, Group groupPolicy, TTTextView tvPolicy,
      TextView tvResendCode, TextView tvResendCountdown, TextView tvSmsCodeTitle,
      TextView tvUsersPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.cbPolicy = cbPolicy;
    this.etPin1 = etPin1;
    this.etPin2 = etPin2;
    this.etPin3 = etPin3;
    this.etPin4 = etPin4;
    this.groupPolicy = groupPolicy;
    this.tvPolicy = tvPolicy;
    this.tvResendCode = tvResendCode;
    this.tvResendCountdown = tvResendCountdown;
    this.tvSmsCodeTitle = tvSmsCodeTitle;
    this.tvUsersPhone = tvUsersPhone;
  }

  @NonNull
  public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_sms_verification and returns its binding, adding the view to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentSmsVerificationBinding>inflateInternal(inflater, R.layout.fragment_sms_verification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSmsVerificationBinding>inflateInternal(inflater, R.layout.fragment_sms_verification, null, false, component);
  }

  public static FragmentSmsVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmsVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (FragmentSmsVerificationBinding)bind(component, view, R.layout.fragment_sms_verification);
  }
}
