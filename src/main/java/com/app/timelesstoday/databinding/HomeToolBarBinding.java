/*
 * Gives typed access to the four custom text views of the home toolbar layout and provides static
 * factories that either inflate R.layout.home_tool_bar or attach to a view already built from it.
 * Each inflate overload ends in ViewDataBinding.inflateInternal and each bind overload ends in
 * ViewDataBinding.bind with that layout id. The library returns the concrete subclass, which
 * locates the four TTTextView instances and passes them to the protected constructor in the order
 * textView, toolbarTxtvwAction4, txtvwMenu, txtvwTitle.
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
import com.app.timelesstoday.customui.TTTextView;

/**
 * Typed holder for the views of R.layout.home_tool_bar.
 */
public abstract class HomeToolBarBinding extends ViewDataBinding {
  @NonNull
  public final TTTextView textView;

  @NonNull
  public final TTTextView toolbarTxtvwAction4;

  @NonNull
  public final TTTextView txtvwMenu;

  @NonNull
  public final TTTextView txtvwTitle;

  /**
   * Callers must pass the views in parameter order, not in layout order; the subclass maps slot 4
   * to the second parameter.
   */
  protected HomeToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTTextView textView, TTTextView toolbarTxtvwAction4, TTTextView txtvwMenu,
      TTTextView txtvwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.toolbarTxtvwAction4 = toolbarTxtvwAction4;
    this.txtvwMenu = txtvwMenu;
    this.txtvwTitle = txtvwTitle;
  }

  /**
   * Uses the default component; root only lends layout parameters unless attachToRoot is true.
   */
  @NonNull
  public static HomeToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeToolBarBinding>inflateInternal(inflater, R.layout.home_tool_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeToolBarBinding>inflateInternal(inflater, R.layout.home_tool_bar, null, false, component);
  }

  /**
   * The view must come from R.layout.home_tool_bar, since the lookup uses that layout id.
   */
  public static HomeToolBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeToolBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeToolBarBinding)bind(component, view, R.layout.home_tool_bar);
  }
}
