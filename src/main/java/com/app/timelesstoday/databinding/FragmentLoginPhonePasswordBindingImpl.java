/*
 * Binds the phone-password layout by walking the root once with mapBindings into five slots. The
 * private constructor then casts slots 1 to 4 to the title, password field, SMS-login text and
 * continue button, and keeps slot 0 as the root. A dirty-flag long guarded by this object's lock
 * records whether a rebind is pending. Nothing is bound from variables or observables.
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

public class FragmentLoginPhonePasswordBindingImpl extends FragmentLoginPhonePasswordBinding {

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
        // Each value is the bindings index cast below; et_password is read from bindings[2] as the
        // TTEditText argument.
        sViewsWithIds.put(R.id.tv_phone_title, 1);
        sViewsWithIds.put(R.id.et_password, 2);
        sViewsWithIds.put(R.id.tv_login_with_sms, 3);
        sViewsWithIds.put(R.id.btnContinue, 4);
    }

    public FragmentLoginPhonePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: index 0 for the root and 1 to 4 for the ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentLoginPhonePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order matches the parent constructor, so slot 4 is passed before slots 2, 3
        // and 1.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[4]
                , (TTEditText) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootLayout = (TTConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the initializer set mDirtyFlags to all ones, leaving it at 1 with a rebind
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Scheduling happens after the lock is released, avoiding holding the monitor during the
        // request.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so the id and value are ignored and true is returned
        // for any input.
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
            // Clearing the flag is all the binding work there is, which makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
