/*
 * Concrete binding for the store fragment layout. A static table assigns each view that has an id
 * a slot, and mapBindings fills a 15-slot array from the inflated root, with the root scroll view
 * at slot 0. The constructor casts the slots and passes them to FragmentStoreBinding in that
 * class's parameter order. No variables or observable fields exist, so the dirty flag is the only
 * mutable state, and executeBindings only clears it.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.app.timelesstoday.R;

public class FragmentStoreBindingImpl extends FragmentStoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 14 ids take slots 1 to 14 and slot 0 is the root, which is why mapBindings is asked
        // for 15 entries. A new view with an id needs a new slot and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_store_title, 1);
        sViewsWithIds.put(R.id.cv_subscriptions, 2);
        sViewsWithIds.put(R.id.iv_subscriptions_logo, 3);
        sViewsWithIds.put(R.id.iv_subscriptions_icon, 4);
        sViewsWithIds.put(R.id.tv_subscriptions_title, 5);
        sViewsWithIds.put(R.id.tv_subscriptions_description, 6);
        sViewsWithIds.put(R.id.btn_open_subscriptions, 7);
        sViewsWithIds.put(R.id.cv_gifting, 8);
        sViewsWithIds.put(R.id.iv_gifting_logo, 9);
        sViewsWithIds.put(R.id.iv_gifting_icon, 10);
        sViewsWithIds.put(R.id.tv_gifting_title, 11);
        sViewsWithIds.put(R.id.tv_gifting_description, 12);
        sViewsWithIds.put(R.id.btn_open_gifting, 13);
        sViewsWithIds.put(R.id.tv_questions, 14);
    }
    // views
    @NonNull
    private final com.app.timelesstoday.customui.TTNestedScrollView mboundView0;

    public FragmentStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's field order, not slot order. For example,
        // btnOpenGifting comes first from slot 13, and tvStoreTitle, from slot 1, is twelfth.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (com.app.timelesstoday.customui.TTNestedScrollView) bindings[0];
        // Clears the root's layout tag once mapping is done; setRootTag then links this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; hasPendingBindings reports true from here until
                // executeBindings resets the flag to 0.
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
        // Always false, since the superclass was told to track zero local fields.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
