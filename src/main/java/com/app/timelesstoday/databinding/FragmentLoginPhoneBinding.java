/*
 * Exposes the phone-login layout's views as public final fields and offers static factories that
 * either inflate fragment_login_phone or bind an already inflated root. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, with
 * DataBindingUtil.getDefaultComponent() used when the caller gives no component, and casts the
 * result to this type. Subclasses supply the actual views through the protected constructor.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTEditText;
import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;

@SuppressWarnings("unchecked")
public abstract class FragmentLoginPhoneBinding extends ViewDataBinding {

    /**
     * The four view fields are final and set once in the constructor, so they refer to the views
     * of the one root this binding was made for.
     */
    @NonNull
    public final MaterialButton btnContinue;
    @NonNull
    public final CountryCodePicker ccpCodePicker;
    @NonNull
    public final TTEditText etPhoneNumber;
    @NonNull
    public final TextView tvPhoneTitle;

    /**
     * _localFieldCount tells the base class how many observable fields to track;
     * FragmentLoginPhoneBindingImpl passes 0.
     */
    protected FragmentLoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton btnContinue
            , CountryCodePicker ccpCodePicker
            , TTEditText etPhoneNumber
            , TextView tvPhoneTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        // Stores the views only after the base constructor has recorded the root, as Java requires
        // super to run first.
        this.btnContinue = btnContinue;
        this.ccpCodePicker = ccpCodePicker;
        this.etPhoneNumber = etPhoneNumber;
        this.tvPhoneTitle = tvPhoneTitle;
    }

    @NonNull
    public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @CheckResult
    public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; with false root only supplies
        // layout params and the caller attaches the view.
        return (FragmentLoginPhoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_phone, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    @CheckResult
    public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout params from the XML have no container to resolve
        // against until the caller adds the view somewhere.
        return (FragmentLoginPhoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_phone, null, false, component);
    }

    @NonNull
    public static FragmentLoginPhoneBinding bind(@NonNull View view) {
        // view must be the root inflated from fragment_login_phone, with DataBindingUtil.getDefaultComponent() as the component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    @CheckResult
    public static FragmentLoginPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of fragment_login_phone; the cast assumes that layout id maps to a
        // FragmentLoginPhoneBinding subclass.
        return (FragmentLoginPhoneBinding) ViewDataBinding.bind(component, view, R.layout.fragment_login_phone);
    }
}
