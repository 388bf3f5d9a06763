/*
 * Keeps typed references to the views of the fragment_home layout (a LinearLayout, three
 * MaterialSpinner views, a TabLayout and a ViewPager) and offers static factories that either
 * inflate that layout or wrap a tree that is already inflated. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_home. The
 * overloads that take no component first fetch DataBindingUtil.getDefaultComponent().
 * FragmentHomeBindingImpl looks the views up and passes them to the constructor, so the public
 * fields are set once and never reassigned.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.app.timelesstoday.R;
import com.google.android.material.tabs.TabLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lnrFilter;

  @NonNull
  public final MaterialSpinner spinnerCountry;

  @NonNull
  public final MaterialSpinner spinnerEventType;

  @NonNull
  public final MaterialSpinner spinnerYear;

  @NonNull
  public final TabLayout tabSubcategory;

  @NonNull
  public final ViewPager vwpgrSubcategory;

  /**
   * Only a subclass can call this, passing the views it found. _localFieldCount goes straight to
   * ViewDataBinding, and FragmentHomeBindingImpl passes 0 because it observes no fields.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lnrFilter, MaterialSpinner spinnerCountry, MaterialSpinner spinnerEventType,
      MaterialSpinner spinnerYear, TabLayout tabSubcategory, ViewPager vwpgrSubcategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lnrFilter = lnrFilter;
    this.spinnerCountry = spinnerCountry;
    this.spinnerEventType = spinnerEventType;
    this.spinnerYear = spinnerYear;
    this.tabSubcategory = tabSubcategory;
    this.vwpgrSubcategory = vwpgrSubcategory;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; when it is false, a non-null
   * root only supplies layout params for the top view.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component returned by DataBindingUtil.getDefaultComponent(), so the non-deprecated entry points all share that
    // one component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() of the returned binding to a
   * container itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The two-argument overload below also ends in inflateInternal, just with a null root and
    // attachToRoot false.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Wraps a view that already holds the fragment_home tree instead of inflating a new one.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type because the layout id passed is
    // R.layout.fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
