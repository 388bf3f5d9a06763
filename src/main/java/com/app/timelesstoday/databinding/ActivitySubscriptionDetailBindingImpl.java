/*
 * Builds the concrete binding for the subscription detail screen. A static table maps each view id
 * and the home_tool_bar include to a fixed slot, and mapBindings fills an array of those slots
 * from the inflated tree. The constructor casts each slot into the base class fields. It registers
 * the toolbar binding as a child, so invalidation, pending checks, lifecycle owner and binding
 * execution all pass through to it. Bit 0 of mDirtyFlags marks toolbar changes and bit 1 marks a
 * full invalidation.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.app.timelesstoday.R;

public class ActivitySubscriptionDetailBindingImpl extends ActivitySubscriptionDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Reserves 34 slots: the root at 0, the included toolbar at 1, and the id'd views at 2
        // through 33.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // Places the home_tool_bar include, found inside the view at slot 0, into slot 1 with its
        // own layout id.
        sIncludes.setIncludes(0, new String[] {"home_tool_bar"}, new int[] {1}, new int[] {R.layout.home_tool_bar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot that the constructor reads back by the same index, so
        // renumbering one requires editing both places. For example, card_view maps to 7, and
        // bindings[7] becomes cardView.
        sViewsWithIds.put(R.id.loader, 2);
        sViewsWithIds.put(R.id.tv_your_current_subs, 3);
        sViewsWithIds.put(R.id.ll_renews_current_subscription, 4);
        sViewsWithIds.put(R.id.tv_renews_icon, 5);
        sViewsWithIds.put(R.id.tv_renews_on, 6);
        sViewsWithIds.put(R.id.card_view, 7);
        sViewsWithIds.put(R.id.ll_current_subscription, 8);
        sViewsWithIds.put(R.id.ll_header_subscription, 9);
        sViewsWithIds.put(R.id.tv_subscription_name, 10);
        sViewsWithIds.put(R.id.tv_icon_star, 11);
        sViewsWithIds.put(R.id.ll_monthly, 12);
        sViewsWithIds.put(R.id.tv_monthly_currency_symbol, 13);
        sViewsWithIds.put(R.id.tv_p_months, 14);
        sViewsWithIds.put(R.id.tv_month, 15);
        sViewsWithIds.put(R.id.tv_vertical_line_month, 16);
        sViewsWithIds.put(R.id.tv_inr_monthly_currency_symbol, 17);
        sViewsWithIds.put(R.id.tv_inr_p_months, 18);
        sViewsWithIds.put(R.id.tv_inr_month, 19);
        sViewsWithIds.put(R.id.tv_monthly_tick, 20);
        sViewsWithIds.put(R.id.tv_or, 21);
        sViewsWithIds.put(R.id.ll_yearly, 22);
        sViewsWithIds.put(R.id.tv_yearly_currency_symbol, 23);
        sViewsWithIds.put(R.id.tv_p_year, 24);
        sViewsWithIds.put(R.id.tv_year, 25);
        sViewsWithIds.put(R.id.tv_vertical_line_year, 26);
        sViewsWithIds.put(R.id.tv_inr_yearly_currency_symbol, 27);
        sViewsWithIds.put(R.id.tv_inr_p_year, 28);
        sViewsWithIds.put(R.id.tv_inr_year, 29);
        sViewsWithIds.put(R.id.tv_yearly_tick, 30);
        sViewsWithIds.put(R.id.ll_expand_list_view, 31);
        sViewsWithIds.put(R.id.expandable_list_view, 32);
        sViewsWithIds.put(R.id.tv_this_item_not, 33);
    }
    @NonNull
    private final com.app.timelesstoday.customui.TTLinearLayout mboundView0;

    public ActivitySubscriptionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivitySubscriptionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 reserves local field 0 for the toolbar, matching case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ExpandableListView) bindings[32]
            , (com.app.timelesstoday.databinding.HomeToolBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[31]
            , (com.app.timelesstoday.customui.TTLinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[22]
            , (com.app.timelesstoday.customui.TTProgressBar) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (com.app.timelesstoday.customui.TTTextView) bindings[19]
            , (com.app.timelesstoday.customui.TTTextView) bindings[17]
            , (com.app.timelesstoday.customui.TTTextView) bindings[18]
            , (com.app.timelesstoday.customui.TTTextView) bindings[28]
            , (com.app.timelesstoday.customui.TTTextView) bindings[29]
            , (com.app.timelesstoday.customui.TTTextView) bindings[27]
            , (com.app.timelesstoday.customui.TTTextView) bindings[15]
            , (com.app.timelesstoday.customui.TTTextView) bindings[13]
            , (com.app.timelesstoday.customui.TTTextView) bindings[20]
            , (com.app.timelesstoday.customui.TTTextView) bindings[21]
            , (com.app.timelesstoday.customui.TTTextView) bindings[14]
            , (com.app.timelesstoday.customui.TTTextView) bindings[24]
            , (com.app.timelesstoday.customui.TTTextView) bindings[5]
            , (com.app.timelesstoday.customui.TTTextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.app.timelesstoday.customui.TTTextView) bindings[33]
            , (com.app.timelesstoday.customui.TTTextView) bindings[16]
            , (com.app.timelesstoday.customui.TTTextView) bindings[26]
            , (com.app.timelesstoday.customui.TTTextView) bindings[25]
            , (com.app.timelesstoday.customui.TTTextView) bindings[23]
            , (com.app.timelesstoday.customui.TTTextView) bindings[30]
            , (com.app.timelesstoday.customui.TTTextView) bindings[3]
            );
        this.mboundView0 = (com.app.timelesstoday.customui.TTLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the toolbar as a child routes its change notifications to onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.homeToolBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 (0x2) as the full-invalidation bit, leaving bit 0 for toolbar
                // changes. The child is invalidated too, so both rebind together.
                mDirtyFlags = 0x2L;
        }
        homeToolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the child only after this binding's own flags are clear, so a pending toolbar
        // update alone still reports true.
        if (homeToolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included toolbar follows the same lifecycle as this screen.
        homeToolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeToolBar((com.app.timelesstoday.databinding.HomeToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeToolBar(com.app.timelesstoday.databinding.HomeToolBarBinding HomeToolBar, int fieldId) {
        // 0 means every field changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears the flags before running the toolbar's pending bindings, and sets no view of this
        // layout itself.
        executeBindingsOn(homeToolBar);
    }
    /**
     * Starts all ones, but the constructor's invalidateAll call replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeToolBar
        flag 1 (0x2L): null
    flag mapping end*/
}
