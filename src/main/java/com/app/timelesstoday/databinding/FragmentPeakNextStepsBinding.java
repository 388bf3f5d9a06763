/*
 * Exposes the three text views of the peak next-steps layout as final fields. Static factories
 * build the binding either by inflating that layout or by attaching to an already inflated view.
 * The short overloads take the default binding component from DataBindingUtil and delegate to the
 * deprecated overloads, which take the component explicitly.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTTextView;

/**
 * Typed holder for the views of R.layout.fragment_peak_next_steps.
 */
public abstract class FragmentPeakNextStepsBinding extends ViewDataBinding {
  @NonNull
  public final TTTextView tvDoNotWishToTakeFurtherStep;

  @NonNull
  public final TTTextView tvHavePreviouslyReceived;

  @NonNull
  public final TTTextView tvWishToReceive;

  /**
   * The views arrive already resolved from the subclass's slot array, so this constructor only
   * stores them. The local field count is passed straight to ViewDataBinding.
   */
  protected FragmentPeakNextStepsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTTextView tvDoNotWishToTakeFurtherStep, TTTextView tvHavePreviouslyReceived,
      TTTextView tvWishToReceive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDoNotWishToTakeFurtherStep = tvDoNotWishToTakeFurtherStep;
    this.tvHavePreviouslyReceived = tvHavePreviouslyReceived;
    this.tvWishToReceive = tvWishToReceive;
  }

  @NonNull
  public static FragmentPeakNextStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPeakNextStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPeakNextStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot false, the
    // new view is not added to root.
    return ViewDataBinding.<FragmentPeakNextStepsBinding>inflateInternal(inflater, R.layout.fragment_peak_next_steps, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPeakNextStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no parent layout params are applied to the inflated root view, and the
    // caller must place it in a hierarchy.
    return ViewDataBinding.<FragmentPeakNextStepsBinding>inflateInternal(inflater, R.layout.fragment_peak_next_steps, null, false, component);
  }

  public static FragmentPeakNextStepsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPeakNextStepsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (FragmentPeakNextStepsBinding)bind(component, view, R.layout.fragment_peak_next_steps);
  }
}
