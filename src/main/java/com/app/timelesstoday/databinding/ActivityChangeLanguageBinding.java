/*
 * A typed holder for the activity_change_language layout, holding a RecyclerView, two progress
 * indicators, a TTTextView and the included toolbar binding. The static inflate and bind overloads
 * forward to the deprecated ones with DataBindingUtil.getDefaultComponent() when no component is
 * given. Those deprecated overloads pass R.layout.activity_change_language to ViewDataBinding. The
 * protected constructor sets each final field once from the views a subclass has found.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTProgressBar;
import com.app.timelesstoday.customui.TTTextView;

public abstract class ActivityChangeLanguageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView languageRcyclrVw;

  @NonNull
  public final TTProgressBar loader;

  /**
   * A plain ProgressBar, separate from the TTProgressBar held in loader.
   */
  @NonNull
  public final ProgressBar pbChangeLanguage;

  /**
   * The only nullable field; it is the binding of the included layout, not a view.
   */
  @Nullable
  public final HomeToolBarBinding toolbar;

  @NonNull
  public final TTTextView txtvwNodata;

  /**
   * Views arrive in field-name order, and a subclass must follow that order.
   */
  protected ActivityChangeLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView languageRcyclrVw, TTProgressBar loader,
      ProgressBar pbChangeLanguage, HomeToolBarBinding toolbar, TTTextView txtvwNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageRcyclrVw = languageRcyclrVw;
    this.loader = loader;
    this.pbChangeLanguage = pbChangeLanguage;
    this.toolbar = toolbar;
    this.txtvwNodata = txtvwNodata;
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeLanguageBinding>inflateInternal(inflater, R.layout.activity_change_language, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeLanguageBinding>inflateInternal(inflater, R.layout.activity_change_language, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating a new one.
   */
  public static ActivityChangeLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for activity_change_language to this type.
    return (ActivityChangeLanguageBinding)bind(component, view, R.layout.activity_change_language);
  }
}
