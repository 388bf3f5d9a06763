/*
 * Fills FragmentEnrollBinding's view fields for the enrollment layout. A static id-to-slot table
 * drives mapBindings over a 20-slot array. Slot 0 holds the ScrollView root, which is kept in a
 * private field, and the other slots are cast and passed up in the superclass's parameter order.
 * Rebind state is one lock-guarded flag word that construction sets and executeBindings clears
 * without touching any view.
 */
package com.app.timelesstoday.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;

public class FragmentEnrollBindingImpl extends FragmentEnrollBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 19 in layout order, which differs from the superclass's alphabetical
        // argument order; for example, the loader is slot 1 but the seventh view argument.
        sViewsWithIds.put(R.id.loader, 1);
        sViewsWithIds.put(R.id.ll_enroll_1, 2);
        sViewsWithIds.put(R.id.tv_name_title, 3);
        sViewsWithIds.put(R.id.tv_email_label, 4);
        sViewsWithIds.put(R.id.barrier, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_email, 7);
        sViewsWithIds.put(R.id.ll_enroll_text, 8);
        sViewsWithIds.put(R.id.tv_enroll, 9);
        sViewsWithIds.put(R.id.tv_enroll_text, 10);
        sViewsWithIds.put(R.id.tv_watch_introduction_peak_chapter, 11);
        sViewsWithIds.put(R.id.tv_privacy_policy_in_full, 12);
        sViewsWithIds.put(R.id.tv_agree_and_continue, 13);
        sViewsWithIds.put(R.id.ll_enroll_2, 14);
        sViewsWithIds.put(R.id.iv_wishlist, 15);
        sViewsWithIds.put(R.id.ll_welcome_message_text, 16);
        sViewsWithIds.put(R.id.tv_welcome_message, 17);
        sViewsWithIds.put(R.id.tv_welcome_message_text, 18);
        sViewsWithIds.put(R.id.tv_begin, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentEnrollBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 is the root in slot 0 plus the 19 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentEnrollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every index must point at a view of the cast type; the barrier at slot 5 goes first
        // because it is the superclass's first view parameter.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (com.app.timelesstoday.customui.TTLinearLayout) bindings[2]
            , (com.app.timelesstoday.customui.TTLinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (com.app.timelesstoday.customui.TTProgressBar) bindings[1]
            , (com.app.timelesstoday.customui.TTTextView) bindings[13]
            , (com.app.timelesstoday.customui.TTTextView) bindings[19]
            , (com.app.timelesstoday.customui.TTTextView) bindings[7]
            , (com.app.timelesstoday.customui.TTTextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.app.timelesstoday.customui.TTTextView) bindings[6]
            , (com.app.timelesstoday.customui.TTTextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // The root has no entry in the table, so it is read from slot 0 and kept here rather than
        // in a public field; its tag is cleared once mapping has read it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting flags become 1 before the
        // first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the instance lock, which hasPendingBindings also takes.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is still queued or has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no views are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
