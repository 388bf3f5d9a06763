/*
 * Maps one inflated drawer row in a single pass and gives the root layout, icon, name and separate
 * view to DrawerListRowViewBinding. Here the root itself becomes the public llDrawerListRowView
 * field from slot 0, so no private root field is kept. No variables or observed fields exist, so
 * one dirty bit is tracked and a rebind only clears it.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DrawerListRowViewBindingImpl extends DrawerListRowViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root row layout; icon, name and separate view take slots 1, 2 and 3.
    sViewsWithIds.put(com.app.timelesstoday.R.id.drawer_item_icon, 1);
    sViewsWithIds.put(com.app.timelesstoday.R.id.drawer_item_name_tv, 2);
    sViewsWithIds.put(com.app.timelesstoday.R.id.view_drawer_list, 3);
  }
  // views

  public DrawerListRowViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DrawerListRowViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0], the root, is passed as llDrawerListRowView, while slots 1 to 3 map to the icon,
    // the name and the separate view in field order.
    super(bindingComponent, root, 0
        , (com.app.timelesstoday.customui.TTTextView) bindings[1]
        , (com.app.timelesstoday.customui.TTTextView) bindings[2]
        , (com.app.timelesstoday.customui.TTLinearLayout) bindings[0]
        , (com.app.timelesstoday.customui.TTView) bindings[3]
        );
    // The mapping tag is cleared through the public field because it is the root; setRootTag then
    // attaches this binding to the root view.
    this.llDrawerListRowView.setTag(null);
    setRootTag(root);
    // Narrows the all-ones initial flags to bit 0x1 and schedules one rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // No variables exist for this row layout, so nothing is stored and true is returned for any
    // id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
