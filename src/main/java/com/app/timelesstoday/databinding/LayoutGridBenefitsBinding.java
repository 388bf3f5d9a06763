/*
 * Gives typed access to the one GridLayout in the benefits grid layout, plus the static entry
 * points that create a binding for it or attach one to it. Each inflate and bind overload ends up
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.layout_grid_benefits.
 * The data binding runtime then creates the concrete subclass that fills the field.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;

/**
 * Typed holder for the views of R.layout.layout_grid_benefits.
 */
public abstract class LayoutGridBenefitsBinding extends ViewDataBinding {
  @NonNull
  public final GridLayout glBenefitsGrid;

  /**
   * Only subclasses call this. The grid is passed once and kept in a final field, so a binding
   * instance always refers to the grid it was built with.
   */
  protected LayoutGridBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridLayout glBenefitsGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glBenefitsGrid = glBenefitsGrid;
  }

  @NonNull
  public static LayoutGridBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default DataBindingComponent from DataBindingUtil.getDefaultComponent(), so callers
    // can leave it out. With attachToRoot true the new grid is added to root; with false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGridBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the result is detached and gets no layout parameters from a container
    // until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGridBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to the runtime, which inflates the layout and returns the binding for
    // it; component is used for any binding adapters.
    return ViewDataBinding.<LayoutGridBenefitsBinding>inflateInternal(inflater, R.layout.layout_grid_benefits, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutGridBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null parent and attachToRoot false.
    return ViewDataBinding.<LayoutGridBenefitsBinding>inflateInternal(inflater, R.layout.layout_grid_benefits, null, false, component);
  }

  public static LayoutGridBenefitsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; it must be the root of this layout for the cast below
    // to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGridBenefitsBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime gives back a general ViewDataBinding for the layout id, so the cast narrows it
    // to this type.
    return (LayoutGridBenefitsBinding)bind(component, view, R.layout.layout_grid_benefits);
  }
}
