/*
 * Binds the toolbar layout's views by mapping each view id to a slot of a twelve-entry bindings
 * array, handing the typed views to ToolBarBinding, and marking the binding dirty once at
 * construction. No variables or observed fields are bound, so executeBindings only clears the
 * flags and, once the view stub in slot 7 has a binding, runs that binding's pending work.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolBarBindingImpl extends ToolBarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is filled without an id; each id below fills the slot it maps to, so the slots run
    // from 0 to 11 and match the 12 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.app.timelesstoday.R.id.tool_bar, 1);
    sViewsWithIds.put(com.app.timelesstoday.R.id.lnrMenu, 2);
    sViewsWithIds.put(com.app.timelesstoday.R.id.textView, 3);
    sViewsWithIds.put(com.app.timelesstoday.R.id.txtvwMenu, 4);
    sViewsWithIds.put(com.app.timelesstoday.R.id.txtvwTitle, 5);
    sViewsWithIds.put(com.app.timelesstoday.R.id.lnrActionButtons, 6);
    sViewsWithIds.put(com.app.timelesstoday.R.id.chromecast_btn, 7);
    sViewsWithIds.put(com.app.timelesstoday.R.id.toolbar_txtvw_action1, 8);
    sViewsWithIds.put(com.app.timelesstoday.R.id.toolbar_txtvw_action2, 9);
    sViewsWithIds.put(com.app.timelesstoday.R.id.toolbar_txtvw_action3, 10);
    sViewsWithIds.put(com.app.timelesstoday.R.id.toolbar_txtvw_action4, 11);
  }
  // views

  public ToolBarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ToolBarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the count of observed local fields. Slot 7 holds a ViewStub, so it is wrapped in a
    // ViewStubProxy instead of being passed as a plain view.
    super(bindingComponent, root, 0
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[7])
        , (com.app.timelesstoday.customui.TTLinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (com.app.timelesstoday.customui.TTTextView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (com.app.timelesstoday.customui.TTTextView) bindings[8]
        , (com.app.timelesstoday.customui.TTTextView) bindings[9]
        , (com.app.timelesstoday.customui.TTTextView) bindings[10]
        , (com.app.timelesstoday.customui.TTTextView) bindings[11]
        , (com.app.timelesstoday.customui.TTTextView) bindings[4]
        , (com.app.timelesstoday.customui.TTTextView) bindings[5]
        );
    // The tag left on this view by the layout is cleared before setRootTag stores this binding on
    // the root.
    this.llListToolBar.setTag(null);
    // Lets the binding of the stub's inflated layout be linked back to this binding.
    this.chromecastBtn.setContainingBinding(this);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag; requestRebind then schedules executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Only this binding's own flags are checked, not those of the stub's binding.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is stored; every id is answered with true.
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
      // Flags are cleared under the lock before the work starts, so an invalidateAll arriving
      // during the pass raises them again for another pass.
      mDirtyFlags = 0;
    }
    // getBinding stays null until the stub has been inflated with a binding.
    if (chromecastBtn.getBinding() != null) {
      executeBindingsOn(chromecastBtn.getBinding());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
