/*
 * Builds the forgot-password binding from a four-slot array that mapBindings fills: the root at
 * slot 0, the included toolbar binding at 1, the email input at 2 and the text view at 3. One long
 * of dirty bits records what must be rebound. executeBindings has no expressions of its own, so a
 * pass just clears those bits and runs the toolbar's pending bindings. Invalidate, pending-check
 * and lifecycle calls are mirrored onto the toolbar so the two behave as one unit.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.timelesstoday.BR;

public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots are the root, one include and two id'd views, and the mapBindings call must use
    // the same count.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"home_tool_bar"},
        new int[] {1},
        new int[] {com.app.timelesstoday.R.layout.home_tool_bar});
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the bindings[] indexes the private constructor casts: 2
    // becomes the EditText and 3 the TTTextView.
    sViewsWithIds.put(com.app.timelesstoday.R.id.content_signin_email_et, 2);
    sViewsWithIds.put(com.app.timelesstoday.R.id.tv_forgot_password, 3);
  }
  // views
  @NonNull
  private final com.app.timelesstoday.customui.TTLinearLayout mboundView0;

  public ActivityForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 means one local field slot, id 0, which onFieldChange checks.
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[2]
        , (com.app.timelesstoday.databinding.HomeToolBarBinding) bindings[1]
        , (com.app.timelesstoday.customui.TTTextView) bindings[3]
        );
    this.mboundView0 = (com.app.timelesstoday.customui.TTLinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the toolbar binding to this one as its container.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is flag 1 in the map below, the layout's own bit.
        mDirtyFlags = 0x2L;
    }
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
    // Pending work in the toolbar alone is enough to report true, even when this binding's bits
    // are zero.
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
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 exists, so any other id falls through to false.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.app.timelesstoday.databinding.HomeToolBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(HomeToolBarBinding Toolbar, int fieldId) {
    if (fieldId == BR._all) {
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
      // Cleared under the same lock the change handler uses, before the toolbar pass.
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
