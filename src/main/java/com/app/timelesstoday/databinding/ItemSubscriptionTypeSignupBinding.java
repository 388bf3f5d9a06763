/*
 * Gives typed access to the subscription item's root LinearLayout and its three text views, and
 * provides static factories that inflate R.layout.item_subscription_type_signup or attach to a
 * view already inflated from it. Inflate overloads end in ViewDataBinding.inflateInternal and bind
 * overloads in ViewDataBinding.bind with that id. Unlike the other item bindings, one public
 * field, llMainLayout, is the layout's root itself, so callers get the root both here and through
 * getRoot.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;

/**
 * Typed holder for the views of R.layout.item_subscription_type_signup.
 */
public abstract class ItemSubscriptionTypeSignupBinding extends ViewDataBinding {
  /**
   * This field is the same view as getRoot, because the subclass fills it from slot 0 of the
   * mapped array.
   */
  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final TextView tvCurrentSubscription;

  @NonNull
  public final TextView tvLearnMore;

  @NonNull
  public final TextView tvSubscriptionName;

  /**
   * Views arrive in parameter order (llMainLayout, tvCurrentSubscription, tvLearnMore,
   * tvSubscriptionName), which differs from their slot order in the layout.
   */
  protected ItemSubscriptionTypeSignupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llMainLayout, TextView tvCurrentSubscription,
      TextView tvLearnMore, TextView tvSubscriptionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMainLayout = llMainLayout;
    this.tvCurrentSubscription = tvCurrentSubscription;
    this.tvLearnMore = tvLearnMore;
    this.tvSubscriptionName = tvSubscriptionName;
  }

  /**
   * Uses the default component; root only supplies layout parameters unless attachToRoot is true.
   */
  @NonNull
  public static ItemSubscriptionTypeSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubscriptionTypeSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionTypeSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubscriptionTypeSignupBinding>inflateInternal(inflater, R.layout.item_subscription_type_signup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionTypeSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSubscriptionTypeSignupBinding>inflateInternal(inflater, R.layout.item_subscription_type_signup, null, false, component);
  }

  /**
   * The view passed in must come from R.layout.item_subscription_type_signup.
   */
  public static ItemSubscriptionTypeSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubscriptionTypeSignupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSubscriptionTypeSignupBinding)bind(component, view, R.layout.item_subscription_type_signup);
  }
}
