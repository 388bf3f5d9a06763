/*
 * Exposes the single TTTextView of the item_store_info layout as a final, non-null field and
 * offers static bind and inflate entry points for that layout. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated ones. Those cast whatever
 * ViewDataBinding returns for R.layout.item_store_info.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTTextView;

public abstract class ItemStoreInfoBinding extends ViewDataBinding {
  @NonNull
  public final TTTextView tvText;

  /**
   * A subclass supplies tvText already located in the inflated layout. The root has no field here
   * and is reached through getRoot().
   */
  protected ItemStoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTTextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  /**
   * Behaves like the deprecated overload, with DataBindingUtil.getDefaultComponent() as the component.
   */
  public static ItemStoreInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or only takes root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_store_info.
    return (ItemStoreInfoBinding)bind(component, view, R.layout.item_store_info);
  }

  @Deprecated
  @NonNull
  public static ItemStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemStoreInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_store_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemStoreInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_store_info, null, false, component);
  }
}
