/*
 * Binds the SMS verification fragment layout to its views. A static table gives each view that has
 * an id a slot in a 13-entry array, and the constructor fills that array from the inflated root
 * and hands the typed views to the superclass. The binding holds no variables and watches no
 * observable fields. Its only state is a dirty flag, which construction and invalidateAll set and
 * executeBindings clears without writing to any view.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTConstraintLayout;

public class FragmentSmsVerificationBindingImpl extends FragmentSmsVerificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps a resource id to an array slot. Slot 0 is kept for the root, so these 12 ids use
        // slots 1 to 12 and mapBindings is asked for 13 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSmsCodeTitle, 1);
        sViewsWithIds.put(R.id.tvUsersPhone, 2);
        sViewsWithIds.put(R.id.etPin1, 3);
        sViewsWithIds.put(R.id.etPin2, 4);
        sViewsWithIds.put(R.id.etPin3, 5);
        sViewsWithIds.put(R.id.etPin4, 6);
        sViewsWithIds.put(R.id.tvResendCountdown, 7);
        sViewsWithIds.put(R.id.tvResendCode, 8);
        sViewsWithIds.put(R.id.cb_policy, 9);
        sViewsWithIds.put(R.id.tv_policy, 10);
        sViewsWithIds.put(R.id.btnContinue, 11);
        sViewsWithIds.put(R.id.groupPolicy, 12);
    }
    // views
    @NonNull
    private final TTConstraintLayout mboundView0;

    public FragmentSmsVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSmsVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its widget type and passed in the superclass's parameter order, not
        // slot order: R.id.btnContinue maps to 11, so bindings[11] is the first view argument.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (com.app.timelesstoday.customui.TTTextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.app.timelesstoday.customui.TTConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has read it; setRootTag then stores this
        // binding on the root so it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used here; any non-zero value makes hasPendingBindings report true
                // until executeBindings resets the flag.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the local field count passed to the superclass is 0, so no observed field
        // exists whose change could ask for a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
