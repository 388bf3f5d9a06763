/*
 * Drives a RecyclerView of one chapter's segments, one row per segment showing its name and
 * duration, highlighting the row at the playing position and, depending on progress, the ongoing
 * segment. Binding also writes into the screen's own duration and header views for the playing
 * row, so these are shared with the hosting screen. The theme is read once in the constructor, and
 * font sizes are reapplied on every bind. A title tap (or selectItem) moves the playing position,
 * rebinds every row so the old highlight is cleared, and then notifies the callback. A
 * transcript-toggle tap hands the row's views to the callback.
 */
package com.app.timelesstoday.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.customui.TTTextView;
import com.app.timelesstoday.databinding.ItemPeakSegmentBinding;
import com.app.timelesstoday.fragments.DetailPeakFragment;
import com.app.timelesstoday.models.respmodels.GetSegmentsForChapterResp;
import com.app.timelesstoday.models.respmodels.ThemeResponse;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;

import java.util.ArrayList;

public final class SegmentsPeakAdapter extends RecyclerView.Adapter<SegmentsPeakAdapter.SegmentPeakViewHolder> {
    private static final String UPDATE_SELECTED = "update_selected";
    private ApiConstants.ThemeName selectedTheme;
    private Context mContext;
    private CallbackFunction mCallbackFunction;
    private ArrayList<GetSegmentsForChapterResp.ResultBean> mSegmentsForChapterArrayList;
    /**
     * Adapter position of the highlighted row; replaced only by handleItemClick and compared with
     * each position during binding.
     */
    private int mPlayingVideoPosition;
    private int chapterID = 0;
    /**
     * Compared with chapterID to tell whether this chapter is the ongoing one or an earlier one;
     * both ongoing ids equal to 999999999 select a separate binding branch.
     */
    private int mCurrentOnGoingChapterID;
    /**
     * Matched against rows by segment number (through getSegmentNumber), not by id, so progress is
     * judged by order within the chapter.
     */
    private int mCurrentOnGoingSegmentID;
    private String mChapterTitle;
    private TTTextView mTvPeakSegmentName;
    private TextView mTxtDetailDuration;
    private TTTextView mTvSegmentTranscript;
    private ThemeResponse.ThemeColors theme;
    /**
     * When true, rows are never dimmed and the ongoing segment's row is marked; when false, rows
     * past the ongoing segment are shown at half opacity.
     */
    private boolean mIsAllSegmentCompleted = false;
    private int mChapterNumber = 0;

    /**
     * Implemented by the hosting screen, which receives taps after the adapter has updated its own
     * state.
     */
    public interface CallbackFunction {
        /**
         * Receives the row's transcript container and views so the host can expand or collapse
         * them in place.
         */
        void clickOnShowTranscriptView(int position, LinearLayout transcriptLayout, int currentSegmentId, TextView transcriptView, TextView showTranscriptView, TextView plusView, boolean isShowTranscript);

        void clickOnView(int position);
    }

    /**
     * The three view arguments belong to the hosting layout, not to rows, and are updated from
     * whichever row is bound at the playing position.
     */
    public SegmentsPeakAdapter(Context context, int chapterNumber, boolean isAllSegmentCompleted, int chapterId, int currentOnGoingChapterId, int playingVideoPosition, int currentOnGoingSegmentId, String chapterTitle, TextView txtDetailDuration, TTTextView tvPeakSegmentName, TTTextView tvSegmentTranscript, ArrayList<GetSegmentsForChapterResp.ResultBean> segmentsList, CallbackFunction callbackFunction) {
        this.mCallbackFunction = callbackFunction;
        this.mPlayingVideoPosition = playingVideoPosition;
        this.mContext = context;
        this.mSegmentsForChapterArrayList = segmentsList;
        this.mChapterTitle = chapterTitle;
        this.mTvPeakSegmentName = tvPeakSegmentName;
        this.mTvSegmentTranscript = tvSegmentTranscript;
        this.mTxtDetailDuration = txtDetailDuration;
        this.mCurrentOnGoingSegmentID = currentOnGoingSegmentId;
        this.mCurrentOnGoingChapterID = currentOnGoingChapterId;
        this.chapterID = chapterId;
        this.mIsAllSegmentCompleted = isAllSegmentCompleted;
        this.mChapterNumber = chapterNumber;
        // Colours are captured once, so a theme change after construction needs a new adapter to
        // show.
        this.theme = TTApplication.getInstance().getThemeColorsEntity().getColors();
        // An id that maps to no theme name leaves null here, which is replaced by LIGHT so the
        // dark check in onCreateViewHolder always has a value.
        ApiConstants.ThemeName themeNameForId = ApiConstants.ThemeName.getThemeNameForId(PrefMgr.get().getSelectedTheme());
        this.selectedTheme = themeNameForId;
        if (themeNameForId == null) {
            this.selectedTheme = ApiConstants.ThemeName.LIGHT;
        }
    }

