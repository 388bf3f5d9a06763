/*
 * Wires the home layout into a six-slot array: the drawer root at slot 0, a LinearLayout at slot 1
 * that includes the toolbar (slot 2) and the content layout (slot 3), and the bottom bar and menu
 * container, found by id, at 4 and 5. Two local fields, one per include, feed onFieldChange. Three
 * dirty bits track the toolbar, the content and the layout itself. Rebinds, invalidation, pending
 * checks and the lifecycle owner go to both nested bindings, toolbar first and content second.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.timelesstoday.BR;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The includes sit under view slot 1, not the root: tool_bar goes to slot 2 and content_home
    // to slot 3, in matching array order.
    sIncludes.setIncludes(1, 
        new String[] {"tool_bar", "content_home"},
        new int[] {2, 3},
        new int[] {com.app.timelesstoday.R.layout.tool_bar, com.app.timelesstoday.R.layout.content_home});
    sViewsWithIds = new SparseIntArray();
    // Only these two views are found by id; mapBindings matches slots 0 and 1 itself and fills
    // slots 2 and 3 from the includes.
    sViewsWithIds.put(com.app.timelesstoday.R.id.bottom_bar, 4);
    sViewsWithIds.put(com.app.timelesstoday.R.id.menu_container, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields: id 0 is the toolbar and id 1 the content, matching the cases in
    // onFieldChange and the bits 0x1 and 0x2.
    super(bindingComponent, root, 2
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
        , (com.app.timelesstoday.databinding.ContentHomeBinding) bindings[3]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[5]
        , (com.app.timelesstoday.databinding.ToolBarBinding) bindings[2]
        );
    // Here the root is also a public field, so its tag is cleared through layoutDrawer rather than
    // through a private view field.
    this.layoutDrawer.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setContainedBinding(this.toolBar);
    setContainedBinding(this.content);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is flag 2, the layout's own bit; both include bits are reset, and each include is
        // invalidated directly below.
        mDirtyFlags = 0x4L;
    }
    toolBar.invalidateAll();
    content.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolBar.hasPendingBindings()) {
        return true;
    }
    // The toolbar is checked first; the content binding is consulted only when neither this
    // binding nor the toolbar has work.
    if (content.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolBar.setLifecycleOwner(lifecycleOwner);
    content.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by local field id; an id other than 0 or 1 returns false and marks nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeToolBar((com.app.timelesstoday.databinding.ToolBarBinding) object, fieldId);
      case 1 :
        return onChangeContent((com.app.timelesstoday.databinding.ContentHomeBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolBar(ToolBarBinding ToolBar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContent(ContentHomeBinding Content, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Content changes use bit 0x2, separate from the toolbar's 0x1, so both can be pending
          // at once.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // On every pass the toolbar's bindings run before the content's.
    executeBindingsOn(toolBar);
    executeBindingsOn(content);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolBar
      flag 1 (0x2L): content
      flag 2 (0x4L): null
  flag mapping end*/
}
