/*
 * Exposes the forgot-password layout's email input, message text and nested toolbar binding as
 * final fields. It also supplies factories that inflate R.layout.activity_forgot_password or bind
 * an existing view of it. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and hand off to ViewDataBinding, which creates the
 * concrete subclass and calls the protected constructor.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTTextView;

/**
 * Typed holder for the views of R.layout.activity_forgot_password.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentSigninEmailEt;

  /**
   * The included toolbar is held as its own binding, and invalidation and lifecycle calls reach it
   * through the subclass.
   */
  @NonNull
  public final HomeToolBarBinding toolbar;

  @NonNull
  public final TTTextView tvForgotPassword;

  /**
   * Fields are assigned once here and never change, so the views must already exist when the
   * subclass calls this.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText contentSigninEmailEt, HomeToolBarBinding toolbar,
      TTTextView tvForgotPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentSigninEmailEt = contentSigninEmailEt;
    this.toolbar = toolbar;
    this.tvForgotPassword = tvForgotPassword;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Example: inflate(inflater, parent, true) arrives here with the default component, and the
    // new root is added to parent.
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of this layout, since the layout id passed to the
    // base bind is fixed.
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
