/*
 * Declares the gift purchase receipt screen's binding type. It has final fields for the views with
 * ids: text views, a button, a list and a divider, plus ConstraintLayout helpers (two barriers, a
 * guideline and two groups). The protected constructor stores the views its subclass passes in.
 * Static factories inflate the receipt layout or bind an existing view to it; the short overloads
 * fetch DataBindingUtil's default component and delegate to deprecated ones that call the base
 * helpers and cast the result.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTTextView;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentGiftPurchaseReceiptBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierDetails;

  @NonNull
  public final Barrier barrierRecipient;

  @NonNull
  public final MaterialButton btnSendAnotherGift;

  /**
   * A Group references other views so their visibility can be set together; the email and phone
   * rows each have a separate group field.
   */
  @NonNull
  public final Group groupEmail;

  @NonNull
  public final Group groupPhone;

  /**
   * The guideline is an invisible positioning anchor with no content of its own.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout llGiftingInfoBanner;

  @NonNull
  public final RecyclerView rvGiftInstructions;

  @NonNull
  public final TTTextView tvCustomerCareLink;

  @NonNull
  public final TTTextView tvDetails;

  @NonNull
  public final TTTextView tvEmail;

  @NonNull
  public final TTTextView tvEmailTitle;

  @NonNull
  public final TTTextView tvGift;

  @NonNull
  public final TTTextView tvGiftTitle;

  @NonNull
  public final TTTextView tvPhoneNumber;

  @NonNull
  public final TTTextView tvPhoneNumberTitle;

  @NonNull
  public final TTTextView tvRecipientName;

  @NonNull
  public final TTTextView tvRecipientTitle;

  @NonNull
  public final TTTextView tvRedeemDate;

  @NonNull
  public final TTTextView tvRedeemDateTitle;

  @NonNull
  public final TTTextView tvWhatNext;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vHorizontalDivider;

  /**
   * Thirteen parameters are TTTextView, so a reordering here or in the subclass's positional call
   * still compiles and binds text to the wrong view.
   */
  protected FragmentGiftPurchaseReceiptBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierDetails, Barrier barrierRecipient,
      MaterialButton btnSendAnotherGift, Group groupEmail, Group groupPhone, Guideline guideline,
      LinearLayout llGiftingInfoBanner, RecyclerView rvGiftInstructions,
      TTTextView tvCustomerCareLink, TTTextView tvDetails, TTTextView tvEmail,
      TTTextView tvEmailTitle, TTTextView tvGift, TTTextView tvGiftTitle, TTTextView tvPhoneNumber,
      TTTextView tvPhoneNumberTitle, TTTextView tvRecipientName, TTTextView tvRecipientTitle,
      TTTextView tvRedeemDate, TTTextView tvRedeemDateTitle, TTTextView tvWhatNext, View vHorizontalDivider) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierDetails = barrierDetails;
    this.barrierRecipient = barrierRecipient;
    this.btnSendAnotherGift = btnSendAnotherGift;
    this.groupEmail = groupEmail;
    this.groupPhone = groupPhone;
    this.guideline = guideline;
    this.llGiftingInfoBanner = llGiftingInfoBanner;
    this.rvGiftInstructions = rvGiftInstructions;
    this.tvCustomerCareLink = tvCustomerCareLink;
    this.tvDetails = tvDetails;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvGift = tvGift;
    this.tvGiftTitle = tvGiftTitle;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneNumberTitle = tvPhoneNumberTitle;
    this.tvRecipientName = tvRecipientName;
    this.tvRecipientTitle = tvRecipientTitle;
    this.tvRedeemDate = tvRedeemDate;
    this.tvRedeemDateTitle = tvRedeemDateTitle;
    this.tvWhatNext = tvWhatNext;
    this.vHorizontalDivider = vHorizontalDivider;
  }

  @NonNull
  public static FragmentGiftPurchaseReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGiftPurchaseReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGiftPurchaseReceiptBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which layout the view came from; the cast relies on the
    // binding it returns for that layout being of this type.
    return (FragmentGiftPurchaseReceiptBinding)bind(component, view, R.layout.fragment_gift_purchase_receipt);
  }

  @Deprecated
  @NonNull
  public static FragmentGiftPurchaseReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the receipt layout and wraps it in its binding, attaching it to root only when
    // attachToRoot is true.
    return (FragmentGiftPurchaseReceiptBinding)inflateInternal(inflater, R.layout.fragment_gift_purchase_receipt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGiftPurchaseReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGiftPurchaseReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means no parent layout parameters; the caller must attach the returned root.
    return (FragmentGiftPurchaseReceiptBinding)inflateInternal(inflater, R.layout.fragment_gift_purchase_receipt, null, false, component);
  }
}
