/*
 * Abstract binding for layout_purchase_buttons that exposes ten views as public final fields, set
 * once by the constructor. The static factories either inflate the layout resource or bind a view
 * that is already inflated. Each no-component overload passes the default component on to a
 * deprecated overload that takes one. Those overloads call ViewDataBinding.inflateInternal or bind
 * with R.layout.layout_purchase_buttons, so the layout resource id is fixed in one place per path.
 * A concrete subclass supplies the views from its mapped binding array and handles rebinding.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.app.timelesstoday.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only through a subclass constructor or these static factories, because the class
 * is abstract.
 */
public abstract class LayoutPurchaseButtonsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnPurchaseClassic;

  @NonNull
  public final MaterialButton btnPurchasePremier;

  /**
   * A ConstraintLayout Barrier places itself along the edge of the views it references and draws
   * nothing itself.
   */
  @NonNull
  public final Barrier buttonsBarrier;

  @NonNull
  public final LinearLayout classicSub;

  @NonNull
  public final LinearLayout premierSub;

  @NonNull
  public final TextView tvDescriptionClassic;

  @NonNull
  public final TextView tvDescriptionPremier;

  @NonNull
  public final TextView tvTitleClassic;

  @NonNull
  public final TextView tvTitlePremier;

  /**
   * _localFieldCount is the number of observables the subclass watches; the subclass shown passes
   * 0. The view arguments must arrive in this parameter order, because they are assigned by
   * position.
   */
  protected LayoutPurchaseButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnLogin, MaterialButton btnPurchaseClassic, MaterialButton btnPurchasePremier,
      Barrier buttonsBarrier, LinearLayout classicSub, LinearLayout premierSub,
      TextView tvDescriptionClassic, TextView tvDescriptionPremier, TextView tvTitleClassic,
      TextView tvTitlePremier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnPurchaseClassic = btnPurchaseClassic;
    this.btnPurchasePremier = btnPurchasePremier;
    this.buttonsBarrier = buttonsBarrier;
    this.classicSub = classicSub;
    this.premierSub = premierSub;
    this.tvDescriptionClassic = tvDescriptionClassic;
    this.tvDescriptionPremier = tvDescriptionPremier;
    this.tvTitleClassic = tvTitleClassic;
    this.tvTitlePremier = tvTitlePremier;
  }

  /**
   * root may be null; with attachToRoot false, a non-null root only supplies layout params,
   * following the usual LayoutInflater rules.
   */
  @NonNull
  public static LayoutPurchaseButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component, the same value every no-component overload here uses.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPurchaseButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the resource and returns the binding attached to the new view tree,
    // cast to this type.
    return ViewDataBinding.<LayoutPurchaseButtonsBinding>inflateInternal(inflater, R.layout.layout_purchase_buttons, root, attachToRoot, component);
  }

  /**
   * This overload inflates with no parent and does not attach the view.
   */
  @NonNull
  public static LayoutPurchaseButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPurchaseButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the inflated root gets no layout params from a parent.
    return ViewDataBinding.<LayoutPurchaseButtonsBinding>inflateInternal(inflater, R.layout.layout_purchase_buttons, null, false, component);
  }

  /**
   * Use this overload when the view tree was inflated elsewhere, for example by setContentView.
   */
  public static LayoutPurchaseButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPurchaseButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_purchase_buttons, the layout id passed
    // here.
    return (LayoutPurchaseButtonsBinding)bind(component, view, R.layout.layout_purchase_buttons);
  }
}
