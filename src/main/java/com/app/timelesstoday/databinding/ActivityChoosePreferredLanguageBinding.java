/*
 * Exposes the choose-preferred-language layout's list, loader and continue text as final fields.
 * Static factories build an instance either by inflating that layout or by binding a view already
 * inflated from it. Each shorter overload supplies the default binding component and delegates, so
 * every path ends in inflateInternal or the base bind call with
 * R.layout.activity_choose_preferred_language.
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
 * Typed holder for the views of R.layout.activity_choose_preferred_language.
 */
public abstract class ActivityChoosePreferredLanguageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView languageRvm;

  @NonNull
  public final TTProgressBar loader;

  @NonNull
  public final TTTextView txtContinue;

  /**
   * No included binding is taken here, only the three views, already cast by the subclass.
   */
  protected ActivityChoosePreferredLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView languageRvm, TTProgressBar loader,
      TTTextView txtContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageRvm = languageRvm;
    this.loader = loader;
    this.txtContinue = txtContinue;
  }

  @NonNull
  public static ActivityChoosePreferredLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root as its child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChoosePreferredLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChoosePreferredLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChoosePreferredLanguageBinding>inflateInternal(inflater, R.layout.activity_choose_preferred_language, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChoosePreferredLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view gets no layout parameters from a parent and is
    // not attached.
    return ViewDataBinding.<ActivityChoosePreferredLanguageBinding>inflateInternal(inflater, R.layout.activity_choose_preferred_language, null, false, component);
  }

  public static ActivityChoosePreferredLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChoosePreferredLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityChoosePreferredLanguageBinding)bind(component, view, R.layout.activity_choose_preferred_language);
  }
}
