/*
 * Declares the typed view handles for the store fragment layout and the static entry points that
 * create a binding for it. Every path ends in the data binding library receiving
 * R.layout.fragment_store, and the library builds the concrete binding. That binding's constructor
 * fills the public final fields. After that the fields never change, so callers can read them as
 * soon as inflate or bind returns.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.app.timelesstoday.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentStoreBinding extends ViewDataBinding {

    /**
     * Each view field is set once, in the constructor, from the slot that the concrete binding's
     * id table assigns to that view.
     */
    public final MaterialButton btnOpenGifting;
    public final MaterialButton btnOpenSubscriptions;
    public final MaterialCardView cvGifting;
    public final MaterialCardView cvSubscriptions;
    public final ImageView ivGiftingIcon;
    public final ImageView ivGiftingLogo;
    public final ImageView ivSubscriptionsIcon;
    public final ImageView ivSubscriptionsLogo;
    public final TextView tvGiftingDescription;
    public final TextView tvGiftingTitle;
    public final TextView tvQuestions;
    public final TextView tvStoreTitle;
    public final TextView tvSubscriptionsDescription;
    public final TextView tvSubscriptionsTitle;

    protected FragmentStoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton btnOpenGifting, MaterialButton btnOpenSubscriptions
        , MaterialCardView cvGifting, MaterialCardView cvSubscriptions
        , ImageView ivGiftingIcon, ImageView ivGiftingLogo
        , ImageView ivSubscriptionsIcon, ImageView ivSubscriptionsLogo
        , TextView tvGiftingDescription, TextView tvGiftingTitle
        , TextView tvQuestions, TextView tvStoreTitle
        , TextView tvSubscriptionsDescription, TextView tvSubscriptionsTitle
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track, and
        // FragmentStoreBindingImpl passes 0. The views arrive in the same alphabetical order as
        // the fields, so a swapped argument of a matching type would land silently in the wrong
        // field.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOpenGifting = btnOpenGifting;
        this.btnOpenSubscriptions = btnOpenSubscriptions;
        this.cvGifting = cvGifting;
        this.cvSubscriptions = cvSubscriptions;
        this.ivGiftingIcon = ivGiftingIcon;
        this.ivGiftingLogo = ivGiftingLogo;
        this.ivSubscriptionsIcon = ivSubscriptionsIcon;
        this.ivSubscriptionsLogo = ivSubscriptionsLogo;
        this.tvGiftingDescription = tvGiftingDescription;
        this.tvGiftingTitle = tvGiftingTitle;
        this.tvQuestions = tvQuestions;
        this.tvStoreTitle = tvStoreTitle;
        this.tvSubscriptionsDescription = tvSubscriptionsDescription;
        this.tvSubscriptionsTitle = tvSubscriptionsTitle;
    }

    @NonNull
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters to the returned view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root view is detached and gets no layout
        // parameters from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStoreBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_store layout, because binding reads
        // the tags that the layout's inflation leaves on its views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take the component explicitly; the plain overloads above pass
        // DataBindingUtil.getDefaultComponent() here.
        return ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, R.layout.fragment_store, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach give the same detached result as the single-argument
        // inflate.
        return ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, R.layout.fragment_store, null, false, component);
    }
    @Deprecated
    public static FragmentStoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the binding is looked up for R.layout.fragment_store, the layout
        // this class describes.
        return (FragmentStoreBinding)bind(component, view, R.layout.fragment_store);
    }
}
