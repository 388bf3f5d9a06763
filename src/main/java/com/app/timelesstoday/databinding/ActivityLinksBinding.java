/*
 * Exposes the progress bar and the links RecyclerView of the activity_links layout as typed final
 * fields, together with static factories that build the binding. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_links, either with the given parent and
 * attach flag or with no parent and no attach. The bind overloads wrap a view that is already
 * inflated. Overloads without a component argument supply DataBindingUtil.getDefaultComponent(),
 * and a concrete subclass fills the fields through the protected constructor.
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

/**
 * Typed holder for the views of R.layout.activity_links.
 */
public abstract class ActivityLinksBinding extends ViewDataBinding {
  @NonNull
  public final TTProgressBar loader;

  @NonNull
  public final RecyclerView rvLinks;

  /**
   * Receives views a subclass has already located; _localFieldCount tells the base class how many
   * observable fields this binding tracks.
   */
  protected ActivityLinksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTProgressBar loader, RecyclerView rvLinks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
    this.rvLinks = rvLinks;
  }

  @NonNull
  public static ActivityLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLinksBinding>inflateInternal(inflater, R.layout.activity_links, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLinksBinding>inflateInternal(inflater, R.layout.activity_links, null, false, component);
  }

  public static ActivityLinksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLinksBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found or created for view is cast to this type, so view must be the root of an
    // activity_links layout.
    return (ActivityLinksBinding)bind(component, view, R.layout.activity_links);
  }
}
