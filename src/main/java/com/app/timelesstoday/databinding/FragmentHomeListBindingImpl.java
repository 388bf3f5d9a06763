/*
 * Finds the views of an inflated fragment_home_list tree once and passes them to
 * FragmentHomeListBinding. sViewsWithIds assigns each view id a slot in the array that mapBindings
 * fills, and slot 0 is the root, exposed as lnrMain. The binding keeps no variables or observed
 * fields, so its dirty flag is only set by invalidateAll and cleared by executeBindings.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTLinearLayout;
import com.app.timelesstoday.customui.TTProgressBar;
import com.app.timelesstoday.customui.TTTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.rd.PageIndicatorView;

public class FragmentHomeListBindingImpl extends FragmentHomeListBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Seven ids at slots 1 to 7, plus the root at slot 0, give the array size 8 used below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loader, 1);
    sViewsWithIds.put(R.id.abl_banner_container, 2);
    sViewsWithIds.put(R.id.rv_banner, 3);
    sViewsWithIds.put(R.id.pi_banner_indicator, 4);
    sViewsWithIds.put(R.id.swiperefresh_list, 5);
    sViewsWithIds.put(R.id.rcv_list, 6);
    sViewsWithIds.put(R.id.txtvw_nodata, 7);
  }

  public FragmentHomeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and returns the 8-slot array filled by way of sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentHomeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order, not slot order. For example, R.id.rv_banner at 3
    // becomes rvBanner, while R.id.rcv_list at 6 becomes rcvList, so both RecyclerView casts must
    // keep these indexes.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[2]
        , (TTLinearLayout) bindings[0]
        , (TTProgressBar) bindings[1]
        , (PageIndicatorView) bindings[4]
        , (RecyclerView) bindings[6]
        , (RecyclerView) bindings[3]
        , (SwipeRefreshLayout) bindings[5]
        , (TTTextView) bindings[7]
        );
    // lnrMain is the root, so this clears the tag mapBindings read from it before setRootTag
    // stores this binding on root.
    this.lnrMain.setTag(null);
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
    // Reads mDirtyFlags under the lock that invalidateAll and executeBindings also hold.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is kept; any id returns true and the value is dropped.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions to apply, executing only clears the flags, after which
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
