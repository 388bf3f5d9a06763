/*
 * Binds the peak next-steps layout, whose ScrollView root is kept privately. Three id-tagged text
 * views are mapped into slots 1 to 3 and handed to the parent in reverse slot order. No
 * expressions are bound, so a binding pass only clears the dirty flag that invalidateAll sets and
 * hasPendingBindings checks.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentPeakNextStepsBindingImpl extends FragmentPeakNextStepsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the put order. tv_wish_to_receive is slot 1, so tvWishToReceive, the
    // parent's last argument, reads bindings[1].
    sViewsWithIds.put(com.app.timelesstoday.R.id.tv_wish_to_receive, 1);
    sViewsWithIds.put(com.app.timelesstoday.R.id.tv_have_previously_received, 2);
    sViewsWithIds.put(com.app.timelesstoday.R.id.tv_do_not_wish_to_take_further_step, 3);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;

  public FragmentPeakNextStepsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots are needed: the root at 0 plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentPeakNextStepsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.app.timelesstoday.customui.TTTextView) bindings[3]
        , (com.app.timelesstoday.customui.TTTextView) bindings[2]
        , (com.app.timelesstoday.customui.TTTextView) bindings[1]
        );
    // The parent has no public field for the root, so it is kept here from slot 0.
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // Any id is reported as set, and the value is not stored anywhere.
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
