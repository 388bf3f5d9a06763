/*
 * Concrete binding for the premier subscription layout. It has one included layout, the benefits
 * grid, which it observes as local field 0 and keeps in step with itself. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on to the nested
 * grid binding. A change reported by the grid marks this binding dirty. There are no expressions
 * of its own, so a binding pass clears the flags and then runs the grid's pending bindings.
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

public class LayoutSubscriptionPremierBindingImpl extends LayoutSubscriptionPremierBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The array size 10 matches the number of binding slots passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The benefits grid is included inside the view at slot 0, the root, and its binding goes into
    // slot 6.
    sIncludes.setIncludes(0, 
        new String[] {"layout_grid_benefits"},
        new int[] {6},
        new int[] {com.app.timelesstoday.R.layout.layout_grid_benefits});
    // Maps view ids to binding slots. For example, btn_purchase maps to slot 7, so bindings[7]
    // becomes btnPurchase.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.app.timelesstoday.R.id.tv_premier_package_title, 1);
    sViewsWithIds.put(com.app.timelesstoday.R.id.tv_premier_instant_access, 2);
    sViewsWithIds.put(com.app.timelesstoday.R.id.tv_premier_monthly_price, 3);
    sViewsWithIds.put(com.app.timelesstoday.R.id.ll_offers, 4);
    sViewsWithIds.put(com.app.timelesstoday.R.id.tv_benefits_title, 5);
    // Slot 6 is skipped here because the included grid uses it.
    sViewsWithIds.put(com.app.timelesstoday.R.id.btn_purchase, 7);
    sViewsWithIds.put(com.app.timelesstoday.R.id.group_offers, 8);
    sViewsWithIds.put(com.app.timelesstoday.R.id.group_available_benefits, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutSubscriptionPremierBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: 0 is the root ConstraintLayout, 1 to 5 and 7 to 9 are views found by id, and 6 is
    // the included binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private LayoutSubscriptionPremierBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 1 because the included grid is observed. The arguments follow the
    // parent constructor's order, not slot order; for example, slot 1 becomes
    // tvPremierPackageTitle and slot 9 becomes groupAvailableBenefits.
    super(bindingComponent, root, 1
        , (com.google.android.material.button.MaterialButton) bindings[7]
        , (com.app.timelesstoday.databinding.LayoutGridBenefitsBinding) bindings[6]
        , (androidx.constraintlayout.widget.Group) bindings[9]
        , (androidx.constraintlayout.widget.Group) bindings[8]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // The root is kept privately because no public field exposes it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the grid binding to this one, so a rebind the grid requests runs through this
    // binding's rebind.
    setContainedBinding(this.glPremierGrid);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets 0x2, the flag for this binding; bit 0x1 is kept for changes from the grid.
        mDirtyFlags = 0x2L;
    }
    // Marks the nested grid dirty too, so a full invalidate reaches the included views.
    glPremierGrid.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nested grid counts as pending here, even when this binding's own flags
    // are 0.
    if (glPremierGrid.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable fields exist, so the value is dropped and true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the owner to the nested grid so that both bindings use the same lifecycle when
    // deciding to rebind.
    super.setLifecycleOwner(lifecycleOwner);
    glPremierGrid.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the included grid, the only observed local field; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeGlPremierGrid((com.app.timelesstoday.databinding.LayoutGridBenefitsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeGlPremierGrid(LayoutGridBenefitsBinding GlPremierGrid, int fieldId) {
    // Reacts only to BR._all, meaning the whole grid binding changed; a change to a single field
    // is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          // ORs in 0x1 so that a pending 0x2 from invalidateAll is not lost.
          mDirtyFlags |= 0x1L;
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
    // Runs the grid's pending bindings after this one clears its flags.
    executeBindingsOn(glPremierGrid);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): glPremierGrid
      flag 1 (0x2L): null
  flag mapping end*/
}
