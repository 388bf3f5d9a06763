/*
 * Exposes the views of the fragment_login_method layout (the FrameLayout fields btnEmail and
 * btnPhoneNumber, an ImageView, a LinearLayout and two TextView fields) as final fields set once
 * through a constructor that only subclasses can call. Static inflate overloads build a new tree
 * from R.layout.fragment_login_method, and the bind overloads wrap a view that already holds that
 * tree. Every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind. The overloads
 * without a component forward DataBindingUtil.getDefaultComponent() to the deprecated ones that
 * take it.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.app.timelesstoday.R;

public abstract class FragmentLoginMethodBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnEmail;

  @NonNull
  public final FrameLayout btnPhoneNumber;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llSignUp;

  @NonNull
  public final TextView tvAccountDisclaimer;

  @NonNull
  public final TextView tvLoginOrSignup;

  /**
   * The subclass passes the views it located; _localFieldCount goes unchanged to ViewDataBinding
   * as the number of observed local fields.
   */
  protected FragmentLoginMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnEmail, FrameLayout btnPhoneNumber, ImageView ivLogo, LinearLayout llSignUp,
      TextView tvAccountDisclaimer, TextView tvLoginOrSignup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmail = btnEmail;
    this.btnPhoneNumber = btnPhoneNumber;
    this.ivLogo = ivLogo;
    this.llSignUp = llSignUp;
    this.tvAccountDisclaimer = tvAccountDisclaimer;
    this.tvLoginOrSignup = tvLoginOrSignup;
  }

  /**
   * When attachToRoot is true the new tree is added to root; when false, root only supplies layout
   * params for the top view.
   */
  @NonNull
  public static FragmentLoginMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component returned by DataBindingUtil.getDefaultComponent(), like the other overloads that take no component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so getRoot() of the result has to be added to a container by the
   * caller.
   */
  @NonNull
  public static FragmentLoginMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The next deprecated overload also lands in inflateInternal, with root null and attachToRoot
    // false.
    return ViewDataBinding.<FragmentLoginMethodBinding>inflateInternal(inflater, R.layout.fragment_login_method, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLoginMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginMethodBinding>inflateInternal(inflater, R.layout.fragment_login_method, null, false, component);
  }

  /**
   * Wraps a view that already holds the fragment_login_method tree instead of inflating a new one.
   */
  public static FragmentLoginMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches the layout id R.layout.fragment_login_method given to ViewDataBinding.bind.
    return (FragmentLoginMethodBinding)bind(component, view, R.layout.fragment_login_method);
  }
}
