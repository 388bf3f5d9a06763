/*
 * Abstract binding for layout_subscription_classic. It exposes nine views and one nested
 * LayoutGridBenefitsBinding for an included grid layout, all as public final fields set by the
 * constructor. Static factories either inflate the layout resource through
 * ViewDataBinding.inflateInternal or bind an inflated view through bind. Each no-component
 * overload forwards the default component to a deprecated overload that takes one. The concrete
 * subclass supplies the views and the child binding, and it forwards rebinding to that child.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.app.timelesstoday.R;
import com.google.android.material.button.MaterialButton;

/**
 * The class is abstract; callers obtain an instance from the static factories.
 */
public abstract class LayoutSubscriptionClassicBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnPurchase;

  /**
   * This is a child binding, not a view; reach the grid's views through its own fields.
   */
  @NonNull
  public final LayoutGridBenefitsBinding glClassicGrid;

  /**
   * A ConstraintLayout Group applies visibility changes to all the views it references at once.
   */
  @NonNull
  public final Group groupAvailableBenefits;

  @NonNull
  public final Group groupOffers;

  @NonNull
  public final LinearLayout llOffers;

  @NonNull
  public final TextView tvBenefitsTitle;

  @NonNull
  public final TextView tvClassicBenefitsTitle;

  @NonNull
  public final TextView tvClassicInstantAccess;

  @NonNull
  public final TextView tvClassicMonthlyPrice;

  @NonNull
  public final TextView tvClassicPackageTitle;

  /**
   * _localFieldCount counts observed fields; the subclass shown passes 1, because it watches the
   * included glClassicGrid binding. Arguments are assigned by position, so their order must match
   * this parameter list.
   */
  protected LayoutSubscriptionClassicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnPurchase,
      LayoutGridBenefitsBinding glClassicGrid, Group groupAvailableBenefits, Group groupOffers,
      LinearLayout llOffers, TextView tvBenefitsTitle, TextView tvClassicBenefitsTitle,
      TextView tvClassicInstantAccess, TextView tvClassicMonthlyPrice,
      TextView tvClassicPackageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPurchase = btnPurchase;
    this.glClassicGrid = glClassicGrid;
    this.groupAvailableBenefits = groupAvailableBenefits;
    this.groupOffers = groupOffers;
    this.llOffers = llOffers;
    this.tvBenefitsTitle = tvBenefitsTitle;
    this.tvClassicBenefitsTitle = tvClassicBenefitsTitle;
    this.tvClassicInstantAccess = tvClassicInstantAccess;
    this.tvClassicMonthlyPrice = tvClassicMonthlyPrice;
    this.tvClassicPackageTitle = tvClassicPackageTitle;
  }

  @NonNull
  public static LayoutSubscriptionClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component, as every no-component overload here does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSubscriptionClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated root without parent layout params.
    return ViewDataBinding.<LayoutSubscriptionClassicBinding>inflateInternal(inflater, R.layout.layout_subscription_classic, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSubscriptionClassicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, inflating without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSubscriptionClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false to inflateInternal.
    return ViewDataBinding.<LayoutSubscriptionClassicBinding>inflateInternal(inflater, R.layout.layout_subscription_classic, null, false, component);
  }

  public static LayoutSubscriptionClassicBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSubscriptionClassicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from layout_subscription_classic, the id passed to bind.
    return (LayoutSubscriptionClassicBinding)bind(component, view, R.layout.layout_subscription_classic);
  }
}
