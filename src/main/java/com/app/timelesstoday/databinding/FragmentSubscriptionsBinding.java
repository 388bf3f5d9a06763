/*
 * Declares the typed handles for the subscriptions fragment layout: plain views, nested bindings
 * of included layouts, and proxies for view stubs. It also provides the static inflate and bind
 * entry points, all of which end by giving R.layout.fragment_subscriptions to the data binding
 * library, which builds the concrete binding. The constructor receives 31 views in the same order
 * as the fields and stores each in a public final field that never changes afterwards. Stub-backed
 * sections stay uninflated until they are inflated through their proxy, so their contents are
 * reached through the proxy rather than as fields here.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTNestedScrollView;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentSubscriptionsBinding extends ViewDataBinding {

    public final MaterialButton btnDebugBasic;
    public final MaterialButton btnDebugClassic;
    public final MaterialButton btnDebugPremier;
    public final ConstraintLayout clContainer;
    /**
     * ViewStubProxy wraps a ViewStub, whose layout is inflated only on demand; the stub's views
     * and binding exist only after isInflated() returns true.
     */
    public final androidx.databinding.ViewStubProxy classicSubscription;
    /**
     * A ConstraintLayout Group sets the visibility of every view it references, so changing this
     * one shows or hides all its members at once.
     */
    public final Group debugGroup;
    public final View dividerUpdateToPremier;
    /**
     * Nested binding for an included layout. purchaseButtons below is a second, separate instance
     * of the same layout type, and each holds its own views.
     */
    public final LayoutPurchaseButtonsBinding footerPurchaseButtons;
    public final Group groupOffers;
    public final Group groupUpdateToPremier;
    public final LinearLayout header;
    public final ImageView ivTtLogo;
    /**
     * Binding of an included layout. It is inflated with the parent layout, so its views are
     * available at once, unlike the stub proxies.
     */
    public final LayoutSubscriptionInfoBinding mySubscription;
    public final TTNestedScrollView nsvScrollContainer;
    public final androidx.databinding.ViewStubProxy premierSubscription;
    public final LayoutPurchaseButtonsBinding purchaseButtons;
    public final View restoreDivider;
    public final TableLayout tlPreSales;
    public final TextView tvAboutSubscriptionSubtitle;
    /**
     * The only text field typed as AppCompatTextView; the others are plain TextView.
     */
    public final AppCompatTextView tvAboutSubscriptionTitle;
    public final TextView tvFooter;
    public final TextView tvHeaderSubtitle;
    public final TextView tvHeaderTitle;
    public final TextView tvOffersTitle;
    public final TextView tvPrivacyPolicy;
    public final TextView tvRestorePurchase;
    public final TextView tvRestorePurchaseTitle;
    public final TextView tvTermsAndPolicy;
    public final TextView tvTermsOfService;
    public final LayoutUpdateToPremierBinding updateToPremier;
    public final androidx.databinding.ViewStubProxy videoPlayer;

    protected FragmentSubscriptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton btnDebugBasic, MaterialButton btnDebugClassic
        , MaterialButton btnDebugPremier, ConstraintLayout clContainer
        , androidx.databinding.ViewStubProxy classicSubscription, Group debugGroup
        , View dividerUpdateToPremier, LayoutPurchaseButtonsBinding footerPurchaseButtons
        , Group groupOffers, Group groupUpdateToPremier
        , LinearLayout header, ImageView ivTtLogo
        , LayoutSubscriptionInfoBinding mySubscription, TTNestedScrollView nsvScrollContainer
        , androidx.databinding.ViewStubProxy premierSubscription, LayoutPurchaseButtonsBinding purchaseButtons
        , View restoreDivider, TableLayout tlPreSales
        , TextView tvAboutSubscriptionSubtitle, AppCompatTextView tvAboutSubscriptionTitle
        , TextView tvFooter, TextView tvHeaderSubtitle
        , TextView tvHeaderTitle, TextView tvOffersTitle
        , TextView tvPrivacyPolicy, TextView tvRestorePurchase
        , TextView tvRestorePurchaseTitle, TextView tvTermsAndPolicy
        , TextView tvTermsOfService, LayoutUpdateToPremierBinding updateToPremier
        , androidx.databinding.ViewStubProxy videoPlayer
    ) {
        // The subclass passes its count of observed fields in _localFieldCount. The 31 views
        // follow in field order, so an argument put in the wrong position would land in the wrong
        // field without error whenever the types match.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDebugBasic = btnDebugBasic;
        this.btnDebugClassic = btnDebugClassic;
        this.btnDebugPremier = btnDebugPremier;
        this.clContainer = clContainer;
        this.classicSubscription = classicSubscription;
        this.debugGroup = debugGroup;
        this.dividerUpdateToPremier = dividerUpdateToPremier;
        this.footerPurchaseButtons = footerPurchaseButtons;
        this.groupOffers = groupOffers;
        this.groupUpdateToPremier = groupUpdateToPremier;
        this.header = header;
        this.ivTtLogo = ivTtLogo;
        this.mySubscription = mySubscription;
        this.nsvScrollContainer = nsvScrollContainer;
        this.premierSubscription = premierSubscription;
        this.purchaseButtons = purchaseButtons;
        this.restoreDivider = restoreDivider;
        this.tlPreSales = tlPreSales;
        this.tvAboutSubscriptionSubtitle = tvAboutSubscriptionSubtitle;
        this.tvAboutSubscriptionTitle = tvAboutSubscriptionTitle;
        this.tvFooter = tvFooter;
        this.tvHeaderSubtitle = tvHeaderSubtitle;
        this.tvHeaderTitle = tvHeaderTitle;
        this.tvOffersTitle = tvOffersTitle;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRestorePurchase = tvRestorePurchase;
        this.tvRestorePurchaseTitle = tvRestorePurchaseTitle;
        this.tvTermsAndPolicy = tvTermsAndPolicy;
        this.tvTermsOfService = tvTermsOfService;
        this.updateToPremier = updateToPremier;
        this.videoPlayer = videoPlayer;
    }

    @NonNull
    public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the layout is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSubscriptionsBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_subscriptions layout, because binding
        // reads the tags that layout leaves on its views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take the component explicitly; the plain overloads above pass
        // DataBindingUtil.getDefaultComponent() here.
        return ViewDataBinding.<FragmentSubscriptionsBinding>inflateInternal(inflater, R.layout.fragment_subscriptions, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and no attach match the single-argument inflate.
        return ViewDataBinding.<FragmentSubscriptionsBinding>inflateInternal(inflater, R.layout.fragment_subscriptions, null, false, component);
    }
    @Deprecated
    public static FragmentSubscriptionsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the binding is looked up for R.layout.fragment_subscriptions, the
        // layout this class describes.
        return (FragmentSubscriptionsBinding)bind(component, view, R.layout.fragment_subscriptions);
    }
}
