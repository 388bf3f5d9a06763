/*
 * Fills the receipt binding's view fields. A static table gives each of 22 view ids a slot, and
 * mapBindings fills a 23-slot array from the inflated tree. The TTNestedScrollView root in slot 0
 * is kept in a private field, and the rest are cast and passed up in the superclass's order. A
 * lock-guarded flag word records pending rebinds: construction sets it and requests a pass, and
 * executeBindings only clears it, writing no views.
 */
package com.app.timelesstoday.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;

public class FragmentGiftPurchaseReceiptBindingImpl extends FragmentGiftPurchaseReceiptBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means there are no included layouts to resolve during mapping.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow layout order; for example, barrier_details maps to 18 yet is the first view
        // argument, because the superclass lists its fields alphabetically.
        sViewsWithIds.put(R.id.ll_gifting_info_banner, 1);
        sViewsWithIds.put(R.id.tv_details, 2);
        sViewsWithIds.put(R.id.tv_recipient_title, 3);
        sViewsWithIds.put(R.id.tv_phone_number_title, 4);
        sViewsWithIds.put(R.id.tv_email_title, 5);
        sViewsWithIds.put(R.id.tv_gift_title, 6);
        sViewsWithIds.put(R.id.tv_redeem_date_title, 7);
        sViewsWithIds.put(R.id.tv_recipient_name, 8);
        sViewsWithIds.put(R.id.tv_phone_number, 9);
        sViewsWithIds.put(R.id.tv_email, 10);
        sViewsWithIds.put(R.id.tv_gift, 11);
        sViewsWithIds.put(R.id.tv_redeem_date, 12);
        sViewsWithIds.put(R.id.tv_what_next, 13);
        sViewsWithIds.put(R.id.tv_customer_care_link, 14);
        sViewsWithIds.put(R.id.v_horizontal_divider, 15);
        sViewsWithIds.put(R.id.guideline, 16);
        sViewsWithIds.put(R.id.barrier_recipient, 17);
        sViewsWithIds.put(R.id.barrier_details, 18);
        sViewsWithIds.put(R.id.rv_gift_instructions, 19);
        sViewsWithIds.put(R.id.btn_send_another_gift, 20);
        sViewsWithIds.put(R.id.group_email, 21);
        sViewsWithIds.put(R.id.group_phone, 22);
    }
    // views
    @NonNull
    private final com.app.timelesstoday.customui.TTNestedScrollView mboundView0;

    public FragmentGiftPurchaseReceiptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 23 is the root slot plus the 22 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentGiftPurchaseReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices and casts must agree with the table above and the superclass order; the two
        // barriers and the two groups share types, so a swap would still compile.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.app.timelesstoday.customui.TTTextView) bindings[14]
            , (com.app.timelesstoday.customui.TTTextView) bindings[2]
            , (com.app.timelesstoday.customui.TTTextView) bindings[10]
            , (com.app.timelesstoday.customui.TTTextView) bindings[5]
            , (com.app.timelesstoday.customui.TTTextView) bindings[11]
            , (com.app.timelesstoday.customui.TTTextView) bindings[6]
            , (com.app.timelesstoday.customui.TTTextView) bindings[9]
            , (com.app.timelesstoday.customui.TTTextView) bindings[4]
            , (com.app.timelesstoday.customui.TTTextView) bindings[8]
            , (com.app.timelesstoday.customui.TTTextView) bindings[3]
            , (com.app.timelesstoday.customui.TTTextView) bindings[12]
            , (com.app.timelesstoday.customui.TTTextView) bindings[7]
            , (com.app.timelesstoday.customui.TTTextView) bindings[13]
            , (android.view.View) bindings[15]
            );
        // The root has no table entry and is read from slot 0; clearing its tag and then calling
        // setRootTag ties the root view to this binding.
        this.mboundView0 = (com.app.timelesstoday.customui.TTNestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, narrowing the all-ones start to 1 and requesting the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the reads in hasPendingBindings and the reset in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass consists of clearing the flags; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
