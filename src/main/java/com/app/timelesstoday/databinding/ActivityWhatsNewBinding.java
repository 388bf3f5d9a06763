/*
 * Exposes the two text views and the ViewPager of the activity_whats_new layout as typed final
 * fields, along with static factories that produce the binding. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_whats_new, with either a caller-given
 * parent and attach flag or no parent at all. The bind overloads wrap a view that has already been
 * inflated. Overloads lacking a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTTextView;

/**
 * Typed holder for the views of R.layout.activity_whats_new.
 */
public abstract class ActivityWhatsNewBinding extends ViewDataBinding {
  @NonNull
  public final TTTextView txtGetStarted;

  @NonNull
  public final TTTextView txtSignupLogin;

  @NonNull
  public final ViewPager viewPagerWhatsNew;

  /**
   * Only a subclass calls this, passing views it has already found in the inflated tree; the
   * fields are final and set nowhere else.
   */
  protected ActivityWhatsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTTextView txtGetStarted, TTTextView txtSignupLogin, ViewPager viewPagerWhatsNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtGetStarted = txtGetStarted;
    this.txtSignupLogin = txtSignupLogin;
    this.viewPagerWhatsNew = viewPagerWhatsNew;
  }

  @NonNull
  public static ActivityWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root must be placed in a hierarchy by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWhatsNewBinding>inflateInternal(inflater, R.layout.activity_whats_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWhatsNewBinding>inflateInternal(inflater, R.layout.activity_whats_new, null, false, component);
  }

  public static ActivityWhatsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWhatsNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_whats_new layout.
    return (ActivityWhatsNewBinding)bind(component, view, R.layout.activity_whats_new);
  }
}
