/*
 * Holds the views of the fragment_login_email layout: a MaterialButton, two TTEditText fields, a
 * ScrollView, two TextView fields and the root TTLinearLayout, named fragmentSignIn. The final
 * fields are filled once through a protected constructor by FragmentLoginEmailBindingImpl. Static
 * inflate overloads create a new tree from R.layout.fragment_login_email, and the bind overloads
 * wrap a view that already holds it. Overloads that take no component look up
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that accept it.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTEditText;
import com.app.timelesstoday.customui.TTLinearLayout;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentLoginEmailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final TTEditText edttxtPswd;

  @NonNull
  public final TTEditText etEmail;

  /**
   * The top view of the layout, taken from slot 0 by FragmentLoginEmailBindingImpl rather than
   * through sViewsWithIds.
   */
  @NonNull
  public final TTLinearLayout fragmentSignIn;

  @NonNull
  public final ScrollView scrollViewSignIn;

  @NonNull
  public final TextView signInForgotPassword;

  @NonNull
  public final TextView tvShowHide;

  /**
   * Stores the seven views as given; FragmentLoginEmailBindingImpl passes 0 for _localFieldCount,
   * which goes unchanged to ViewDataBinding.
   */
  protected FragmentLoginEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnLogin, TTEditText edttxtPswd, TTEditText etEmail,
      TTLinearLayout fragmentSignIn, ScrollView scrollViewSignIn, TextView signInForgotPassword,
      TextView tvShowHide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.edttxtPswd = edttxtPswd;
    this.etEmail = etEmail;
    this.fragmentSignIn = fragmentSignIn;
    this.scrollViewSignIn = scrollViewSignIn;
    this.signInForgotPassword = signInForgotPassword;
    this.tvShowHide = tvShowHide;
  }

  /**
   * When attachToRoot is true the tree is added to root; when false, root only supplies layout
   * params for fragmentSignIn.
   */
  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component returned by DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() of the result itself.
   */
  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The two-argument deprecated overload below also ends here in inflateInternal, with a null
    // root and attachToRoot false.
    return ViewDataBinding.<FragmentLoginEmailBinding>inflateInternal(inflater, R.layout.fragment_login_email, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginEmailBinding>inflateInternal(inflater, R.layout.fragment_login_email, null, false, component);
  }

  /**
   * Wraps a view already holding the fragment_login_email tree instead of inflating one.
   */
  public static FragmentLoginEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches the layout id R.layout.fragment_login_email passed to ViewDataBinding.bind.
    return (FragmentLoginEmailBinding)bind(component, view, R.layout.fragment_login_email);
  }
}
