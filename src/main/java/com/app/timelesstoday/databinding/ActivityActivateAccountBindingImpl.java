/*
 * Finds the views of activity_activate_account in one pass and tracks whether the included toolbar
 * needs rebinding. The static tables give the size of the lookup array and the slot of each view:
 * 0 is the root, 1 the home_tool_bar include, and 2 to 5 the views with ids. The constructor casts
 * those slots into the parent's fields, registers the toolbar as a contained binding and calls
 * invalidateAll. After that, mDirtyFlags records pending work: invalidateAll and full toolbar
 * changes set bits, and executeBindings clears them and forwards to the toolbar, since no
 * variables or expressions of this layout are bound.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityActivateAccountBindingImpl extends ActivityActivateAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 6 is the array size, one more than the highest slot used, 5; the same count is passed to
    // mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The include sits under slot 0, the root, and fills slot 1 with a HomeToolBarBinding.
    sIncludes.setIncludes(0, 
        new String[] {"home_tool_bar"},
        new int[] {1},
        new int[] {com.app.timelesstoday.R.layout.home_tool_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.app.timelesstoday.R.id.loader, 2);
    sViewsWithIds.put(com.app.timelesstoday.R.id.txt_email, 3);
    sViewsWithIds.put(com.app.timelesstoday.R.id.tv_resend_account_activation_email, 4);
    sViewsWithIds.put(com.app.timelesstoday.R.id.contact_customer_care, 5);
  }
  // views
  @NonNull
  private final com.app.timelesstoday.customui.TTLinearLayout mboundView0;

  public ActivityActivateAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Example: contact_customer_care is stored at bindings[5] and is passed on below as
    // contactCustomerCare.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityActivateAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[5]
        , (com.app.timelesstoday.customui.TTProgressBar) bindings[2]
        , (com.app.timelesstoday.databinding.HomeToolBarBinding) bindings[1]
        , (com.app.timelesstoday.customui.TTTextView) bindings[4]
        , (com.app.timelesstoday.customui.TTTextView) bindings[3]
        );
    this.mboundView0 = (com.app.timelesstoday.customui.TTLinearLayout) bindings[0];
    // Clears the tag that mapBindings read from the root layout; setRootTag then stores this
    // binding on root.
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so a pending 0x1 toolbar bit is dropped, and 0x2 alone
        // keeps the binding marked as pending.
        mDirtyFlags = 0x2L;
    }
    // The toolbar is invalidated too, because its views are rebound through executeBindingsOn in
    // executeBindings.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Read outside the lock, since the toolbar keeps its own flags.
    if (toolbar.hasPendingBindings()) {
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the toolbar so both bindings follow one lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only case handled, matching the 1 passed as _localFieldCount.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.app.timelesstoday.databinding.HomeToolBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(HomeToolBarBinding Toolbar, int fieldId) {
    // 0 is the id for "all properties changed"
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
      // The flags are cleared before the toolbar runs, so a change reported meanwhile sets a new
      // bit and is not lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
