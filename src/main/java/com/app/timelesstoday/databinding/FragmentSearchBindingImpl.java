/*
 * Binds the search layout. A TTLinearLayout root is kept privately, and fourteen id-tagged views
 * are mapped to slots 1 to 14 and passed to the parent's typed fields. The constructor keeps a
 * fixed order: map the views, hand them to the parent, clear the root's tag, record the binding on
 * the root, then request a first pass. Nothing here is bound to data, so each pass only clears the
 * dirty flag.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the put order. For example, reading_rb is slot 8 and search_rv is slot
    // 13, and the constructor reads each view from its slot.
    sViewsWithIds.put(com.app.timelesstoday.R.id.rl_search, 1);
    sViewsWithIds.put(com.app.timelesstoday.R.id.edtxt_search, 2);
    sViewsWithIds.put(com.app.timelesstoday.R.id.txt_close, 3);
    sViewsWithIds.put(com.app.timelesstoday.R.id.search_radio_group, 4);
    sViewsWithIds.put(com.app.timelesstoday.R.id.all_rb, 5);
    sViewsWithIds.put(com.app.timelesstoday.R.id.video_rb, 6);
    sViewsWithIds.put(com.app.timelesstoday.R.id.audio_rb, 7);
    sViewsWithIds.put(com.app.timelesstoday.R.id.reading_rb, 8);
    sViewsWithIds.put(com.app.timelesstoday.R.id.ll_filter, 9);
    sViewsWithIds.put(com.app.timelesstoday.R.id.spinner_relevance, 10);
    sViewsWithIds.put(com.app.timelesstoday.R.id.spinner_duration, 11);
    sViewsWithIds.put(com.app.timelesstoday.R.id.loader, 12);
    sViewsWithIds.put(com.app.timelesstoday.R.id.search_rv, 13);
    sViewsWithIds.put(com.app.timelesstoday.R.id.txtvw_nodata, 14);
  }
  // views
  @NonNull
  private final com.app.timelesstoday.customui.TTLinearLayout mboundView0;

  public FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fifteen slots are needed: the root at 0 plus fourteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's alphabetical parameter order. So allRb, first, reads
    // bindings[5], and videoRb, last, reads bindings[6].
    super(bindingComponent, root, 0
        , (android.widget.RadioButton) bindings[5]
        , (android.widget.RadioButton) bindings[7]
        , (com.app.timelesstoday.customui.TTAutoComplete) bindings[2]
        , (android.widget.LinearLayout) bindings[9]
        , (com.app.timelesstoday.customui.TTProgressBar) bindings[12]
        , (android.widget.RadioButton) bindings[8]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RadioGroup) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[11]
        , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[10]
        , (com.app.timelesstoday.customui.TTTextView) bindings[3]
        , (com.app.timelesstoday.customui.TTTextView) bindings[14]
        , (android.widget.RadioButton) bindings[6]
        );
    // The parent has no field for the root, so it is kept here from slot 0.
    this.mboundView0 = (com.app.timelesstoday.customui.TTLinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only flag 0x1 exists. Setting it makes hasPendingBindings return true until
        // executeBindings runs.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are registered, so this always reports that nothing changed.
    return false;
  }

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
