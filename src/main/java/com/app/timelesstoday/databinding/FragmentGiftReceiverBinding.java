/*
 * Holds typed, final references to eleven views of the fragment_gift_receiver layout and the
 * static factories that produce them. Each factory without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. That twin calls
 * ViewDataBinding's bind or inflateInternal with R.layout.fragment_gift_receiver and casts the
 * result to this type. The fields are set only through the protected constructor, so a subclass
 * must find the views itself and pass them in parameter order.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.app.timelesstoday.R;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentGiftReceiverBinding extends ViewDataBinding {
  public final MaterialButton btnAcceptGift;

  public final MaterialButton btnProfile;

  public final MaterialButton btnRedeemLaterGift;

  public final Group groupMultipleGifts;

  public final Group groupSingleGift;

  public final ImageView ivGiftIcon;

  public final ImageView ivGiftImage;

  public final LinearLayout llGiftDetailsContainer;

  public final TextView tvGiftFrom;

  public final TextView tvGiftName;

  public final TextView tvGiftNote;

  /**
   * Parameters follow the field order, not the order of views in the layout. Two views of one
   * type, such as the two Groups or the three buttons, can be swapped here without a compile error
   * but would then be wired to the wrong fields. _localFieldCount is passed on to ViewDataBinding
   * unchanged.
   */
  protected FragmentGiftReceiverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAcceptGift, MaterialButton btnProfile, MaterialButton btnRedeemLaterGift,
      Group groupMultipleGifts, Group groupSingleGift, ImageView ivGiftIcon, ImageView ivGiftImage,
      LinearLayout llGiftDetailsContainer, TextView tvGiftFrom, TextView tvGiftName,
      TextView tvGiftNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAcceptGift = btnAcceptGift;
    this.btnProfile = btnProfile;
    this.btnRedeemLaterGift = btnRedeemLaterGift;
    this.groupMultipleGifts = groupMultipleGifts;
    this.groupSingleGift = groupSingleGift;
    this.ivGiftIcon = ivGiftIcon;
    this.ivGiftImage = ivGiftImage;
    this.llGiftDetailsContainer = llGiftDetailsContainer;
    this.tvGiftFrom = tvGiftFrom;
    this.tvGiftName = tvGiftName;
    this.tvGiftNote = tvGiftNote;
  }

  /**
   * Uses the component returned by DataBindingUtil.getDefaultComponent(). Call the two-argument overload to supply another.
   */
  public static FragmentGiftReceiverBinding bind(View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root lends its layout parameters to the inflated top view even when attachToRoot is
   * false; with true, the view is also added to root.
   */
  public static FragmentGiftReceiverBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGiftReceiverBinding bind(View root, Object component) {
    // The cast holds only if the binding made for R.layout.fragment_gift_receiver is this type or
    // a subclass of it.
    return (FragmentGiftReceiverBinding)bind(component, root, R.layout.fragment_gift_receiver);
  }

  @Deprecated
  public static FragmentGiftReceiverBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (FragmentGiftReceiverBinding)inflateInternal(inflater, R.layout.fragment_gift_receiver, root, attachToRoot, component);
  }

  /**
   * With no parent, inflateInternal receives null and false. The view is attached nowhere, and
   * layout parameters it declares for a parent are not applied until the caller adds it to a
   * container.
   */
  public static FragmentGiftReceiverBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGiftReceiverBinding inflate(LayoutInflater inflater, Object component) {
    return (FragmentGiftReceiverBinding)inflateInternal(inflater, R.layout.fragment_gift_receiver, null, false, component);
  }
}
