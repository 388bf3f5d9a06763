/*
 * Exposes the profile-details layout's continue button, name field and title text as public final
 * fields. It also provides static factories that inflate fragment_login_profile_details or bind an
 * existing root. Calls without a component pass DataBindingUtil.getDefaultComponent() on to the
 * component-taking overloads. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * and cast the result to this type.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.app.timelesstoday.R;
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("unchecked")
public abstract class FragmentLoginProfileDetailsBinding extends ViewDataBinding {

    /**
     * The three view fields are final and assigned once in the constructor from views the subclass
     * found.
     */
    @NonNull
    public final MaterialButton btnContinue;
    @NonNull
    public final EditText etFullName;
    @NonNull
    public final TextView tvFullNameTitle;

    /**
     * _localFieldCount is the number of observables the base class will track;
     * FragmentLoginProfileDetailsBindingImpl passes 0.
     */
    protected FragmentLoginProfileDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton btnContinue
            , EditText etFullName
            , TextView tvFullNameTitle
    ) {
        // super records the root first, as Java requires it before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);

        this.btnContinue = btnContinue;
        this.etFullName = etFullName;
        this.tvFullNameTitle = tvFullNameTitle;
    }

    @NonNull
    public static FragmentLoginProfileDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching through the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @CheckResult
    public static FragmentLoginProfileDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; when false, root only
        // supplies layout params.
        return (FragmentLoginProfileDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_profile_details, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    @CheckResult
    public static FragmentLoginProfileDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must add the returned root to a container itself.
        return (FragmentLoginProfileDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_profile_details, null, false, component);
    }

    @NonNull
    public static FragmentLoginProfileDetailsBinding bind(@NonNull View view) {
        // view must be the root inflated from fragment_login_profile_details.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    @CheckResult
    public static FragmentLoginProfileDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id mapping to a FragmentLoginProfileDetailsBinding
        // subclass; otherwise ClassCastException is thrown.
        return (FragmentLoginProfileDetailsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_login_profile_details);
    }
}
