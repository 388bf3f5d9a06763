/*
 * Exposes the success image of the confirm-password layout as a final field. Static factories
 * inflate that layout or bind an already-inflated view of it. Overloads that lack a component fall
 * back to the default one and delegate.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;

/**
 * Typed holder for the views of R.layout.activity_confirm_password.
 */
public abstract class ActivityConfirmPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSuccess;

  /**
   * Takes the single ImageView found by the subclass; _localFieldCount goes to the base class.
   */
  protected ActivityConfirmPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSuccess = ivSuccess;
  }

  @NonNull
  public static ActivityConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflating overload ends here, naming this layout's id.
    return ViewDataBinding.<ActivityConfirmPasswordBinding>inflateInternal(inflater, R.layout.activity_confirm_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned view.
    return ViewDataBinding.<ActivityConfirmPasswordBinding>inflateInternal(inflater, R.layout.activity_confirm_password, null, false, component);
  }

  public static ActivityConfirmPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from this layout.
    return (ActivityConfirmPasswordBinding)bind(component, view, R.layout.activity_confirm_password);
  }
}
