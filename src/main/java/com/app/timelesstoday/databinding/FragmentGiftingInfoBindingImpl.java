/*
 * Concrete binding for fragment_gifting_info. The constructor lets mapBindings place the root and
 * five id-bearing views into a six-slot array, then casts those slots into the parent constructor.
 * A long dirty mask marks a pending rebind: invalidateAll sets it, and executeBindings just clears
 * it, since no variables or fields are observed. Every read and write of the mask is inside
 * synchronized(this).
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTNestedScrollView;
import com.google.android.material.button.MaterialButton;

public class FragmentGiftingInfoBindingImpl extends FragmentGiftingInfoBinding  {

    private static final IncludedLayouts sIncludes;
    /**
     * Slot 0 is the root; the five ids take slots 1 to 5, which sets the array size to 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_gifting, 1);
        sViewsWithIds.put(R.id.ll_gifting_info_banner, 2);
        sViewsWithIds.put(R.id.tv_gifting_info, 3);
        sViewsWithIds.put(R.id.rv_gifting_info, 4);
        sViewsWithIds.put(R.id.btn_gift_now, 5);
    }
    // views
    private final TTNestedScrollView mboundView0;

    public FragmentGiftingInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentGiftingInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order: btn_gift_now is slot 5 and comes first, while
        // rv_gifting_info at slot 4 becomes rvGiftingInfo. Unfound views arrive as null.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[5]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (TTNestedScrollView) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
        // Accepts any variableId and value, stores neither, and returns true.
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
