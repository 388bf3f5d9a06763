/*
 * Fills the settings binding by mapping sixteen id-tagged views plus the root into a
 * seventeen-slot array and passing them to the base constructor in its parameter order. The layout
 * has no variables, expressions, includes or observed fields. The dirty flag therefore has a
 * single bit that marks a pending first bind, and executeBindings only clears it.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTLinearLayout;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

	@Nullable
	private static final IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Keys are view ids and values are array slots; slot 0 is left for the root, so ids take 1
		// to 16.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.cb_notification, 1);
		sViewsWithIds.put(R.id.ll_languages, 2);
		sViewsWithIds.put(R.id.txtvw_language_name, 3);
		sViewsWithIds.put(R.id.ll_color_theme, 4);
		sViewsWithIds.put(R.id.txtvw_theme_name, 5);
		sViewsWithIds.put(R.id.sw_system_font, 6);
		sViewsWithIds.put(R.id.lnr_font_size, 7);
		sViewsWithIds.put(R.id.tv_font_size, 8);
		sViewsWithIds.put(R.id.tv_font, 9);
		sViewsWithIds.put(R.id.tv_feedback, 10);
		sViewsWithIds.put(R.id.tv_support, 11);
		sViewsWithIds.put(R.id.tv_terms_and_condition, 12);
		sViewsWithIds.put(R.id.tv_privacy_policy, 13);
		sViewsWithIds.put(R.id.ll_version_container, 14);
		sViewsWithIds.put(R.id.tv_version, 15);
		sViewsWithIds.put(R.id.tv_version_name, 16);
	}
	// views
	@NonNull
	private final TTLinearLayout mboundView0;

	public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
	}
	private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero local fields means nothing is observed, which is why onFieldChange always returns
		// false.
		super(bindingComponent, root, 0
			, (androidx.appcompat.widget.SwitchCompat) bindings[1]
			, (android.widget.LinearLayout) bindings[4]
			, (android.widget.LinearLayout) bindings[2]
			, (android.widget.LinearLayout) bindings[14]
			, (android.widget.LinearLayout) bindings[7]
			, (androidx.appcompat.widget.SwitchCompat) bindings[6]
			, (com.app.timelesstoday.customui.TTTextView) bindings[10]
			, (com.app.timelesstoday.customui.TTTextView) bindings[9]
			, (com.app.timelesstoday.customui.TTTextView) bindings[8]
			, (com.app.timelesstoday.customui.TTTextView) bindings[13]
			, (com.app.timelesstoday.customui.TTTextView) bindings[11]
			, (com.app.timelesstoday.customui.TTTextView) bindings[12]
			, (com.app.timelesstoday.customui.TTTextView) bindings[15]
			, (com.app.timelesstoday.customui.TTTextView) bindings[16]
			, (com.app.timelesstoday.customui.TTTextView) bindings[3]
			, (com.app.timelesstoday.customui.TTTextView) bindings[5]
			);
		// The root is kept privately because the base class has no field for it; clearing its tag
		// and calling setRootTag ties the root view to this binding.
		this.mboundView0 = (com.app.timelesstoday.customui.TTLinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0 is the only flag; setting it makes hasPendingBindings true until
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
		// Reports every variable id as set while storing nothing, since the layout declares no
		// variables.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Only clears the pending flag; there are no expressions to evaluate against the
			// views.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): null
	flag mapping end*/
}
