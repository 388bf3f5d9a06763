/*
 * Types the views of R.layout.activity_knowledge_and_review: a scroll container, six text inputs,
 * a progress bar, three text views and a nested toolbar binding, all final fields set once by the
 * protected constructor. Static inflate and bind factories resolve the layout id through
 * ViewDataBinding, which chooses the concrete subclass. Callers therefore only ever see this
 * abstract type, whichever subclass is built. The default-component overloads forward to the
 * deprecated ones that take an explicit component.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTProgressBar;
import com.app.timelesstoday.customui.TTTextView;

/**
 * Typed holder for the views of R.layout.activity_knowledge_and_review.
 */
public abstract class ActivityKnowledgeAndReviewBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView content;

  @NonNull
  public final EditText etCardCardName;

  @NonNull
  public final EditText etCardHolderNumber;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etState;

  @NonNull
  public final TTProgressBar loader;

  /**
   * A nested binding rather than a view; the subclasses keep its invalidation, pending checks and
   * lifecycle owner in step with this binding.
   */
  @NonNull
  public final HomeToolBarBinding toolbar;

  @NonNull
  public final TTTextView tvEmail;

  @NonNull
  public final TTTextView tvName;

  @NonNull
  public final TTTextView tvSendAndRequest;

  /**
   * Takes twelve view arguments in a fixed order. Both subclasses pass them from array slots in a
   * different order (for example, etCardCardName comes from slot 10), so reordering these
   * parameters breaks every subclass constructor.
   */
  protected ActivityKnowledgeAndReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView content, EditText etCardCardName,
      EditText etCardHolderNumber, EditText etCity, EditText etCountry, EditText etPhone,
      EditText etState, TTProgressBar loader, HomeToolBarBinding toolbar, TTTextView tvEmail,
      TTTextView tvName, TTTextView tvSendAndRequest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.etCardCardName = etCardCardName;
    this.etCardHolderNumber = etCardHolderNumber;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etPhone = etPhone;
    this.etState = etState;
    this.loader = loader;
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvSendAndRequest = tvSendAndRequest;
  }

  @NonNull
  public static ActivityKnowledgeAndReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default-component overload; with attachToRoot true the new views are added to root
    // immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityKnowledgeAndReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends the same way as inflate(inflater, null, false), through the two-argument path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKnowledgeAndReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the binding class from the layout id, so the declared return type
    // covers either subclass.
    return ViewDataBinding.<ActivityKnowledgeAndReviewBinding>inflateInternal(inflater, R.layout.activity_knowledge_and_review, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityKnowledgeAndReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityKnowledgeAndReviewBinding>inflateInternal(inflater, R.layout.activity_knowledge_and_review, null, false, component);
  }

  public static ActivityKnowledgeAndReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKnowledgeAndReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the fixed layout id to a binding class and the result is cast here,
    // which relies on view being this layout's root.
    return (ActivityKnowledgeAndReviewBinding)bind(component, view, R.layout.activity_knowledge_and_review);
  }
}
