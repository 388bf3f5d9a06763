/*
 * Exposes the color-theme layout's theme list and included toolbar binding as final fields. Static
 * factories either inflate that layout or bind a view already inflated from it. Each overload
 * without a component argument delegates to one that takes the default component.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;

/**
 * Typed holder for the views of R.layout.activity_color_theme.
 */
public abstract class ActivityColorThemeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView themeRcyclrVw;

  @NonNull
  public final HomeToolBarBinding toolbar;

  /**
   * Receives the RecyclerView and the toolbar binding found by the subclass; _localFieldCount is
   * the number of observed fields the base class tracks.
   */
  protected ActivityColorThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView themeRcyclrVw, HomeToolBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.themeRcyclrVw = themeRcyclrVw;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityColorThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the new view becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityColorThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityColorThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityColorThemeBinding>inflateInternal(inflater, R.layout.activity_color_theme, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityColorThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the returned root view stands alone until the caller adds it.
    return ViewDataBinding.<ActivityColorThemeBinding>inflateInternal(inflater, R.layout.activity_color_theme, null, false, component);
  }

  public static ActivityColorThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityColorThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from this layout for the cast to hold.
    return (ActivityColorThemeBinding)bind(component, view, R.layout.activity_color_theme);
  }
}
