/*
 * Builds LayoutSubscriptionClassicBinding, including one nested layout_grid_benefits binding in
 * slot 1 of an 11-slot array. The child is registered as a contained binding and observed as local
 * field 0. Invalidation, pending checks, the lifecycle owner and executeBindings therefore all
 * pass on to the child. Dirty bit 0x2 marks a full refresh, and bit 0x1 marks a change reported by
 * the child.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.app.timelesstoday.R;

public class LayoutSubscriptionClassicBindingImpl extends LayoutSubscriptionClassicBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 11 matches the binding array. setIncludes(0, ...) records that the view in slot
        // 0 holds the include named layout_grid_benefits, whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"layout_grid_benefits"}, new int[]{1}, new int[]{R.layout.layout_grid_benefits});
        // The ids take slots 2 to 10; slot 1 is reserved for the include, so no id maps to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_classic_package_title, 2);
        sViewsWithIds.put(R.id.tv_classic_benefits_title, 3);
        sViewsWithIds.put(R.id.ll_offers, 4);
        sViewsWithIds.put(R.id.tv_benefits_title, 5);
        sViewsWithIds.put(R.id.tv_classic_instant_access, 6);
        sViewsWithIds.put(R.id.tv_classic_monthly_price, 7);
        sViewsWithIds.put(R.id.btn_purchase, 8);
        sViewsWithIds.put(R.id.group_offers, 9);
        sViewsWithIds.put(R.id.group_available_benefits, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutSubscriptionClassicBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root at 0, the include at 1, and nine ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutSubscriptionClassicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field, the included binding, which is tracked as local field
        // 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.app.timelesstoday.databinding.LayoutGridBenefitsBinding) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This links the child so that it is rebound with this binding. It must follow super(),
        // which is where glClassicGrid is assigned.
        setContainedBinding(this.glClassicGrid);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag, labelled null in the mapping; bit 0x1 is cleared
                // here until the child reports a change.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so both layouts rebind together.
        glClassicGrid.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in the child count as pending here even when this binding's own flags
        // are 0.
        if (glClassicGrid.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for every id, without storing the value.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child, so it observes under the same lifecycle.
        glClassicGrid.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeGlClassicGrid((com.app.timelesstoday.databinding.LayoutGridBenefitsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlClassicGrid(LayoutGridBenefitsBinding GlClassicGrid, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps a pending 0x2; returning true tells the base class that this change
                    // needs a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Changes to specific properties of the child leave this binding's flags unchanged.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so changes that arrive during the child's
            // execution set fresh bits.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings in the included grid after this binding's own work.
        executeBindingsOn(glClassicGrid);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): glClassicGrid
        flag 1 (0x2L): null
    flag mapping end*/
}
