/*
 * Gives typed, non-null access to the ten views of the item_playlist_new layout: two ImageViews,
 * three LinearLayouts, a SwipeLayout and four TTTextViews. Callers get an instance through the
 * static bind or inflate methods. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which cast what ViewDataBinding
 * returns for R.layout.item_playlist_new. The protected constructor only stores views a subclass
 * has already found, so each field is set once.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTTextView;
import com.daimajia.swipe.SwipeLayout;

public abstract class ItemPlaylistNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeletePlaylist;

  @NonNull
  public final ImageView ivEditPlaylist;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llPlaylistNew;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final SwipeLayout swPlaylist;

  @NonNull
  public final TTTextView tvAudio;

  @NonNull
  public final TTTextView tvItemCount;

  @NonNull
  public final TTTextView tvVideo;

  @NonNull
  public final TTTextView txtPlaylistTitle;

  /**
   * _localFieldCount goes up to ViewDataBinding, which sizes its observer slots from it. Each view
   * argument must already be the matching view from the inflated layout, because the fields are
   * final and the values are not checked here.
   */
  protected ItemPlaylistNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDeletePlaylist, ImageView ivEditPlaylist, LinearLayout llAudio,
      LinearLayout llPlaylistNew, LinearLayout llVideo, SwipeLayout swPlaylist, TTTextView tvAudio,
      TTTextView tvItemCount, TTTextView tvVideo, TTTextView txtPlaylistTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeletePlaylist = ivDeletePlaylist;
    this.ivEditPlaylist = ivEditPlaylist;
    this.llAudio = llAudio;
    this.llPlaylistNew = llPlaylistNew;
    this.llVideo = llVideo;
    this.swPlaylist = swPlaylist;
    this.tvAudio = tvAudio;
    this.tvItemCount = tvItemCount;
    this.tvVideo = tvVideo;
    this.txtPlaylistTitle = txtPlaylistTitle;
  }

  /**
   * Behaves like the deprecated overload, with DataBindingUtil.getDefaultComponent() passed as the component.
   */
  public static ItemPlaylistNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates item_playlist_new with the default component. When attachToRoot is false, root only
   * supplies layout parameters and the new view is not added to it, per LayoutInflater's rules.
   */
  @NonNull
  public static ItemPlaylistNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaylistNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from item_playlist_new. The cast
    // assumes that view really came from this layout.
    return (ItemPlaylistNewBinding)bind(component, view, R.layout.item_playlist_new);
  }

  @Deprecated
  @NonNull
  public static ItemPlaylistNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one step, so the returned object already holds every view
    // field.
    return (ItemPlaylistNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_playlist_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlaylistNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a parent until
    // someone attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlaylistNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemPlaylistNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_playlist_new, null, false, component);
  }
}
