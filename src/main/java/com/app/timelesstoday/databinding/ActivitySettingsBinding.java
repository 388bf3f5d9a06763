/*
 * Declares typed, non-null references to the settings screen's views, plus the static entry points
 * that create them. The inflate overloads without a component argument fetch DataBindingUtil's
 * default component and fall through to the deprecated variants, which call inflateInternal with
 * R.layout.activity_settings. bind does the same for a view that is already inflated. The subclass
 * constructor supplies every view, so each field is set once and never changes.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTTextView;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * cbNotification and swSystemFont are the two SwitchCompat toggles; the LinearLayout fields are
   * row containers and the TTTextView fields are text rows.
   */
  @NonNull
  public final SwitchCompat cbNotification;

  @NonNull
  public final LinearLayout llColorTheme;

  @NonNull
  public final LinearLayout llLanguages;

  @NonNull
  public final LinearLayout llVersionContainer;

  @NonNull
  public final LinearLayout lnrFontSize;

  @NonNull
  public final SwitchCompat swSystemFont;

  @NonNull
  public final TTTextView tvFeedback;

  @NonNull
  public final TTTextView tvFont;

  @NonNull
  public final TTTextView tvFontSize;

  @NonNull
  public final TTTextView tvPrivacyPolicy;

  @NonNull
  public final TTTextView tvSupport;

  @NonNull
  public final TTTextView tvTermsAndCondition;

  @NonNull
  public final TTTextView tvVersion;

  @NonNull
  public final TTTextView tvVersionName;

  @NonNull
  public final TTTextView txtvwLanguageName;

  @NonNull
  public final TTTextView txtvwThemeName;

  /**
   * The sixteen view parameters arrive in alphabetical order of field name, not layout order; the
   * subclass picks each argument's array slot by id, so reordering here means reordering the casts
   * in its super call.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat cbNotification, LinearLayout llColorTheme, LinearLayout llLanguages,
      LinearLayout llVersionContainer, LinearLayout lnrFontSize, SwitchCompat swSystemFont,
      TTTextView tvFeedback, TTTextView tvFont, TTTextView tvFontSize, TTTextView tvPrivacyPolicy,
      TTTextView tvSupport, TTTextView tvTermsAndCondition, TTTextView tvVersion,
      TTTextView tvVersionName, TTTextView txtvwLanguageName, TTTextView txtvwThemeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbNotification = cbNotification;
    this.llColorTheme = llColorTheme;
    this.llLanguages = llLanguages;
    this.llVersionContainer = llVersionContainer;
    this.lnrFontSize = lnrFontSize;
    this.swSystemFont = swSystemFont;
    this.tvFeedback = tvFeedback;
    this.tvFont = tvFont;
    this.tvFontSize = tvFontSize;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSupport = tvSupport;
    this.tvTermsAndCondition = tvTermsAndCondition;
    this.tvVersion = tvVersion;
    this.tvVersionName = tvVersionName;
    this.txtvwLanguageName = txtvwLanguageName;
    this.txtvwThemeName = txtvwThemeName;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag on; with attachToRoot false the parent only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the layout resolves to this binding type; any other binding class would
    // fail with ClassCastException.
    return (ActivitySettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View view) {
    // Wraps an existing view whose layout must be activity_settings rather than inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is what selects the binding class, so a view from another layout yields a
    // different type and the cast fails.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
