/*
 * Gives typed access to the password EditText and the ToggleButton of the password field layout,
 * plus static factories that inflate the layout or attach to an existing view. Each overload
 * passes R.layout.layout_password_edit_text to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, using the default component when none is given. The concrete subclass
 * fills both final fields from the views it finds in the layout.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;

/**
 * Typed holder for the views of R.layout.layout_password_edit_text.
 */
public abstract class LayoutPasswordEditTextBinding extends ViewDataBinding {
  /**
   * The text input of the layout; callers read and change its content here.
   */
  @NonNull
  public final EditText etPassword;

  /**
   * The toggle next to the input; it is exposed so callers can respond to its checked state.
   */
  @NonNull
  public final ToggleButton tbPasswordVisibility;

  /**
   * Both views are fixed at construction, and the fields are final, so they cannot be swapped
   * later.
   */
  protected LayoutPasswordEditTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etPassword, ToggleButton tbPasswordVisibility) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.tbPasswordVisibility = tbPasswordVisibility;
  }

  @NonNull
  public static LayoutPasswordEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default DataBindingComponent. attachToRoot true adds the views to root; false lets
    // root only provide layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPasswordEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPasswordEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the layout id and returns a binding for it; component supplies any
    // binding adapters.
    return ViewDataBinding.<LayoutPasswordEditTextBinding>inflateInternal(inflater, R.layout.layout_password_edit_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPasswordEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<LayoutPasswordEditTextBinding>inflateInternal(inflater, R.layout.layout_password_edit_text, null, false, component);
  }

  public static LayoutPasswordEditTextBinding bind(@NonNull View view) {
    // Uses the default component to wrap a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPasswordEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime returns a general ViewDataBinding for the id, so the cast narrows it to this
    // type.
    return (LayoutPasswordEditTextBinding)bind(component, view, R.layout.layout_password_edit_text);
  }
}
