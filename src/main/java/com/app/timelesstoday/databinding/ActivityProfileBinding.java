/*
 * Declares the typed view references of the profile screen and the static entry points that
 * inflate or bind R.layout.activity_profile. Each overload without a component passes
 * DataBindingUtil's default component to its deprecated twin, which calls the library with this
 * layout id. The protected constructor only stores the views that a concrete subclass passes in.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTLinearLayout;
import com.app.timelesstoday.customui.TTProgressBar;
import com.app.timelesstoday.customui.TTTextView;
import com.app.timelesstoday.customui.TTView;

public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final TTLinearLayout activityProfile;

  @NonNull
  public final TTTextView deleteTv;

  @NonNull
  public final TTTextView downloadsTv;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llDownloads;

  @NonNull
  public final LinearLayout llLoggedUser;

  @NonNull
  public final LinearLayout llMenuMyProfile;

  @NonNull
  public final LinearLayout llProfileSigninTv;

  @NonNull
  public final LinearLayout llPurchasedContent;

  @NonNull
  public final LinearLayout llSignout;

  @NonNull
  public final TTProgressBar loader;

  @NonNull
  public final TTTextView myProfileTv;

  @NonNull
  public final TTTextView myPurchasedContentTv;

  @NonNull
  public final TTTextView profileSigninTv;

  @NonNull
  public final TTTextView signoutTv;

  @NonNull
  public final TTView tvLoginSignupDivider;

  /**
   * Parameters follow the alphabetical order of the field names, not layout order, so a subclass
   * must pass each view in exactly this position.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTLinearLayout activityProfile, TTTextView deleteTv, TTTextView downloadsTv,
      LinearLayout llDelete, LinearLayout llDownloads, LinearLayout llLoggedUser,
      LinearLayout llMenuMyProfile, LinearLayout llProfileSigninTv, LinearLayout llPurchasedContent,
      LinearLayout llSignout, TTProgressBar loader, TTTextView myProfileTv,
      TTTextView myPurchasedContentTv, TTTextView profileSigninTv, TTTextView signoutTv,
      TTView tvLoginSignupDivider) {
    // _localFieldCount sizes the base class's table of observed fields; the profile implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityProfile = activityProfile;
    this.deleteTv = deleteTv;
    this.downloadsTv = downloadsTv;
    this.llDelete = llDelete;
    this.llDownloads = llDownloads;
    this.llLoggedUser = llLoggedUser;
    this.llMenuMyProfile = llMenuMyProfile;
    this.llProfileSigninTv = llProfileSigninTv;
    this.llPurchasedContent = llPurchasedContent;
    this.llSignout = llSignout;
    this.loader = loader;
    this.myProfileTv = myProfileTv;
    this.myPurchasedContentTv = myPurchasedContentTv;
    this.profileSigninTv = profileSigninTv;
    this.signoutTv = signoutTv;
    this.tvLoginSignupDivider = tvLoginSignupDivider;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true the new view is added to root;
    // otherwise root only supplies layout parameters, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no container layout parameters until it is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_profile and returns its binding, typed as this
    // class.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot set to false.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of R.layout.activity_profile over view and narrows the
    // result to this class.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
