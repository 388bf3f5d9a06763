/*
 * Binds the item_subscription_parent layout. It exposes the TTLinearLayout root as
 * activityProfileDetail and its TTTextView as tvSubsParent, both final and non-null. Static bind
 * and inflate methods produce instances. The plain overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that cast
 * ViewDataBinding's result for R.layout.item_subscription_parent.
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

public abstract class ItemSubscriptionParentBinding extends ViewDataBinding {
  @NonNull
  public final TTLinearLayout activityProfileDetail;

  @NonNull
  public final TTTextView tvSubsParent;

  /**
   * Takes the root and text view a subclass has already located and fixes them for the binding's
   * life. _localFieldCount goes to ViewDataBinding, which sizes its observer slots from it.
   */
  protected ItemSubscriptionParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TTLinearLayout activityProfileDetail, TTTextView tvSubsParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityProfileDetail = activityProfileDetail;
    this.tvSubsParent = tvSubsParent;
  }

  /**
   * Behaves like the deprecated overload, with DataBindingUtil.getDefaultComponent() supplied as the component.
   */
  public static ItemSubscriptionParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubscriptionParentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the new view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubscriptionParentBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view from item_subscription_parent. A view from another
    // layout would fail this cast.
    return (ItemSubscriptionParentBinding)bind(component, view, R.layout.item_subscription_parent);
  }

  @Deprecated
  @NonNull
  public static ItemSubscriptionParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one call, so both fields are set on return.
    return (ItemSubscriptionParentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_subscription_parent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscriptionParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubscriptionParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload taking a parent, with the parent set to null and attachToRoot set to
    // false.
    return (ItemSubscriptionParentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_subscription_parent, null, false, component);
  }
}
