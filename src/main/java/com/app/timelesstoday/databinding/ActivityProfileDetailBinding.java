/*
 * Declares the view references of the profile-detail screen, along with static inflate and bind
 * entry points for R.layout.activity_profile_detail. The fields mix the app's TT custom views with
 * the platform's TextView, LinearLayout and Space, and each field's declared type is what callers
 * get. The constructor's parameter order is the contract that a concrete subclass must follow when
 * it hands over the mapped views.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTEditText;
import com.app.timelesstoday.customui.TTLinearLayout;
import com.app.timelesstoday.customui.TTProgressBar;
import com.app.timelesstoday.customui.TTTextView;
import com.app.timelesstoday.customui.TTView;

public abstract class ActivityProfileDetailBinding extends ViewDataBinding {
  /**
   * The field shares its type's simple name, so a bare TTView in an expression in this class
   * refers to this field (or the constructor parameter), not the class.
   */
  @NonNull
  public final TTView TTView;

  @NonNull
  public final TTLinearLayout activityProfileDetail;

  /**
   * Declared as a plain TextView, unlike the TTEditText fields next to it.
   */
  @NonNull
  public final TextView etAccountPassword;

  @NonNull
  public final TTEditText etEmailidProfile;

  @NonNull
  public final TTEditText etNameProfile;

  @NonNull
  public final TTEditText etPhoneNumber;

  @NonNull
  public final TTEditText etSubscriptiontypeProfile;

  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final LinearLayout item2;

  @NonNull
  public final LinearLayout item4;

  @NonNull
  public final LinearLayout item5;

  @NonNull
  public final LinearLayout llGiftsContainer;

  @NonNull
  public final TTProgressBar loader;

  @NonNull
  public final TTTextView tvAccountPasswordTitle;

  @NonNull
  public final TTTextView tvDeleteAccount;

  @NonNull
  public final TextView tvDownloads;

  @NonNull
  public final TTTextView tvEmail;

  @NonNull
  public final TextView tvFavouritesProfile;

  @NonNull
  public final TTTextView tvGiftsTitle;

  @NonNull
  public final TTTextView tvLogout;

  /**
   * A Space view, so it takes up room but draws nothing.
   */
  @NonNull
  public final Space tvMargin;

  @NonNull
  public final TTTextView tvPhoneNumberTitle;

  @NonNull
  public final TextView tvPlaylistProfile;

  @NonNull
  public final TTTextView tvRenewsIcon;

  @NonNull
  public final TTTextView tvRenewsOn;

  @NonNull
  public final TextView tvSubscription;

  @NonNull
  public final TTTextView tvSubscriptionType;

  @NonNull
  public final TextView tvViewCompleteHistoryOnWebsite;

  @NonNull
  public final TextView tvWishlistProfile;

  /**
   * Parameters come in ASCII order of field name, so the capitalised TTView comes first, then
   * activityProfileDetail and the rest alphabetically. This is not layout order, and a subclass
   * must match it position by position.
   */
  protected ActivityProfileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTView TTView, TTLinearLayout activityProfileDetail, TextView etAccountPassword,
      TTEditText etEmailidProfile, TTEditText etNameProfile, TTEditText etPhoneNumber,
      TTEditText etSubscriptiontypeProfile, LinearLayout item1, LinearLayout item2,
      LinearLayout item4, LinearLayout item5, LinearLayout llGiftsContainer, TTProgressBar loader,
      TTTextView tvAccountPasswordTitle, TTTextView tvDeleteAccount, TextView tvDownloads,
      TTTextView tvEmail, TextView tvFavouritesProfile, TTTextView tvGiftsTitle,
      TTTextView tvLogout, Space tvMargin, TTTextView tvPhoneNumberTitle,
      TextView tvPlaylistProfile, TTTextView tvRenewsIcon, TTTextView tvRenewsOn,
      TextView tvSubscription, TTTextView tvSubscriptionType, TextView tvViewCompleteHistoryOnWebsite,
      TextView tvWishlistProfile) {
    // _localFieldCount sizes the base's observed-field table; the detail implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // this. is required because the constructor parameter of the same name hides each field.
    this.TTView = TTView;
    this.activityProfileDetail = activityProfileDetail;
    this.etAccountPassword = etAccountPassword;
    this.etEmailidProfile = etEmailidProfile;
    this.etNameProfile = etNameProfile;
    this.etPhoneNumber = etPhoneNumber;
    this.etSubscriptiontypeProfile = etSubscriptiontypeProfile;
    this.item1 = item1;
    this.item2 = item2;
    this.item4 = item4;
    this.item5 = item5;
    this.llGiftsContainer = llGiftsContainer;
    this.loader = loader;
    this.tvAccountPasswordTitle = tvAccountPasswordTitle;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvDownloads = tvDownloads;
    this.tvEmail = tvEmail;
    this.tvFavouritesProfile = tvFavouritesProfile;
    this.tvGiftsTitle = tvGiftsTitle;
    this.tvLogout = tvLogout;
    this.tvMargin = tvMargin;
    this.tvPhoneNumberTitle = tvPhoneNumberTitle;
    this.tvPlaylistProfile = tvPlaylistProfile;
    this.tvRenewsIcon = tvRenewsIcon;
    this.tvRenewsOn = tvRenewsOn;
    this.tvSubscription = tvSubscription;
    this.tvSubscriptionType = tvSubscriptionType;
    this.tvViewCompleteHistoryOnWebsite = tvViewCompleteHistoryOnWebsite;
    this.tvWishlistProfile = tvWishlistProfile;
  }

  @NonNull
  public static ActivityProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true the view is added to root;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no container layout parameters until it is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileDetailBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_profile_detail and returns its binding, typed as
    // this class.
    return ViewDataBinding.<ActivityProfileDetailBinding>inflateInternal(inflater, R.layout.activity_profile_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot set to false.
    return ViewDataBinding.<ActivityProfileDetailBinding>inflateInternal(inflater, R.layout.activity_profile_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityProfileDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of R.layout.activity_profile_detail over view and narrows
    // it to this class.
    return (ActivityProfileDetailBinding)bind(component, view, R.layout.activity_profile_detail);
  }
}
