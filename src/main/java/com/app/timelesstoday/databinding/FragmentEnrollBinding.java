/*
 * Declares the enrollment screen's binding type. It holds one final field per view with an id,
 * each set once in the constructor. Static factories inflate the enrollment layout or bind an
 * existing view to it. The short overloads fetch DataBindingUtil's default component and delegate
 * to the deprecated ones, which call the base class helpers with R.layout.fragment_enroll and cast
 * the result to this type.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTLinearLayout;
import com.app.timelesstoday.customui.TTProgressBar;
import com.app.timelesstoday.customui.TTTextView;

/**
 * Abstract; a concrete subclass maps the inflated views and passes them to the protected
 * constructor.
 */
public abstract class FragmentEnrollBinding extends ViewDataBinding {
  /**
   * Barrier is a ConstraintLayout helper rather than a visible widget, yet it is held like the
   * other views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivWishlist;

  @NonNull
  public final TTLinearLayout llEnroll1;

  @NonNull
  public final TTLinearLayout llEnroll2;

  @NonNull
  public final LinearLayout llEnrollText;

  @NonNull
  public final LinearLayout llWelcomeMessageText;

  @NonNull
  public final TTProgressBar loader;

  @NonNull
  public final TTTextView tvAgreeAndContinue;

  @NonNull
  public final TTTextView tvBegin;

  @NonNull
  public final TTTextView tvEmail;

  @NonNull
  public final TTTextView tvEmailLabel;

  @NonNull
  public final TextView tvEnroll;

  @NonNull
  public final TextView tvEnrollText;

  @NonNull
  public final TTTextView tvName;

  @NonNull
  public final TTTextView tvNameTitle;

  @NonNull
  public final TextView tvPrivacyPolicyInFull;

  @NonNull
  public final TextView tvWatchIntroductionPeakChapter;

  @NonNull
  public final TextView tvWelcomeMessage;

  @NonNull
  public final TextView tvWelcomeMessageText;

  /**
   * Parameter order is a contract with the subclass, which passes array slots by position;
   * same-typed neighbours such as tvName and tvNameTitle would swap silently if reordered. Fields
   * follow alphabetical name order.
   */
  protected FragmentEnrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView ivWishlist, TTLinearLayout llEnroll1, TTLinearLayout llEnroll2,
      LinearLayout llEnrollText, LinearLayout llWelcomeMessageText, TTProgressBar loader,
      TTTextView tvAgreeAndContinue, TTTextView tvBegin, TTTextView tvEmail, TTTextView tvEmailLabel,
      TextView tvEnroll, TextView tvEnrollText, TTTextView tvName, TTTextView tvNameTitle,
      TextView tvPrivacyPolicyInFull, TextView tvWatchIntroductionPeakChapter,
      TextView tvWelcomeMessage, TextView tvWelcomeMessageText) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.ivWishlist = ivWishlist;
    this.llEnroll1 = llEnroll1;
    this.llEnroll2 = llEnroll2;
    this.llEnrollText = llEnrollText;
    this.llWelcomeMessageText = llWelcomeMessageText;
    this.loader = loader;
    this.tvAgreeAndContinue = tvAgreeAndContinue;
    this.tvBegin = tvBegin;
    this.tvEmail = tvEmail;
    this.tvEmailLabel = tvEmailLabel;
    this.tvEnroll = tvEnroll;
    this.tvEnrollText = tvEnrollText;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvPrivacyPolicyInFull = tvPrivacyPolicyInFull;
    this.tvWatchIntroductionPeakChapter = tvWatchIntroductionPeakChapter;
    this.tvWelcomeMessage = tvWelcomeMessage;
    this.tvWelcomeMessageText = tvWelcomeMessageText;
  }

  @NonNull
  public static FragmentEnrollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEnrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEnrollBinding bind(@NonNull View view, @Nullable Object component) {
    // The enrollment layout id is passed to the base bind, and the cast assumes the binding it
    // returns for that layout is of this type.
    return (FragmentEnrollBinding)bind(component, view, R.layout.fragment_enroll);
  }

  @Deprecated
  @NonNull
  public static FragmentEnrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same path as the three-argument inflate, but with an explicit component that may be null.
    return (FragmentEnrollBinding)inflateInternal(inflater, R.layout.fragment_enroll, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEnrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEnrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add the returned root to a view hierarchy itself.
    return (FragmentEnrollBinding)inflateInternal(inflater, R.layout.fragment_enroll, null, false, component);
  }
}
