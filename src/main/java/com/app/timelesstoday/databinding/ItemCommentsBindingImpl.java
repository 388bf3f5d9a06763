/*
 * Concrete binding for item_comments that resolves every view once and binds no variables.
 * sViewsWithIds assigns each view id a slot in the array that mapBindings fills from the root. The
 * private constructor casts those slots into the fields declared by ItemCommentsBinding.
 * mDirtyFlags, guarded by the instance lock, tracks whether a rebind is outstanding between
 * invalidateAll and executeBindings.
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

public class ItemCommentsBindingImpl extends ItemCommentsBinding {

  /**
   * A null value means there are no included layouts for mapBindings to handle.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids fill slots 1 through 12, and slot 0 is reserved for the root view, which makes 13 slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * All bits set at first, so hasPendingBindings is true before the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.txt_comments, 1);
    sViewsWithIds.put(R.id.fb_main_layout, 2);
    sViewsWithIds.put(R.id.txt_comment_for, 3);
    sViewsWithIds.put(R.id.txt_product_name, 4);
    sViewsWithIds.put(R.id.txt_horizontal_line, 5);
    sViewsWithIds.put(R.id.tv_video_icon, 6);
    sViewsWithIds.put(R.id.tv_video_name, 7);
    sViewsWithIds.put(R.id.tv_audio_icon, 8);
    sViewsWithIds.put(R.id.tv_audio_name, 9);
    sViewsWithIds.put(R.id.tv_text_icon, 10);
    sViewsWithIds.put(R.id.tv_text_name, 11);
    sViewsWithIds.put(R.id.txt_v_line, 12);
  }

  public ItemCommentsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // For example, txt_comment_for is put in slot 3 and becomes txtCommentFor, while tv_audio_icon
    // is put in slot 8 and becomes tvAudioIcon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ItemCommentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FlexboxLayout) bindings[2]
        , (TTLinearLayout) bindings[0]
        , (TTTextView) bindings[8]
        , (TTTextView) bindings[9]
        , (TTTextView) bindings[10]
        , (TTTextView) bindings[11]
        , (TTTextView) bindings[6]
        , (TTTextView) bindings[7]
        , (TTTextView) bindings[3]
        , (TTTextView) bindings[1]
        , (TTTextView) bindings[5]
        , (TextView) bindings[4]
        , (TTView) bindings[12]
        );
    // The root from slot 0 serves as llHome. Its tag is cleared before setRootTag stores this
    // binding on root.
    this.llHome.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 1 and schedules a rebind that will clear it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Setting the flag first means a concurrent hasPendingBindings sees pending work before the
    // rebind is requested.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Nonzero, whether 1 or the starting -1, means a rebind is still outstanding.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Accepts any id and value without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the local field count is 0, so a change never
    // triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No expressions to evaluate, so this only resets the flags to zero.
        mDirtyFlags = 0;
    }
  }
}
