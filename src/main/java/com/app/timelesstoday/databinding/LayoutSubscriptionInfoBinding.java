/*
 * Abstract binding for layout_subscription_info. It exposes eleven views as public final fields:
 * one button, one ConstraintLayout, six TextViews and three plain View dividers. Static factories
 * either inflate R.layout.layout_subscription_info through ViewDataBinding.inflateInternal or bind
 * an already inflated view through bind. Each no-component overload passes the default component
 * to a deprecated overload that takes one. A concrete subclass provides the views from its mapped
 * array in constructor order.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.app.timelesstoday.R;
import com.google.android.material.button.MaterialButton;

/**
 * Abstract; instances come from the static factories below.
 */
public abstract class LayoutSubscriptionInfoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnUpgradeToPremier;

  /**
   * This field is the upgrade container itself, which is separate from btnUpgradeToPremier inside
   * it.
   */
  @NonNull
  public final ConstraintLayout clUpgradeToPremier;

  @NonNull
  public final TextView tvActiveSubscriptionInfo;

  @NonNull
  public final TextView tvActiveSubscriptionType;

  @NonNull
  public final TextView tvMySubscriptionTitle;

  @NonNull
  public final TextView tvSubscriptionManagement;

  @NonNull
  public final TextView tvUpgradeSubtitle;

  @NonNull
  public final TextView tvUpgradeTitle;

  /**
   * The dividers are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View vBottomDivider;

  @NonNull
  public final View vMiddleDivider;

  @NonNull
  public final View vTopDivider;

  /**
   * _localFieldCount is 0 in the subclass shown, since nothing is observed. The eleven view
   * arguments are assigned by position in this parameter order.
   */
  protected LayoutSubscriptionInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnUpgradeToPremier, ConstraintLayout clUpgradeToPremier,
      TextView tvActiveSubscriptionInfo, TextView tvActiveSubscriptionType,
      TextView tvMySubscriptionTitle, TextView tvSubscriptionManagement,
      TextView tvUpgradeSubtitle, TextView tvUpgradeTitle, View vBottomDivider, View vMiddleDivider,
      View vTopDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpgradeToPremier = btnUpgradeToPremier;
    this.clUpgradeToPremier = clUpgradeToPremier;
    this.tvActiveSubscriptionInfo = tvActiveSubscriptionInfo;
    this.tvActiveSubscriptionType = tvActiveSubscriptionType;
    this.tvMySubscriptionTitle = tvMySubscriptionTitle;
    this.tvSubscriptionManagement = tvSubscriptionManagement;
    this.tvUpgradeSubtitle = tvUpgradeSubtitle;
    this.tvUpgradeTitle = tvUpgradeTitle;
    this.vBottomDivider = vBottomDivider;
    this.vMiddleDivider = vMiddleDivider;
    this.vTopDivider = vTopDivider;
  }

  @NonNull
  public static LayoutSubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component, as every no-component overload here does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root, if given,
    // only supplies layout params.
    return ViewDataBinding.<LayoutSubscriptionInfoBinding>inflateInternal(inflater, R.layout.layout_subscription_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the two-argument overload, so there is no parent and no
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the new root has no parent layout params.
    return ViewDataBinding.<LayoutSubscriptionInfoBinding>inflateInternal(inflater, R.layout.layout_subscription_info, null, false, component);
  }

  public static LayoutSubscriptionInfoBinding bind(@NonNull View view) {
    // For a view that is already inflated, for example one inside a larger tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSubscriptionInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_subscription_info.
    return (LayoutSubscriptionInfoBinding)bind(component, view, R.layout.layout_subscription_info);
  }
}
