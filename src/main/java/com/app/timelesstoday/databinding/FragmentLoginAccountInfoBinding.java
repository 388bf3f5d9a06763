/*
 * Exposes the four views of the fragment_login_account_info layout (a MaterialButton and three
 * TextView fields) as final fields set through a constructor that only subclasses can call. Static
 * inflate overloads create a new tree from R.layout.fragment_login_account_info, while the bind
 * overloads wrap a view that already holds that tree. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and hand it on to the deprecated ones that take it.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.app.timelesstoday.R;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentLoginAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final TextView tvMessage1;

  @NonNull
  public final TextView tvMessage2;

  @NonNull
  public final TextView tvMessage3;

  /**
   * FragmentLoginAccountInfoBindingImpl supplies the four views and 0 for _localFieldCount, which
   * goes unchanged to ViewDataBinding.
   */
  protected FragmentLoginAccountInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnClose, TextView tvMessage1, TextView tvMessage2,
      TextView tvMessage3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.tvMessage1 = tvMessage1;
    this.tvMessage2 = tvMessage2;
    this.tvMessage3 = tvMessage3;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout params
   * for the top view.
   */
  @NonNull
  public static FragmentLoginAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component returned by DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so getRoot() of the result must be added to a container by the
   * caller.
   */
  @NonNull
  public static FragmentLoginAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads end in inflateInternal; the next one passes null and false
    // for root and attachToRoot.
    return ViewDataBinding.<FragmentLoginAccountInfoBinding>inflateInternal(inflater, R.layout.fragment_login_account_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLoginAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginAccountInfoBinding>inflateInternal(inflater, R.layout.fragment_login_account_info, null, false, component);
  }

  /**
   * Wraps an existing fragment_login_account_info tree rather than inflating one.
   */
  public static FragmentLoginAccountInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginAccountInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast matches the layout id R.layout.fragment_login_account_info passed to
    // ViewDataBinding.bind.
    return (FragmentLoginAccountInfoBinding)bind(component, view, R.layout.fragment_login_account_info);
  }
}
