/*
 * Concrete binding for fragment_gift_receiver. The constructor walks the inflated view tree once,
 * puts each view that has an id into a slot of an array, and hands the typed slots to the parent
 * constructor. A long dirty mask records whether a rebind is pending: invalidateAll sets it and
 * requests a rebind, and executeBindings only clears it, because setVariable and onFieldChange
 * bind nothing. Every read and write of the mask happens inside synchronized(this).
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTNestedScrollView;
import com.google.android.material.button.MaterialButton;

public class FragmentGiftReceiverBindingImpl extends FragmentGiftReceiverBinding  {

    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to a slot in the bindings array. Slot 0 is left for the root, so ids take
     * slots 1 to 11 and the array needs 12 entries.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_gift_image, 1);
        sViewsWithIds.put(R.id.iv_gift_icon, 2);
        sViewsWithIds.put(R.id.ll_gift_details_container, 3);
        sViewsWithIds.put(R.id.tv_gift_from, 4);
        sViewsWithIds.put(R.id.tv_gift_note, 5);
        sViewsWithIds.put(R.id.tv_gift_name, 6);
        sViewsWithIds.put(R.id.group_multiple_gifts, 7);
        sViewsWithIds.put(R.id.group_single_gift, 8);
        sViewsWithIds.put(R.id.btn_redeem_later_gift, 9);
        sViewsWithIds.put(R.id.btn_profile, 10);
        sViewsWithIds.put(R.id.btn_accept_gift, 11);
    }
    // views
    private final TTNestedScrollView mboundView0;

    public FragmentGiftReceiverBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 12 must stay one above the highest slot in sViewsWithIds, or a slot falls
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentGiftReceiverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned above. For example, btn_accept_gift is put at 11, so
        // bindings[11] becomes btnAcceptGift, the first view argument. A slot that mapBindings did
        // not fill reaches its field as null.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[11]
            , (MaterialButton) bindings[10]
            , (MaterialButton) bindings[9]
            , (Group) bindings[7]
            , (Group) bindings[8]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (TTNestedScrollView) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view so the
        // binding can be found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x1, so hasPendingBindings reports
        // true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and reports true for any variableId and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
