/*
 * Gives typed access to three views of the item_favourite layout, plus static helpers that inflate
 * it or bind an existing view. The overloads without a component forward to the deprecated ones
 * using DataBindingUtil's default component. Those in turn call ViewDataBinding with
 * R.layout.item_favourite. lnrHomeItem is typed only as View, so any layout-specific method needs
 * a cast.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.app.timelesstoday.R;
import com.daimajia.swipe.SwipeLayout;

public abstract class ItemFavouriteBinding extends ViewDataBinding {

  public final ImageView deleteFavourites;

  public final View lnrHomeItem;

  public final SwipeLayout swWishlist;

  /**
   * A subclass supplies the views, and each field is assigned exactly once here.
   */
  protected ItemFavouriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteFavourites, View lnrHomeItem, SwipeLayout swWishlist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteFavourites = deleteFavourites;
    this.lnrHomeItem = lnrHomeItem;
    this.swWishlist = swWishlist;
  }

  public static ItemFavouriteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With a null component argument the default is used. root provides layout parameters even if
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFavouriteBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the top view's layout_ attributes are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFavouriteBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFavouriteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast narrows the result for R.layout.item_favourite to this binding type.
    return (ItemFavouriteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_favourite, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemFavouriteBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemFavouriteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_favourite, null, false, component);
  }

  @Deprecated
  public static ItemFavouriteBinding bind(View view, Object component) {
    // The view should be the root of an item_favourite layout, since that layout id selects the
    // binding.
    return (ItemFavouriteBinding)bind(component, view, R.layout.item_favourite);
  }
}
