/*
 * Fills LayoutPurchaseButtonsBinding from an inflated view tree. A static id table maps ten view
 * ids to slots 1 to 10 of an 11-slot array. Slot 0 holds the ConstraintLayout root, and the
 * private constructor casts each slot into its matching field. The layout has no variables or
 * observables, so the cycle of constructor, invalidateAll, requestRebind and executeBindings only
 * sets and clears a single bit.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.app.timelesstoday.R;

public class LayoutPurchaseButtonsBindingImpl extends LayoutPurchaseButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must agree with the indexes cast in the constructor; for example,
        // btn_login goes to slot 10, which becomes btnLogin.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.classic_sub, 1);
        sViewsWithIds.put(R.id.tv_title_classic, 2);
        sViewsWithIds.put(R.id.btn_purchase_classic, 3);
        sViewsWithIds.put(R.id.tv_description_classic, 4);
        sViewsWithIds.put(R.id.premier_sub, 5);
        sViewsWithIds.put(R.id.tv_title_premier, 6);
        sViewsWithIds.put(R.id.btn_purchase_premier, 7);
        sViewsWithIds.put(R.id.tv_description_premier, 8);
        sViewsWithIds.put(R.id.buttons_barrier, 9);
        sViewsWithIds.put(R.id.btn_login, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutPurchaseButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root at 0 plus the ten ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutPurchaseButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. The casts follow the superclass parameter order, not
        // slot order, so bindings[10] comes first as btnLogin.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is not in the id table; it is read here as the ConstraintLayout root and kept in
        // a private field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Invalidating last ensures that every field is assigned before the first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag covers the whole layout, since there is nothing finer to track.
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
        // Reports success for any variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing only clears the dirty state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
