/*
 * Holds typed, final references to thirty-three views of the fragment_gifting layout and the
 * static factories that create them. The factories without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * call ViewDataBinding's bind or inflateInternal with R.layout.fragment_gifting and cast the
 * result to this type. Views reach the fields only through the protected constructor, which a
 * subclass must call with every view in parameter order.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.GiftRadioButton;
import com.app.timelesstoday.customui.GiftRadioGroup;
import com.app.timelesstoday.customui.TTEditText;
import com.app.timelesstoday.customui.TTTextView;
import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;

public abstract class FragmentGiftingBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier draws nothing. It sits at the outer edge of the views it
   * references, and other views can be constrained to it.
   */
  public final Barrier barrier;

  public final MaterialButton btnPay;

  public final CheckBox cbHaveReadAndAgree;

  public final CountryCodePicker ccpCodePicker;

  public final CountryCodePicker ccpCodePickerRepeat;

  public final TTEditText etEmail;

  public final TTEditText etEmailRepeat;

  public final TTEditText etGiftingNote;

  public final TTEditText etPhoneNumber;

  public final TTEditText etPhoneNumberRepeat;

  public final TTEditText etRecipientName;

  public final GiftRadioButton grbOneMonth;

  public final GiftRadioButton grbThreeMonths;

  public final GiftRadioButton grbTwelveMonths;

  /**
   * Setting the visibility of a ConstraintLayout Group applies it to each view the Group
   * references, overriding visibility set on those views one by one.
   */
  public final Group groupRecipientEmail;

  public final Group groupRecipientPhone;

  public final LinearLayout llLicence;

  public final RadioButton rbEmail;

  public final RadioButton rbPhone;

  public final GiftRadioGroup rgGiftOptions;

  public final RadioGroup rgRecipientAccountOption;

  public final TTTextView tvChooseGift;

  public final TTTextView tvEmailTitle;

  public final TTTextView tvEmailTitleRepeat;

  public final TTTextView tvGiftingNote;

  public final TTTextView tvGiftingNoteCharactersHint;

  public final TTTextView tvHaveReadTerms;

  public final TTTextView tvPhoneTitle;

  public final TTTextView tvPhoneTitleRepeat;

  public final TTTextView tvRecipientAccount;

  public final TTTextView tvRecipientDisclaimer;

  public final TTTextView tvRecipientTitle;

  public final TTTextView tvTaxesDisclaimer;

  /**
   * Arguments follow the alphabetical field order. Six TTEditText and twelve TTTextView parameters
   * share their types, so swapping, for example, etEmail and etEmailRepeat compiles and silently
   * misroutes input. _localFieldCount goes to ViewDataBinding as given.
   */
  protected FragmentGiftingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, MaterialButton btnPay, CheckBox cbHaveReadAndAgree,
      CountryCodePicker ccpCodePicker, CountryCodePicker ccpCodePickerRepeat, TTEditText etEmail,
      TTEditText etEmailRepeat, TTEditText etGiftingNote, TTEditText etPhoneNumber,
      TTEditText etPhoneNumberRepeat, TTEditText etRecipientName, GiftRadioButton grbOneMonth,
      GiftRadioButton grbThreeMonths, GiftRadioButton grbTwelveMonths, Group groupRecipientEmail,
      Group groupRecipientPhone, LinearLayout llLicence, RadioButton rbEmail, RadioButton rbPhone,
      GiftRadioGroup rgGiftOptions, RadioGroup rgRecipientAccountOption, TTTextView tvChooseGift,
      TTTextView tvEmailTitle, TTTextView tvEmailTitleRepeat, TTTextView tvGiftingNote,
      TTTextView tvGiftingNoteCharactersHint, TTTextView tvHaveReadTerms, TTTextView tvPhoneTitle,
      TTTextView tvPhoneTitleRepeat, TTTextView tvRecipientAccount,
      TTTextView tvRecipientDisclaimer, TTTextView tvRecipientTitle,
      TTTextView tvTaxesDisclaimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btnPay = btnPay;
    this.cbHaveReadAndAgree = cbHaveReadAndAgree;
    this.ccpCodePicker = ccpCodePicker;
    this.ccpCodePickerRepeat = ccpCodePickerRepeat;
    this.etEmail = etEmail;
    this.etEmailRepeat = etEmailRepeat;
    this.etGiftingNote = etGiftingNote;
    this.etPhoneNumber = etPhoneNumber;
    this.etPhoneNumberRepeat = etPhoneNumberRepeat;
    this.etRecipientName = etRecipientName;
    this.grbOneMonth = grbOneMonth;
    this.grbThreeMonths = grbThreeMonths;
    this.grbTwelveMonths = grbTwelveMonths;
    this.groupRecipientEmail = groupRecipientEmail;
    this.groupRecipientPhone = groupRecipientPhone;
    this.llLicence = llLicence;
    this.rbEmail = rbEmail;
    this.rbPhone = rbPhone;
    this.rgGiftOptions = rgGiftOptions;
    this.rgRecipientAccountOption = rgRecipientAccountOption;
    this.tvChooseGift = tvChooseGift;
    this.tvEmailTitle = tvEmailTitle;
    this.tvEmailTitleRepeat = tvEmailTitleRepeat;
    this.tvGiftingNote = tvGiftingNote;
    this.tvGiftingNoteCharactersHint = tvGiftingNoteCharactersHint;
    this.tvHaveReadTerms = tvHaveReadTerms;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvPhoneTitleRepeat = tvPhoneTitleRepeat;
    this.tvRecipientAccount = tvRecipientAccount;
    this.tvRecipientDisclaimer = tvRecipientDisclaimer;
    this.tvRecipientTitle = tvRecipientTitle;
    this.tvTaxesDisclaimer = tvTaxesDisclaimer;
  }

  /**
   * Uses the component returned by DataBindingUtil.getDefaultComponent(). Call the two-argument overload to supply another.
   */
  public static FragmentGiftingBinding bind(View root) {
    // Forwards to bind(View, Object). The cast there assumes the binding made for
    // R.layout.fragment_gifting is this type or a subclass of it.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGiftingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // A non-null root supplies layout parameters to the inflated top view whether or not
    // attachToRoot adds it to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGiftingBinding bind(View root, Object component) {
    // ViewDataBinding.bind returns a general binding, so the cast depends on the binding made for
    // R.layout.fragment_gifting being of this type.
    return (FragmentGiftingBinding)bind(component, root, R.layout.fragment_gifting);
  }

  @Deprecated
  public static FragmentGiftingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The component is passed through unchanged to inflateInternal together with
    // R.layout.fragment_gifting.
    return (FragmentGiftingBinding)inflateInternal(inflater, R.layout.fragment_gifting, root, attachToRoot, component);
  }

  public static FragmentGiftingBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, through the two-argument overload and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGiftingBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot false, the view is attached nowhere, and layout
    // parameters it declares for a parent take effect only once the caller adds it to a container.
    return (FragmentGiftingBinding)inflateInternal(inflater, R.layout.fragment_gifting, null, false, component);
  }
}
