/*
 * Binds the phone-login layout: mapBindings fills a five-slot array from the root, and the private
 * constructor casts slots 1 to 4 to the title text, country picker, phone field and continue
 * button. Slot 0 is kept as the TTConstraintLayout root. A dirty-flag long guarded by this
 * object's lock tracks pending rebinds. No variables or observable fields are bound.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTConstraintLayout;
import com.app.timelesstoday.customui.TTEditText;
import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;

public class FragmentLoginPhoneBindingImpl extends FragmentLoginPhoneBinding {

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
        // Index here equals the bindings slot later cast; tv_phone_title goes to bindings[1],
        // btnContinue to bindings[4].
        sViewsWithIds.put(R.id.tv_phone_title, 1);
        sViewsWithIds.put(R.id.ccp_code_picker, 2);
        sViewsWithIds.put(R.id.et_phone_number, 3);
        sViewsWithIds.put(R.id.btnContinue, 4);
    }

    public FragmentLoginPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root slot plus four ids; adding a view id needs a larger count and a new cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentLoginPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent constructor's parameter order, not numeric order, so bindings[4]
        // comes first.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[4]
                , (CountryCodePicker) bindings[2]
                , (TTEditText) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootLayout = (TTConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags already holds all ones from its initializer; invalidateAll sets it to 1 and
        // schedules a rebind.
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
            // Checked under the same lock the writers use, so a clear from executeBindings is
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every call is ignored and reported as handled.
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
            // Only clears the flag; no view property is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
