/*
 * Binds the subscriptions screen, which nests four included layout bindings and three lazily
 * inflated stubs inside a FrameLayout root. The constructor maps 32 slots, wraps the stubs in
 * ViewStubProxy objects, registers the includes as children and requests a first pass. Each
 * include is observed as one local field with its own dirty bit, and a whole-binding change of an
 * include sets that bit. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * all pass through to every include. executeBindings also reaches any stub that has been inflated.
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

public class FragmentSubscriptionsBindingImpl extends FragmentSubscriptionsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The include table is sized to the 32 binding slots. setIncludes records which included
    // layouts sit under which tagged parent view, and which slot each binding fills.
    sIncludes = new ViewDataBinding.IncludedLayouts(32);
    // Under the root at slot 0, one layout_purchase_buttons include fills slot 31.
    sIncludes.setIncludes(0, 
        new String[] {"layout_purchase_buttons"},
        new int[] {31},
        new int[] {com.app.timelesstoday.R.layout.layout_purchase_buttons});
    // Under the view at slot 2, three includes fill slots 7, 8 and 10. layout_purchase_buttons
    // appears here too, so two bindings of that layout exist in different slots.
    sIncludes.setIncludes(2, 
        new String[] {"layout_purchase_buttons", "layout_subscription_info", "layout_update_to_premier"},
        new int[] {7, 8, 10},
        new int[] {com.app.timelesstoday.R.layout.layout_purchase_buttons, com.app.timelesstoday.R.layout.layout_subscription_info, com.app.timelesstoday.R.layout.layout_update_to_premier});
    // Id-tagged views fill the remaining slots. The numbers skip 0, 2, 7, 8, 10 and 31, which hold
    // the root, the ConstraintLayout container and the includes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.app.timelesstoday.R.id.nsv_scroll_container, 1);
    sViewsWithIds.put(com.app.timelesstoday.R.id.header, 3);
    sViewsWithIds.put(com.app.timelesstoday.R.id.iv_tt_logo, 4);
    sViewsWithIds.put(com.app.timelesstoday.R.id.tv_header_title, 5);
    sViewsWithIds.put(com.app.timelesstoday.R.id.tv_header_subtitle, 6);
    sViewsWithIds.put(com.app.timelesstoday.R.id.divider_update_to_premier, 9);
    sViewsWithIds.put(com.app.timelesstoday.R.id.group_update_to_premier, 11);
    sViewsWithIds.put(com.app.timelesstoday.R.id.tv_offers_title, 12);
    sViewsWithIds.put(com.app.timelesstoday.R.id.video_player, 13);
    sViewsWithIds.put(com.app.timelesstoday.R.id.classic_subscription, 14);
    sViewsWithIds.put(com.app.timelesstoday.R.id.premier_subscription, 15);
    sViewsWithIds.put(com.app.timelesstoday.R.id.group_offers, 16);
    sViewsWithIds.put(com.app.timelesstoday.R.id.tv_about_subscription_title, 17);
    sViewsWithIds.put(com.app.timelesstoday.R.id.tv_about_subscription_subtitle, 18);
    sViewsWithIds.put(com.app.timelesstoday.R.id.tl_pre_sales, 19);
    sViewsWithIds.put(com.app.timelesstoday.R.id.tv_restore_purchase_title, 20);
    sViewsWithIds.put(com.app.timelesstoday.R.id.tv_restore_purchase, 21);
    sViewsWithIds.put(com.app.timelesstoday.R.id.restore_divider, 22);
    sViewsWithIds.put(com.app.timelesstoday.R.id.tv_terms_and_policy, 23);
    sViewsWithIds.put(com.app.timelesstoday.R.id.tv_terms_of_service, 24);
    sViewsWithIds.put(com.app.timelesstoday.R.id.tv_privacy_policy, 25);
    sViewsWithIds.put(com.app.timelesstoday.R.id.tv_footer, 26);
    sViewsWithIds.put(com.app.timelesstoday.R.id.btn_debug_basic, 27);
    sViewsWithIds.put(com.app.timelesstoday.R.id.btn_debug_classic, 28);
    sViewsWithIds.put(com.app.timelesstoday.R.id.btn_debug_premier, 29);
    sViewsWithIds.put(com.app.timelesstoday.R.id.debug_group, 30);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentSubscriptionsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slots run from 0 to 31, the highest being the include at slot 31.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }
  private FragmentSubscriptionsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 is the number of local fields, one per include, matching onFieldChange cases 0 to 3.
    // Slots 13, 14 and 15 hold ViewStub views, which are wrapped in ViewStubProxy because their
    // content does not exist until inflated.
    super(bindingComponent, root, 4
        , (com.google.android.material.button.MaterialButton) bindings[27]
        , (com.google.android.material.button.MaterialButton) bindings[28]
        , (com.google.android.material.button.MaterialButton) bindings[29]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[14])
        , (androidx.constraintlayout.widget.Group) bindings[30]
        , (android.view.View) bindings[9]
        , (com.app.timelesstoday.databinding.LayoutPurchaseButtonsBinding) bindings[31]
        , (androidx.constraintlayout.widget.Group) bindings[16]
        , (androidx.constraintlayout.widget.Group) bindings[11]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (com.app.timelesstoday.databinding.LayoutSubscriptionInfoBinding) bindings[8]
        , (com.app.timelesstoday.customui.TTNestedScrollView) bindings[1]
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[15])
        , (com.app.timelesstoday.databinding.LayoutPurchaseButtonsBinding) bindings[7]
        , (android.view.View) bindings[22]
        , (android.widget.TableLayout) bindings[19]
        , (android.widget.TextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (com.app.timelesstoday.databinding.LayoutUpdateToPremierBinding) bindings[10]
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[13])
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the binding tags on the two layout views that host includes, after mapBindings has
    // used them.
    this.clContainer.setTag(null);
    // Lets each stub proxy attach the binding of its inflated layout to this binding.
    this.classicSubscription.setContainingBinding(this);
    this.premierSubscription.setContainingBinding(this);
    this.videoPlayer.setContainingBinding(this);
    // Registers each include as a child binding of this one, so its rebinds are tied to this
    // binding.
    setContainedBinding(this.purchaseButtons);
    setContainedBinding(this.mySubscription);
    setContainedBinding(this.updateToPremier);
    setContainedBinding(this.footerPurchaseButtons);
    setRootTag(root);
    // The field initializer set every flag bit. This call narrows the flags to the own bit 0x10
    // and cascades invalidation to the includes.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is this binding's own flag. Include bits 0x1 to 0x8 stay clear here because each
        // include is invalidated directly below.
        mDirtyFlags = 0x10L;
    }
    purchaseButtons.invalidateAll();
    mySubscription.invalidateAll();
    updateToPremier.invalidateAll();
    footerPurchaseButtons.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work if this binding's flags are set or any of the four includes has pending
    // bindings. The stubs are not checked.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (purchaseButtons.hasPendingBindings()) {
        return true;
    }
    if (mySubscription.hasPendingBindings()) {
        return true;
    }
    if (updateToPremier.hasPendingBindings()) {
        return true;
    }
    if (footerPurchaseButtons.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id is reported as set and nothing is stored, as this binding keeps no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The includes receive the same owner, but the stub proxies are not passed it here.
    super.setLifecycleOwner(lifecycleOwner);
    purchaseButtons.setLifecycleOwner(lifecycleOwner);
    mySubscription.setLifecycleOwner(lifecycleOwner);
    updateToPremier.setLifecycleOwner(lifecycleOwner);
    footerPurchaseButtons.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0 to 3 are the four includes, in the order of the flag mapping. Any other id
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onChangePurchaseButtons((com.app.timelesstoday.databinding.LayoutPurchaseButtonsBinding) object, fieldId);
      case 1 :
        return onChangeMySubscription((com.app.timelesstoday.databinding.LayoutSubscriptionInfoBinding) object, fieldId);
      case 2 :
        return onChangeUpdateToPremier((com.app.timelesstoday.databinding.LayoutUpdateToPremierBinding) object, fieldId);
      case 3 :
        return onChangeFooterPurchaseButtons((com.app.timelesstoday.databinding.LayoutPurchaseButtonsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePurchaseButtons(LayoutPurchaseButtonsBinding PurchaseButtons, int fieldId) {
    // Only a change reported as BR._all marks the include dirty. For example, with flags at 0, a
    // whole-binding change of this include makes them 0x1, and the true result asks for a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMySubscription(LayoutSubscriptionInfoBinding MySubscription, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Same rule for the second include: flags at 0x10 become 0x12 after its whole-binding
          // change.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeUpdateToPremier(LayoutUpdateToPremierBinding UpdateToPremier, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFooterPurchaseButtons(LayoutPurchaseButtonsBinding FooterPurchaseButtons, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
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
    // Each include runs its own pending bindings now, in the same order as the flag bits.
    executeBindingsOn(purchaseButtons);
    executeBindingsOn(mySubscription);
    executeBindingsOn(updateToPremier);
    executeBindingsOn(footerPurchaseButtons);
    // A stub's binding exists only after the stub has been inflated, so uninflated stubs are
    // skipped.
    if (classicSubscription.getBinding() != null) {
      executeBindingsOn(classicSubscription.getBinding());
    }
    if (premierSubscription.getBinding() != null) {
      executeBindingsOn(premierSubscription.getBinding());
    }
    if (videoPlayer.getBinding() != null) {
      executeBindingsOn(videoPlayer.getBinding());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): purchaseButtons
      flag 1 (0x2L): mySubscription
      flag 2 (0x4L): updateToPremier
      flag 3 (0x8L): footerPurchaseButtons
      flag 4 (0x10L): null
  flag mapping end*/
}
