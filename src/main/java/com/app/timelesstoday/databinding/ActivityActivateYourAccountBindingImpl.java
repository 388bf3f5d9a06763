/*
 * Maps the views of activity_activate_your_account into a three-slot array and rebinds nothing but
 * the included toolbar. Slot 0 is the root, slot 1 the home_tool_bar include and slot 2 the
 * loader, so both constructor casts read fixed indices. Change tracking works as in
 * ActivityActivateAccountBindingImpl: invalidateAll sets 0x2, a full toolbar change ORs in 0x1,
 * and executeBindings clears mDirtyFlags and then runs the toolbar's pending bindings.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityActivateYourAccountBindingImpl extends ActivityActivateYourAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 3 equals the highest slot, 2, plus one; adding a slot means raising this value and the count
    // passed to mapBindings together.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"home_tool_bar"},
        new int[] {1},
        new int[] {com.app.timelesstoday.R.layout.home_tool_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.app.timelesstoday.R.id.loader, 2);
  }
  // views
  @NonNull
  private final com.app.timelesstoday.customui.TTLinearLayout mboundView0;

  public ActivityActivateYourAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root once and returns the array that the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityActivateYourAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.app.timelesstoday.customui.TTProgressBar) bindings[2]
        , (com.app.timelesstoday.databinding.HomeToolBarBinding) bindings[1]
        );
    this.mboundView0 = (com.app.timelesstoday.customui.TTLinearLayout) bindings[0];
    // The root tag is cleared after mapBindings has read it.
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Starts the first rebind; mDirtyFlags has every bit set until this call resets it to 0x2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is set, for example 0x2 just after construction.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No layout variables exist, so any id is reported as set without anything being stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The cast matches the toolbar field, the one type handled for slot 0.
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
      // Cleared before executeBindingsOn so that changes arriving later mark the binding again.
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
