/*
 * Concrete binding for item_subscription_child. A single mapBindings pass gives the root
 * TTLinearLayout and the tv_subs_child view to the parent class. With no variables or observed
 * fields, the only state is mDirtyFlags, shared under the instance lock. invalidateAll raises it,
 * executeBindings clears it and hasPendingBindings reports it.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTLinearLayout;
import com.app.timelesstoday.customui.TTTextView;

public class ItemSubscriptionChildBindingImpl extends ItemSubscriptionChildBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Every bit starts set, so the binding is pending until its first rebind.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // tv_subs_child takes slot 1 and the root slot 0, hence an array of 2.
    sViewsWithIds.put(R.id.tv_subs_child, 1);
  }

  public ItemSubscriptionChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemSubscriptionChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root in slot 0 becomes activityProfileDetail, and 0 means no observed fields.
    super(bindingComponent, root, 0
        , (TTLinearLayout) bindings[0]
        , (TTTextView) bindings[1]
        );
    // Clears the root tag used during mapping. setRootTag then binds this object to the root view.
    this.activityProfileDetail.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind queues executeBindings rather than running it here.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no bound expressions, so the rebind only resets the flag.
      mDirtyFlags = 0;
    }
  }
}
