/*
 * Connects the login-method layout to typed view fields. The public constructor walks the inflated
 * root once with mapBindings into a seven-slot array. The private constructor casts each slot to
 * its view type, passes six of them to the parent and keeps slot 0 as the root layout. A long of
 * dirty flags, read and written under this object's lock, records whether a rebind is pending:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package com.app.timelesstoday.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTConstraintLayout;

public class FragmentLoginMethodBindingImpl extends FragmentLoginMethodBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final TTConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the array index that mapBindings fills and the private constructor casts;
        // for example ivLogo lands in bindings[1] and becomes the ImageView argument.
        sViewsWithIds.put(R.id.ivLogo, 1);
        sViewsWithIds.put(R.id.tv_login_or_signup, 2);
        sViewsWithIds.put(R.id.btn_phone_number, 3);
        sViewsWithIds.put(R.id.btn_email, 4);
        sViewsWithIds.put(R.id.llSignUp, 5);
        sViewsWithIds.put(R.id.tvAccountDisclaimer, 6);
    }

    public FragmentLoginMethodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is slot 0 for the root plus the six ids above, and it must stay larger than every
        // index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentLoginMethodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count matches onFieldChange returning false: nothing observable is
        // tracked.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[3]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
        );
        this.rootLayout = (TTConstraintLayout) bindings[0];
        // The root's own tag is cleared, then setRootTag attaches this binding to root so a later
        // bind on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers ran when super returned, so mDirtyFlags is all ones here; this call
        // narrows it to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind is called after the lock is released, so the scheduled executeBindings can
        // take the same lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This binding holds no variables, so any variableId and value are ignored and true is
        // reported.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view values are set; running the bindings only clears the pending flag so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
