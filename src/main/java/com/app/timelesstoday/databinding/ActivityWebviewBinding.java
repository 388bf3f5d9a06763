/*
 * Declares typed, final handles to the webview layout's views: a TTLinearLayout, a TTProgressBar,
 * a plain ProgressBar, a WebView, and a nested binding for the included toolbar. The static bind
 * and inflate forms resolve to the deprecated Object overloads. Those overloads use the
 * activity_webview layout id and cast the result to this type.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.app.timelesstoday.R;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
  /**
   * The subclass fills this field from slot 0, the layout's root view.
   */
  @NonNull
  public final com.app.timelesstoday.customui.TTLinearLayout activityProfileDetail;

  @NonNull
  public final com.app.timelesstoday.customui.TTProgressBar loader;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds a nested binding for the included toolbar layout, not a View.
   */
  @NonNull
  public final HomeToolBarBinding toolbar;

  @NonNull
  public final WebView webview;

  /**
   * Stores each view exactly as given. _localFieldCount is 1 in the subclass, which reserves local
   * field 0 for toolbar.
   */
  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.app.timelesstoday.customui.TTLinearLayout activityProfileDetail,
      com.app.timelesstoday.customui.TTProgressBar loader, ProgressBar progressBar,
      HomeToolBarBinding toolbar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityProfileDetail = activityProfileDetail;
    this.loader = loader;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View view) {
    // The short bind and inflate forms pass DataBindingUtil.getDefaultComponent() as the component and delegate to the Object
    // overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base type for a view tree that already exists, without inflating
    // anything.
    return (ActivityWebviewBinding)bind(component, view, R.layout.activity_webview);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_webview and builds its binding together, attaching the tree to root only
    // when attachToRoot is true.
    return (ActivityWebviewBinding)inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the tree is inflated detached, with no parent layout
    // parameters.
    return (ActivityWebviewBinding)inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }
}
