/*
 * Concrete binding for item_links that finds its views once and binds no variables. sViewsWithIds
 * maps four ids to slots, mapBindings fills a 5-slot array from the root, and the constructor
 * casts each slot into its field. The guarded mDirtyFlags field tracks whether a rebind is
 * outstanding.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTLinearLayout;
import com.app.timelesstoday.customui.TTTextView;
import com.app.timelesstoday.customui.TTView;

public class ItemLinksBindingImpl extends ItemLinksBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids occupy slots 1 to 4 and the root takes slot 0, which gives the size 5 used below.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * All bits set until executeBindings first clears it.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.iv_logo, 1);
    sViewsWithIds.put(R.id.tv_description, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.txt_v_line, 4);
  }

  public ItemLinksBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemLinksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root, becomes llMainLayout. Slots 1 to 4 become ivLogo, tvDescription, tvTitle
    // and txtVLine in the same order as the table.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TTLinearLayout) bindings[0]
        , (TTTextView) bindings[2]
        , (TextView) bindings[3]
        , (TTView) bindings[4]
        );
    // Clears the root's tag, and setRootTag then stores this binding on root.
    this.llMainLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests the first rebind.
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
        // Nonzero, whether 1 or the starting -1, means pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Accepts any id, keeps nothing and reports true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field count 0, so no observed change can require a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No expressions to run, so only the flags are cleared.
        mDirtyFlags = 0;
    }
  }
}
