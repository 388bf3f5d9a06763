/*
 * Concrete binding for the profile-detail screen. One mapBindings pass sorts the inflated tree
 * into 29 slots, and the private constructor passes them to ActivityProfileDetailBinding in its
 * fixed parameter order. No fields are observed and no variables are kept, so the dirty flag only
 * records a pending rebind, and executeBindings clears it without touching any view.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;

public class ActivityProfileDetailBindingImpl extends ActivityProfileDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; every non-root view is found through the id table.
        sIncludes = null;
        // Each id gets one slot from 1 to 28; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 1);
        sViewsWithIds.put(R.id.et_name_profile, 2);
        sViewsWithIds.put(R.id.tv_email, 3);
        sViewsWithIds.put(R.id.et_emailid_profile, 4);
        sViewsWithIds.put(R.id.tv_phone_number_title, 5);
        sViewsWithIds.put(R.id.et_phone_number, 6);
        sViewsWithIds.put(R.id.tv_gifts_title, 7);
        sViewsWithIds.put(R.id.ll_gifts_container, 8);
        sViewsWithIds.put(R.id.TTView, 9);
        sViewsWithIds.put(R.id.tv_account_password_title, 10);
        sViewsWithIds.put(R.id.et_account_password, 11);
        sViewsWithIds.put(R.id.et_subscriptiontype_profile, 12);
        sViewsWithIds.put(R.id.item1, 13);
        sViewsWithIds.put(R.id.tv_playlist_profile, 14);
        sViewsWithIds.put(R.id.item2, 15);
        sViewsWithIds.put(R.id.tv_favourites_profile, 16);
        sViewsWithIds.put(R.id.tv_wishlist_profile, 17);
        sViewsWithIds.put(R.id.item4, 18);
        sViewsWithIds.put(R.id.tv_downloads, 19);
        sViewsWithIds.put(R.id.item5, 20);
        sViewsWithIds.put(R.id.tv_subscription, 21);
        sViewsWithIds.put(R.id.tv_subscription_type, 22);
        sViewsWithIds.put(R.id.tv_renews_icon, 23);
        sViewsWithIds.put(R.id.tv_renews_on, 24);
        sViewsWithIds.put(R.id.tv_view_complete_history_on_website, 25);
        sViewsWithIds.put(R.id.tv_logout, 26);
        sViewsWithIds.put(R.id.tv_margin, 27);
        sViewsWithIds.put(R.id.tv_delete_account, 28);
    }

    public ActivityProfileDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots: the root at 0 plus the 28 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityProfileDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's parameter order, not slot order. The first, TTView, is
        // bindings[9], the slot put for R.id.TTView, and the root at bindings[0] comes second as
        // activityProfileDetail. Moving or adding an id means updating both the slot table and
        // this list.
        super(bindingComponent, root, 0
            , (com.app.timelesstoday.customui.TTView) bindings[9]
            , (com.app.timelesstoday.customui.TTLinearLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (com.app.timelesstoday.customui.TTEditText) bindings[4]
            , (com.app.timelesstoday.customui.TTEditText) bindings[2]
            , (com.app.timelesstoday.customui.TTEditText) bindings[6]
            , (com.app.timelesstoday.customui.TTEditText) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (com.app.timelesstoday.customui.TTProgressBar) bindings[1]
            , (com.app.timelesstoday.customui.TTTextView) bindings[10]
            , (com.app.timelesstoday.customui.TTTextView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (com.app.timelesstoday.customui.TTTextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (com.app.timelesstoday.customui.TTTextView) bindings[7]
            , (com.app.timelesstoday.customui.TTTextView) bindings[26]
            , (android.widget.Space) bindings[27]
            , (com.app.timelesstoday.customui.TTTextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (com.app.timelesstoday.customui.TTTextView) bindings[23]
            , (com.app.timelesstoday.customui.TTTextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (com.app.timelesstoday.customui.TTTextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the root's plain tag; setRootTag then records this binding on root.
        this.activityProfileDetail.setTag(null);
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
            // Accepts any variable id and stores nothing.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notice never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so a rebind only resets the flag and hasPendingBindings turns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
