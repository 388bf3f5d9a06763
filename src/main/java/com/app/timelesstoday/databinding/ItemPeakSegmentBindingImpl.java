/*
 * Concrete binding for item_peak_segment that locates its views once and binds no variables.
 * mapBindings fills a 9-slot array guided by sViewsWithIds. The constructor casts slots 1 to 8
 * into the superclass fields and keeps slot 0, the root, in a private field. mDirtyFlags is
 * guarded by the instance lock and shows whether executeBindings still has to run.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.app.timelesstoday.R;

public class ItemPeakSegmentBindingImpl extends ItemPeakSegmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Eight ids in slots 1 to 8 plus the root in slot 0 make the 9 slots passed to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Every bit set at first, so a rebind is pending from construction.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.ll_peak_segments, 1);
    sViewsWithIds.put(R.id.tv_peak_segment_title, 2);
    sViewsWithIds.put(R.id.tv_peak_segment_duration, 3);
    sViewsWithIds.put(R.id.ll_show_transcript, 4);
    sViewsWithIds.put(R.id.tv_plus, 5);
    sViewsWithIds.put(R.id.tv_show_transcript, 6);
    sViewsWithIds.put(R.id.ll_transcript, 7);
    sViewsWithIds.put(R.id.tv_transcript, 8);
  }

  /**
   * The root LinearLayout from slot 0. It stays private because the superclass declares no field
   * for it.
   */
  private final LinearLayout mboundView0;

  public ItemPeakSegmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemPeakSegmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, tv_peak_segment_duration is slot 3 and becomes tvPeakSegmentDuration, while
    // tv_peak_segment_title is slot 2 and becomes tvPeakSegmentTitle.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests the rebind that clears it.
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
        // Any nonzero value, including the initial -1, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Reports true for any id without storing the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With local field count 0 there is nothing observed, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No expressions, so a rebind only resets the flags.
        mDirtyFlags = 0;
    }
  }
}
