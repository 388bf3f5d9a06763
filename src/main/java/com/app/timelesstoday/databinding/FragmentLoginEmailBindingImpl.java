/*
 * Finds the views of an inflated fragment_login_email tree once and hands them to
 * FragmentLoginEmailBinding. sViewsWithIds maps six view ids to slots 1 to 6 of the array that
 * mapBindings fills, and slot 0 is the root, exposed as fragmentSignIn. The binding keeps no
 * variables or observed fields, so its dirty flag only toggles between invalidateAll and
 * executeBindings.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTEditText;
import com.app.timelesstoday.customui.TTLinearLayout;
import com.google.android.material.button.MaterialButton;

public class FragmentLoginEmailBindingImpl extends FragmentLoginEmailBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Six ids plus the root at slot 0 give the array size 7 used in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll_view_sign_in, 1);
    sViewsWithIds.put(R.id.etEmail, 2);
    sViewsWithIds.put(R.id.tv_show_hide, 3);
    sViewsWithIds.put(R.id.edttxtPswd, 4);
    sViewsWithIds.put(R.id.sign_in_forgot_password, 5);
    sViewsWithIds.put(R.id.btnLogin, 6);
  }

  public FragmentLoginEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentLoginEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, R.id.btnLogin at slot 6 becomes btnLogin and R.id.etEmail at slot 2 becomes
    // etEmail; the argument order follows the superclass, not the slots.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[6]
        , (TTEditText) bindings[4]
        , (TTEditText) bindings[2]
        , (TTLinearLayout) bindings[0]
        , (ScrollView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        );
    // fragmentSignIn is the root, so its tag is cleared before setRootTag stores this binding on
    // root.
    this.fragmentSignIn.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flags with 0x1 and schedules the first rebind.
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
    // Guarded by the lock that invalidateAll and executeBindings hold when writing mDirtyFlags.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is kept; every id gets true.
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
      // There are no expressions to apply, so only the flags are reset, and hasPendingBindings
      // then returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
