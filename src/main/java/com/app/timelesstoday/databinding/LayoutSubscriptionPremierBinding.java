/*
 * Gives typed access to the premier subscription layout: the title and price texts, the offers
 * container, the two constraint Groups, the purchase button and a nested binding for the included
 * benefits grid. Each inflate and bind overload passes R.layout.layout_subscription_premier to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the default component fills in when
 * none is given. The concrete subclass assigns every final field, including the nested binding,
 * from the views it finds.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed holder for the views of R.layout.layout_subscription_premier.
 */
public abstract class LayoutSubscriptionPremierBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnPurchase;

  /**
   * This field holds a binding, not a view. The included grid itself is reached through
   * glPremierGrid.glBenefitsGrid.
   */
  @NonNull
  public final LayoutGridBenefitsBinding glPremierGrid;

  /**
   * A ConstraintLayout Group; changing its visibility shows or hides all the benefit views it
   * refers to at once.
   */
  @NonNull
  public final Group groupAvailableBenefits;

  /**
   * A Group for the offer views, used to toggle them together.
   */
  @NonNull
  public final Group groupOffers;

  /**
   * A container that callers can fill with offer rows.
   */
  @NonNull
  public final LinearLayout llOffers;

  @NonNull
  public final TextView tvBenefitsTitle;

  @NonNull
  public final TextView tvPremierInstantAccess;

  @NonNull
  public final TextView tvPremierMonthlyPrice;

  @NonNull
  public final TextView tvPremierPackageTitle;

  /**
   * All nine references are assigned once here and kept in final fields.
   */
  protected LayoutSubscriptionPremierBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnPurchase, LayoutGridBenefitsBinding glPremierGrid,
      Group groupAvailableBenefits, Group groupOffers, LinearLayout llOffers,
      TextView tvBenefitsTitle, TextView tvPremierInstantAccess, TextView tvPremierMonthlyPrice,
      TextView tvPremierPackageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPurchase = btnPurchase;
    this.glPremierGrid = glPremierGrid;
    this.groupAvailableBenefits = groupAvailableBenefits;
    this.groupOffers = groupOffers;
    this.llOffers = llOffers;
    this.tvBenefitsTitle = tvBenefitsTitle;
    this.tvPremierInstantAccess = tvPremierInstantAccess;
    this.tvPremierMonthlyPrice = tvPremierMonthlyPrice;
    this.tvPremierPackageTitle = tvPremierPackageTitle;
  }

  @NonNull
  public static LayoutSubscriptionPremierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default DataBindingComponent. attachToRoot decides whether the views are added to
    // root or only take its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSubscriptionPremierBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned views are detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSubscriptionPremierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the layout id and also creates the nested grid binding.
    return ViewDataBinding.<LayoutSubscriptionPremierBinding>inflateInternal(inflater, R.layout.layout_subscription_premier, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSubscriptionPremierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<LayoutSubscriptionPremierBinding>inflateInternal(inflater, R.layout.layout_subscription_premier, null, false, component);
  }

  public static LayoutSubscriptionPremierBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSubscriptionPremierBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding that the runtime returns for the layout id.
    return (LayoutSubscriptionPremierBinding)bind(component, view, R.layout.layout_subscription_premier);
  }
}
