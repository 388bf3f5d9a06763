/*
 * Gives a typed binding for a layout that is a single radio button with no id-mapped children, so
 * it exposes no view fields and callers reach the button only through getRoot. Its static
 * factories inflate R.layout.layout_fund_radio_btn through ViewDataBinding.inflateInternal or
 * attach through ViewDataBinding.bind, and the concrete subclass chosen by the library passes only
 * the root up through the protected constructor.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;

/**
 * Typed holder for the views of R.layout.layout_fund_radio_btn.
 */
public abstract class LayoutFundRadioBtnBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, because the layout contributes nothing beyond its root.
   */
  protected LayoutFundRadioBtnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default component; root lends layout parameters, and the button is added to it only
   * when attachToRoot is true.
   */
  @NonNull
  public static LayoutFundRadioBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the button has no container layout parameters until it is added.
   */
  @NonNull
  public static LayoutFundRadioBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFundRadioBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFundRadioBtnBinding>inflateInternal(inflater, R.layout.layout_fund_radio_btn, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutFundRadioBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFundRadioBtnBinding>inflateInternal(inflater, R.layout.layout_fund_radio_btn, null, false, component);
  }

  /**
   * The view passed in must be the root of R.layout.layout_fund_radio_btn; the binding for it is
   * found by that layout id.
   */
  public static LayoutFundRadioBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFundRadioBtnBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFundRadioBtnBinding)bind(component, view, R.layout.layout_fund_radio_btn);
  }
}
