/*
 * Connects the peak detail layout's views to typed fields. A static table gives each view id a
 * slot, and the constructor fills a 30-slot array from the inflated tree. Those slots are cast and
 * passed to the superclass in its parameter order. One dirty-flag word, guarded by the instance
 * lock, records whether a rebind is pending: construction sets it and requests a rebind, and
 * executeBindings only clears it.
 */
package com.app.timelesstoday.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;

public class FragmentDetailPeakBindingImpl extends FragmentDetailPeakBinding  {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array; slot 0 is kept for the root, so
        // the ids take slots 1 to 29.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top_detail, 1);
        sViewsWithIds.put(R.id.loader, 2);
        sViewsWithIds.put(R.id.nested_scrollview, 3);
        sViewsWithIds.put(R.id.ll_detail_layout, 4);
        sViewsWithIds.put(R.id.rl_video_view, 5);
        sViewsWithIds.put(R.id.iv_thumbnail, 6);
        sViewsWithIds.put(R.id.ll_jwplayer_container, 7);
        // For example, the player view's id maps to 8, so bindings[8] is cast to MyJWPlayerView
        // and passed as the fifth view argument below.
        sViewsWithIds.put(R.id.jwplayer, 8);
        sViewsWithIds.put(R.id.rl_cast_player, 9);
        sViewsWithIds.put(R.id.iv_cast_play, 10);
        sViewsWithIds.put(R.id.pb_cast_loading, 11);
        sViewsWithIds.put(R.id.tv_cast_play_time, 12);
        sViewsWithIds.put(R.id.sb_cast_progress, 13);
        sViewsWithIds.put(R.id.peak_progress_bar, 14);
        sViewsWithIds.put(R.id.iv_play, 15);
        sViewsWithIds.put(R.id.tv_mute, 16);
        sViewsWithIds.put(R.id.txt_detail_duration, 17);
        sViewsWithIds.put(R.id.ll_audio_video_header, 18);
        sViewsWithIds.put(R.id.ll_video, 19);
        sViewsWithIds.put(R.id.tv_video, 20);
        sViewsWithIds.put(R.id.txt_video, 21);
        sViewsWithIds.put(R.id.txt_circle_video, 22);
        sViewsWithIds.put(R.id.ll_detail_text_content, 23);
        sViewsWithIds.put(R.id.tv_peak_segment_name, 24);
        sViewsWithIds.put(R.id.tv_segment_transcript, 25);
        sViewsWithIds.put(R.id.tv_segment, 26);
        sViewsWithIds.put(R.id.sw_autoplay_segments, 27);
        sViewsWithIds.put(R.id.rv_detail, 28);
        sViewsWithIds.put(R.id.txtvw_nodata, 29);
    }

    public FragmentDetailPeakBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 30 sizes the bindings array: the root in slot 0 plus the 29 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentDetailPeakBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view found at that slot and the superclass constructor's
        // parameter order; a wrong index throws ClassCastException or, between same-typed views,
        // silently binds the wrong field. The leading 0 is the number of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (com.app.timelesstoday.utils.MyJWPlayerView) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[7]
            , (com.app.timelesstoday.customui.TTLinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (com.app.timelesstoday.customui.TTProgressBar) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.SeekBar) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (com.app.timelesstoday.customui.TTTextView) bindings[24]
            , (com.app.timelesstoday.customui.TTTextView) bindings[26]
            , (com.app.timelesstoday.customui.TTTextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (com.app.timelesstoday.customui.TTTextView) bindings[29]
            );
        // Slot 0 is the FrameLayout root; its tag is cleared once mapping has read it, and
        // setRootTag then links the root view to this binding.
        this.frameLayoutContainer.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so it narrows the all-ones starting flags to 1 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the lock that hasPendingBindings also takes; requestRebind
        // then queues executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the all-ones value a new instance starts
        // with.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id, stores nothing and reports true to the caller.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, because the local field count is zero, so no
        // change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags to 0, which turns hasPendingBindings false; no view is written, so
        // each keeps what the layout gave it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
