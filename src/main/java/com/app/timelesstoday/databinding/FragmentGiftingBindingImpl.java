/*
 * Concrete binding for fragment_gifting. It maps thirty-three view ids to slots 1 to 33, lets
 * mapBindings fill a 34-entry array in one pass over the inflated tree, and casts each slot into
 * the parent constructor's argument list. Rebinding is tracked by a long dirty mask: invalidateAll
 * sets it and calls requestRebind, hasPendingBindings tests it, and executeBindings clears it
 * without touching any view. All access to the mask is synchronized on this instance.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.GiftRadioButton;
import com.app.timelesstoday.customui.GiftRadioGroup;
import com.app.timelesstoday.customui.TTEditText;
import com.app.timelesstoday.customui.TTNestedScrollView;
import com.app.timelesstoday.customui.TTTextView;
import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;

public class FragmentGiftingBindingImpl extends FragmentGiftingBinding  {

    private static final IncludedLayouts sIncludes;
    /**
     * Slot numbers run 1 to 33 in the order the ids are listed; slot 0 belongs to the root view. A
     * new id needs the next free slot and a larger count in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_choose_gift, 1);
        sViewsWithIds.put(R.id.rg_gift_options, 2);
        sViewsWithIds.put(R.id.grb_one_month, 3);
        sViewsWithIds.put(R.id.grb_three_months, 4);
        sViewsWithIds.put(R.id.grb_twelve_months, 5);
        sViewsWithIds.put(R.id.tv_taxes_disclaimer, 6);
        sViewsWithIds.put(R.id.tv_recipient_title, 7);
        sViewsWithIds.put(R.id.et_recipient_name, 8);
        sViewsWithIds.put(R.id.tv_recipient_account, 9);
        sViewsWithIds.put(R.id.rg_recipient_account_option, 10);
        sViewsWithIds.put(R.id.rb_phone, 11);
        sViewsWithIds.put(R.id.rb_email, 12);
        sViewsWithIds.put(R.id.tv_recipient_disclaimer, 13);
        sViewsWithIds.put(R.id.tv_phone_title, 14);
        sViewsWithIds.put(R.id.ccp_code_picker, 15);
        sViewsWithIds.put(R.id.et_phone_number, 16);
        sViewsWithIds.put(R.id.tv_phone_title_repeat, 17);
        sViewsWithIds.put(R.id.ccp_code_picker_repeat, 18);
        sViewsWithIds.put(R.id.et_phone_number_repeat, 19);
        sViewsWithIds.put(R.id.group_recipient_phone, 20);
        sViewsWithIds.put(R.id.tv_email_title, 21);
        sViewsWithIds.put(R.id.et_email, 22);
        sViewsWithIds.put(R.id.tv_email_title_repeat, 23);
        sViewsWithIds.put(R.id.et_email_repeat, 24);
        sViewsWithIds.put(R.id.group_recipient_email, 25);
        sViewsWithIds.put(R.id.barrier, 26);
        sViewsWithIds.put(R.id.tv_gifting_note, 27);
        sViewsWithIds.put(R.id.et_gifting_note, 28);
        sViewsWithIds.put(R.id.tv_gifting_note_characters_hint, 29);
        sViewsWithIds.put(R.id.ll_licence, 30);
        sViewsWithIds.put(R.id.cb_have_read_and_agree, 31);
        sViewsWithIds.put(R.id.tv_have_read_terms, 32);
        sViewsWithIds.put(R.id.btn_pay, 33);
    }
    // views
    private final TTNestedScrollView mboundView0;

    public FragmentGiftingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 34 is one past the highest slot, 33 for btn_pay. If it were smaller, a listed slot would
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentGiftingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by field order, not slot order. For example, et_email is slot 22 and
        // becomes etEmail, the sixth view argument, while rbEmail takes slot 12 and rbPhone slot
        // 11. A view that mapBindings did not find arrives as null.
        super(bindingComponent, root, 0
            , (Barrier) bindings[26]
            , (MaterialButton) bindings[33]
            , (CheckBox) bindings[31]
            , (CountryCodePicker) bindings[15]
            , (CountryCodePicker) bindings[18]
            , (TTEditText) bindings[22]
            , (TTEditText) bindings[24]
            , (TTEditText) bindings[28]
            , (TTEditText) bindings[16]
            , (TTEditText) bindings[19]
            , (TTEditText) bindings[8]
            , (GiftRadioButton) bindings[3]
            , (GiftRadioButton) bindings[4]
            , (GiftRadioButton) bindings[5]
            , (Group) bindings[25]
            , (Group) bindings[20]
            , (LinearLayout) bindings[30]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[11]
            , (GiftRadioGroup) bindings[2]
            , (RadioGroup) bindings[10]
            , (TTTextView) bindings[1]
            , (TTTextView) bindings[21]
            , (TTTextView) bindings[23]
            , (TTTextView) bindings[27]
            , (TTTextView) bindings[29]
            , (TTTextView) bindings[32]
            , (TTTextView) bindings[14]
            , (TTTextView) bindings[17]
            , (TTTextView) bindings[9]
            , (TTTextView) bindings[13]
            , (TTTextView) bindings[7]
            , (TTTextView) bindings[6]
            );
        this.mboundView0 = (TTNestedScrollView) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root, so the binding
        // can later be retrieved from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags from all ones to 0x1 and requests a rebind, so hasPendingBindings is
        // true until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables whose changes would need bits
                // of their own.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored; the result is true whatever variableId is given.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change ever asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
