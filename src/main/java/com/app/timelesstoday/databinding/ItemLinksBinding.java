/*
 * Exposes the five views of the item_links layout as final fields and provides static helpers that
 * inflate the layout or bind an existing view. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which call ViewDataBinding with
 * R.layout.item_links. The fields are set once by a subclass through the protected constructor.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTLinearLayout;
import com.app.timelesstoday.customui.TTTextView;
import com.app.timelesstoday.customui.TTView;

public abstract class ItemLinksBinding extends ViewDataBinding {

  public final ImageView ivLogo;

  public final TTLinearLayout llMainLayout;

  public final TTTextView tvDescription;

  public final TextView tvTitle;

  public final TTView txtVLine;

  /**
   * The order of arguments fixes which view lands in which field. tvDescription and tvTitle differ
   * in type, so swapping them fails to compile.
   */
  protected ItemLinksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, TTLinearLayout llMainLayout, TTTextView tvDescription, TextView tvTitle,
      TTView txtVLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.llMainLayout = llMainLayout;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.txtVLine = txtVLine;
  }

  public static ItemLinksBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The supplied root gives the top view its layout parameters
    // whether or not it is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLinksBinding inflate(LayoutInflater inflater) {
    // No parent, so the top view's layout_ attributes are not resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLinksBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLinksBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Narrows the binding built for R.layout.item_links to this type.
    return (ItemLinksBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_links, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemLinksBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemLinksBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_links, null, false, component);
  }

  @Deprecated
  public static ItemLinksBinding bind(View view, Object component) {
    // The view has to be the root of an item_links layout, because that id decides which binding
    // is produced.
    return (ItemLinksBinding)bind(component, view, R.layout.item_links);
  }
}
