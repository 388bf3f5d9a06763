/*
 * Concrete binding for item_playlist_new. It finds the nine id-tagged views and the root in one
 * pass and hands them to the parent constructor. After that its only state is one dirty flag. The
 * layout has no variables or observed fields, so a rebind updates no view and only clears the
 * flag. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance
 * lock.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTTextView;
import com.daimajia.swipe.SwipeLayout;

public class ItemPlaylistNewBindingImpl extends ItemPlaylistNewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, so the binding counts as pending from creation. The constructor
   * then narrows it to 0x1 through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which is
    // why the numbers start at 1 and mapBindings is asked for 10 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_edit_playlist, 1);
    sViewsWithIds.put(R.id.iv_delete_playlist, 2);
    sViewsWithIds.put(R.id.ll_playlist_new, 3);
    sViewsWithIds.put(R.id.txt_playlist_title, 4);
    sViewsWithIds.put(R.id.ll_video, 5);
    sViewsWithIds.put(R.id.tv_video, 6);
    sViewsWithIds.put(R.id.ll_audio, 7);
    sViewsWithIds.put(R.id.tv_audio, 8);
    sViewsWithIds.put(R.id.tv_item_count, 9);
  }

  public ItemPlaylistNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and fills the array by id. For example, the view with id
    // iv_delete_playlist lands in bindings[2].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemPlaylistNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent constructor's order, not slot order, so each cast must match
    // its slot. The root in slot 0 becomes swPlaylist, and the 0 means no observed fields.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[5]
        , (SwipeLayout) bindings[0]
        , (TTTextView) bindings[8]
        , (TTTextView) bindings[9]
        , (TTTextView) bindings[6]
        , (TTTextView) bindings[4]
        );
    // Clears the root's tag once mapBindings has used it. setRootTag then links this binding to
    // the root view so it can be found from that view.
    this.swPlaylist.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it immediately.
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
    // Stores nothing. True comes back for any id and any value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no expressions to evaluate, a rebind only marks the pending work as done.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
