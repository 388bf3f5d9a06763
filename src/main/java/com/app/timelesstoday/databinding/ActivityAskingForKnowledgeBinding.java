/*
 * A typed holder for the activity_asking_for_knowledge layout, with four EditText fields, a
 * LinearLayout, five TTTextView fields, a progress bar and the included toolbar binding. The
 * static inflate and bind overloads create or wrap the layout. The ones without a component
 * argument forward to the deprecated ones with DataBindingUtil.getDefaultComponent(), and those
 * pass R.layout.activity_asking_for_knowledge to ViewDataBinding. Two subclasses,
 * ActivityAskingForKnowledgeBindingImpl and ActivityAskingForKnowledgeBindingW360dpImpl, fill the
 * fields through the protected constructor with the same slot mapping, so code holding this type
 * works with either.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTProgressBar;
import com.app.timelesstoday.customui.TTTextView;

public abstract class ActivityAskingForKnowledgeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etState;

  @NonNull
  public final LinearLayout llPeakNextSteps;

  @NonNull
  public final TTProgressBar loader;

  /**
   * The one nullable field; it holds the included layout's binding, not a view.
   */
  @Nullable
  public final HomeToolBarBinding toolbar;

  @NonNull
  public final TTTextView tvConfiromThat;

  @NonNull
  public final TTTextView tvEmail;

  @NonNull
  public final TTTextView tvEnroll;

  @NonNull
  public final TTTextView tvName;

  @NonNull
  public final TTTextView tvSendAndRequest;

  /**
   * Parameters follow field-name order, not layout order, and subclasses must pass views in this
   * order; for example, etCity comes first even though the city view sits at slot 8.
   */
  protected ActivityAskingForKnowledgeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCity, EditText etCountry, EditText etPhone, EditText etState,
      LinearLayout llPeakNextSteps, TTProgressBar loader, HomeToolBarBinding toolbar,
      TTTextView tvConfiromThat, TTTextView tvEmail, TTTextView tvEnroll, TTTextView tvName,
      TTTextView tvSendAndRequest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etPhone = etPhone;
    this.etState = etState;
    this.llPeakNextSteps = llPeakNextSteps;
    this.loader = loader;
    this.toolbar = toolbar;
    this.tvConfiromThat = tvConfiromThat;
    this.tvEmail = tvEmail;
    this.tvEnroll = tvEnroll;
    this.tvName = tvName;
    this.tvSendAndRequest = tvSendAndRequest;
  }

  @NonNull
  public static ActivityAskingForKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether root receives the inflated
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAskingForKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAskingForKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAskingForKnowledgeBinding>inflateInternal(inflater, R.layout.activity_asking_for_knowledge, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAskingForKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAskingForKnowledgeBinding>inflateInternal(inflater, R.layout.activity_asking_for_knowledge, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating a new one.
   */
  public static ActivityAskingForKnowledgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAskingForKnowledgeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for activity_asking_for_knowledge to this type.
    return (ActivityAskingForKnowledgeBinding)bind(component, view, R.layout.activity_asking_for_knowledge);
  }
}
