/*
 * Exposes the single RecyclerView of the fragment_pallete layout and provides static factories
 * that inflate that layout or bind an existing root. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the component-taking forms. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to this type.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;

@SuppressWarnings("unchecked")
public abstract class FragmentPalleteBinding extends ViewDataBinding {

    /**
     * Final and set once, so it refers to the list in the one root this binding was made for.
     */
    @NonNull
    public final RecyclerView rvPallete;

    protected FragmentPalleteBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView rvPallete
    ) {
        // super stores the root and the local field count before the RecyclerView field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);

        this.rvPallete = rvPallete;
    }

    @NonNull
    public static FragmentPalleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPalleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached through the default component; the caller adds the root to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @CheckResult
    public static FragmentPalleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root; false uses root for layout params only.
        return (FragmentPalleteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pallete, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    @CheckResult
    public static FragmentPalleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent the root's layout params from the XML are not resolved until it is
        // added somewhere.
        return (FragmentPalleteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pallete, null, false, component);
    }

    @NonNull
    public static FragmentPalleteBinding bind(@NonNull View view) {
        // view must be the root of fragment_pallete.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    @CheckResult
    public static FragmentPalleteBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes fragment_pallete maps to a FragmentPalleteBinding subclass.
        return (FragmentPalleteBinding) ViewDataBinding.bind(component, view, R.layout.fragment_pallete);
    }
}
