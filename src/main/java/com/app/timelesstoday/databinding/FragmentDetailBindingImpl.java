/*
 * Concrete binding for fragment_detail, with no layout variables and no observed fields. A static
 * table maps each view id to a slot in an array of 60. mapBindings walks the inflated tree to fill
 * that array, and the private constructor hands the slots to the superclass constructor by
 * position. Binding state is one dirty-flag word: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero. Because nothing
 * is bound to data, executeBindings writes no view property.
 */
package com.app.timelesstoday.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.timelesstoday.R;

public class FragmentDetailBindingImpl extends FragmentDetailBinding {

    /**
     * Null because the layout has no included binding layouts, so mapBindings has no included
     * slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slots in the bindings array. Slot 0 is not listed; the
     * constructor reads it as the root and passes it as swipeRefresh.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots run from 1 through 59 without gaps, so the array of 60 given to mapBindings
        // fits exactly. A new id would take slot 60, and that array size would have to grow with
        // it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout_container, 1);
        sViewsWithIds.put(R.id.txtvw_nodata, 2);
        sViewsWithIds.put(R.id.ll_top_detail, 3);
        sViewsWithIds.put(R.id.loader, 4);
        sViewsWithIds.put(R.id.nested_scrollview, 5);
        sViewsWithIds.put(R.id.ll_detail_layout, 6);
        sViewsWithIds.put(R.id.rl_video_view, 7);
        sViewsWithIds.put(R.id.iv_thumbnail, 8);
        sViewsWithIds.put(R.id.ll_jwplayer_container, 9);
        // One id traced through: jwplayer maps to slot 10, mapBindings stores the matching view at
        // bindings[10], and the constructor casts bindings[10] to MyJWPlayerView as the fourth
        // view argument.
        sViewsWithIds.put(R.id.jwplayer, 10);
        sViewsWithIds.put(R.id.rl_cast_player, 11);
        sViewsWithIds.put(R.id.iv_cast_play, 12);
        sViewsWithIds.put(R.id.pb_cast_loading, 13);
        sViewsWithIds.put(R.id.tv_cast_play_time, 14);
        sViewsWithIds.put(R.id.sb_cast_progress, 15);
        sViewsWithIds.put(R.id.txt_detail_duration, 16);
        sViewsWithIds.put(R.id.ll_audio_video_header, 17);
        sViewsWithIds.put(R.id.ll_video, 18);
        sViewsWithIds.put(R.id.tv_video, 19);
        sViewsWithIds.put(R.id.txt_video, 20);
        sViewsWithIds.put(R.id.txt_circle_video, 21);
        sViewsWithIds.put(R.id.view_ll_video, 22);
        sViewsWithIds.put(R.id.ll_audio, 23);
        sViewsWithIds.put(R.id.tv_audio, 24);
        sViewsWithIds.put(R.id.txt_audio, 25);
        sViewsWithIds.put(R.id.txt_circle_audio, 26);
        sViewsWithIds.put(R.id.view_ll_audio, 27);
        sViewsWithIds.put(R.id.ll_content_type, 28);
        sViewsWithIds.put(R.id.txt_content_type, 29);
        sViewsWithIds.put(R.id.txt_get_subscription, 30);
        sViewsWithIds.put(R.id.ll_download, 31);
        sViewsWithIds.put(R.id.tv_download, 32);
        sViewsWithIds.put(R.id.tv_addto_download, 33);
        sViewsWithIds.put(R.id.ll_add_to_playlist, 34);
        sViewsWithIds.put(R.id.tv_playlist, 35);
        sViewsWithIds.put(R.id.tv_add_to_playlist, 36);
        sViewsWithIds.put(R.id.ll_detail_text_content, 37);
        sViewsWithIds.put(R.id.tv_series_segment, 38);
        sViewsWithIds.put(R.id.rv_detail, 39);
        sViewsWithIds.put(R.id.ll_content_free, 40);
        sViewsWithIds.put(R.id.txt_not_available_free, 41);
        sViewsWithIds.put(R.id.txt_title, 42);
        sViewsWithIds.put(R.id.txt_short_title, 43);
        sViewsWithIds.put(R.id.tv_current_date, 44);
        sViewsWithIds.put(R.id.tv_reading_time, 45);
        sViewsWithIds.put(R.id.ll_download_pdf, 46);
        sViewsWithIds.put(R.id.ll_add_to_download_pdf, 47);
        sViewsWithIds.put(R.id.tv_pdf_download, 48);
        sViewsWithIds.put(R.id.tv_download_pdf, 49);
        sViewsWithIds.put(R.id.ll_content_paid, 50);
        sViewsWithIds.put(R.id.tv_for_paid_content, 51);
        sViewsWithIds.put(R.id.tv_not_purchase_from_your_device, 52);
        sViewsWithIds.put(R.id.txt_writeup, 53);
        sViewsWithIds.put(R.id.txt_transcript, 54);
        sViewsWithIds.put(R.id.txt_contributor_name, 55);
        sViewsWithIds.put(R.id.ll_detail_inspire_layout, 56);
        sViewsWithIds.put(R.id.txt_inspire_title, 57);
        sViewsWithIds.put(R.id.txt_inspire_contributor_name, 58);
        sViewsWithIds.put(R.id.txt_inspire_transcript, 59);
    }

    /**
     * mapBindings runs inside the this(...) call because the array must exist as an argument
     * before the private constructor can start.
     */
    public FragmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    private FragmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, is the local field count: the layout observes no objects, which
        // is why onFieldChange never has a field to react to. Each cast below must match the type
        // the superclass constructor declares at the same position.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (com.app.timelesstoday.utils.MyJWPlayerView) bindings[10]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.FrameLayout) bindings[9]
            , (com.app.timelesstoday.customui.TTLinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (com.app.timelesstoday.customui.TTProgressBar) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.SeekBar) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (com.app.timelesstoday.customui.TTTextView) bindings[44]
            , (android.widget.TextView) bindings[32]
            , (com.app.timelesstoday.customui.TTTextView) bindings[49]
            , (com.app.timelesstoday.customui.TTTextView) bindings[51]
            , (com.app.timelesstoday.customui.TTTextView) bindings[52]
            , (com.app.timelesstoday.customui.TTTextView) bindings[48]
            , (android.widget.TextView) bindings[35]
            , (com.app.timelesstoday.customui.TTTextView) bindings[45]
            , (com.app.timelesstoday.customui.TTTextView) bindings[38]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (com.app.timelesstoday.customui.TTTextView) bindings[55]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[30]
            , (com.app.timelesstoday.customui.TTTextView) bindings[58]
            , (com.app.timelesstoday.customui.TTTextView) bindings[57]
            , (com.app.timelesstoday.customui.TTTextView) bindings[59]
            , (com.app.timelesstoday.customui.TTTextView) bindings[41]
            , (com.app.timelesstoday.customui.TTTextView) bindings[43]
            , (com.app.timelesstoday.customui.TTTextView) bindings[42]
            , (com.app.timelesstoday.customui.TTTextView) bindings[54]
            , (android.widget.TextView) bindings[20]
            , (com.app.timelesstoday.customui.TTTextView) bindings[53]
            , (com.app.timelesstoday.customui.TTTextView) bindings[2]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[22]
            );
        // Clears the tag that the root view carried from inflation; setRootTag then records this
        // binding on the root view.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Schedules a rebind right after construction, even though that pass binds nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags locks this object, so a flag set here is seen by
        // executeBindings and hasPendingBindings.
        synchronized(this) {
                // Bit 0 is the only flag this class uses; setting it marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings, which then clears the flag set above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings has run, then false until the
            // next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value; this class has no variable field to
        // hold it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every call: with a local field count of 0 there is no observed field
        // whose change could be reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; there is no expression to evaluate, so no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
