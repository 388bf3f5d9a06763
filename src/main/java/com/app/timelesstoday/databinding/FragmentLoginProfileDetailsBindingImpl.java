/*
 * Binds the profile-details layout: mapBindings fills a four-slot array from the root. The private
 * constructor casts slot 1 to the title text, slot 2 to the name field and slot 3 to the continue
 * button, and keeps slot 0 as the root. A dirty-flag long guarded by this object's lock tracks
 * pending rebinds, and no variables or observables are bound.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTConstraintLayout;
import com.google.android.material.button.MaterialButton;

public class FragmentLoginProfileDetailsBindingImpl extends FragmentLoginProfileDetailsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final TTConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices are the bindings slots cast below; btnContinue is read from bindings[3].
        sViewsWithIds.put(R.id.tvFullNameTitle, 1);
        sViewsWithIds.put(R.id.etFullName, 2);
        sViewsWithIds.put(R.id.btnContinue, 3);
    }

    public FragmentLoginProfileDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is one root slot plus three ids and must exceed the highest index above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentLoginProfileDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, so slot 3 comes before 2 and 1.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[3]
                , (EditText) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (TTConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The initializer already set mDirtyFlags to all ones when super returned; this narrows it
        // to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock as the writes in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables, any id and value are ignored and true is reported.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
