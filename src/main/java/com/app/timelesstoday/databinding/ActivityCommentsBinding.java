/*
 * Exposes the comments layout's loader, comment list and no-data text as final fields. Static
 * factories inflate that layout or bind a view already built from it. The overloads without a
 * component pass the default one on, and every path ends in inflateInternal or the base bind call
 * using R.layout.activity_comments.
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
import com.app.timelesstoday.customui.TTProgressBar;
import com.app.timelesstoday.customui.TTTextView;

/**
 * Typed holder for the views of R.layout.activity_comments.
 */
public abstract class ActivityCommentsBinding extends ViewDataBinding {
  @NonNull
  public final TTProgressBar loader;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final TTTextView txtvwNodata;

  /**
   * The subclass supplies the three views already cast; no included binding is part of this
   * layout.
   */
  protected ActivityCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTProgressBar loader, RecyclerView rvComments, TTTextView txtvwNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
    this.rvComments = rvComments;
    this.txtvwNodata = txtvwNodata;
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; otherwise root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommentsBinding>inflateInternal(inflater, R.layout.activity_comments, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so the caller places the returned view itself.
    return ViewDataBinding.<ActivityCommentsBinding>inflateInternal(inflater, R.layout.activity_comments, null, false, component);
  }

  public static ActivityCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ActivityCommentsBinding)bind(component, view, R.layout.activity_comments);
  }
}
