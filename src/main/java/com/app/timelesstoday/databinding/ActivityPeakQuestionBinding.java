/*
 * Exposes the views of activity_peak_question as typed final fields: seven views, among them an
 * answer text field, a loader and several text views, plus the included toolbar held as a nested
 * ToolbarPeakQuestionBinding. Static factories create the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_peak_question, and the bind overloads
 * wrap a view that is already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the located views through the
 * protected constructor.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTEditText;
import com.app.timelesstoday.customui.TTLinearLayout;
import com.app.timelesstoday.customui.TTProgressBar;
import com.app.timelesstoday.customui.TTTextView;

/**
 * Typed holder for the views of R.layout.activity_peak_question.
 */
public abstract class ActivityPeakQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TTLinearLayout activityProfile;

  @NonNull
  public final TTEditText etAnswer;

  @NonNull
  public final TTProgressBar loader;

  @NonNull
  public final ToolbarPeakQuestionBinding toolbar;

  @NonNull
  public final TTTextView tvAnswerCharacterCount;

  @NonNull
  public final TTTextView tvInstructionArea;

  @NonNull
  public final TTTextView tvOptionalQuote;

  @NonNull
  public final TTTextView tvQuestion;

  /**
   * Parameters arrive in field order, and a subclass passes each view it located; this constructor
   * is the only place the final fields are assigned.
   */
  protected ActivityPeakQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTLinearLayout activityProfile, TTEditText etAnswer, TTProgressBar loader,
      ToolbarPeakQuestionBinding toolbar, TTTextView tvAnswerCharacterCount,
      TTTextView tvInstructionArea, TTTextView tvOptionalQuote, TTTextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityProfile = activityProfile;
    this.etAnswer = etAnswer;
    this.loader = loader;
    this.toolbar = toolbar;
    this.tvAnswerCharacterCount = tvAnswerCharacterCount;
    this.tvInstructionArea = tvInstructionArea;
    this.tvOptionalQuote = tvOptionalQuote;
    this.tvQuestion = tvQuestion;
  }

  @NonNull
  public static ActivityPeakQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; root supplies layout
    // parameters, and attachToRoot decides whether the inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPeakQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root gets no parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPeakQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPeakQuestionBinding>inflateInternal(inflater, R.layout.activity_peak_question, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPeakQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPeakQuestionBinding>inflateInternal(inflater, R.layout.activity_peak_question, null, false, component);
  }

  public static ActivityPeakQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPeakQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding returned for view is cast to this type, so view must be the root of an
    // activity_peak_question layout.
    return (ActivityPeakQuestionBinding)bind(component, view, R.layout.activity_peak_question);
  }
}
