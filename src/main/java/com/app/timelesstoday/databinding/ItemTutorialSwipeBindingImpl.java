/*
 * Builds the tutorial item binding. A static table assigns the six slide view ids to slots 1 to 6
 * in layout order, mapBindings fills a seven-slot array with the FrameLayout root at 0, and the
 * constructor regroups the slots into the parent's parameter order. With no bound variables, the
 * remaining methods only keep a single dirty bit: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings reports it.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTutorialSwipeBindingImpl extends ItemTutorialSwipeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow the tree: each slide's container comes before its image and text, so slide 1
    // uses slots 1 to 3 and slide 2 uses slots 4 to 6.
    sViewsWithIds.put(com.app.timelesstoday.R.id.ll_slide1, 1);
    sViewsWithIds.put(com.app.timelesstoday.R.id.iv_slide1, 2);
    sViewsWithIds.put(com.app.timelesstoday.R.id.tv_message_slide1, 3);
    sViewsWithIds.put(com.app.timelesstoday.R.id.ll_slide2, 4);
    sViewsWithIds.put(com.app.timelesstoday.R.id.iv_slide2, 5);
    sViewsWithIds.put(com.app.timelesstoday.R.id.tv_message_slide2, 6);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ItemTutorialSwipeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 7 is the root plus the six id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemTutorialSwipeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Regrouped for the parent: bindings[2] and [5] are the images, [1] and [4] the containers,
    // and [3] and [6] the texts.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        );
    // The root's layout tag is cleared so that setRootTag can mark the root with this binding.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Setting bit 0 marks the whole layout dirty before a rebind is requested.
   */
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * The layout has no variables, so every id returns true without storing anything.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * The pass only resets the flag; the slide views are set up through the public fields.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
