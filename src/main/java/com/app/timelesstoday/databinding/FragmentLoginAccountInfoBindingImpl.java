/*
 * Looks up the views of an inflated fragment_login_account_info tree once and passes them to
 * FragmentLoginAccountInfoBinding. sViewsWithIds maps four view ids to slots 1 to 4 of the array
 * that mapBindings fills, and slot 0 is the root TTLinearLayout kept in mboundView0. No variables
 * or observed fields exist, so rebinding only resets mDirtyFlags.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTLinearLayout;
import com.google.android.material.button.MaterialButton;

public class FragmentLoginAccountInfoBindingImpl extends FragmentLoginAccountInfoBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Four ids plus the root slot give the array size 5 below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_message_1, 1);
    sViewsWithIds.put(R.id.tv_message_2, 2);
    sViewsWithIds.put(R.id.tv_message_3, 3);
    sViewsWithIds.put(R.id.btn_close, 4);
  }

  // views
  @NonNull
  private final TTLinearLayout mboundView0;

  public FragmentLoginAccountInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentLoginAccountInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // R.id.btn_close sits at slot 4 but is the first argument, so bindings[4] becomes btnClose,
    // while slots 1 to 3 map to tvMessage1 to tvMessage3 in order.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (TTLinearLayout) bindings[0];
    // Clears the tag that mapBindings read from the root before setRootTag stores this binding on
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones starting flags with 0x1 and schedules the first rebind.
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
    // Reads the flags under the same lock that invalidateAll and executeBindings use.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id is accepted with true, and nothing is stored.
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
      // Nothing to apply to the views, so the flags are simply cleared.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
