/*
 * Holds the toolbar_peak_question layout's views as typed final fields and creates an instance
 * either by inflating that layout or by binding to a view already inflated from it. The
 * non-deprecated inflate and bind overloads pass DataBindingUtil's default component to the
 * deprecated ones, which do the work through ViewDataBinding's inflateInternal and bind with the
 * layout id.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTLinearLayout;
import com.app.timelesstoday.customui.TTTextView;

/**
 * Typed holder for the views of R.layout.toolbar_peak_question.
 */
public abstract class ToolbarPeakQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TTLinearLayout llListToolBar;

  @NonNull
  public final LinearLayout lnrActionButtons;

  @NonNull
  public final LinearLayout lnrMenu;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolbarTxtvwAction3;

  @NonNull
  public final TextView txtvwMenu;

  @NonNull
  public final TTTextView txtvwTitle;

  /**
   * Called by the concrete binding after it has found the views; _localFieldCount tells
   * ViewDataBinding how many observed fields to track.
   */
  protected ToolbarPeakQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTLinearLayout llListToolBar, LinearLayout lnrActionButtons, LinearLayout lnrMenu,
      Toolbar toolBar, TextView toolbarTxtvwAction3, TextView txtvwMenu, TTTextView txtvwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llListToolBar = llListToolBar;
    this.lnrActionButtons = lnrActionButtons;
    this.lnrMenu = lnrMenu;
    this.toolBar = toolBar;
    this.toolbarTxtvwAction3 = toolbarTxtvwAction3;
    this.txtvwMenu = txtvwMenu;
    this.txtvwTitle = txtvwTitle;
  }

  @NonNull
  public static ToolbarPeakQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarPeakQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarPeakQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding for the inflated layout; with attachToRoot false the new
    // view is left unattached and root only supplies its layout parameters.
    return ViewDataBinding.<ToolbarPeakQuestionBinding>inflateInternal(inflater, R.layout.toolbar_peak_question, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolbarPeakQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container and the
    // caller has to attach it.
    return ViewDataBinding.<ToolbarPeakQuestionBinding>inflateInternal(inflater, R.layout.toolbar_peak_question, null, false, component);
  }

  public static ToolbarPeakQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarPeakQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from toolbar_peak_question, the layout named
    // here.
    return (ToolbarPeakQuestionBinding)bind(component, view, R.layout.toolbar_peak_question);
  }
}
