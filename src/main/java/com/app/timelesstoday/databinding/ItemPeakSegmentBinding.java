/*
 * Holds typed references to eight views of the item_peak_segment layout, all of them plain
 * LinearLayout or TextView, and provides static helpers that inflate or bind the layout. The
 * overloads without a component forward to the deprecated ones with DataBindingUtil's default
 * component. Those call ViewDataBinding with R.layout.item_peak_segment. The root view of the
 * layout is not among these fields.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.app.timelesstoday.R;

public abstract class ItemPeakSegmentBinding extends ViewDataBinding {

  public final LinearLayout llPeakSegments;

  public final LinearLayout llShowTranscript;

  public final LinearLayout llTranscript;

  public final TextView tvPeakSegmentDuration;

  public final TextView tvPeakSegmentTitle;

  public final TextView tvPlus;

  public final TextView tvShowTranscript;

  public final TextView tvTranscript;

  /**
   * Five of the eight views are TextView and three are LinearLayout. Passing two of the same type
   * in swapped order compiles but attaches the wrong view.
   */
  protected ItemPeakSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPeakSegments, LinearLayout llShowTranscript, LinearLayout llTranscript,
      TextView tvPeakSegmentDuration, TextView tvPeakSegmentTitle, TextView tvPlus,
      TextView tvShowTranscript, TextView tvTranscript) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPeakSegments = llPeakSegments;
    this.llShowTranscript = llShowTranscript;
    this.llTranscript = llTranscript;
    this.tvPeakSegmentDuration = tvPeakSegmentDuration;
    this.tvPeakSegmentTitle = tvPeakSegmentTitle;
    this.tvPlus = tvPlus;
    this.tvShowTranscript = tvShowTranscript;
    this.tvTranscript = tvTranscript;
  }

  public static ItemPeakSegmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. root supplies layout parameters to the top view even
    // when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPeakSegmentBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the top view's layout_ attributes are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPeakSegmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPeakSegmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast narrows the binding built for R.layout.item_peak_segment to this type.
    return (ItemPeakSegmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_peak_segment, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemPeakSegmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemPeakSegmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_peak_segment, null, false, component);
  }

  @Deprecated
  public static ItemPeakSegmentBinding bind(View view, Object component) {
    // Expects the root of an item_peak_segment layout, since that layout id selects the binding.
    return (ItemPeakSegmentBinding)bind(component, view, R.layout.item_peak_segment);
  }
}
