/*
 * Exposes the parts of one drawer_list_row_view row as typed final fields: an icon and a name text
 * view, the row's linear layout, and a separate view. Static factories build the binding. Inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.drawer_list_row_view, and bind
 * overloads wrap an already inflated row. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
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
import com.app.timelesstoday.customui.TTLinearLayout;
import com.app.timelesstoday.customui.TTTextView;
import com.app.timelesstoday.customui.TTView;

/**
 * Typed holder for the views of R.layout.drawer_list_row_view.
 */
public abstract class DrawerListRowViewBinding extends ViewDataBinding {
  @NonNull
  public final TTTextView drawerItemIcon;

  @NonNull
  public final TTTextView drawerItemNameTv;

  @NonNull
  public final TTLinearLayout llDrawerListRowView;

  @NonNull
  public final TTView viewDrawerList;

  /**
   * A subclass passes the views it found in field order; the two TTTextView arguments share a
   * type, so passing them in the wrong order would still compile.
   */
  protected DrawerListRowViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTTextView drawerItemIcon, TTTextView drawerItemNameTv, TTLinearLayout llDrawerListRowView,
      TTView viewDrawerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerItemIcon = drawerItemIcon;
    this.drawerItemNameTv = drawerItemNameTv;
    this.llDrawerListRowView = llDrawerListRowView;
    this.viewDrawerList = viewDrawerList;
  }

  @NonNull
  public static DrawerListRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; root supplies layout
    // parameters, and attachToRoot decides whether the inflated row is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DrawerListRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no parent layout parameters and must be attached by
    // the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerListRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DrawerListRowViewBinding>inflateInternal(inflater, R.layout.drawer_list_row_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DrawerListRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DrawerListRowViewBinding>inflateInternal(inflater, R.layout.drawer_list_row_view, null, false, component);
  }

  public static DrawerListRowViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerListRowViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a drawer_list_row_view layout.
    return (DrawerListRowViewBinding)bind(component, view, R.layout.drawer_list_row_view);
  }
}
