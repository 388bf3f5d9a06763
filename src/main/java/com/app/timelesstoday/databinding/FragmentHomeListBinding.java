/*
 * Gives typed access to the views of the fragment_home_list layout: an AppBarLayout, two
 * RecyclerView fields (rvBanner and rcvList), a PageIndicatorView, a SwipeRefreshLayout, a
 * TTProgressBar, a TTTextView and the root TTLinearLayout. FragmentHomeListBindingImpl passes the
 * views in once through the constructor, and they stay in final fields. The static inflate and
 * bind overloads differ in two ways: whether they create a new tree or wrap an existing one, and
 * whether the caller supplies the component. Those without a component use
 * DataBindingUtil.getDefaultComponent(). Every path resolves R.layout.fragment_home_list.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTLinearLayout;
import com.app.timelesstoday.customui.TTProgressBar;
import com.app.timelesstoday.customui.TTTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.rd.PageIndicatorView;

public abstract class FragmentHomeListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout ablBannerContainer;

  /**
   * The top view of the layout, which FragmentHomeListBindingImpl takes from slot 0 of its binding
   * array.
   */
  @NonNull
  public final TTLinearLayout lnrMain;

  @NonNull
  public final TTProgressBar loader;

  @NonNull
  public final PageIndicatorView piBannerIndicator;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final RecyclerView rvBanner;

  @NonNull
  public final SwipeRefreshLayout swiperefreshList;

  @NonNull
  public final TTTextView txtvwNodata;

  /**
   * Stores the eight views exactly as the subclass hands them over; _localFieldCount goes to
   * ViewDataBinding and is 0 from FragmentHomeListBindingImpl.
   */
  protected FragmentHomeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout ablBannerContainer, TTLinearLayout lnrMain, TTProgressBar loader,
      PageIndicatorView piBannerIndicator, RecyclerView rcvList, RecyclerView rvBanner,
      SwipeRefreshLayout swiperefreshList, TTTextView txtvwNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ablBannerContainer = ablBannerContainer;
    this.lnrMain = lnrMain;
    this.loader = loader;
    this.piBannerIndicator = piBannerIndicator;
    this.rcvList = rcvList;
    this.rvBanner = rvBanner;
    this.swiperefreshList = swiperefreshList;
    this.txtvwNodata = txtvwNodata;
  }

  @NonNull
  public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component returned by DataBindingUtil.getDefaultComponent(), like the other inflate and bind overloads without a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; otherwise a non-null root only
    // supplies layout params for lnrMain.
    return ViewDataBinding.<FragmentHomeListBinding>inflateInternal(inflater, R.layout.fragment_home_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with root null and attachToRoot false.
    return ViewDataBinding.<FragmentHomeListBinding>inflateInternal(inflater, R.layout.fragment_home_list, null, false, component);
  }

  /**
   * Wraps a view that already holds the fragment_home_list tree instead of inflating a new one.
   */
  public static FragmentHomeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed is R.layout.fragment_home_list.
    return (FragmentHomeListBinding)bind(component, view, R.layout.fragment_home_list);
  }
}
