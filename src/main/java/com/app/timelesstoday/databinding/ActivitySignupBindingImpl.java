/*
 * Builds the sign-up binding by mapping the root, an unnamed ConstraintLayout, an included toolbar
 * and twenty-seven id-tagged views into a thirty-slot array. These are passed to the base
 * constructor in its parameter order. No variables or expressions exist, so state is limited to
 * mDirtyFlags: bit 0 records a change reported by the toolbar and bit 1 a full invalidation.
 * Invalidation, pending checks, the lifecycle owner and execution are all also passed to the
 * toolbar binding, so it rebinds together with this one.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.app.timelesstoday.R;

public class ActivitySignupBindingImpl extends ActivitySignupBinding {

	@Nullable
	private static final IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Slot 3 takes the toolbar include found under the root at index 0, and slots 1 and 2 are
		// the unnamed ConstraintLayout and cv_redeem_gift, so the other ids run 4 to 29 for 30
		// slots in all.
		sIncludes = new IncludedLayouts(30);
		sIncludes.setIncludes(0, new String[] {"home_tool_bar"}, new int[] {3}, new int[] {R.layout.home_tool_bar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.cv_redeem_gift, 2);
		sViewsWithIds.put(R.id.svSignUpContainer, 4);
		sViewsWithIds.put(R.id.tvFirstNameTitle, 5);
		sViewsWithIds.put(R.id.tvLastNameTitle, 6);
		sViewsWithIds.put(R.id.etFirstName, 7);
		sViewsWithIds.put(R.id.etLastName, 8);
		sViewsWithIds.put(R.id.tvSignUpTitle, 9);
		sViewsWithIds.put(R.id.rgSingUpOption, 10);
		sViewsWithIds.put(R.id.rbPhone, 11);
		sViewsWithIds.put(R.id.rbEmail, 12);
		sViewsWithIds.put(R.id.tv_phone_title, 13);
		sViewsWithIds.put(R.id.ccp_code_picker, 14);
		sViewsWithIds.put(R.id.etPhoneNumber, 15);
		sViewsWithIds.put(R.id.tvEmailTitle, 16);
		sViewsWithIds.put(R.id.etEmail, 17);
		sViewsWithIds.put(R.id.tvPasswordTitle, 18);
		sViewsWithIds.put(R.id.llNewPassword, 19);
		sViewsWithIds.put(R.id.etNewPassword, 20);
		sViewsWithIds.put(R.id.tv_hide_show, 21);
		sViewsWithIds.put(R.id.llLicence, 22);
		sViewsWithIds.put(R.id.have_read_and_agree_cb, 23);
		sViewsWithIds.put(R.id.tv_have_read_and_agree, 24);
		sViewsWithIds.put(R.id.tvSignUp, 25);
		sViewsWithIds.put(R.id.groupMethodPicker, 26);
		sViewsWithIds.put(R.id.groupEmail, 27);
		sViewsWithIds.put(R.id.groupPhone, 28);
		sViewsWithIds.put(R.id.flContainer, 29);
	}
	// views
	@NonNull
	private final ConstraintLayout mboundView1;

	public ActivitySignupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
	}
	private ActivitySignupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each cast picks the slot whose id matches the parameter, for example etEmail is
		// R.id.etEmail at slot 17; a wrong index would throw ClassCastException or bind the wrong
		// view.
		super(bindingComponent, root, 1
			, (com.app.timelesstoday.customui.TTLinearLayout) bindings[0]
			, (com.hbb20.CountryCodePicker) bindings[14]
			, (android.view.View) bindings[2]
			, (com.app.timelesstoday.customui.TTEditText) bindings[17]
			, (com.app.timelesstoday.customui.TTEditText) bindings[7]
			, (com.app.timelesstoday.customui.TTEditText) bindings[8]
			, (com.app.timelesstoday.customui.TTEditText) bindings[20]
			, (com.app.timelesstoday.customui.TTEditText) bindings[15]
			, (android.widget.FrameLayout) bindings[29]
			, (androidx.constraintlayout.widget.Group) bindings[27]
			, (androidx.constraintlayout.widget.Group) bindings[26]
			, (androidx.constraintlayout.widget.Group) bindings[28]
			, (android.widget.CheckBox) bindings[23]
			, (android.widget.LinearLayout) bindings[22]
			, (android.widget.LinearLayout) bindings[19]
			, (android.widget.RadioButton) bindings[12]
			, (android.widget.RadioButton) bindings[11]
			, (android.widget.RadioGroup) bindings[10]
			, (android.widget.ScrollView) bindings[4]
			, (com.app.timelesstoday.databinding.HomeToolBarBinding) bindings[3]
			, (com.app.timelesstoday.customui.TTTextView) bindings[16]
			, (com.app.timelesstoday.customui.TTTextView) bindings[5]
			, (com.app.timelesstoday.customui.TTTextView) bindings[24]
			, (android.widget.TextView) bindings[21]
			, (com.app.timelesstoday.customui.TTTextView) bindings[6]
			, (com.app.timelesstoday.customui.TTTextView) bindings[18]
			, (android.widget.TextView) bindings[13]
			, (com.google.android.material.button.MaterialButton) bindings[25]
			, (com.app.timelesstoday.customui.TTTextView) bindings[9]
			);
		this.activitySignUp.setTag(null);
		// Slot 1 has no id, so it is reachable only through this private field; its tag is cleared
		// like the root's.
		this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
		this.mboundView1.setTag(null);
		// Marks the toolbar as contained in this binding so the two are rebound together.
		setContainedBinding(this.toolbar);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Sets bit 1, the full-invalidation flag, and invalidates the toolbar too so both
				// rebind on the next pass.
				mDirtyFlags = 0x2L;
		}
		toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the toolbar counts as pending here, even when this binding's own flags
		// are 0.
		if (toolbar.hasPendingBindings()) {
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
		// Passes the owner down so the included layout follows the same lifecycle.
		toolbar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// Local field 0 is the toolbar, the only one reserved by the count of 1 given to
				// the base class.
				return onChangeToolbar((com.app.timelesstoday.databinding.HomeToolBarBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeToolbar(com.app.timelesstoday.databinding.HomeToolBarBinding Toolbar, int fieldId) {
		switch (fieldId) {
			// 0 means any change in the included binding
			case 0: {
				synchronized(this) {
						// Field id 0 means the whole included binding changed; any other id falls
						// through and returns false.
						mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Flags are cleared under the lock before the toolbar runs, so a change reported while
			// it executes sets a fresh bit and is not lost.
			mDirtyFlags = 0;
		}
		executeBindingsOn(toolbar);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): toolbar
		flag 1 (0x2L): null
	flag mapping end*/
}
