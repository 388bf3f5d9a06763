/*
 * Gives typed access to the views of the activity_activate_account layout and creates that layout
 * through static factories. The inflate overloads build a new view tree, and the bind overloads
 * wrap a tree that already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which hand
 * R.layout.activity_activate_account to ViewDataBinding. The fields are final and set once by the
 * protected constructor, which a subclass such as ActivityActivateAccountBindingImpl calls with
 * the views it has found.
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
import com.app.timelesstoday.customui.TTProgressBar;
import com.app.timelesstoday.customui.TTTextView;

public abstract class ActivityActivateAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView contactCustomerCare;

  @NonNull
  public final TTProgressBar loader;

  /**
   * This is the one field marked nullable, and it holds the included layout's binding rather than
   * a view.
   */
  @Nullable
  public final HomeToolBarBinding toolbar;

  @NonNull
  public final TTTextView tvResendAccountActivationEmail;

  @NonNull
  public final TTTextView txtEmail;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed slots;
   * ActivityActivateAccountBindingImpl passes 1, the slot for the toolbar.
   */
  protected ActivityActivateAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contactCustomerCare, TTProgressBar loader,
      HomeToolBarBinding toolbar, TTTextView tvResendAccountActivationEmail,
      TTTextView txtEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactCustomerCare = contactCustomerCare;
    this.loader = loader;
    this.toolbar = toolbar;
    this.tvResendAccountActivationEmail = tvResendAccountActivationEmail;
    this.txtEmail = txtEmail;
  }

  @NonNull
  public static ActivityActivateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityActivateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActivateAccountBinding>inflateInternal(inflater, R.layout.activity_activate_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityActivateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityActivateAccountBinding>inflateInternal(inflater, R.layout.activity_activate_account, null, false, component);
  }

  /**
   * Wraps a view tree inflated elsewhere instead of inflating a new one.
   */
  public static ActivityActivateAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActivateAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the activity_activate_account layout id to this type.
    return (ActivityActivateAccountBinding)bind(component, view, R.layout.activity_activate_account);
  }
}
