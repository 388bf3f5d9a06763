/*
 * Concrete binding for the profile screen. It maps the inflated tree to slots once and hands the
 * views to ActivityProfileBinding. It observes no fields and holds no variables, so its dirty flag
 * only records whether a requested rebind is pending, and executeBindings just clears it.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;

public class ActivityProfileBindingImpl extends ActivityProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings uses only the id table.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 1);
        sViewsWithIds.put(R.id.ll_profile_signin_tv, 2);
        sViewsWithIds.put(R.id.profile_signin_tv, 3);
        sViewsWithIds.put(R.id.tv_login_signup_divider, 4);
        sViewsWithIds.put(R.id.ll_logged_user, 5);
        sViewsWithIds.put(R.id.ll_menu_my_profile, 6);
        sViewsWithIds.put(R.id.my_profile_tv, 7);
        sViewsWithIds.put(R.id.ll_purchased_content, 8);
        sViewsWithIds.put(R.id.my_purchased_content_tv, 9);
        sViewsWithIds.put(R.id.ll_downloads, 10);
        sViewsWithIds.put(R.id.downloads_tv, 11);
        sViewsWithIds.put(R.id.ll_signout, 12);
        sViewsWithIds.put(R.id.signout_tv, 13);
        sViewsWithIds.put(R.id.ll_delete, 14);
        sViewsWithIds.put(R.id.delete_tv, 15);
    }

    public ActivityProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at 0 plus the 15 ids above at 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange never receives a slot. Views follow the base
        // constructor's order; for example deleteTv takes bindings[15], the delete_tv slot.
        super(bindingComponent, root, 0
            , (com.app.timelesstoday.customui.TTLinearLayout) bindings[0]
            , (com.app.timelesstoday.customui.TTTextView) bindings[15]
            , (com.app.timelesstoday.customui.TTTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (com.app.timelesstoday.customui.TTProgressBar) bindings[1]
            , (com.app.timelesstoday.customui.TTTextView) bindings[7]
            , (com.app.timelesstoday.customui.TTTextView) bindings[9]
            , (com.app.timelesstoday.customui.TTTextView) bindings[3]
            , (com.app.timelesstoday.customui.TTTextView) bindings[13]
            , (com.app.timelesstoday.customui.TTView) bindings[4]
            );
        // activityProfile is the root (slot 0). Its plain tag is cleared, and setRootTag records
        // this binding on root.
        this.activityProfile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag marks a full rebind as pending.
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
            // Accepts any variable id and keeps nothing.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notice ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the flag and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
