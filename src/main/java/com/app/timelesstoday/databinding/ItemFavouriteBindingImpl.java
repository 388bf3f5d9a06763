/*
 * Concrete binding for item_favourite that locates three views once and binds no variables.
 * mapBindings fills a 3-slot array using sViewsWithIds, and the constructor casts the slots into
 * the superclass fields. mDirtyFlags, read and written under the instance lock, records whether
 * executeBindings still has to run.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.app.timelesstoday.R;
import com.daimajia.swipe.SwipeLayout;

public class ItemFavouriteBindingImpl extends ItemFavouriteBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Two ids in slots 1 and 2, with slot 0 left for the root, so the array holds 3 views.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with all bits set, so work is pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.lnr_home_item, 1);
    sViewsWithIds.put(R.id.delete_favourites, 2);
  }

  public ItemFavouriteBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemFavouriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 becomes deleteFavourites, slot 1 lnrHomeItem and slot 0, the root, swWishlist.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (View) bindings[1]
        , (SwipeLayout) bindings[0]
        );
    // The root SwipeLayout has its tag cleared, and setRootTag then attaches this binding to root.
    this.swWishlist.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests the single rebind that clears it.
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
        // Any nonzero value, including the initial -1, means pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Stores nothing and reports true for every id.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the local field count is 0 and nothing is observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With no expressions, a rebind only zeroes the flags.
        mDirtyFlags = 0;
    }
  }
}
