/*
 * Binds the item_subscription_child layout. It exposes the TTLinearLayout root as
 * activityProfileDetail and the TTTextView as tvSubsChild, both final and non-null. Instances come
 * from the static bind and inflate methods. The plain overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that cast
 * ViewDataBinding's result for R.layout.item_subscription_child.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTLinearLayout;
import com.app.timelesstoday.customui.TTTextView;

public abstract class ItemSubscriptionChildBinding extends ViewDataBinding {
  @NonNull
  public final TTLinearLayout activityProfileDetail;

  @NonNull
  public final TTTextView tvSubsChild;

  /**
   * A subclass passes the root and the text view it has already found. Both fields are fixed from
   * then on, and _localFieldCount goes to ViewDataBinding to size its observer slots.
   */
  protected ItemSubscriptionChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TTLinearLayout activityProfileDetail, TTTextView tvSubsChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityProfileDetail = activityProfileDetail;
    this.tvSubsChild = tvSubsChild;
  }

  /**
   * Behaves like the deprecated overload, with DataBindingUtil.getDefaultComponent() supplied as the component.
   */
  public static ItemSubscriptionChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubscriptionChildBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters and the inflated view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubscriptionChildBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from item_subscription_child. The cast fails for a
    // view from a different layout.
    return (ItemSubscriptionChildBinding)bind(component, view, R.layout.item_subscription_child);
  }

  @Deprecated
  @NonNull
  public static ItemSubscriptionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen together, so the returned object already holds both views.
    return (ItemSubscriptionChildBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_subscription_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscriptionChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubscriptionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload taking a parent, with the parent set to null and attachToRoot set to
    // false.
    return (ItemSubscriptionChildBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_subscription_child, null, false, component);
  }
}
