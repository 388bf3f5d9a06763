/*
 * Exposes the check-your-email layout's included toolbar binding and two text views as final
 * fields. Static factories either inflate that layout or attach to a view already inflated from
 * it. The overloads without a component pass the default binding component on to their deprecated
 * counterparts, which do the work.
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
import com.app.timelesstoday.customui.TTTextView;

/**
 * Typed holder for the views of R.layout.activity_check_your_email.
 */
public abstract class ActivityCheckYourEmailBinding extends ViewDataBinding {
  @NonNull
  public final HomeToolBarBinding toolbar;

  @NonNull
  public final TTTextView tvContinueToLogin;

  @NonNull
  public final TTTextView txtEmail;

  /**
   * Subclasses pass in the views already found in the tree; _localFieldCount tells the base class
   * how many observed fields to track.
   */
  protected ActivityCheckYourEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HomeToolBarBinding toolbar, TTTextView tvContinueToLogin,
      TTTextView txtEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvContinueToLogin = tvContinueToLogin;
    this.txtEmail = txtEmail;
  }

  @NonNull
  public static ActivityCheckYourEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCheckYourEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckYourEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckYourEmailBinding>inflateInternal(inflater, R.layout.activity_check_your_email, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCheckYourEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned detached and the caller places it.
    return ViewDataBinding.<ActivityCheckYourEmailBinding>inflateInternal(inflater, R.layout.activity_check_your_email, null, false, component);
  }

  public static ActivityCheckYourEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckYourEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind call which binding to build, so the view must have been
    // inflated from this layout.
    return (ActivityCheckYourEmailBinding)bind(component, view, R.layout.activity_check_your_email);
  }
}
