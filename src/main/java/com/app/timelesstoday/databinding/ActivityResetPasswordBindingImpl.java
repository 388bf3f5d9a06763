/*
 * Binds the reset-password layout to its views: the constructor maps the root, an included toolbar
 * binding and six id-tagged views into an eight-slot array and hands them to the base class. The
 * layout has no variables or expressions, so the only state is mDirtyFlags, where bit 0 marks a
 * change reported by the toolbar and bit 1 a full invalidation. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also reach the toolbar binding, so the nested layout
 * is rebound along with this one.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.app.timelesstoday.R;

public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding {

	@Nullable
	private static final IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Slot 0 is the root and slot 1 receives the toolbar include found inside the view at
		// index 0; ids then fill slots 2 to 7, giving the count of 8.
		sIncludes = new IncludedLayouts(8);
		sIncludes.setIncludes(0, new String[] {"home_tool_bar"}, new int[] {1}, new int[] {R.layout.home_tool_bar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.loader, 2);
		sViewsWithIds.put(R.id.currentPasswordEt, 3);
		sViewsWithIds.put(R.id.tv_set_a_password, 4);
		sViewsWithIds.put(R.id.new_password_et, 5);
		sViewsWithIds.put(R.id.re_enter_password_et, 6);
		sViewsWithIds.put(R.id.tv_submit_password, 7);
	}

	public ActivityResetPasswordBindingImpl(@Nullable 
		DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}
	private ActivityResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 reserves field 0 for the toolbar binding, which onFieldChange
		// routes to onChangeToolbar.
		super(bindingComponent, root, 1
			, (com.app.timelesstoday.customui.TTLinearLayout) bindings[0]
			, (com.app.timelesstoday.customui.PasswordEditText) bindings[3]
			, (com.app.timelesstoday.customui.TTProgressBar) bindings[2]
			, (com.app.timelesstoday.customui.PasswordEditText) bindings[5]
			, (com.app.timelesstoday.customui.PasswordEditText) bindings[6]
			, (com.app.timelesstoday.databinding.HomeToolBarBinding) bindings[1]
			, (android.widget.TextView) bindings[4]
			, (com.app.timelesstoday.customui.TTTextView) bindings[7]
			);
		// Clears the tag mapBindings used to find the root view; setRootTag then records this
		// binding on root, and invalidateAll comes last so the first bind is queued only after
		// every field is set.
		this.activityProfile.setTag(null);
		setContainedBinding(this.toolbar);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 1 is the full-invalidation flag; the toolbar is invalidated separately
				// because its own flags are not kept here.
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
		if (toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Reports every variable id as set while storing nothing, since the layout declares no
		// variables.
		return variableSet;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		toolbar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeToolbar((com.app.timelesstoday.databinding.HomeToolBarBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeToolbar(com.app.timelesstoday.databinding.HomeToolBarBinding Toolbar, int fieldId) {
		switch (fieldId) {
			// 0 means any change in the included binding
			case 0: {
				synchronized(this) {
						// Sets bit 0 only; returning true tells the base class the change was
						// handled so a rebind is requested.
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
			// it executes sets a fresh bit instead of being lost.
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
