/*
 * Exposes the logo image and three RecyclerViews of the drawer_layout layout as typed final
 * fields: a top fixed menu, a dynamic item list and a fixed item list. Static factories build the
 * binding. The inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.drawer_layout, either with a caller's parent and attach flag or with no parent. The
 * bind overloads wrap an already inflated view. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;

/**
 * Typed holder for the views of R.layout.drawer_layout.
 */
public abstract class DrawerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgvwLogo;

  @NonNull
  public final RecyclerView rvDynamicDrawerItem;

  @NonNull
  public final RecyclerView rvFixedDrawerItem;

  @NonNull
  public final RecyclerView rvTopFixedDrawerMenu;

  /**
   * Arguments come in field order rather than layout order; a subclass must pass each located view
   * in the matching position, because the three RecyclerViews share a type and a swap would still
   * compile.
   */
  protected DrawerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgvwLogo, RecyclerView rvDynamicDrawerItem, RecyclerView rvFixedDrawerItem,
      RecyclerView rvTopFixedDrawerMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvwLogo = imgvwLogo;
    this.rvDynamicDrawerItem = rvDynamicDrawerItem;
    this.rvFixedDrawerItem = rvFixedDrawerItem;
    this.rvTopFixedDrawerMenu = rvTopFixedDrawerMenu;
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root must be added to a hierarchy by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DrawerLayoutBinding>inflateInternal(inflater, R.layout.drawer_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DrawerLayoutBinding>inflateInternal(inflater, R.layout.drawer_layout, null, false, component);
  }

  public static DrawerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a drawer_layout layout for this cast to hold.
    return (DrawerLayoutBinding)bind(component, view, R.layout.drawer_layout);
  }
}
