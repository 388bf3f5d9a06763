/*
 * Connects an inflated fragment_home tree to FragmentHomeBinding by finding each view once, at
 * construction, and handing the views to the superclass. The static sViewsWithIds table gives
 * every view id a slot in the array that mapBindings fills, with slot 0 holding the root
 * TTLinearLayout. The binding stores no variables and observes no fields, so a rebind only clears
 * mDirtyFlags. invalidateAll sets one bit, and executeBindings resets the flags to 0, after which
 * hasPendingBindings returns false.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTLinearLayout;
import com.google.android.material.tabs.TabLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 6 here, plus slot 0 for the root, give the array size 7 that the constructor
    // passes to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_subcategory, 1);
    sViewsWithIds.put(R.id.lnr_filter, 2);
    sViewsWithIds.put(R.id.spinner_event_type, 3);
    sViewsWithIds.put(R.id.spinner_year, 4);
    sViewsWithIds.put(R.id.spinner_country, 5);
    sViewsWithIds.put(R.id.vwpgr_subcategory, 6);
  }

  // views
  @NonNull
  private final TTLinearLayout mboundView0;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and returns the 7-slot array filled by way of sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from argument order. For example, R.id.lnr_filter was put at 2, so
    // bindings[2] becomes lnrFilter, and R.id.spinner_country at 5 becomes spinnerCountry.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (MaterialSpinner) bindings[5]
        , (MaterialSpinner) bindings[3]
        , (MaterialSpinner) bindings[4]
        , (TabLayout) bindings[1]
        , (ViewPager) bindings[6]
        );
    this.mboundView0 = (TTLinearLayout) bindings[0];
    // Clears the tag that mapBindings read from the root. setRootTag then stores this binding on
    // root so it can be looked up from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules the first rebind.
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
    // Reads mDirtyFlags under the same lock that invalidateAll and executeBindings use to write
    // it.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored: every variable id gets true and the value is ignored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view has an expression to update, so running the bindings only clears the flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