    private void handleItemClick(int position) {
        mPlayingVideoPosition = position;

        // Every row is rebound, not just the new one, because the previously highlighted row must
        // drop its selected background and transcript toggle.
        notifyItemRangeChanged(0, getItemCount());

        mCallbackFunction.clickOnView(position);
    }

    @NonNull
    @Override
    public SegmentPeakViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        final ItemPeakSegmentBinding binding = ItemPeakSegmentBinding.inflate(LayoutInflater.from(context), parent, false);
        final SegmentPeakViewHolder segmentPeakViewHolder = new SegmentPeakViewHolder(binding);
        // Transcript colour is set only at creation, since the theme cannot change for the life of
        // this adapter.
        if (this.selectedTheme == ApiConstants.ThemeName.DARK) {
            segmentPeakViewHolder.tvTranscript.setTextColor(this.theme.getContentTitleText());
        } else {
            segmentPeakViewHolder.tvTranscript.setTextColor(ContextCompat.getColor(context, R.color.transcript_text_on_light));
        }
        return segmentPeakViewHolder;
    }

    @Override
    public void onBindViewHolder(final SegmentPeakViewHolder segmentPeakViewHolder, final int adapterPosition) {
        final GetSegmentsForChapterResp.ResultBean resultBean = mSegmentsForChapterArrayList.get(adapterPosition);
        // Resets background colour and opacity first, because a recycled holder may still carry
        // the selected colour or the 0.5 alpha of a locked row.
        getBackgroundApp(segmentPeakViewHolder);
        if (this.mIsAllSegmentCompleted) {
            // Only the playing row pushes its duration and the "chapter N: title" text into the
            // host's header views.
            if (mPlayingVideoPosition == adapterPosition) {
                this.mTxtDetailDuration.setText(Util.getDurationBreakdown(resultBean.getDuration()));
                this.mTvPeakSegmentName.setText(this.mContext.getString(R.string.chapter_number) + " " + this.mChapterNumber + ": " + this.mChapterTitle);
                getSelectedMenuBackgroundColor(segmentPeakViewHolder);
            } else {
                getBackgroundApp(segmentPeakViewHolder);
                segmentPeakViewHolder.tvPeakSegmentTitle.setTextColor(this.theme.getUnselectedIconAndTextColorInMenu());
                segmentPeakViewHolder.llTranscript.setVisibility(View.GONE);
                segmentPeakViewHolder.llShowTranscript.setVisibility(View.GONE);
            }
            // Each bound segment has its song-play flag cleared on the shared list item.
            if (resultBean.getSongPlay()) {
                resultBean.setSongPlay(false);
            }
            // The ongoing segment stays highlighted with its transcript toggle even when another
            // row is playing; an ongoing id missing from the list maps to 0 and so matches only a
            // segment numbered 0.
            if (this.mCurrentOnGoingChapterID == chapterID && getSegmentNumber(this.mCurrentOnGoingSegmentID) == getSegmentNumber(resultBean.getSegmentId())) {
                getSelectedMenuBackgroundColor(segmentPeakViewHolder);
                segmentPeakViewHolder.tvPeakSegmentTitle.setTextColor(this.theme.getContentTitleText());
                segmentPeakViewHolder.llShowTranscript.setVisibility(View.VISIBLE);
                segmentPeakViewHolder.llTranscript.setVisibility(View.GONE);
                segmentPeakViewHolder.tvTranscript.setText(resultBean.getTranscript());
            } else {
                segmentPeakViewHolder.llTranscript.setVisibility(View.GONE);
                segmentPeakViewHolder.tvTranscript.setText(resultBean.getTranscript());
            }
            // For a chapter before the ongoing one, this block runs after the ones above and
            // overrides them, so only the playing row is highlighted; an empty transcript keeps
            // the toggle's space but hides it (INVISIBLE rather than GONE).
            if (this.chapterID < this.mCurrentOnGoingChapterID) {
                if (mPlayingVideoPosition == adapterPosition) {
                    getSelectedMenuBackgroundColor(segmentPeakViewHolder);
                    segmentPeakViewHolder.tvPeakSegmentTitle.setTextColor(this.theme.getContentTitleText());
                    if (TextUtils.isEmpty(resultBean.getTranscript())) {
                        segmentPeakViewHolder.llShowTranscript.setVisibility(View.INVISIBLE);
                    } else {
                        segmentPeakViewHolder.llShowTranscript.setVisibility(View.VISIBLE);
                    }
                    segmentPeakViewHolder.llTranscript.setVisibility(View.GONE);
                    segmentPeakViewHolder.tvTranscript.setText(resultBean.getTranscript());
                } else {
                    segmentPeakViewHolder.llShowTranscript.setVisibility(View.GONE);
                    segmentPeakViewHolder.llTranscript.setVisibility(View.GONE);
                    segmentPeakViewHolder.tvTranscript.setText(resultBean.getTranscript());
                }
            }
            changeFontSize(segmentPeakViewHolder.tvTranscript, segmentPeakViewHolder.tvPeakSegmentTitle, segmentPeakViewHolder.tvPeakSegmentDuration, segmentPeakViewHolder.mTvPlus, segmentPeakViewHolder.tvShowTranscript);
        } else {
            // With both ongoing ids at 999999999, progress is ignored and only the playing row is
            // highlighted with its toggle shown.
            if (this.mCurrentOnGoingChapterID == 999999999 && this.mCurrentOnGoingSegmentID == 999999999) {
                if (mPlayingVideoPosition == adapterPosition) {
                    this.mTxtDetailDuration.setText(Util.getDurationBreakdown(resultBean.getDuration()));
                    this.mTvPeakSegmentName.setText(this.mContext.getString(R.string.chapter_number) + " " + this.mChapterNumber + ": " + this.mChapterTitle);
                } else {
                    getBackgroundApp(segmentPeakViewHolder);
                    segmentPeakViewHolder.tvPeakSegmentTitle.setTextColor(this.theme.getUnselectedIconAndTextColorInMenu());
                    segmentPeakViewHolder.llShowTranscript.setVisibility(View.GONE);
                    segmentPeakViewHolder.llTranscript.setVisibility(View.GONE);
                }
                if (resultBean.getSongPlay()) {
                    resultBean.setSongPlay(false);
                }
                if (mPlayingVideoPosition == adapterPosition) {
                    getSelectedMenuBackgroundColor(segmentPeakViewHolder);
                    segmentPeakViewHolder.tvPeakSegmentTitle.setTextColor(this.theme.getContentTitleText());
                    segmentPeakViewHolder.llShowTranscript.setVisibility(View.VISIBLE);
                    segmentPeakViewHolder.llTranscript.setVisibility(View.GONE);
                    segmentPeakViewHolder.tvTranscript.setText(resultBean.getTranscript());
                } else {
                    segmentPeakViewHolder.llTranscript.setVisibility(View.GONE);
                    segmentPeakViewHolder.tvTranscript.setText(resultBean.getTranscript());
                }
                changeFontSize(segmentPeakViewHolder.tvTranscript, segmentPeakViewHolder.tvPeakSegmentTitle, segmentPeakViewHolder.tvPeakSegmentDuration, segmentPeakViewHolder.mTvPlus, segmentPeakViewHolder.tvShowTranscript);
            } else if (getSegmentNumber(this.mCurrentOnGoingSegmentID) >= getSegmentNumber(resultBean.getSegmentId())) {
                if (mPlayingVideoPosition == adapterPosition) {
                    this.mTxtDetailDuration.setText(Util.getDurationBreakdown(resultBean.getDuration()));
                    this.mTvPeakSegmentName.setText(this.mContext.getString(R.string.chapter_number) + " " + this.mChapterNumber + ": " + this.mChapterTitle);
                    getSelectedMenuBackgroundColor(segmentPeakViewHolder);
                } else {
                    getBackgroundApp(segmentPeakViewHolder);
                    segmentPeakViewHolder.tvPeakSegmentTitle.setTextColor(this.theme.getUnselectedIconAndTextColorInMenu());
                    segmentPeakViewHolder.llShowTranscript.setVisibility(View.GONE);
                    segmentPeakViewHolder.llTranscript.setVisibility(View.GONE);
                }
                if (resultBean.getSongPlay()) {
                    resultBean.setSongPlay(false);
                }
                // The playing row gets the same look whether or not it is the ongoing segment; the
                // branch only splits the order of the visibility calls.
                if (getSegmentNumber(this.mCurrentOnGoingSegmentID) == getSegmentNumber(resultBean.getSegmentId()) && mPlayingVideoPosition == adapterPosition) {
                    getSelectedMenuBackgroundColor(segmentPeakViewHolder);
                    segmentPeakViewHolder.tvPeakSegmentTitle.setTextColor(this.theme.getContentTitleText());
                    segmentPeakViewHolder.llShowTranscript.setVisibility(View.VISIBLE);
                    segmentPeakViewHolder.llTranscript.setVisibility(View.GONE);
                    segmentPeakViewHolder.tvTranscript.setText(resultBean.getTranscript());
                    if (TextUtils.isEmpty(resultBean.getTranscript())) {
                        segmentPeakViewHolder.llShowTranscript.setVisibility(View.INVISIBLE);
                    } else {
                        segmentPeakViewHolder.llShowTranscript.setVisibility(View.VISIBLE);
                    }
                } else if (mPlayingVideoPosition == adapterPosition) {
                    getSelectedMenuBackgroundColor(segmentPeakViewHolder);
                    segmentPeakViewHolder.tvPeakSegmentTitle.setTextColor(this.theme.getContentTitleText());
                    if (TextUtils.isEmpty(resultBean.getTranscript())) {
                        segmentPeakViewHolder.llShowTranscript.setVisibility(View.INVISIBLE);
                    } else {
                        segmentPeakViewHolder.llShowTranscript.setVisibility(View.VISIBLE);
                    }
                    segmentPeakViewHolder.llTranscript.setVisibility(View.GONE);
                    segmentPeakViewHolder.tvTranscript.setText(resultBean.getTranscript());
                } else {
                    segmentPeakViewHolder.llTranscript.setVisibility(View.GONE);
                    segmentPeakViewHolder.tvTranscript.setText(resultBean.getTranscript());
                    segmentPeakViewHolder.llShowTranscript.setVisibility(View.GONE);
                }
                segmentPeakViewHolder.llSegments.setAlpha(1.0f);

            } else {
                getBackgroundApp(segmentPeakViewHolder);
                segmentPeakViewHolder.llSegments.setAlpha(0.5f);
                segmentPeakViewHolder.tvPeakSegmentTitle.setTextColor(this.theme.getUnselectedIconAndTextColorInMenu());
                segmentPeakViewHolder.llShowTranscript.setVisibility(View.GONE);
                segmentPeakViewHolder.llTranscript.setVisibility(View.GONE);
            }
            changeFontSize(segmentPeakViewHolder.tvTranscript, segmentPeakViewHolder.tvPeakSegmentTitle, segmentPeakViewHolder.tvPeakSegmentDuration, segmentPeakViewHolder.mTvPlus, segmentPeakViewHolder.tvShowTranscript);
        }
        segmentPeakViewHolder.tvPeakSegmentTitle.setText("" + resultBean.getSegmentName());
        segmentPeakViewHolder.tvPeakSegmentDuration.setText(Util.getDurationBreakdown(resultBean.getDuration()));
        // The position is read when the tap happens rather than captured at bind time, so it
        // follows any later moves of the row.
        segmentPeakViewHolder.tvPeakSegmentTitle.setOnClickListener(v -> handleItemClick(segmentPeakViewHolder.getAdapterPosition()));
        segmentPeakViewHolder.llShowTranscript.setOnClickListener(v -> {
            int adapterPosition1 = segmentPeakViewHolder.getAdapterPosition();
            // Passes the ongoing segment id, not the tapped row's id, plus the static
            // show-transcript flag as it stands at tap time.
            mCallbackFunction.clickOnShowTranscriptView(adapterPosition1, segmentPeakViewHolder.llTranscript, mCurrentOnGoingSegmentID, segmentPeakViewHolder.tvTranscript, segmentPeakViewHolder.tvShowTranscript, segmentPeakViewHolder.mTvPlus, DetailPeakFragment.isShowTranscript);
        });
    }

    @Override
    public int getItemCount() {
        return mSegmentsForChapterArrayList.size();
    }

    public int getSelectedItemPosition() {
        return mPlayingVideoPosition;
    }

    /**
     * Programmatic selection behaves exactly like a tap, including the rebind and the clickOnView
     * callback.
     */
    public void selectItem(int position) {
        handleItemClick(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row uses the one layout from onCreateViewHolder.
        return super.getItemViewType(position);
    }

    // Returns the segment number of the first segment with the given id, or 0 if none matches.
    private int getSegmentNumber(int segmentId) {
        // Linear scan run for every comparison in onBindViewHolder, so each bind costs up to a few
        // passes over the list. Example: ids 40 and 41 with numbers 1 and 2 give
        // getSegmentNumber(41) = 2 and getSegmentNumber(99) = 0.
        int size = this.mSegmentsForChapterArrayList.size();
        int segmentNumber = 0;
        if (size <= 0) {
            return 0;
        }
        for (int index = 0; index < this.mSegmentsForChapterArrayList.size(); index++) {
            GetSegmentsForChapterResp.ResultBean resultBean = this.mSegmentsForChapterArrayList.get(index);
            if (segmentId == resultBean.getSegmentId()) {
                return resultBean.getSegmentNumber();
            }
        }
        return segmentNumber;
    }

    private void getSelectedMenuBackgroundColor(SegmentPeakViewHolder segmentPeakViewHolder) {
        // The row background must be a GradientDrawable, or this cast throws; the same cast is
        // made in getBackgroundApp.
        GradientDrawable gradientDrawable = (GradientDrawable) segmentPeakViewHolder.llSegments.getBackground();
        // setStroke takes its width in pixels, so the border is 2 px whatever the screen density.
        gradientDrawable.setStroke(2, this.mContext.getResources().getColor(R.color.color_d3d3d3));
        gradientDrawable.setColor(this.theme.getSelectedMenuBackrgoundColor());
    }

    private void getBackgroundApp(SegmentPeakViewHolder segmentPeakViewHolder) {
        // Restoring full opacity here undoes the half opacity that a locked row may have left on a
        // recycled holder.
        segmentPeakViewHolder.llSegments.setAlpha(1.0f);
        GradientDrawable gradientDrawable = (GradientDrawable) segmentPeakViewHolder.llSegments.getBackground();
        gradientDrawable.setStroke(2, this.mContext.getResources().getColor(R.color.color_d3d3d3));
        gradientDrawable.setColor(this.theme.getBackgroundApp());
    }

    private void changeFontSize(TextView transcriptView, TextView titleView, TextView durationView, TextView plusView, TextView showTranscriptView) {
        // The stored scale is matched exactly against 0.75 and 1.5; any other value, including
        // 1.0, uses the default sizes. Example: 0.75 gives a title of 11 sp against 14 sp by
        // default. Values passed to setTextSize(float) are in sp.
        if (PrefMgr.get().getFontSize().floatValue() == 0.75f) {
            transcriptView.setTextSize(11.0f);
            titleView.setTextSize(11.0f);
            durationView.setTextSize(7.5f);
            plusView.setTextSize(10.0f);
            showTranscriptView.setTextSize(8.25f);
        } else if (PrefMgr.get().getFontSize().floatValue() == 1.5f) {
            transcriptView.setTextSize(22.0f);
            titleView.setTextSize(21.0f);
            durationView.setTextSize(15.0f);
            plusView.setTextSize(21.0f);
            showTranscriptView.setTextSize(16.5f);
        } else {
            transcriptView.setTextSize(16.0f);
            titleView.setTextSize(14.0f);
            durationView.setTextSize(10.0f);
            plusView.setTextSize(14.0f);
            showTranscriptView.setTextSize(11.0f);
        }
    }

    /**
     * Holds the row views taken from the binding so binding does not look them up again.
     */
    public static class SegmentPeakViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llSegments;
        public LinearLayout llTranscript;
        public TextView tvPeakSegmentDuration;
        public TextView tvPeakSegmentTitle;
        public TextView mTvPlus;
        public TextView tvShowTranscript;
        public LinearLayout llShowTranscript;
        public TextView tvTranscript;

        public SegmentPeakViewHolder(ItemPeakSegmentBinding binding) {
            super(binding.getRoot());
            llSegments = binding.llPeakSegments;
            llTranscript = binding.llTranscript;
            tvPeakSegmentTitle = binding.tvPeakSegmentTitle;
            llShowTranscript = binding.llShowTranscript;
            tvShowTranscript = binding.tvShowTranscript;
            mTvPlus = binding.tvPlus;
            tvTranscript = binding.tvTranscript;
            tvPeakSegmentDuration = binding.tvPeakSegmentDuration;
        }
    }
}
