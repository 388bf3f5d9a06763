/*
 * Declares typed, final handles to every id'd view in the activity_subscription_detail layout,
 * plus a nested binding for its included toolbar. Callers get an instance through the static bind
 * or inflate methods. Each short form fills in the default component and reaches one of the
 * deprecated Object overloads, which hand the layout id to the ViewDataBinding helpers and cast
 * the result. The concrete subclass finds the views and passes them to the protected constructor,
 * which stores them once.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.app.timelesstoday.R;

/**
 * Abstract, so instances come only from the static factories below or from a subclass that
 * supplies every view.
 */
public abstract class ActivitySubscriptionDetailBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ExpandableListView expandableListView;

  /**
   * Holds a binding for the included toolbar layout, not a View, so the toolbar's own views are
   * reached through this object's fields.
   */
  @NonNull
  public final HomeToolBarBinding homeToolBar;

  @NonNull
  public final LinearLayout llCurrentSubscription;

  @NonNull
  public final LinearLayout llExpandListView;

  @NonNull
  public final com.app.timelesstoday.customui.TTLinearLayout llHeaderSubscription;

  @NonNull
  public final LinearLayout llMonthly;

  @NonNull
  public final LinearLayout llRenewsCurrentSubscription;

  @NonNull
  public final LinearLayout llYearly;

  /**
   * Holds the custom TTProgressBar type, which differs from the plain ProgressBar that other
   * layouts in this package use for their loader.
   */
  @NonNull
  public final com.app.timelesstoday.customui.TTProgressBar loader;

  /**
   * Holds a plain TextView, like tvSubscriptionName, while most other text fields here hold
   * TTTextView.
   */
  @NonNull
  public final TextView tvIconStar;

  @NonNull
  public final com.app.timelesstoday.customui.TTTextView tvInrMonth;

  @NonNull
  public final com.app.timelesstoday.customui.TTTextView tvInrMonthlyCurrencySymbol;

  @NonNull
  public final com.app.timelesstoday.customui.TTTextView tvInrPMonths;

  @NonNull
  public final com.app.timelesstoday.customui.TTTextView tvInrPYear;

  @NonNull
  public final com.app.timelesstoday.customui.TTTextView tvInrYear;

  @NonNull
  public final com.app.timelesstoday.customui.TTTextView tvInrYearlyCurrencySymbol;

  @NonNull
  public final com.app.timelesstoday.customui.TTTextView tvMonth;

  @NonNull
  public final com.app.timelesstoday.customui.TTTextView tvMonthlyCurrencySymbol;

  @NonNull
  public final com.app.timelesstoday.customui.TTTextView tvMonthlyTick;

  @NonNull
  public final com.app.timelesstoday.customui.TTTextView tvOr;

  @NonNull
  public final com.app.timelesstoday.customui.TTTextView tvPMonths;

  @NonNull
  public final com.app.timelesstoday.customui.TTTextView tvPYear;

  @NonNull
  public final com.app.timelesstoday.customui.TTTextView tvRenewsIcon;

  @NonNull
  public final com.app.timelesstoday.customui.TTTextView tvRenewsOn;

  /**
   * Holds a plain TextView, so the subclass must cast slot 10 to android.widget.TextView to match.
   */
  @NonNull
  public final TextView tvSubscriptionName;

  @NonNull
  public final com.app.timelesstoday.customui.TTTextView tvThisItemNot;

  @NonNull
  public final com.app.timelesstoday.customui.TTTextView tvVerticalLineMonth;

  @NonNull
  public final com.app.timelesstoday.customui.TTTextView tvVerticalLineYear;

  @NonNull
  public final com.app.timelesstoday.customui.TTTextView tvYear;

  @NonNull
  public final com.app.timelesstoday.customui.TTTextView tvYearlyCurrencySymbol;

  @NonNull
  public final com.app.timelesstoday.customui.TTTextView tvYearlyTick;

  @NonNull
  public final com.app.timelesstoday.customui.TTTextView tvYourCurrentSubs;

  /**
   * Parameters come in alphabetical field order, not layout order, and each is stored exactly as
   * given. _localFieldCount tells the base class how many observable slots to track, and the
   * subclass passes 1 for the toolbar.
   */
  protected ActivitySubscriptionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ExpandableListView expandableListView,
      HomeToolBarBinding homeToolBar, LinearLayout llCurrentSubscription,
      LinearLayout llExpandListView,
      com.app.timelesstoday.customui.TTLinearLayout llHeaderSubscription,
      LinearLayout llMonthly, LinearLayout llRenewsCurrentSubscription, LinearLayout llYearly,
      com.app.timelesstoday.customui.TTProgressBar loader, TextView tvIconStar,
      com.app.timelesstoday.customui.TTTextView tvInrMonth,
      com.app.timelesstoday.customui.TTTextView tvInrMonthlyCurrencySymbol,
      com.app.timelesstoday.customui.TTTextView tvInrPMonths,
      com.app.timelesstoday.customui.TTTextView tvInrPYear,
      com.app.timelesstoday.customui.TTTextView tvInrYear,
      com.app.timelesstoday.customui.TTTextView tvInrYearlyCurrencySymbol,
      com.app.timelesstoday.customui.TTTextView tvMonth,
      com.app.timelesstoday.customui.TTTextView tvMonthlyCurrencySymbol,
      com.app.timelesstoday.customui.TTTextView tvMonthlyTick,
      com.app.timelesstoday.customui.TTTextView tvOr,
      com.app.timelesstoday.customui.TTTextView tvPMonths,
      com.app.timelesstoday.customui.TTTextView tvPYear,
      com.app.timelesstoday.customui.TTTextView tvRenewsIcon,
      com.app.timelesstoday.customui.TTTextView tvRenewsOn, TextView tvSubscriptionName,
      com.app.timelesstoday.customui.TTTextView tvThisItemNot,
      com.app.timelesstoday.customui.TTTextView tvVerticalLineMonth,
      com.app.timelesstoday.customui.TTTextView tvVerticalLineYear,
      com.app.timelesstoday.customui.TTTextView tvYear,
      com.app.timelesstoday.customui.TTTextView tvYearlyCurrencySymbol,
      com.app.timelesstoday.customui.TTTextView tvYearlyTick,
      com.app.timelesstoday.customui.TTTextView tvYourCurrentSubs) {
    // Initializes the base class first, as Java requires. Every field below is final, so these
    // references are fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.expandableListView = expandableListView;
    this.homeToolBar = homeToolBar;
    this.llCurrentSubscription = llCurrentSubscription;
    this.llExpandListView = llExpandListView;
    this.llHeaderSubscription = llHeaderSubscription;
    this.llMonthly = llMonthly;
    this.llRenewsCurrentSubscription = llRenewsCurrentSubscription;
    this.llYearly = llYearly;
    this.loader = loader;
    this.tvIconStar = tvIconStar;
    this.tvInrMonth = tvInrMonth;
    this.tvInrMonthlyCurrencySymbol = tvInrMonthlyCurrencySymbol;
    this.tvInrPMonths = tvInrPMonths;
    this.tvInrPYear = tvInrPYear;
    this.tvInrYear = tvInrYear;
    this.tvInrYearlyCurrencySymbol = tvInrYearlyCurrencySymbol;
    this.tvMonth = tvMonth;
    this.tvMonthlyCurrencySymbol = tvMonthlyCurrencySymbol;
    this.tvMonthlyTick = tvMonthlyTick;
    this.tvOr = tvOr;
    this.tvPMonths = tvPMonths;
    this.tvPYear = tvPYear;
    this.tvRenewsIcon = tvRenewsIcon;
    this.tvRenewsOn = tvRenewsOn;
    this.tvSubscriptionName = tvSubscriptionName;
    this.tvThisItemNot = tvThisItemNot;
    this.tvVerticalLineMonth = tvVerticalLineMonth;
    this.tvVerticalLineYear = tvVerticalLineYear;
    this.tvYear = tvYear;
    this.tvYearlyCurrencySymbol = tvYearlyCurrencySymbol;
    this.tvYearlyTick = tvYearlyTick;
    this.tvYourCurrentSubs = tvYourCurrentSubs;
  }

  @NonNull
  public static ActivitySubscriptionDetailBinding bind(@NonNull View view) {
    // The short bind and inflate forms pass DataBindingUtil.getDefaultComponent() as the component and delegate to the Object
    // overloads below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySubscriptionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses an existing view tree instead of inflating, and the cast narrows the base type to
    // this layout's binding.
    return (ActivitySubscriptionDetailBinding)bind(component, view, R.layout.activity_subscription_detail);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_subscription_detail and creates its binding in one step, so the returned
    // object already holds every view reference.
    return (ActivitySubscriptionDetailBinding)inflateInternal(inflater, R.layout.activity_subscription_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent argument, so the layout is inflated unattached, matching the null root and
    // false passed in the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no parent layout parameters are applied to the inflated root.
    return (ActivitySubscriptionDetailBinding)inflateInternal(inflater, R.layout.activity_subscription_detail, null, false, component);
  }
}
