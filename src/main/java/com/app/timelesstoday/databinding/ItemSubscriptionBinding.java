/*
 * Holds final, non-null references to the ten views of item_subscription: one TTLinearLayout, two
 * LinearLayouts, six TTTextViews and a TTView. It also gives static bind and inflate entry points
 * for that layout. The plain overloads pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which cast what ViewDataBinding returns for R.layout.item_subscription. The
 * protected constructor writes every field once, from views a subclass has already found.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTLinearLayout;
import com.app.timelesstoday.customui.TTTextView;
import com.app.timelesstoday.customui.TTView;

public abstract class ItemSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final TTTextView drawerArrow;

  /**
   * This is the layout's root view; the subclass fills it from bindings[0].
   */
  @NonNull
  public final TTLinearLayout llDrawerListRowView;

  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final LinearLayout llRenew;

  @NonNull
  public final TTTextView tvCurrentSubscription;

  @NonNull
  public final TTTextView tvRenewsIcon;

  @NonNull
  public final TTTextView tvRenewsOn;

  @NonNull
  public final TTTextView tvSubscriptionName;

  @NonNull
  public final TTTextView tvTick;

  @NonNull
  public final TTView viewDrawerList;

  /**
   * _localFieldCount is passed to ViewDataBinding to size its observer slots. The view arguments
   * must arrive in this exact order, because the parameters are matched by position and several
   * share the type TTTextView, so a swap would still compile.
   */
  protected ItemSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTTextView drawerArrow, TTLinearLayout llDrawerListRowView, LinearLayout llMainLayout,
      LinearLayout llRenew, TTTextView tvCurrentSubscription, TTTextView tvRenewsIcon,
      TTTextView tvRenewsOn, TTTextView tvSubscriptionName, TTTextView tvTick,
      TTView viewDrawerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerArrow = drawerArrow;
    this.llDrawerListRowView = llDrawerListRowView;
    this.llMainLayout = llMainLayout;
    this.llRenew = llRenew;
    this.tvCurrentSubscription = tvCurrentSubscription;
    this.tvRenewsIcon = tvRenewsIcon;
    this.tvRenewsOn = tvRenewsOn;
    this.tvSubscriptionName = tvSubscriptionName;
    this.tvTick = tvTick;
    this.viewDrawerList = viewDrawerList;
  }

  /**
   * Behaves like the deprecated overload, with DataBindingUtil.getDefaultComponent() as the component.
   */
  public static ItemSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated row joins root or only borrows its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from item_subscription. The cast depends on
    // that view coming from this layout.
    return (ItemSubscriptionBinding)bind(component, view, R.layout.item_subscription);
  }

  @Deprecated
  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one call, so every field is ready when this returns.
    return (ItemSubscriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSubscriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_subscription, null, false, component);
  }
}
