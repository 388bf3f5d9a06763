/*
 * Exposes the phone-password layout's views as public final fields and offers static factories
 * that inflate fragment_login_phone_password or bind an existing root. The two-argument and
 * three-argument forms delegate to the component-taking forms with
 * DataBindingUtil.getDefaultComponent(). Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and cast the result to this type. Concrete subclasses hand in the views
 * through the protected constructor.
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

@SuppressWarnings("unchecked")
public abstract class FragmentLoginPhonePasswordBinding extends ViewDataBinding {

    /**
     * All four view fields are final and assigned once, tying the binding to a single inflated
     * root.
     */
    @NonNull
    public final MaterialButton btnContinue;
    @NonNull
    public final TTEditText etPassword;
    @NonNull
    public final TextView tvLoginWithSms;
    @NonNull
    public final TextView tvPhoneTitle;

    /**
     * The views are passed in by the subclass, which looks them up from the root; this class never
     * searches the hierarchy itself.
     */
    protected FragmentLoginPhonePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton btnContinue
            , TTEditText etPassword
            , TextView tvLoginWithSms
            , TextView tvPhoneTitle
    ) {
        // super must run first; it records the root and the local field count before the views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);

        this.btnContinue = btnContinue;
        this.etPassword = etPassword;
        this.tvLoginWithSms = tvLoginWithSms;
        this.tvPhoneTitle = tvPhoneTitle;
    }

    @NonNull
    public static FragmentLoginPhonePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginPhonePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller adds the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @CheckResult
    public static FragmentLoginPhonePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root; false uses root only for layout params.
        return (FragmentLoginPhonePasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_phone_password, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    @CheckResult
    public static FragmentLoginPhonePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, so the root's layout params from the XML are not resolved against any
        // container.
        return (FragmentLoginPhonePasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_phone_password, null, false, component);
    }

    @NonNull
    public static FragmentLoginPhonePasswordBinding bind(@NonNull View view) {
        // view must be the root inflated from fragment_login_phone_password.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    @CheckResult
    public static FragmentLoginPhonePasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes fragment_login_phone_password maps to a
        // FragmentLoginPhonePasswordBinding subclass; a different type would throw
        // ClassCastException.
        return (FragmentLoginPhonePasswordBinding) ViewDataBinding.bind(component, view, R.layout.fragment_login_phone_password);
    }
}
