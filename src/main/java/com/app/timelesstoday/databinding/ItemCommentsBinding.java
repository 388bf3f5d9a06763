/*
 * Holds typed references to the thirteen views of the item_comments layout and provides static
 * entry points that inflate that layout or attach to a view already built from it. Each entry
 * point ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_comments. Subclasses fill the final fields once through the protected constructor.
 * Callers then read the fields directly to set text, visibility or listeners on each view.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTLinearLayout;
import com.app.timelesstoday.customui.TTTextView;
import com.app.timelesstoday.customui.TTView;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ItemCommentsBinding extends ViewDataBinding {

  public final FlexboxLayout fbMainLayout;

  public final TTLinearLayout llHome;

  public final TTTextView tvAudioIcon;

  public final TTTextView tvAudioName;

  public final TTTextView tvTextIcon;

  public final TTTextView tvTextName;

  public final TTTextView tvVideoIcon;

  public final TTTextView tvVideoName;

  public final TTTextView txtCommentFor;

  public final TTTextView txtComments;

  public final TTTextView txtHorizontalLine;

  public final TextView txtProductName;

  public final TTView txtVLine;

  /**
   * Subclasses must pass the views in exactly this parameter order. Eleven parameters are
   * TTTextView, so swapping two of them still compiles but wires the wrong view to a field.
   */
  protected ItemCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout fbMainLayout, TTLinearLayout llHome, TTTextView tvAudioIcon,
      TTTextView tvAudioName, TTTextView tvTextIcon, TTTextView tvTextName,
      TTTextView tvVideoIcon, TTTextView tvVideoName, TTTextView txtCommentFor,
      TTTextView txtComments, TTTextView txtHorizontalLine, TextView txtProductName,
      TTView txtVLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbMainLayout = fbMainLayout;
    this.llHome = llHome;
    this.tvAudioIcon = tvAudioIcon;
    this.tvAudioName = tvAudioName;
    this.tvTextIcon = tvTextIcon;
    this.tvTextName = tvTextName;
    this.tvVideoIcon = tvVideoIcon;
    this.tvVideoName = tvVideoName;
    this.txtCommentFor = txtCommentFor;
    this.txtComments = txtComments;
    this.txtHorizontalLine = txtHorizontalLine;
    this.txtProductName = txtProductName;
    this.txtVLine = txtVLine;
  }

  public static ItemCommentsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component. root still supplies layout parameters to
    // the inflated top view even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCommentsBinding inflate(LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the top view of item_comments are not resolved
    // and the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCommentsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast narrows the binding built for R.layout.item_comments to this type. The component
    // argument lets a caller supply something other than the default.
    return (ItemCommentsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_comments, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemCommentsBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemCommentsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_comments, null, false, component);
  }

  @Deprecated
  public static ItemCommentsBinding bind(View view, Object component) {
    // The view is expected to be the root of an item_comments layout, because the layout id passed
    // here decides which binding is built.
    return (ItemCommentsBinding)bind(component, view, R.layout.item_comments);
  }
}
