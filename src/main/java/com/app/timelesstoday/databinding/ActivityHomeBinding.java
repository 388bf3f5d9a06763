/*
 * Holds the home screen's drawer root, bottom navigation bar, menu container and two nested
 * bindings, one for the toolbar and one for the main content. It provides inflate and bind
 * factories keyed to R.layout.activity_home, following the same delegation as the other screen
 * bindings. The nested bindings are separate ViewDataBinding objects, so their views are reached
 * as toolBar.x or content.x rather than directly here.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.timelesstoday.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Typed holder for the views of R.layout.activity_home.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomBar;

  @NonNull
  public final ContentHomeBinding content;

  /**
   * This is also the root view of the layout, and the subclass fills it from slot 0.
   */
  @NonNull
  public final DrawerLayout layoutDrawer;

  @NonNull
  public final FrameLayout menuContainer;

  @NonNull
  public final ToolBarBinding toolBar;

  /**
   * The subclass passes 2 for _localFieldCount, one slot for each nested binding.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomBar, ContentHomeBinding content, DrawerLayout layoutDrawer,
      FrameLayout menuContainer, ToolBarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.content = content;
    this.layoutDrawer = layoutDrawer;
    this.menuContainer = menuContainer;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned binding's root must be added by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal looks up the binding class from R.layout.activity_home and returns it as
    // this abstract type.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for the root of an activity_home layout, because the layout id is fixed here.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
