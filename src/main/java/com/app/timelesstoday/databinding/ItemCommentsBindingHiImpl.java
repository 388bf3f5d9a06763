/*
 * Concrete binding for item_comments that finds its views once and binds no variables. The static
 * sViewsWithIds table gives each view id a slot, and mapBindings fills a 13-slot array from the
 * root. The private constructor then casts each slot into the matching field of
 * ItemCommentsBinding. mDirtyFlags is the only mutable state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTLinearLayout;
import com.app.timelesstoday.customui.TTTextView;
import com.app.timelesstoday.customui.TTView;
import com.google.android.flexbox.FlexboxLayout;

public class ItemCommentsBindingHiImpl extends ItemCommentsBinding {

  /**
   * A null value means the layout includes no other layouts, so mapBindings has none to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids map to slots 1 to 12, and slot 0 is held for the root. That gives the array size of 13
   * passed to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set, so the binding reports pending work until executeBindings first
   * runs.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.txt_comments, 1);
    sViewsWithIds.put(R.id.fb_main_layout, 2);
    sViewsWithIds.put(R.id.txt_product_name, 3);
    sViewsWithIds.put(R.id.txt_horizontal_line, 4);
    sViewsWithIds.put(R.id.tv_video_icon, 5);
    sViewsWithIds.put(R.id.tv_video_name, 6);
    sViewsWithIds.put(R.id.tv_audio_icon, 7);
    sViewsWithIds.put(R.id.tv_audio_name, 8);
    sViewsWithIds.put(R.id.tv_text_icon, 9);
    sViewsWithIds.put(R.id.tv_text_name, 10);
    sViewsWithIds.put(R.id.txt_comment_for, 11);
    sViewsWithIds.put(R.id.txt_v_line, 12);
  }

  public ItemCommentsBindingHiImpl(DataBindingComponent bindingComponent, View root) {
    // For example, the view with id tv_audio_icon lands in slot 7 and reaches the superclass as
    // tvAudioIcon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ItemCommentsBindingHiImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FlexboxLayout) bindings[2]
        , (TTLinearLayout) bindings[0]
        , (TTTextView) bindings[7]
        , (TTTextView) bindings[8]
        , (TTTextView) bindings[9]
        , (TTTextView) bindings[10]
        , (TTTextView) bindings[5]
        , (TTTextView) bindings[6]
        , (TTTextView) bindings[11]
        , (TTTextView) bindings[1]
        , (TTTextView) bindings[4]
        , (TextView) bindings[3]
        , (TTView) bindings[12]
        );
    // Slot 0 is the root, stored as llHome. Its tag is cleared, and setRootTag then records this
    // binding on root.
    this.llHome.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so executeBindings runs once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The flag is written inside the lock, but requestRebind is called outside it.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts as pending, including the initial -1.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Ignores the value and reports true for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count given to the superclass is 0, so there is no observed object whose
    // change could require a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions to evaluate, so running the bindings only clears the dirty
        // flags.
        mDirtyFlags = 0;
    }
  }
}
