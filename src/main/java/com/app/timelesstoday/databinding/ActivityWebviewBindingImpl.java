/*
 * Builds the concrete binding for the webview screen. mapBindings fills six slots, with the root
 * in slot 0, an inner TTLinearLayout in slot 1 that holds the toolbar include in slot 2, and the
 * id'd views in slots 3 to 5. The toolbar is a child binding, so invalidation, pending checks,
 * lifecycle owner and execution pass through to it. Bit 0 of mDirtyFlags marks toolbar changes and
 * bit 1 marks a full invalidation.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.app.timelesstoday.R;

public class ActivityWebviewBindingImpl extends ActivityWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The home_tool_bar include sits inside the view at slot 1, and its binding is stored in
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"home_tool_bar"}, new int[] {2}, new int[] {R.layout.home_tool_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 3);
        sViewsWithIds.put(R.id.webview, 4);
        // The constructor reads these same indices, so loader becomes bindings[3], webview becomes
        // bindings[4] and progressBar becomes bindings[5].
        sViewsWithIds.put(R.id.progressBar, 5);
    }
    @NonNull
    private final com.app.timelesstoday.customui.TTLinearLayout mboundView1;

    public ActivityWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.app.timelesstoday.customui.TTLinearLayout) bindings[0]
            , (com.app.timelesstoday.customui.TTProgressBar) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (com.app.timelesstoday.databinding.HomeToolBarBinding) bindings[2]
            , (android.webkit.WebView) bindings[4]
            );
        // The root is exposed publicly as activityProfileDetail, so its tag is cleared through
        // that field.
        this.activityProfileDetail.setTag(null);
        // Keeps the inner layout that holds the include only privately, because it has no id in
        // the table above.
        this.mboundView1 = (com.app.timelesstoday.customui.TTLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the toolbar so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 (0x2) as the full-invalidation bit, and the toolbar is invalidated
                // alongside so both rebind together.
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
        // Reports true while the toolbar still has pending work, even when this binding's own
        // flags are clear.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
        // 0 means every field changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only a fieldId of 0 sets bit 0, and any other id returns false without
                    // requesting a rebind.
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
        // Clears the flags first, then runs the toolbar's pending bindings. No view of this layout
        // is set here.
        executeBindingsOn(toolbar);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
