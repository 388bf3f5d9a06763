/*
 * Gives typed access to the three LinearLayout rows of the overflow popup layout. Static factories
 * inflate that layout or wrap a view already inflated from it. Each overload passes
 * R.layout.popup_window_overflow to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * runtime creates the concrete subclass, which fills the three final fields.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;

/**
 * Typed holder for the views of R.layout.popup_window_overflow.
 */
public abstract class PopupWindowOverflowBinding extends ViewDataBinding {
  /**
   * A row container; callers typically set a click listener on it to act as one menu entry.
   */
  @NonNull
  public final LinearLayout lnrComment;

  @NonNull
  public final LinearLayout lnrRelatedContent;

  @NonNull
  public final LinearLayout lnrShare;

  /**
   * All three rows are assigned here and kept in final fields.
   */
  protected PopupWindowOverflowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lnrComment, LinearLayout lnrRelatedContent, LinearLayout lnrShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lnrComment = lnrComment;
    this.lnrRelatedContent = lnrRelatedContent;
    this.lnrShare = lnrShare;
  }

  @NonNull
  public static PopupWindowOverflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default DataBindingComponent. attachToRoot decides whether the rows are added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupWindowOverflowBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, which suits content that is handed to a popup window and not placed in a view
    // tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowOverflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the layout id and returns its binding; component supplies any binding
    // adapters.
    return ViewDataBinding.<PopupWindowOverflowBinding>inflateInternal(inflater, R.layout.popup_window_overflow, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupWindowOverflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<PopupWindowOverflowBinding>inflateInternal(inflater, R.layout.popup_window_overflow, null, false, component);
  }

  public static PopupWindowOverflowBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupWindowOverflowBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding that the runtime returns for the layout id.
    return (PopupWindowOverflowBinding)bind(component, view, R.layout.popup_window_overflow);
  }
}
