/*
 * Binds a toolbar layout that has no bound variables. The constructor looks up the root and six
 * id-tagged views once and passes them to the superclass. The dirty flag only records whether a
 * rebind is pending: the constructor marks everything dirty, and executeBindings just clears the
 * flag because there are no expressions to evaluate.
 */
package com.app.timelesstoday.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;

public class ToolbarPeakQuestionBindingImpl extends ToolbarPeakQuestionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout view id to its slot in the bindings array. Slot 0 is the root, so the
        // ids take slots 1 to 6 and mapBindings is asked for 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.lnrMenu, 2);
        sViewsWithIds.put(R.id.txtvwMenu, 3);
        sViewsWithIds.put(R.id.txtvwTitle, 4);
        sViewsWithIds.put(R.id.lnrActionButtons, 5);
        sViewsWithIds.put(R.id.toolbar_txtvw_action3, 6);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public ToolbarPeakQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ToolbarPeakQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the superclass constructor expects at that position.
        // Changing the slot numbers in sViewsWithIds means changing these casts to match.
        super(bindingComponent, root, 0
            , (com.app.timelesstoday.customui.TTLinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.app.timelesstoday.customui.TTTextView) bindings[4]
            );
        this.llListToolBar.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

    /**
     * No variables are declared for this layout, yet any id is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
