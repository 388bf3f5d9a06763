/*
 * Gives typed access to the toolbar layout: the Toolbar, its title and menu texts, four action
 * text views, two row containers and a lazily inflated view stub. Static factories inflate
 * R.layout.tool_bar or wrap a view already inflated from it. Each overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, with the default component filled in
 * when none is given. The concrete subclass, not shown here, supplies every final field.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTLinearLayout;
import com.app.timelesstoday.customui.TTTextView;

/**
 * Typed holder for the views of R.layout.tool_bar.
 */
public abstract class ToolBarBinding extends ViewDataBinding {
  /**
   * Wraps a ViewStub, which inflates its content only when asked. Use isInflated() before reading
   * getRoot(), and getViewStub() to inflate it. Until then, no view for it exists in the
   * hierarchy.
   */
  @NonNull
  public final ViewStubProxy chromecastBtn;

  /**
   * The outer container of the toolbar, held as the project's own linear layout type.
   */
  @NonNull
  public final TTLinearLayout llListToolBar;

  /**
   * A row that holds the four action text views.
   */
  @NonNull
  public final LinearLayout lnrActionButtons;

  @NonNull
  public final LinearLayout lnrMenu;

  @NonNull
  public final TTTextView textView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TTTextView toolbarTxtvwAction1;

  @NonNull
  public final TTTextView toolbarTxtvwAction2;

  @NonNull
  public final TTTextView toolbarTxtvwAction3;

  @NonNull
  public final TTTextView toolbarTxtvwAction4;

  @NonNull
  public final TTTextView txtvwMenu;

  @NonNull
  public final TTTextView txtvwTitle;

  /**
   * All twelve references are assigned here and kept in final fields, so a binding keeps the views
   * it was built with.
   */
  protected ToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy chromecastBtn, TTLinearLayout llListToolBar, LinearLayout lnrActionButtons,
      LinearLayout lnrMenu, TTTextView textView, Toolbar toolBar, TTTextView toolbarTxtvwAction1,
      TTTextView toolbarTxtvwAction2, TTTextView toolbarTxtvwAction3,
      TTTextView toolbarTxtvwAction4, TTTextView txtvwMenu, TTTextView txtvwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chromecastBtn = chromecastBtn;
    this.llListToolBar = llListToolBar;
    this.lnrActionButtons = lnrActionButtons;
    this.lnrMenu = lnrMenu;
    this.textView = textView;
    this.toolBar = toolBar;
    this.toolbarTxtvwAction1 = toolbarTxtvwAction1;
    this.toolbarTxtvwAction2 = toolbarTxtvwAction2;
    this.toolbarTxtvwAction3 = toolbarTxtvwAction3;
    this.toolbarTxtvwAction4 = toolbarTxtvwAction4;
    this.txtvwMenu = txtvwMenu;
    this.txtvwTitle = txtvwTitle;
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default DataBindingComponent. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the toolbar is detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the layout id and returns its binding; component supplies any binding
    // adapters.
    return ViewDataBinding.<ToolBarBinding>inflateInternal(inflater, R.layout.tool_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ToolBarBinding>inflateInternal(inflater, R.layout.tool_bar, null, false, component);
  }

  public static ToolBarBinding bind(@NonNull View view) {
    // Wraps an already inflated toolbar view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding that the runtime returns for the layout id; the view
    // must be the root of this layout.
    return (ToolBarBinding)bind(component, view, R.layout.tool_bar);
  }
}
