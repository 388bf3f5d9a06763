/*
 * Gives typed access to the upgrade-to-premier layout: two texts and two MaterialButtons. Static
 * factories inflate the layout or wrap an inflated view. Each overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.layout_update_to_premier,
 * using the default component when none is given. The concrete subclass fills all four final
 * fields from views it finds by id.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed holder for the views of R.layout.layout_update_to_premier.
 */
public abstract class LayoutUpdateToPremierBinding extends ViewDataBinding {
  /**
   * One of two separate buttons. Callers attach a different handler to each, so the two must not
   * be mixed up.
   */
  @NonNull
  public final MaterialButton btnUpgradeToPremier;

  /**
   * The second button, held apart from btnUpgradeToPremier so its click can be handled on its own.
   */
  @NonNull
  public final MaterialButton btnUpgradeToPremierUrl;

  @NonNull
  public final TextView tvUpgradeTitle;

  @NonNull
  public final TextView tvUpgradeToPremier;

  /**
   * All four views are assigned here and kept in final fields.
   */
  protected LayoutUpdateToPremierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnUpgradeToPremier, MaterialButton btnUpgradeToPremierUrl,
      TextView tvUpgradeTitle, TextView tvUpgradeToPremier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpgradeToPremier = btnUpgradeToPremier;
    this.btnUpgradeToPremierUrl = btnUpgradeToPremierUrl;
    this.tvUpgradeTitle = tvUpgradeTitle;
    this.tvUpgradeToPremier = tvUpgradeToPremier;
  }

  @NonNull
  public static LayoutUpdateToPremierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default DataBindingComponent. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutUpdateToPremierBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUpdateToPremierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the layout id and returns its binding; component supplies any binding
    // adapters.
    return ViewDataBinding.<LayoutUpdateToPremierBinding>inflateInternal(inflater, R.layout.layout_update_to_premier, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutUpdateToPremierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<LayoutUpdateToPremierBinding>inflateInternal(inflater, R.layout.layout_update_to_premier, null, false, component);
  }

  public static LayoutUpdateToPremierBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUpdateToPremierBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding that the runtime returns for the layout id.
    return (LayoutUpdateToPremierBinding)bind(component, view, R.layout.layout_update_to_premier);
  }
}
