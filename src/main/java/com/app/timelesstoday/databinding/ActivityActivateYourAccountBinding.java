/*
 * A typed holder for the activity_activate_your_account layout that exposes just its progress bar
 * and the included toolbar binding. The static inflate and bind overloads mirror those of
 * ActivityActivateAccountBinding: the ones without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which pass
 * R.layout.activity_activate_your_account to ViewDataBinding.
 * ActivityActivateYourAccountBindingImpl supplies the two views through the protected constructor.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTProgressBar;

public abstract class ActivityActivateYourAccountBinding extends ViewDataBinding {
  @NonNull
  public final TTProgressBar loader;

  /**
   * Unlike loader, the toolbar field is marked nullable, and it holds a binding rather than a
   * view.
   */
  @Nullable
  public final HomeToolBarBinding toolbar;

  protected ActivityActivateYourAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TTProgressBar loader, HomeToolBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityActivateYourAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root only supplies layout parameters; with true the inflated
    // view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityActivateYourAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivateYourAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActivateYourAccountBinding>inflateInternal(inflater, R.layout.activity_activate_your_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityActivateYourAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the two-argument overload, with a null parent and no attaching.
    return ViewDataBinding.<ActivityActivateYourAccountBinding>inflateInternal(inflater, R.layout.activity_activate_your_account, null, false, component);
  }

  public static ActivityActivateYourAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActivateYourAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for this layout id to this type.
    return (ActivityActivateYourAccountBinding)bind(component, view, R.layout.activity_activate_your_account);
  }
}
