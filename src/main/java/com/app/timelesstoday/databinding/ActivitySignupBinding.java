/*
 * Declares typed, non-null handles to every view of the sign-up screen, including the binding of
 * an included toolbar, plus static factories that inflate or bind the activity_signup layout. The
 * factories without a component argument look up DataBindingUtil's default component and delegate
 * to the deprecated overloads. Those call inflateInternal or bind and cast the result to this
 * type. Fields are assigned once in the protected constructor, and the subclass caller decides
 * which mapped view lands in each parameter.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTEditText;
import com.app.timelesstoday.customui.TTLinearLayout;
import com.app.timelesstoday.customui.TTTextView;
import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;

public abstract class ActivitySignupBinding extends ViewDataBinding {
  @NonNull
  public final TTLinearLayout activitySignUp;

  /**
   * Kept as CountryCodePicker, a type from the com.hbb20 library, so its own methods are reachable
   * without a cast.
   */
  @NonNull
  public final CountryCodePicker ccpCodePicker;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View cvRedeemGift;

  @NonNull
  public final TTEditText etEmail;

  @NonNull
  public final TTEditText etFirstName;

  @NonNull
  public final TTEditText etLastName;

  @NonNull
  public final TTEditText etNewPassword;

  @NonNull
  public final TTEditText etPhoneNumber;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * The three Group fields are ConstraintLayout groups, each of which applies one visibility
   * setting to all the views it references.
   */
  @NonNull
  public final Group groupEmail;

  @NonNull
  public final Group groupMethodPicker;

  @NonNull
  public final Group groupPhone;

  @NonNull
  public final CheckBox haveReadAndAgreeCb;

  @NonNull
  public final LinearLayout llLicence;

  @NonNull
  public final LinearLayout llNewPassword;

  /**
   * rbEmail and rbPhone are the two options inside rgSingUpOption; each is held separately so
   * either can be read or checked directly.
   */
  @NonNull
  public final RadioButton rbEmail;

  @NonNull
  public final RadioButton rbPhone;

  @NonNull
  public final RadioGroup rgSingUpOption;

  @NonNull
  public final ScrollView svSignUpContainer;

  /**
   * A nested binding rather than a view; the subclass marks it as contained and forwards
   * invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final HomeToolBarBinding toolbar;

  @NonNull
  public final TTTextView tvEmailTitle;

  @NonNull
  public final TTTextView tvFirstNameTitle;

  @NonNull
  public final TTTextView tvHaveReadAndAgree;

  /**
   * tvHideShow and tvPhoneTitle are plain TextView, unlike the TTTextView title fields.
   */
  @NonNull
  public final TextView tvHideShow;

  @NonNull
  public final TTTextView tvLastNameTitle;

  @NonNull
  public final TTTextView tvPasswordTitle;

  @NonNull
  public final TextView tvPhoneTitle;

  /**
   * Typed as MaterialButton, not a text view, so button and Material styling methods are
   * available.
   */
  @NonNull
  public final MaterialButton tvSignUp;

  @NonNull
  public final TTTextView tvSignUpTitle;

  /**
   * The 29 view parameters follow alphabetical field order; the subclass's super call must list
   * its casts in exactly this order.
   */
  protected ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTLinearLayout activitySignUp, CountryCodePicker ccpCodePicker, View cvRedeemGift,
      TTEditText etEmail, TTEditText etFirstName, TTEditText etLastName, TTEditText etNewPassword,
      TTEditText etPhoneNumber, FrameLayout flContainer, Group groupEmail, Group groupMethodPicker,
      Group groupPhone, CheckBox haveReadAndAgreeCb, LinearLayout llLicence,
      LinearLayout llNewPassword, RadioButton rbEmail, RadioButton rbPhone,
      RadioGroup rgSingUpOption, ScrollView svSignUpContainer, HomeToolBarBinding toolbar,
      TTTextView tvEmailTitle, TTTextView tvFirstNameTitle, TTTextView tvHaveReadAndAgree,
      TextView tvHideShow, TTTextView tvLastNameTitle, TTTextView tvPasswordTitle,
      TextView tvPhoneTitle, MaterialButton tvSignUp, TTTextView tvSignUpTitle) {
    // The base class receives the local field count so it can track that many observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySignUp = activitySignUp;
    this.ccpCodePicker = ccpCodePicker;
    this.cvRedeemGift = cvRedeemGift;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etNewPassword = etNewPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.flContainer = flContainer;
    this.groupEmail = groupEmail;
    this.groupMethodPicker = groupMethodPicker;
    this.groupPhone = groupPhone;
    this.haveReadAndAgreeCb = haveReadAndAgreeCb;
    this.llLicence = llLicence;
    this.llNewPassword = llNewPassword;
    this.rbEmail = rbEmail;
    this.rbPhone = rbPhone;
    this.rgSingUpOption = rgSingUpOption;
    this.svSignUpContainer = svSignUpContainer;
    this.toolbar = toolbar;
    this.tvEmailTitle = tvEmailTitle;
    this.tvFirstNameTitle = tvFirstNameTitle;
    this.tvHaveReadAndAgree = tvHaveReadAndAgree;
    this.tvHideShow = tvHideShow;
    this.tvLastNameTitle = tvLastNameTitle;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvSignUp = tvSignUp;
    this.tvSignUpTitle = tvSignUpTitle;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag on; with attachToRoot false the parent only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes activity_signup resolves to this binding type; any other class would fail
    // with ClassCastException.
    return (ActivitySignupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_signup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySignupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_signup, null, false, component);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View view) {
    // Wraps an existing view that must come from activity_signup instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySignupBinding)bind(component, view, R.layout.activity_signup);
  }
}
