/*
 * Declares the view references of the reset-password screen, including a nested binding for its
 * included toolbar, along with static inflate and bind entry points for
 * R.layout.activity_reset_password. Overloads without a component pass DataBindingUtil's default
 * component to their deprecated twins, which call the library with this layout id.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.PasswordEditText;
import com.app.timelesstoday.customui.TTLinearLayout;
import com.app.timelesstoday.customui.TTProgressBar;
import com.app.timelesstoday.customui.TTTextView;

public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TTLinearLayout activityProfile;

  @NonNull
  public final PasswordEditText currentPasswordEt;

  @NonNull
  public final TTProgressBar loader;

  @NonNull
  public final PasswordEditText newPasswordEt;

  @NonNull
  public final PasswordEditText reEnterPasswordEt;

  /**
   * A child binding for an included layout, not a view, so callers reach the toolbar's views
   * through its own fields.
   */
  @NonNull
  public final HomeToolBarBinding toolbar;

  @NonNull
  public final TextView tvSetAPassword;

  @NonNull
  public final TTTextView tvSubmitPassword;

  /**
   * Parameters follow the alphabetical order of the field names, and a subclass must pass its
   * views in exactly this order.
   */
  protected ActivityResetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TTLinearLayout activityProfile, PasswordEditText currentPasswordEt,
      TTProgressBar loader, PasswordEditText newPasswordEt, PasswordEditText reEnterPasswordEt,
      HomeToolBarBinding toolbar, TextView tvSetAPassword, TTTextView tvSubmitPassword) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityProfile = activityProfile;
    this.currentPasswordEt = currentPasswordEt;
    this.loader = loader;
    this.newPasswordEt = newPasswordEt;
    this.reEnterPasswordEt = reEnterPasswordEt;
    this.toolbar = toolbar;
    this.tvSetAPassword = tvSetAPassword;
    this.tvSubmitPassword = tvSubmitPassword;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true the view is added to root;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no container layout parameters until it is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_reset_password and returns its binding, typed as
    // this class.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot set to false.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of R.layout.activity_reset_password over view and narrows
    // it to this class.
    return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
