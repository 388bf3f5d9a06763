/*
 * Concrete binding for item_subscription. One mapBindings pass collects the root and nine
 * id-tagged views, and the parent constructor stores them. There are no variables and no observed
 * fields, so the rest of the class only manages mDirtyFlags. invalidateAll raises it and schedules
 * a rebind, executeBindings clears it, and hasPendingBindings reports it, all under the instance
 * lock.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTLinearLayout;
import com.app.timelesstoday.customui.TTTextView;
import com.app.timelesstoday.customui.TTView;

public class ItemSubscriptionBindingImpl extends ItemSubscriptionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * -1 sets every bit, so the binding reads as pending from the moment it is created.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Slots 1 to 9 belong to the listed ids. Slot 0 is the root TTLinearLayout, so mapBindings
    // needs 10 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_main_layout, 1);
    sViewsWithIds.put(R.id.tv_subscription_name, 2);
    sViewsWithIds.put(R.id.tv_tick, 3);
    sViewsWithIds.put(R.id.tv_current_subscription, 4);
    sViewsWithIds.put(R.id.ll_renew, 5);
    sViewsWithIds.put(R.id.tv_renews_icon, 6);
    sViewsWithIds.put(R.id.tv_renews_on, 7);
    sViewsWithIds.put(R.id.drawer_arrow, 8);
    sViewsWithIds.put(R.id.view_drawer_list, 9);
  }

  public ItemSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The view with id drawer_arrow, for example, is stored in bindings[8] by this walk.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent order differs from slot order. For example, slot 8 is the first view argument,
    // and the root in slot 0 becomes llDrawerListRowView.
    super(bindingComponent, root, 0
        , (TTTextView) bindings[8]
        , (TTLinearLayout) bindings[0]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[5]
        , (TTTextView) bindings[4]
        , (TTTextView) bindings[6]
        , (TTTextView) bindings[7]
        , (TTTextView) bindings[2]
        , (TTTextView) bindings[3]
        , (TTView) bindings[9]
        );
    // Clears the root tag after mapBindings has read it. setRootTag then attaches this binding to
    // the root.
    this.llDrawerListRowView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, since the layout has a single dirty condition.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are registered, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to evaluate, so the rebind just marks the work done.
      mDirtyFlags = 0;
    }
  }
}
