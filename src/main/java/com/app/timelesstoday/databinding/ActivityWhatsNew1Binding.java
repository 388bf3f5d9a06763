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

/**
 * Abstract holder for the single view, tvWhatsNew, of R.layout.activity_whats_new1. The field is
 * set once in the constructor.
 */
public abstract class ActivityWhatsNew1Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvWhatsNew;

  protected ActivityWhatsNew1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvWhatsNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWhatsNew = tvWhatsNew;
  }

  @NonNull
  public static ActivityWhatsNew1Binding bind(@NonNull View view) {
    // Passes DataBindingUtil.getDefaultComponent() as the component and delegates to the Object overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWhatsNew1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityWhatsNew1Binding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so the view must come from activity_whats_new1. Otherwise
    // the cast throws ClassCastException.
    return (ActivityWhatsNew1Binding)bind(component, view, R.layout.activity_whats_new1);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityWhatsNew1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityWhatsNew1Binding)inflateInternal(inflater, R.layout.activity_whats_new1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWhatsNew1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityWhatsNew1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityWhatsNew1Binding)inflateInternal(inflater, R.layout.activity_whats_new1, null, false, component);
  }
}
