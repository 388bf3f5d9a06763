/*
 * Fills LayoutSubscriptionInfoBinding from an inflated tree. A static table maps eleven view ids
 * to slots 1 to 11 of a 12-slot array, and slot 0 holds the LinearLayout root. The private
 * constructor casts the slots into the superclass fields in parameter order. The layout has no
 * variables or observables, so rebinding only sets and clears one dirty bit.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.app.timelesstoday.R;

public class LayoutSubscriptionInfoBindingImpl extends LayoutSubscriptionInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must match the index cast in the constructor; for example,
        // v_bottom_divider goes to slot 11, which becomes vBottomDivider.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_my_subscription_title, 1);
        sViewsWithIds.put(R.id.tv_active_subscription_type, 2);
        sViewsWithIds.put(R.id.tv_active_subscription_info, 3);
        sViewsWithIds.put(R.id.v_top_divider, 4);
        sViewsWithIds.put(R.id.cl_upgrade_to_premier, 5);
        sViewsWithIds.put(R.id.tv_upgrade_title, 6);
        sViewsWithIds.put(R.id.tv_upgrade_subtitle, 7);
        sViewsWithIds.put(R.id.btn_upgrade_to_premier, 8);
        sViewsWithIds.put(R.id.v_middle_divider, 9);
        sViewsWithIds.put(R.id.tv_subscription_management, 10);
        sViewsWithIds.put(R.id.v_bottom_divider, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutSubscriptionInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root at 0 plus the eleven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutSubscriptionInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. The casts follow parameter order, so bindings[8], the
        // upgrade button, comes first.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[4]
            );
        // The root in slot 0 is a LinearLayout here, unlike the ConstraintLayout roots elsewhere,
        // so this cast depends on the layout's outer element.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // All fields are set before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag for the whole layout; assigning it replaces any earlier bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so executing only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
