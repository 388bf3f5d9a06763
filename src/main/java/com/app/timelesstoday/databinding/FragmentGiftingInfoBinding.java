/*
 * Holds typed references to five views of the fragment_gifting_info layout and the static
 * factories that produce them. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated versions. Those call
 * ViewDataBinding's bind or inflateInternal with R.layout.fragment_gifting_info and cast the
 * result. A subclass fills the fields by passing the views, in parameter order, to the protected
 * constructor.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentGiftingInfoBinding extends ViewDataBinding {
  public final MaterialButton btnGiftNow;

  public final ImageView ivGifting;

  public final LinearLayout llGiftingInfoBanner;

  public final RecyclerView rvGiftingInfo;

  public final TextView tvGiftingInfo;

  /**
   * Each parameter has a distinct view type here, so a misordered call fails to compile unless a
   * new view shares a type with an existing one.
   */
  protected FragmentGiftingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnGiftNow, ImageView ivGifting, LinearLayout llGiftingInfoBanner,
      RecyclerView rvGiftingInfo, TextView tvGiftingInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGiftNow = btnGiftNow;
    this.ivGifting = ivGifting;
    this.llGiftingInfoBanner = llGiftingInfoBanner;
    this.rvGiftingInfo = rvGiftingInfo;
    this.tvGiftingInfo = tvGiftingInfo;
  }

  /**
   * Uses the component returned by DataBindingUtil.getDefaultComponent(). Call the two-argument overload to supply another.
   */
  public static FragmentGiftingInfoBinding bind(View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGiftingInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGiftingInfoBinding bind(View root, Object component) {
    // The cast assumes the binding created for R.layout.fragment_gifting_info is this type or a
    // subclass of it.
    return (FragmentGiftingInfoBinding)bind(component, root, R.layout.fragment_gifting_info);
  }

  @Deprecated
  public static FragmentGiftingInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (FragmentGiftingInfoBinding)inflateInternal(inflater, R.layout.fragment_gifting_info, root, attachToRoot, component);
  }

  public static FragmentGiftingInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGiftingInfoBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false leaves the view unattached, and its parent layout
    // parameters unused until it is added somewhere.
    return (FragmentGiftingInfoBinding)inflateInternal(inflater, R.layout.fragment_gifting_info, null, false, component);
  }
}
