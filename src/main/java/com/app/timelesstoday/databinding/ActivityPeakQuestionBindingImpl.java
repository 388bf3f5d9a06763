/*
 * Binds the peak-question screen by mapping its view tree into fixed slots, passing the typed
 * views to its base class, and handing all rebinding to the included toolbar binding. One
 * dirty-flag word records pending work. invalidateAll sets it, and a whole-object change reported
 * by the toolbar ORs in bit 0x1. executeBindings clears it and rebinds the toolbar. No variables
 * are stored, so the toolbar is the only part with bound content.
 */
package com.app.timelesstoday.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.timelesstoday.BR;

public class ActivityPeakQuestionBindingImpl extends ActivityPeakQuestionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots cover the tree: slot 0 is the root, slot 1 the included toolbar, and slots 2
        // to 8 the views with ids put below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The layout included under the tag toolbar_peak_question, inside the root at slot 0, is
        // placed in slot 1 as a binding of its own.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_peak_question"},
            new int[] {1},
            new int[] {com.app.timelesstoday.R.layout.toolbar_peak_question});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.timelesstoday.R.id.loader, 2);
        sViewsWithIds.put(com.app.timelesstoday.R.id.activity_profile, 3);
        sViewsWithIds.put(com.app.timelesstoday.R.id.tv_instruction_area, 4);
        sViewsWithIds.put(com.app.timelesstoday.R.id.tv_optional_quote, 5);
        sViewsWithIds.put(com.app.timelesstoday.R.id.tv_question, 6);
        sViewsWithIds.put(com.app.timelesstoday.R.id.et_answer, 7);
        sViewsWithIds.put(com.app.timelesstoday.R.id.tv_answer_character_count, 8);
    }
    // views
    @NonNull
    private final com.app.timelesstoday.customui.TTLinearLayout mboundView0;

    public ActivityPeakQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 9-element array from the two tables, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPeakQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, the toolbar, which onFieldChange sees
        // as id 0. Arguments are positional, so each index must match the slot table; for example
        // bindings[3] is the activity_profile view and bindings[7] is et_answer.
        super(bindingComponent, root, 1
            , (com.app.timelesstoday.customui.TTLinearLayout) bindings[3]
            , (com.app.timelesstoday.customui.TTEditText) bindings[7]
            , (com.app.timelesstoday.customui.TTProgressBar) bindings[2]
            , (com.app.timelesstoday.databinding.ToolbarPeakQuestionBinding) bindings[1]
            , (com.app.timelesstoday.customui.TTTextView) bindings[8]
            , (com.app.timelesstoday.customui.TTTextView) bindings[4]
            , (com.app.timelesstoday.customui.TTTextView) bindings[5]
            , (com.app.timelesstoday.customui.TTTextView) bindings[6]
            );
        this.mboundView0 = (com.app.timelesstoday.customui.TTLinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag below then records this binding on root.
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding, so its change notices arrive at onFieldChange
        // under local field id 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 is set here; flag 0 is kept for toolbar change notices.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, because its bindings run from this binding's
        // executeBindings.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts any variable id and stores nothing, so setting a variable changes no view.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the toolbar. Any other slot falls through to false and requests no
                // rebind.
                return onChangeToolbar((com.app.timelesstoday.databinding.ToolbarPeakQuestionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.app.timelesstoday.databinding.ToolbarPeakQuestionBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty; a single-property change
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before delegating. A change that arrives during
            // the rebind sets a new bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
