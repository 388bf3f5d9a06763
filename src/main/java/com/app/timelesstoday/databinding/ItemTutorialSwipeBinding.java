/*
 * Gives typed access to the views of a two-slide tutorial item, each slide a LinearLayout holding
 * an ImageView and a message TextView, and provides static factories that inflate
 * R.layout.item_tutorial_swipe or attach to a view already built from it. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind, each with that
 * layout id. The concrete subclass returned by the library finds all six views and passes them to
 * the protected constructor grouped by kind: images, then containers, then texts.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;

/**
 * Typed holder for the views of R.layout.item_tutorial_swipe.
 */
public abstract class ItemTutorialSwipeBinding extends ViewDataBinding {
  /**
   * The fields come in pairs, one per slide; code that shows or hides a slide typically works on
   * llSlide1 or llSlide2, which contain the matching image and text.
   */
  @NonNull
  public final ImageView ivSlide1;

  @NonNull
  public final ImageView ivSlide2;

  @NonNull
  public final LinearLayout llSlide1;

  @NonNull
  public final LinearLayout llSlide2;

  @NonNull
  public final TextView tvMessageSlide1;

  @NonNull
  public final TextView tvMessageSlide2;

  /**
   * Parameter order groups by view type, so the subclass passes slots 2, 5, 1, 4, 3, 6 to fill
   * them.
   */
  protected ItemTutorialSwipeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSlide1, ImageView ivSlide2, LinearLayout llSlide1, LinearLayout llSlide2,
      TextView tvMessageSlide1, TextView tvMessageSlide2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSlide1 = ivSlide1;
    this.ivSlide2 = ivSlide2;
    this.llSlide1 = llSlide1;
    this.llSlide2 = llSlide2;
    this.tvMessageSlide1 = tvMessageSlide1;
    this.tvMessageSlide2 = tvMessageSlide2;
  }

  /**
   * Uses the default component; with attachToRoot false the parent lends only layout parameters.
   */
  @NonNull
  public static ItemTutorialSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the item has no container layout parameters until it is added.
   */
  @NonNull
  public static ItemTutorialSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTutorialSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTutorialSwipeBinding>inflateInternal(inflater, R.layout.item_tutorial_swipe, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTutorialSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTutorialSwipeBinding>inflateInternal(inflater, R.layout.item_tutorial_swipe, null, false, component);
  }

  /**
   * Expects a view inflated from R.layout.item_tutorial_swipe, since the lookup uses that layout
   * id.
   */
  public static ItemTutorialSwipeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTutorialSwipeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTutorialSwipeBinding)bind(component, view, R.layout.item_tutorial_swipe);
  }
}
