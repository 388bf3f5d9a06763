/*
 * Holds the five views of the playlist home layout that other code drives directly: a loader, a
 * list, a no-data text, and a swipe-to-refresh view with its wrapping LinearLayout. Static
 * factories create the binding. Each inflate and bind overload without a component argument
 * supplies DataBindingUtil's default component and forwards to the matching overload that takes
 * one, which works through ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTProgressBar;
import com.app.timelesstoday.customui.TTTextView;

/**
 * Typed holder for the views of R.layout.fragment_playlist_home.
 */
public abstract class FragmentPlaylistHomeBinding extends ViewDataBinding {
  @NonNull
  public final TTProgressBar loader;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final LinearLayout swipeRefreshLl;

  @NonNull
  public final SwipeRefreshLayout swiperefreshList;

  @NonNull
  public final TTTextView txtvwNodata;

  /**
   * All five views must already be resolved by the subclass. They are assigned once here and,
   * being final, cannot be swapped later.
   */
  protected FragmentPlaylistHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTProgressBar loader, RecyclerView rcvList, LinearLayout swipeRefreshLl,
      SwipeRefreshLayout swiperefreshList, TTTextView txtvwNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
    this.rcvList = rcvList;
    this.swipeRefreshLl = swipeRefreshLl;
    this.swiperefreshList = swiperefreshList;
    this.txtvwNodata = txtvwNodata;
  }

  @NonNull
  public static FragmentPlaylistHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlaylistHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaylistHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed, so the returned binding always belongs to
    // fragment_playlist_home, whatever root is passed.
    return ViewDataBinding.<FragmentPlaylistHomeBinding>inflateInternal(inflater, R.layout.fragment_playlist_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPlaylistHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaylistHomeBinding>inflateInternal(inflater, R.layout.fragment_playlist_home, null, false, component);
  }

  public static FragmentPlaylistHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaylistHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds or looks up the binding for an already inflated view of this layout, and casts the
    // result to this type.
    return (FragmentPlaylistHomeBinding)bind(component, view, R.layout.fragment_playlist_home);
  }
}
