/*
 * Fills ActivityAskingForKnowledgeBinding using the same thirteen-slot mapping as
 * ActivityAskingForKnowledgeBindingImpl, with the root at 0, the toolbar include at 1 and the id
 * views at 2 to 12. The slot numbers match that class entry for entry, so both pass the same views
 * to the same parent fields, and code that reads the fields cannot tell which class built the
 * binding. Its dirty-flag handling is also the same: invalidateAll writes 0x2, full toolbar
 * changes add 0x1, and executeBindings clears the flags and then runs the toolbar's bindings.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityAskingForKnowledgeBindingW360dpImpl extends ActivityAskingForKnowledgeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The array needs 13 entries because the highest slot used is 12.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // Slot 1, under the root at slot 0, receives the binding of the home_tool_bar include.
    sIncludes.setIncludes(0, 
        new String[] {"home_tool_bar"},
        new int[] {1},
        new int[] {com.app.timelesstoday.R.layout.home_tool_bar});
    // Every view given a field needs an entry here, and its slot must match the index read in the
    // constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.app.timelesstoday.R.id.loader, 2);
    sViewsWithIds.put(com.app.timelesstoday.R.id.ll_peak_next_steps, 3);
    sViewsWithIds.put(com.app.timelesstoday.R.id.tv_name, 4);
    sViewsWithIds.put(com.app.timelesstoday.R.id.tv_email, 5);
    sViewsWithIds.put(com.app.timelesstoday.R.id.et_country, 6);
    sViewsWithIds.put(com.app.timelesstoday.R.id.et_state, 7);
    sViewsWithIds.put(com.app.timelesstoday.R.id.et_city, 8);
    sViewsWithIds.put(com.app.timelesstoday.R.id.et_phone, 9);
    sViewsWithIds.put(com.app.timelesstoday.R.id.tv_confirom_that, 10);
    sViewsWithIds.put(com.app.timelesstoday.R.id.tv_enroll, 11);
    sViewsWithIds.put(com.app.timelesstoday.R.id.tv_send_and_request, 12);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityAskingForKnowledgeBindingW360dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Example: tv_send_and_request lands in bindings[12] and becomes the last constructor
    // argument, tvSendAndRequest.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityAskingForKnowledgeBindingW360dpImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are in the parent's field-name order, so the slot indices below jump around rather
    // than counting up.
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[9]
        , (android.widget.EditText) bindings[7]
        , (android.widget.LinearLayout) bindings[3]
        , (com.app.timelesstoday.customui.TTProgressBar) bindings[2]
        , (com.app.timelesstoday.databinding.HomeToolBarBinding) bindings[1]
        , (com.app.timelesstoday.customui.TTTextView) bindings[10]
        , (com.app.timelesstoday.customui.TTTextView) bindings[5]
        , (com.app.timelesstoday.customui.TTTextView) bindings[11]
        , (com.app.timelesstoday.customui.TTTextView) bindings[4]
        , (com.app.timelesstoday.customui.TTTextView) bindings[12]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // mapBindings has already used the root's tag, so it is cleared here before setRootTag stores
    // this binding.
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // The first rebind is requested here, which turns the all-ones initial flags into 0x2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A plain assignment, so bit 0x1 from an earlier toolbar change does not survive; 0x2
        // stands for the whole binding.
        mDirtyFlags = 0x2L;
    }
    // The nested binding is reset as well, since executeBindings relies on it for all view
    // updates.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending as long as any flag bit is set.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Otherwise, the result depends on the toolbar's own pending state.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so nothing is stored and the call reports true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the included binding on the same lifecycle owner as this one.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0, the toolbar, is the only observed slot; anything else returns false.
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
      // Reset under the lock before the toolbar runs, so a change arriving mid-pass sets a bit
      // again.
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
