/*
 * Finds the thirteen views of activity_asking_for_knowledge in one pass and passes them to the
 * fields of ActivityAskingForKnowledgeBinding. The static tables put the root at slot 0, the
 * home_tool_bar include at 1 and the views with ids at 2 to 12, and the constructor reorders those
 * slots into the parent's parameter order. Beyond that it just keeps the toolbar in step:
 * mDirtyFlags is set by invalidateAll and by full toolbar changes, and executeBindings clears it
 * and runs the toolbar's pending bindings. No variables or expressions of this layout are bound.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityAskingForKnowledgeBindingImpl extends ActivityAskingForKnowledgeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The 13 slots cover indices 0 to 12.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, 
        new String[] {"home_tool_bar"},
        new int[] {1},
        new int[] {com.app.timelesstoday.R.layout.home_tool_bar});
    // Adding a field means adding its id here, raising 13 both above and in mapBindings, and
    // passing the new slot in the constructor.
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

  public ActivityAskingForKnowledgeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Example: et_city is put at bindings[8] and arrives as the etCity argument, which comes first
    // in the parent's order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityAskingForKnowledgeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the count of observed slots; slot 0 is the toolbar, which onFieldChange handles.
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
    // Clears the root's tag once mapBindings has read it; setRootTag then attaches this binding to
    // root.
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Sets mDirtyFlags from all ones to 0x2 and asks for the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending 0x1 bit; 0x2 alone marks a full rebind.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    // requestRebind comes after the flags are set, so the scheduled executeBindings finds work
    // pending.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A set bit is enough, and the toolbar is then not asked.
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
    // With no declared variables, the arguments are ignored and true is returned.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the include observes the same lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any other slot id falls through to false, and no rebind is requested.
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
      // Clearing first means a change reported during executeBindingsOn is kept for the next pass.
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
