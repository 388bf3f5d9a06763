/*
 * Gives typed access to the fourteen views of the search layout. These are the search field and
 * its close text, a radio group with four type buttons, two MaterialSpinner filters and the
 * LinearLayout around them, a loader, the result list and a no-data text. Static factories create
 * the binding by inflating the layout or by binding an existing view. Each short overload supplies
 * the default component from DataBindingUtil and forwards to the overload that takes one.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTAutoComplete;
import com.app.timelesstoday.customui.TTProgressBar;
import com.app.timelesstoday.customui.TTTextView;
import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * Typed holder for the views of R.layout.fragment_search.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton allRb;

  @NonNull
  public final RadioButton audioRb;

  @NonNull
  public final TTAutoComplete edtxtSearch;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final TTProgressBar loader;

  @NonNull
  public final RadioButton readingRb;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * The group and its four buttons are separate fields, so code can read the checked id from the
   * group or reach any single button directly.
   */
  @NonNull
  public final RadioGroup searchRadioGroup;

  @NonNull
  public final RecyclerView searchRv;

  /**
   * Both filter spinners use MaterialSpinner from an external library rather than a view from the
   * app's customui package.
   */
  @NonNull
  public final MaterialSpinner spinnerDuration;

  @NonNull
  public final MaterialSpinner spinnerRelevance;

  @NonNull
  public final TTTextView txtClose;

  @NonNull
  public final TTTextView txtvwNodata;

  @NonNull
  public final RadioButton videoRb;

  /**
   * Parameters follow the alphabetical order of the field names, not the order the views appear in
   * the layout. The subclass must pass each view in this order.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton allRb, RadioButton audioRb, TTAutoComplete edtxtSearch, LinearLayout llFilter,
      TTProgressBar loader, RadioButton readingRb, RelativeLayout rlSearch,
      RadioGroup searchRadioGroup, RecyclerView searchRv, MaterialSpinner spinnerDuration,
      MaterialSpinner spinnerRelevance, TTTextView txtClose, TTTextView txtvwNodata,
      RadioButton videoRb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allRb = allRb;
    this.audioRb = audioRb;
    this.edtxtSearch = edtxtSearch;
    this.llFilter = llFilter;
    this.loader = loader;
    this.readingRb = readingRb;
    this.rlSearch = rlSearch;
    this.searchRadioGroup = searchRadioGroup;
    this.searchRv = searchRv;
    this.spinnerDuration = spinnerDuration;
    this.spinnerRelevance = spinnerRelevance;
    this.txtClose = txtClose;
    this.txtvwNodata = txtvwNodata;
    this.videoRb = videoRb;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a binding for a fresh inflation of fragment_search. The new view is also added to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout, and the result is cast to this type.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
