/*
 * Shows one chapter's segments and plays the selected one, either in the embedded JW Player view
 * or on a Cast receiver, and reports viewing progress to the workbook API. init reads the chapter
 * arguments, and getSegmentsForChapterApiData then loads the segments, finds the ongoing segment
 * and builds the list adapter and the player. Playback events from JwPlayerListener (local) or the
 * cast PlaybackListener feed onPlay, onPlaybackPause and onComplete, which send
 * updateWorkBookSegment calls. The response to those calls opens a question activity, advances
 * through reInitWorkBookSegment, or refetches through getWorkBookSegment. State shared by nearly
 * every method is mPlayingVideoPosition, an index into mSegmentsForChapterArrayList, and element 0
 * of lastReadSegmentInfoArrayList, which is read with get(0) and so must be filled before those
 * methods run.
 */
package com.app.timelesstoday.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.PeakQuestionActivity;
import com.app.timelesstoday.adapters.SegmentsPeakAdapter;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.DrawerController;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.cast.CastDiscoverListener;
import com.app.timelesstoday.cast.CastManager;
import com.app.timelesstoday.cast.CastPlayerConnectionListener;
import com.app.timelesstoday.cast.CastPlayerState;
import com.app.timelesstoday.cast.CastService;
import com.app.timelesstoday.cast.PeakCastManagerService;
import com.app.timelesstoday.cast.PlaybackListener;
import com.app.timelesstoday.cast.ThemeableMediaRouteDialogFactory;
import com.app.timelesstoday.databinding.ActivityHomeBinding;
import com.app.timelesstoday.databinding.FragmentDetailPeakBinding;
import com.app.timelesstoday.models.reqmodels.UpdateWorkBookSegmentReq;
import com.app.timelesstoday.models.respmodels.GetSegmentsForChapterResp;
import com.app.timelesstoday.models.respmodels.GetWorkBookSegmentResp;
import com.app.timelesstoday.models.respmodels.ThemeResponse;
import com.app.timelesstoday.models.respmodels.UpdateWorkBookSegmentResp;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.CollectionUtils;
import com.app.timelesstoday.utils.DetailUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.LanguageManager;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.OnSeekBarChangeListenerAdapter;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.media.MediaQueue;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.CompleteEvent;
import com.longtailvideo.jwplayer.events.ErrorEvent;
import com.longtailvideo.jwplayer.events.FullscreenEvent;
import com.longtailvideo.jwplayer.events.PauseEvent;
import com.longtailvideo.jwplayer.events.PlayEvent;
import com.longtailvideo.jwplayer.events.SetupErrorEvent;
import com.longtailvideo.jwplayer.events.TimeEvent;
import com.longtailvideo.jwplayer.events.ViewableEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.fullscreen.DefaultFullscreenHandler;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.player.ExoPlayerSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.exoplayer2.DefaultLoadControl;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaSeekOptions;

/**
 * Registers itself as the cast connection and discovery listener in initializeUi and onResume, and
 * unregisters in onPause, onStop and onDestroyView, so the cast callbacks below only arrive while
 * the fragment is between those lifecycle points.
 */
public class DetailPeakFragment extends BaseFragment implements CastPlayerConnectionListener, CastDiscoverListener {


    /**
     * Argument key for the chapter artwork URL. init reads it, initializeUi loads it as the
     * thumbnail when non-empty, and queueMedia and createMediaQueue pass it to
     * CastManager.buildMediaInfo as the receiver artwork.
     */
    public static final String ARG_CHAPTER_IMAGE = "chapterImage";
    private static final int REQUEST_CODE_PEAK_QUESTION = 1;
    /**
     * Static, so its value is shared by every instance of this fragment. The adapter's transcript
     * callback writes it: when the callback's own flag is true the transcript is opened and this
     * becomes false, and the reverse.
     */
    public static boolean isShowTranscript = true;

    /**
     * Set in onAttach only when the context is an Activity, and then cast to HomeActivity and
     * DrawerController in many places, so the host activity must implement both for this fragment
     * to work.
     */
    private Activity mActivity;
    private FragmentDetailPeakBinding mBinding;
    private SegmentsPeakAdapter mSegmentsAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Final and only ever emptied and refilled in place with clear and addAll, so the adapter and
     * the playback helpers that were handed this list object see the new segments without being
     * given a new reference.
     */
    private final ArrayList<GetSegmentsForChapterResp.ResultBean> mSegmentsForChapterArrayList = new ArrayList<>();
    /**
     * Built anew for each segment in peakSegmentPlayList and passed to the player's setup call.
     */
    private PlayerConfig playerConfig;
    /**
     * True while the JW Player is fullscreen; onBackPressed reads it to leave fullscreen instead
     * of navigating back.
     */
    private boolean isMediaFullScreen = false;

    /**
     * Index of the segment being shown or played. Many methods call get(mPlayingVideoPosition)
     * without a range check, so it must stay within the list bounds whenever the list is
     * non-empty.
     */
    private int mPlayingVideoPosition = 0;

    /**
     * Only element 0 is read. It holds the server's record of the ongoing chapter and segment, and
     * this class also changes its segment id locally (for example after a successful update or
     * during cast sync) before the server is asked again.
     */
    private ArrayList<GetWorkBookSegmentResp.ResultBean> lastReadSegmentInfoArrayList = new ArrayList<>();
    /**
     * Chapter being shown; stays 0 if the currentChapterID argument is missing or zero, and is the
     * chapter sent in most progress updates.
     */
    private int mChapterID = 0;
    /**
     * Chapter that becomes ongoing after the last required segment of this one, used when
     * isLastChapter is false.
     */
    private int nextChapterID = 0;
    private boolean isLastChapter = false;
    /**
     * When true, list taps may play any segment, no Start or InProgress updates are sent, and
     * onComplete follows its completed-chapter branch. Set from the arguments in init or by
     * reInitWorkBookSegment once the last non-supplementary segment is finished.
     */
    private boolean mIsAllSegmentCompleted = false;
    /**
     * Index of the last segment that is not supplementary; stays -1 until segments load, and also
     * if every segment is supplementary, in which case reInitWorkBookSegment never treats the
     * chapter as finished.
     */
    private int lastUntouchedSegmentIndex = -1;
    /**
     * Set just before the ReInit update in reInitWorkBookSegment. When that update succeeds,
     * getWorkBookSegment sees it and calls reloadDetailPeakFragment, which clears it again.
     */
    private boolean mReloadDetailPeakFragment = false;
    /**
     * Set in onPlay and cleared on pause, completion, resume and destroy; onPause sends an
     * InProgress update only while it is true.
     */
    private boolean isJwPlayerPlayingVideo = false;
    /**
     * Player position in seconds, saved in onPause only when the playing segment is not the
     * ongoing one, and sought back to in onResume when it is greater than zero.
     */
    private double mSeekBarPos = 0;
    private String chapterTitle;
    private int chapterNumber = 0;
    private String chapterImage;
    /**
     * Reset to true on each player setup in peakSegmentPlayList; onPlay sends the Start update and
     * the resume seek only while it is true, then clears it, so a pause and replay of the same
     * setup does not send Start again.
     */
    private boolean mOnGoingSegmentFirstAttempt = true;

    /**
     * Stays null when Google Play services are not available; isRemote then returns false and the
     * cast paths are skipped.
     */
    private CastManager castManager;
    private MediaRouteButton chromecastBtn;
    private PlaybackListener playbackListener;

    /**
     * Seek bar listener bound to the current cast session; replaced each time castListeners runs.
     */
    private OnSeekBarChangeListenerAdapter castSeekChangeListener;
    /**
     * Starts local playback the first time the player reports itself viewable, then removes itself
     * so later viewability changes do not restart playback. It is added when autostart is on in
     * peakSegmentPlayList and when the autoplay switch is turned on.
     */
    private final VideoPlayerEvents.OnViewableListener autoplayHandler = new VideoPlayerEvents.OnViewableListener() {
        @Override
        public void onViewable(ViewableEvent viewableEvent) {
            if (viewableEvent.getViewability()) {
                mBinding.jwplayer.play();
                mBinding.jwplayer.removeOnViewableListener(this);
            }
        }
    };
    /**
     * One listener instance serves fullscreen, play, pause, complete, time and error events for
     * the player.
     */
    private JwPlayerListener jwPlayerListener = new JwPlayerListener();

    /**
     * Sets no arguments; init reads getArguments and calls methods on the bundle, so the caller
     * must attach a bundle before the fragment's UI is created.
     */
    public static DetailPeakFragment newInstance() {
        DetailPeakFragment fragment = new DetailPeakFragment();
        return fragment;
    }

    /**
     * Wraps the segment name in exclamation marks when it has the same segment id as the segment
     * at mPlayingVideoPosition. Example: with "Intro" playing, "Intro" becomes "!Intro!" and any
     * other name is returned unchanged. The position must be a valid index into the given list.
     */
    private static String markedSegmentName(List segmentsForChapterList, int mPlayingVideoPosition, GetSegmentsForChapterResp.ResultBean it) {
        if (it.getSegmentId() == ((GetSegmentsForChapterResp.ResultBean) segmentsForChapterList.get(mPlayingVideoPosition)).getSegmentId()) {
            return String.format("!%s!", it.getSegmentName());
        }
        return it.getSegmentName();
    }

    /**
     * Copies each chapter argument only when it is non-null, non-zero or true, so a missing key
     * leaves the field's default. It then updates the toolbar, decides whether the chapter is
     * already complete and starts the segment fetch that builds the rest of the screen.
     */
    private void init() {
        Bundle bundle = getArguments();
        if (bundle.getString("chapterTitle") != null) {
            chapterTitle = bundle.getString("chapterTitle");
            Lg.d("chapterTitle : ", chapterTitle);
        }
        if (bundle.getInt("chapterNumber") != 0) {
            chapterNumber = bundle.getInt("chapterNumber");
            Lg.d("chapterNumber", "" + chapterNumber);
        }

        ((HomeActivity) mActivity).updateToolbar(mActivity.getResources().getString(R.string.chapter_number) + " " +
                chapterNumber + ": " + chapterTitle, "", AppConstants.ToolbarType.DetailPeakFragment.getValue());

        if (bundle.getInt("currentChapterID") != 0) {
            mChapterID = bundle.getInt("currentChapterID");
            Lg.d("mChapterID : ", "" + mChapterID);
        }
        if (bundle.getInt("nextChapterID") != 0) {
            nextChapterID = bundle.getInt("nextChapterID");
            Lg.d("nextChapterID : ", "" + nextChapterID);
        }
        // Only copied when true, so the field keeps its false default otherwise.
        if (bundle.getBoolean("isLastChapter")) {
            isLastChapter = bundle.getBoolean("isLastChapter");
            Lg.d("isLastChapter : ", "" + isLastChapter);
        }
        // May be null; initializeUi skips loading the thumbnail when it is empty.
        chapterImage = bundle.getString(ARG_CHAPTER_IMAGE);

        // The bundle's list replaces the field; clearing first only empties the previous list
        // object, not the one from the bundle.
        if (bundle.getParcelableArrayList("lastReadSegmentInfoArrayList") != null) {
            lastReadSegmentInfoArrayList.clear();
            lastReadSegmentInfoArrayList =
                    bundle.getParcelableArrayList("lastReadSegmentInfoArrayList");
            if (CollectionUtils.isNotEmpty(lastReadSegmentInfoArrayList)) {
                // Only the first record is read; the chapter and segment ids of that record decide
                // the completed state below.
                int chapterIdInListObject = lastReadSegmentInfoArrayList.get(0).getChapterId();
                int onGoingSegmentIdInLastObject = lastReadSegmentInfoArrayList.get(0).getSegmentId();
                Lg.d("Peak Autoplay", "Update from bundle lastOngoingSegment: " + onGoingSegmentIdInLastObject);

                // a later chapter, or this chapter marked as finished, means every segment here is completed
                if (chapterIdInListObject > mChapterID ||
                        (chapterIdInListObject == mChapterID &&
                                onGoingSegmentIdInLastObject == 999999999)) {
                    // Example with mChapterID 5: a record for chapter 6 sets this, a record for
                    // chapter 5 with segment 999999999 sets it, and a record for chapter 5 with
                    // any other segment id leaves it false.
                    mIsAllSegmentCompleted = true;
                }
            }
        }

        // Asynchronous: the list, the player and mPlayingVideoPosition are only set up in the
        // response callback.
        getSegmentsForChapterApiData(mChapterID);
        // Error listeners are attached once here; the playback listeners are attached in
        // peakSegmentPlayList on each setup.
        mBinding.jwplayer.addOnErrorListener(jwPlayerListener);
        mBinding.jwplayer.addOnSetupErrorListener(jwPlayerListener);
    }

    /**
     * Keeps the display awake through the window flag; releaseScreenBacklight clears the same
     * flag.
     */
    private void keepScreenOn() {
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void onComplete() {
        Lg.d("onComplete", "Complete");
        Log.d("Chromecast", "onComplete");
        releaseScreenBacklight();
        mBinding.txtDetailDuration.setVisibility(View.VISIBLE);
        isJwPlayerPlayingVideo = false;

        // Reads the segment at mPlayingVideoPosition, so this assumes the list is loaded and the
        // index is valid.
        GetSegmentsForChapterResp.ResultBean segmentInfoDataResultBean =
                mSegmentsForChapterArrayList.get(mPlayingVideoPosition);

        int segmentId = segmentInfoDataResultBean.getSegmentId();
        // Compares segment numbers rather than ids. getSegmentNumber returns 0 for an id not in
        // this chapter, so a record pointing to another chapter counts as number 0. Example:
        // ongoing number 3 and finished number 3 takes the End branch, finished number 2 takes the
        // replay branch, finished number 4 does nothing.
        int getLastReadSegmentID = getSegmentNumber(lastReadSegmentInfoArrayList.get(0).getSegmentId());
        int getCurrentSegmentID = getSegmentNumber(segmentId);

        if (!mIsAllSegmentCompleted) {
            if (getLastReadSegmentID == getCurrentSegmentID) {
                // The progress bar stays visible until getWorkBookSegment's response hides it.
                mBinding.peakProgressBar.setVisibility(View.VISIBLE);
                int currentSegmentId = segmentInfoDataResultBean.getSegmentId();
                // Position in seconds as a double; updateWorkBookSegment truncates it to an int
                // before sending.
                double offSetFromCompletion = mBinding.jwplayer.getPosition();
                String endTime = Util.peakDate();
                // Uses the record's stored start date unless the record's offset is zero, in which
                // case the end time is used as the start too.
                String startDate = startDateForOnGoingPlayingSegment(endTime);
                try {
                    Lg.d("updateWorkBookSegment", "1");
                    // With status End and the default of asking for the next segment, the success
                    // handler opens a question activity or calls reInitWorkBookSegment.
                    updateWorkBookSegment(mChapterID, currentSegmentId, offSetFromCompletion,
                            startDate, endTime, "", "", ApiConstants.UpdateWorkbookSegmentStatus.End);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (getCurrentSegmentID < getLastReadSegmentID) {
                keepScreenOn();
                String segmentQuestionType = segmentInfoDataResultBean.getQuestionType();
                // The question type comparison ignores case; a null question type would throw
                // here.
                if (segmentQuestionType.equalsIgnoreCase(ApiConstants.PeakSegmentQuestionType.Journal.getValue())) {
                    // checkForAnswer reads this value on the next resume to decide how to advance
                    // after the question screen returns.
                    PrefMgr.get().saveFromPeakQuestionScreen("allSegmentCompleted");
                    // The question screen is opened in portrait; initializeUi and onStart set the
                    // user orientation again.
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    startClearTopActivity(PeakQuestionActivity.getStartIntent(mActivity,
                            mSegmentsForChapterArrayList,
                            mChapterID,
                            segmentInfoDataResultBean,
                            ApiConstants.PeakSegmentQuestionType.Journal));
                } else if (segmentQuestionType.equalsIgnoreCase(ApiConstants.PeakSegmentQuestionType.Recap.getValue())) {
                    PrefMgr.get().saveFromPeakQuestionScreen("allSegmentCompleted");
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    startClearTopActivity(PeakQuestionActivity.getStartIntent(mActivity,
                            mSegmentsForChapterArrayList,
                            mChapterID,
                            segmentInfoDataResultBean,
                            ApiConstants.PeakSegmentQuestionType.Recap));
                } else if (mPlayingVideoPosition < mSegmentsForChapterArrayList.size() - 1) {
                    mPlayingVideoPosition++;
                    reloadDetailPeakFragment();
                } else if (!isRemote()) {
                    openPeakChaptersScreen();
                }
            }
        } else {
            //all segments are completed
            keepScreenOn();
            // The chapter is already complete, so the finished segment's question is always
            // offered again.
            String segmentQuestionType = segmentInfoDataResultBean.getQuestionType();
            if (segmentQuestionType.equalsIgnoreCase(ApiConstants.PeakSegmentQuestionType.Journal.getValue())) {
                PrefMgr.get().saveFromPeakQuestionScreen("allSegmentCompleted");
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                startClearTopActivity(PeakQuestionActivity.getStartIntent(mActivity,
                        mSegmentsForChapterArrayList,
                        mChapterID,
                        segmentInfoDataResultBean,
                        ApiConstants.PeakSegmentQuestionType.Journal));
            } else if (segmentQuestionType.equalsIgnoreCase(ApiConstants.PeakSegmentQuestionType.Recap.getValue())) {
                PrefMgr.get().saveFromPeakQuestionScreen("allSegmentCompleted");
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                startClearTopActivity(PeakQuestionActivity.getStartIntent(mActivity,
                        mSegmentsForChapterArrayList,
                        mChapterID,
                        segmentInfoDataResultBean,
                        ApiConstants.PeakSegmentQuestionType.Recap));
            } else if (mPlayingVideoPosition < mSegmentsForChapterArrayList.size() - 1) {
                // In a completed chapter the index only moves on with the autoplay switch on;
                // otherwise the same segment is reloaded.
                if (mBinding.swAutoplaySegments.isChecked()) {
                    mPlayingVideoPosition++;
                }

                reloadDetailPeakFragment();
            } else if (mIsAllSegmentCompleted) {
                // Reached at the last index, so a completed chapter returns to the chapter list
                // after its final segment.
                openPeakChaptersScreen();
            } else if (!isRemote()) {
                mPlayingVideoPosition = 0;
                reloadDetailPeakFragment();
            }
        }
    }

    /**
     * Rebuilds the list for mPlayingVideoPosition. With autoplay on and a non-zero index it also
     * sets up playback of that segment; otherwise it first resyncs the index with what the local
     * player or receiver actually has loaded.
     */
    private void reloadDetailPeakFragment() {
        Lg.d("PeakAutoplay", "reloadDetailPeakFragment");

        // Nothing to show before segments load.
        if (mSegmentsForChapterArrayList.size() <= 0) {
            return;
        }

        // Cleared so that later getWorkBookSegment responses take their normal path instead of
        // reloading again.
        mReloadDetailPeakFragment = false;
        GetWorkBookSegmentResp.ResultBean lastWorkBookSegmentForPeakInfoResultBean =
                lastReadSegmentInfoArrayList.get(0);
        int getLastOngoingSegmentID = lastWorkBookSegmentForPeakInfoResultBean.getSegmentId();
        GetSegmentsForChapterResp.ResultBean segmentInfoDataResultBean =
                mSegmentsForChapterArrayList.get(mPlayingVideoPosition);
        // A record holding 111111111 gets the current segment's id locally, so later number
        // comparisons find a real segment.
        if (111111111 == getLastOngoingSegmentID) {
            lastWorkBookSegmentForPeakInfoResultBean.setSegmentId(segmentInfoDataResultBean.getSegmentId());
        }
        int getCurrentSegmentID = segmentInfoDataResultBean.getSegmentId();

        // Drops the old item views before a new adapter is attached.
        mBinding.rvDetail.removeAllViews();

        // Index 0 never autoplays here, so wrapping back to the first segment rebuilds the list
        // without starting playback.
        boolean autoplay = (mPlayingVideoPosition != 0) && mBinding.swAutoplaySegments.isChecked();
        Lg.d("PeakAutoplay", "reloadDetailPeakFragment: autoplay = " + autoplay);

        if (autoplay) {
            peakSegmentPlayList(segmentInfoDataResultBean, autoplay);
            // updateSegmentsList also marks the playing item with setSongPlay(true), which the
            // non-autoplay path below does not do.
            updateSegmentsList(mSegmentsForChapterArrayList, mPlayingVideoPosition, getLastOngoingSegmentID);
        } else {
            int currentItem;
            // Casting: map the receiver's current queue item id back to a list index, since queue
            // item ids are segment ids.
            if (isRemote()) {
                try {
                    MediaQueueItem item = castManager.getCurrentCastSession().getRemoteMediaClient().getCurrentItem();
                    currentItem = CollectionUtils.indexOf(mSegmentsForChapterArrayList, bean -> bean.getSegmentId() == item.getItemId());
                    Lg.d("PeakAutoplay", String.format("reloadDetailPeakFragment: remote client currentItem = %d, mPlayingVideoPosition = %d", currentItem, mPlayingVideoPosition));
                } catch (NullPointerException npe) {
                    // No session, client or current item: falls back to one before the index,
                    // floored at zero. Example: index 3 becomes 2, index 0 stays 0.
                    currentItem = Math.max(0, mPlayingVideoPosition - 1);
                    Lg.d("PeakAutoplay", String.format("reloadDetailPeakFragment: from mPlayingVideoPosition currentItem = %d, mPlayingVideoPosition = %d", currentItem, mPlayingVideoPosition));
                }
            } else {
                PlaylistItem item = mBinding.jwplayer.getPlaylistItem();
                // Local: match the loaded playlist file against each segment URL.
                currentItem = CollectionUtils.indexOf(mSegmentsForChapterArrayList, bean -> bean.getSegmentUrl().equals(item.getFile()));
            }
            Lg.d("PeakAutoplay", String.format("reloadDetailPeakFragment: currentItem = %d, mPlayingVideoPosition = %d", currentItem, mPlayingVideoPosition));
            // A -1 from the lookup keeps the current index.
            if (currentItem == -1) {
                currentItem = mPlayingVideoPosition;
            }
            mPlayingVideoPosition = currentItem;
            // Rebuilds the adapter only; playback is left as it is.
            updateLastOngoingSegment(mSegmentsForChapterArrayList, currentItem, getLastOngoingSegmentID);
        }
    }

    /**
     * Called from the player's fullscreen event. Entering locks the navigation drawer and sets the
     * player's minimum height to the shorter display side; leaving unlocks it and restores the
     * fixed portrait height.
     */
    private void onFullscreen(boolean isFullScreen) {
        DrawerController mDrawerController = (DrawerController) mActivity;
        if (isFullScreen) {
            Lg.i("Screen mode", "landscape");
            isMediaFullScreen = true;
            mDrawerController.lockDrawerClosed();
            DisplayMetrics metrics = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenHeight = metrics.heightPixels;
            int screenWidth = metrics.widthPixels;
            // Example: a 1080 by 2340 display gives a minimum height of 1080 in either
            // orientation.
            if (screenHeight > screenWidth) {
                mBinding.jwplayer.setMinimumHeight(screenWidth);
            } else {
                mBinding.jwplayer.setMinimumHeight(screenHeight);
            }
        } else {
            Lg.i("Screen mode", "portrait");
            isMediaFullScreen = false;
            mDrawerController.unlockDrawerClosed();

            // Restores the player container to full width and the dp233 dimension as height.
            LinearLayout.LayoutParams newParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            (int) mActivity.getResources().getDimension(R.dimen.dp233));
            mBinding.rlVideoView.setLayoutParams(newParams);
            showViewInPortraitMode();
        }
    }

    /**
     * Shows again the host's bottom bar and toolbar and this screen's header and text sections.
     */
    private void showViewInPortraitMode() {
        mBinding.nestedScrollview.setFillViewport(true);
        ((HomeActivity) mActivity).mBinder.bottomBar.setVisibility(View.VISIBLE);
        ((HomeActivity) mActivity).mBinder.toolBar.llListToolBar.setVisibility(View.VISIBLE);
        mBinding.llAudioVideoHeader.setVisibility(View.VISIBLE);
        mBinding.llDetailTextContent.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves fullscreen; onBackPressed uses it so Back first exits fullscreen.
     */
    public void onPauseFullScreenMode() {
        mBinding.jwplayer.setFullscreen(false, true);
    }

    /**
     * On the first play of the ongoing segment after each setup it seeks locally to the stored
     * offset and sends a Start update; every play hides the duration label, marks playback active
     * and keeps the screen on.
     */
    private void onPlay() {
        Lg.d("onPlay", "Play");
        mBinding.txtDetailDuration.setVisibility(View.GONE);
        isJwPlayerPlayingVideo = true;

        if (lastReadSegmentInfoArrayList.size() > 0 && mSegmentsForChapterArrayList.size() > 0) {
            int getLastReadSegmentId = lastReadSegmentInfoArrayList.get(0).getSegmentId();
            int getCurrentSegmentId = mSegmentsForChapterArrayList.get(mPlayingVideoPosition).getSegmentId();

            int currentChapterId = mChapterID;
            try {

                // All three must hold: the playing segment is the ongoing one by number, the
                // chapter is not complete, and Start has not been sent for this setup yet.
                if (getSegmentNumber(getLastReadSegmentId) == getSegmentNumber(getCurrentSegmentId) &&
                        !mIsAllSegmentCompleted && mOnGoingSegmentFirstAttempt) {

                    // Seeks only for a positive stored offset and only locally; when casting the
                    // receiver keeps its own position.
                    if (mBinding.jwplayer != null && lastReadSegmentInfoArrayList.get(0).getOffsetFromStart() > 0) {

                        if (!isRemote()) {
                            mBinding.jwplayer.onResume();
                            mBinding.jwplayer.seek(lastReadSegmentInfoArrayList.get(0).getOffsetFromStart());
                        }
                    }
                    // The position read here, after any seek, is what the Start update reports.
                    double offSetFromStart = mBinding.jwplayer.getPosition();
                    String endDate = Util.peakDate();
                    String startDate = startDateForOnGoingPlayingSegment(endDate);
                    Lg.d("updateWorkBookSegment", "7");
                    updateWorkBookSegment(currentChapterId, getCurrentSegmentId, offSetFromStart, startDate,
                            endDate, "", "", ApiConstants.UpdateWorkbookSegmentStatus.Start);
                    // Cleared so that resuming after a pause does not seek back or send Start
                    // again.
                    mOnGoingSegmentFirstAttempt = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs for every play, including segments that are not the ongoing one.
        keepScreenOn();
    }

    /**
     * Marks playback stopped and, when the paused segment is the ongoing one in an incomplete
     * chapter, sends its current position as InProgress, then lets the screen sleep.
     */
    private void onPlaybackPause() {
        Lg.d("onPause", "Pause");
        mBinding.txtDetailDuration.setVisibility(View.VISIBLE);

        isJwPlayerPlayingVideo = false;

        if (lastReadSegmentInfoArrayList.size() > 0 && mSegmentsForChapterArrayList.size() > 0) {
            int getLastReadSegmentId = lastReadSegmentInfoArrayList.get(0).getSegmentId();

            int getCurrentSegmentId = mSegmentsForChapterArrayList.get(mPlayingVideoPosition).getSegmentId();

            if (getSegmentNumber(getLastReadSegmentId) == getSegmentNumber(getCurrentSegmentId) &&
                    !mIsAllSegmentCompleted) {

                try {
                    int currentChapterId = mChapterID;
                    double offSetFromPause = mBinding.jwplayer.getPosition();
                    String endDate = Util.peakDate();
                    String startDate = startDateForOnGoingPlayingSegment(endDate);

                    Lg.d("updateWorkBookSegment", "6");

                    updateWorkBookSegment(currentChapterId, getCurrentSegmentId, offSetFromPause,
                            startDate, endDate, "", "", ApiConstants.UpdateWorkbookSegmentStatus.InProgress);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        releaseScreenBacklight();
    }

    /**
     * Pops the whole fragment back stack (a null name with the inclusive flag) and then shows the
     * chapter list in the host's main container.
     */
    private void openPeakChaptersScreen() {
        HomeListPeakFragment mHomeListPeakFragment = HomeListPeakFragment.newInstance();
        ((HomeActivity) mActivity).getSupportFragmentManager()
                .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        pushFragment(((HomeActivity) mActivity)
                .mBinder.content.mainContainer.getId(), mHomeListPeakFragment, false);
    }

    /**
     * Called with the index of the segment being left, before the caller changes
     * mPlayingVideoPosition; if that segment is the ongoing one in an incomplete chapter, its
     * position is saved as InProgress.
     */
    private void switchFromOnGoingCurrentPlayingSegment(int playingVideoPosition) {
        try {
            if (lastReadSegmentInfoArrayList.size() > 0 && mSegmentsForChapterArrayList.size() > 0) {
                int getOnGoingPlayingSegmentId = lastReadSegmentInfoArrayList.get(0).getSegmentId();
                int getClickedSegmentId = mSegmentsForChapterArrayList.get(playingVideoPosition).getSegmentId();

                if (getSegmentNumber(getOnGoingPlayingSegmentId) ==
                        getSegmentNumber(getClickedSegmentId) && !mIsAllSegmentCompleted) {

                    try {
                        int currentChapterId = mChapterID;
                        double offSetFromPause = mBinding.jwplayer.getPosition();
                        String endDate = Util.peakDate();
                        String startDate = startDateForOnGoingPlayingSegment(endDate);
                        Lg.d("updateWorkBookSegment", "9");

                        updateWorkBookSegment(currentChapterId, getClickedSegmentId,
                                offSetFromPause, startDate, endDate, "", "",
                                ApiConstants.UpdateWorkbookSegmentStatus.InProgress);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the keep-awake flag set by keepScreenOn.
     */
    private void releaseScreenBacklight() {
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Returns the given date when the ongoing record's offset is 0, and otherwise the start date
     * stored in that record. Example: offset 0 gives the end time just computed, offset 120 gives
     * the record's original start date.
     */
    private String startDateForOnGoingPlayingSegment(String startDate) {
        String date = startDate;
        if (lastReadSegmentInfoArrayList.size() <= 0
                || lastReadSegmentInfoArrayList.get(0).getOffsetFromStart() != 0) {
            date = lastReadSegmentInfoArrayList.get(0).getStartDate();
        }
        return date;
    }

    /**
     * Without a network it shows a snackbar and returns; there is no retry here, so the screen
     * stays empty until it is created again.
     */
    private void getSegmentsForChapterApiData(int chapterId) {
        if (!Util.isNetworkAvailable(mActivity)) {
            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.network_error));
            return;
        }

        // The breadcrumb is attached to any later crash report for this session.
        final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.log("Get segments for chapter, chapterId = " + chapterId);

        Call<GetSegmentsForChapterResp> mGetSegmentsForChapterRespCall =
                ApiClient.getPeakClient().getApis().getSegmentsForChapter(chapterId);
        AppUtils.enqueueCall(mBinding.loader, mGetSegmentsForChapterRespCall,
                new Callback<GetSegmentsForChapterResp>() {

                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onResponse(Call<GetSegmentsForChapterResp> call,
                                           Response<GetSegmentsForChapterResp> response) {
                        // The body is used without a null check, so a response without a body
                        // would throw here.
                        final GetSegmentsForChapterResp mGetSegmentsForChapterResp = response.body();
                        if (mGetSegmentsForChapterResp.isIsSuccess()) {
                            crashlytics.log("Get segments for chapter SUCCESS");
                            // Refilled in place; the list object itself never changes.
                            mSegmentsForChapterArrayList.clear();
                            mSegmentsForChapterArrayList.addAll(
                                    mGetSegmentsForChapterResp.getResult());

                            // getContext can be null when the response arrives after the fragment
                            // has detached, so the service is only started while attached.
                            Context context = getContext();
                            if (context != null) {
                                context.startService(
                                        PeakCastManagerService.getStartIntent(context,
                                                mSegmentsForChapterArrayList, isLastChapter,
                                                nextChapterID));
                            }

                            // A record holding 111111111 is mapped to the chapter's first segment,
                            // so an untouched chapter starts at index 0.
                            if (111111111 == lastReadSegmentInfoArrayList.get(0).getSegmentId()) {
                                if (mSegmentsForChapterArrayList.size() > 0) {
                                    lastReadSegmentInfoArrayList.get(0).setSegmentId(
                                            mSegmentsForChapterArrayList.get(0).getSegmentId());
                                }
                            }

                            // Id used below to locate the ongoing segment's index.
                            int onGoingSegmentID = lastReadSegmentInfoArrayList.get(0).getSegmentId();

                            // find the last segment that is not supplementary
                            for (int i = mSegmentsForChapterArrayList.size() - 1;
                                 i >= 0; i--) {
                                // This scans from the end down to index 0. The first
                                // non-supplementary segment found becomes
                                // lastUntouchedSegmentIndex, which reInitWorkBookSegment uses to
                                // detect the chapter's end. The value stays -1 if none is found.
                                GetSegmentsForChapterResp.ResultBean segmentDataBeanTemp =
                                        mSegmentsForChapterArrayList.get(i);
                                // The first non-supplementary hit while scanning from the end is
                                // the chapter's last required segment.
                                if (!segmentDataBeanTemp.isSupplementary()) {
                                    lastUntouchedSegmentIndex = i;
                                    Lg.d("Supplementary", "false" + lastUntouchedSegmentIndex);
                                    break;
                                }
                            }

                            // If the ongoing id is not in this chapter, mPlayingVideoPosition
                            // keeps its previous value, which is 0 on first load.
                            for (int i = 0; i < mSegmentsForChapterArrayList.size(); i++) {
                                GetSegmentsForChapterResp.ResultBean segmentDataBeanTemp =
                                        mSegmentsForChapterArrayList.get(i);
                                if (onGoingSegmentID == segmentDataBeanTemp.getSegmentId()) {
                                    mPlayingVideoPosition = i;
                                    Lg.d("PlayingVideoPosition", "" + mPlayingVideoPosition);
                                    break;
                                }
                            }

                            mBinding.txtDetailDuration.setVisibility(View.VISIBLE);

                            GetSegmentsForChapterResp.ResultBean segmentInfoDataResultBean =
                                    mSegmentsForChapterArrayList.get(mPlayingVideoPosition);
                            int getCurrentSegmentID = segmentInfoDataResultBean.getSegmentId();

                            // Casting: build the list and let checkChromecastSession sync with the
                            // receiver. Local: set up the player first, then the list.
                            if (isRemote()) {
                                updateSegmentsList(mSegmentsForChapterArrayList, mPlayingVideoPosition, onGoingSegmentID);
                                checkChromecastSession();
                            } else {
                                peakSegmentPlayList(segmentInfoDataResultBean);
                                updateSegmentsList(mSegmentsForChapterArrayList, mPlayingVideoPosition, onGoingSegmentID);
                            }
                        } else {
                            // Logs the server's status and message when the call succeeded at the
                            // transport level but reported failure.
                            crashlytics.log(String.format(
                                    "Get segments for chapter ERROR, status = %d, error msg = %s",
                                    mGetSegmentsForChapterResp.getStatus(),
                                    mGetSegmentsForChapterResp.getMsg()));
                            final StackTraceElement element = Thread.currentThread().getStackTrace()[2];
                            NonFatalError.reportNonFatalPeakError(
                                    element.getFileName(),
                                    "getSegmentsForChapterApiData",
                                    call.request(),
                                    "",
                                    "",
                                    null,
                                    null,
                                    element.getLineNumber());
                            // Hides the segment list and shows the empty-state text.
                            mBinding.rvDetail.setVisibility(View.GONE);
                            mBinding.txtvwNodata.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<GetSegmentsForChapterResp> call, Throwable t) {
                        // Transport failure is only logged and reported; the screen keeps whatever
                        // it showed before.
                        crashlytics.log("Get segments for chapter ERROR, error msg = " + t.getMessage());
                        final StackTraceElement element = Thread.currentThread().getStackTrace()[2];
                        NonFatalError.reportNonFatalErrorToFirebaseForApi(
                                element.getFileName(),
                                "getSegmentsForChapterApiData",
                                call.request(),
                                "",
                                "",
                                null,
                                t,
                                element.getLineNumber());
                        Log.e(TAG, "getSegmentsForChapterApiData onFailure()", t);
                    }
                });
    }

    /**
     * Fetches the ongoing record for the workbook id stored in preferences and, on success,
     * replaces lastReadSegmentInfoArrayList with exactly that one record before deciding what to
     * show.
     */
    private void getWorkBookSegment() {
        if (!Util.isNetworkAvailable(mActivity)) {
            DialogUtil.showSnackBar(mActivity.findViewById(R.id.content), mActivity.getString(R.string.network_error));
            return;
        }

        int workbookIdPref = PrefMgr.get().getWorkBookId();

        final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.log("Get workbook segment, workbookId = " + workbookIdPref);

        Call<GetWorkBookSegmentResp> mGetWorkBookSegmentForPeakCall =
                ApiClient.getPeakClient().getApis().getWorkBookSegment(workbookIdPref);

        AppUtils.enqueueCall(mGetWorkBookSegmentForPeakCall,
                new Callback<GetWorkBookSegmentResp>() {

                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onResponse(Call<GetWorkBookSegmentResp> call,
                                           Response<GetWorkBookSegmentResp> response) {
                        // Hides the progress bar shown while onComplete's End update was pending.
                        mBinding.peakProgressBar.setVisibility(View.GONE);

                        final GetWorkBookSegmentResp mGetWorkBookSegmentForPeakResp = response.body();
                        if (mGetWorkBookSegmentForPeakResp.isIsSuccess()) {
                            crashlytics.log("Get workbook segment SUCCESS");
                            lastReadSegmentInfoArrayList.clear();

                            // Replaces any local changes to the record with the server's copy.
                            lastReadSegmentInfoArrayList.add(mGetWorkBookSegmentForPeakResp.getResult());
                            Lg.d("Peak Autoplay", "Update from web lastOngoingSegment: " + mGetWorkBookSegmentForPeakResp.getResult().getSegmentId());

                            // Set by reInitWorkBookSegment, so this is the reload that follows an
                            // advance to the next segment.
                            if (mReloadDetailPeakFragment) {
                                reloadDetailPeakFragment();
                            } else {
                                int getLastChapterId = lastReadSegmentInfoArrayList.get(0).getChapterId();
                                int getLastSegmentId = lastReadSegmentInfoArrayList.get(0).getSegmentId();

                                // Both ids equal to 999999999 is the only case that leads to the
                                // next-steps screen, and only for users who have neither signed
                                // the agreement nor have the PWK preference set.
                                if ((getLastChapterId == 999999999) &&
                                        (getLastSegmentId == 999999999)) {

                                    boolean isAgreementsigned = PrefMgr.get().getAgreementSigned();
                                    boolean isPWKUser = PrefMgr.get().getPwk();
                                    if (!isAgreementsigned && !isPWKUser) {
                                        keepScreenOn();
                                        // initializeUi reads this value and skips init when the
                                        // fragment is shown again, then clears it.
                                        PrefMgr.get().saveToNextStepScreen("ToNavigateHomePeakFragment");
                                        PeakNextStepsFragment mPeakNextStepsFragment = PeakNextStepsFragment.newInstance();
                                        pushFragment(((HomeActivity) mActivity)
                                                .mBinder.content.mainContainer.getId(),
                                                mPeakNextStepsFragment, true);
                                    } else {
                                        Lg.d("ToNavigateHomePeakFragment", "false");
                                    }

                                } else {
                                    // Any other record only rebuilds the adapter so the list's
                                    // lock state follows the new ongoing segment.
                                    updateLastOngoingSegment(mSegmentsForChapterArrayList, mPlayingVideoPosition, getLastSegmentId);
                                }
                            }
                        } else {
                            // Failure responses are logged and reported; the local record is left
                            // unchanged.
                            crashlytics.log(String.format(
                                    "Get workbook segment ERROR, status = %d, error msg = %s",
                                    mGetWorkBookSegmentForPeakResp.getStatus(),
                                    mGetWorkBookSegmentForPeakResp.getMsg()));
                            final StackTraceElement element = Thread.currentThread().getStackTrace()[2];
                            NonFatalError.reportNonFatalPeakError(element.getFileName(),
                                    "getWorkBookSegment", call.request(), "", "", null, null, element.getLineNumber());
                        }
                    }

                    @Override
                    public void onFailure(Call<GetWorkBookSegmentResp> call, Throwable t) {
                        Log.e(TAG, "onFailure", t);
                        crashlytics.log(String.format(
                                "Get workbook segment ERROR, error msg = %s", t.getMessage()));
                        final StackTraceElement element = Thread.currentThread().getStackTrace()[2];
                        NonFatalError.reportNonFatalPeakError(
                                element.getFileName(), "getWorkBookSegment", call.request(), "", "", null, t, element.getLineNumber());
                    }
                });
    }

    /**
     * Convenience form that takes the chapter id from the segment itself and computes both dates
     * now.
     */
    private void updateWorkBookSegment(GetSegmentsForChapterResp.ResultBean segment,
                                       int offSetFromStart,
                                       ApiConstants.UpdateWorkbookSegmentStatus nextSegmentStatus,
                                       boolean askNextSegment) {
        String endDate = Util.peakDate();
        String startDate = startDateForOnGoingPlayingSegment(endDate);
        updateWorkBookSegment(segment.getChapterId(), segment.getSegmentId(), offSetFromStart, startDate, endDate,
                "", "", nextSegmentStatus, askNextSegment);
    }

    /**
     * Same request with the default of asking for the next segment on End.
     */
    private void updateWorkBookSegment(
            int chapterId,
            int segmentId,
            double offSetFromPause,
            String startDate,
            String endDate,
            String journalResponse,
            String recapResponse,
            ApiConstants.UpdateWorkbookSegmentStatus nextSegmentStatus) {

        updateWorkBookSegment(chapterId, segmentId, offSetFromPause, startDate, endDate, journalResponse, recapResponse, nextSegmentStatus, true);
    }

    /**
     * Sends the chapter, segment, dates, responses and offset for the stored workbook id. On
     * success it copies the sent ids into the local record and then opens the question, advances,
     * returns to the chapter list, or refetches the record, depending on status, askNextSegment
     * and the completed flag.
     */
    @SuppressLint("DefaultLocale")
    private void updateWorkBookSegment(
            int chapterId,
            int segmentId,
            double offSetFromPause,
            String startDate,
            String endDate,
            String journalResponse,
            String recapResponse,
            ApiConstants.UpdateWorkbookSegmentStatus nextSegmentStatus,
            boolean askNextSegment) {

        // Without a network nothing is sent and the local record stays as it was.
        if (!Util.isNetworkAvailable(mActivity)) {
            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content),
                    getString(R.string.network_error));
            return;
        }
        // Example: with the record on chapter 7, an update for chapter 6 is dropped. A record
        // whose chapter is 999999999 makes every update for a lower chapter id return here.
        if (lastReadSegmentInfoArrayList.get(0).getChapterId() > chapterId) {
            // don't send tracking updates for past chapters
            return;
        }
        // The preference instance is also used inside the response callback.
        PrefMgr prefManager = PrefMgr.get();
        int workIdPref = prefManager.getWorkBookId();

        final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.log(String.format(
                "updateWorkBookSegment, workbookId = %d, chapterId = %d, segmentId = %d",
                workIdPref, chapterId, segmentId));

        UpdateWorkBookSegmentReq mUpdateWorkBookSegmentReq = new UpdateWorkBookSegmentReq();
        mUpdateWorkBookSegmentReq.setWorkbookID(workIdPref);
        mUpdateWorkBookSegmentReq.setChapterID(chapterId);
        mUpdateWorkBookSegmentReq.setSegmentID(segmentId);
        mUpdateWorkBookSegmentReq.setStartDate(startDate);
        mUpdateWorkBookSegmentReq.setEndDate(endDate);
        mUpdateWorkBookSegmentReq.setJournalResponse(journalResponse);
        mUpdateWorkBookSegmentReq.setRecapResponse(recapResponse);
        // Truncated toward zero, so 12.9 seconds is sent as 12.
        int offSet = (int) offSetFromPause;
        mUpdateWorkBookSegmentReq.setOffsetFromStart(offSet);
        Log.d("JwPlayerListener", String.format("updateWorkBookSegment: workBook = %d, chapter = %d, segment = %d", workIdPref, chapterId, segmentId));

        Call<UpdateWorkBookSegmentResp> mUpdateWorkBookSegmentForPeakCall =
                ApiClient.getPeakClient().getApis().updateWorkBookSegment(mUpdateWorkBookSegmentReq);
        AppUtils.enqueueCall(mUpdateWorkBookSegmentForPeakCall,
                new Callback<UpdateWorkBookSegmentResp>() {

                    @Override
                    public void onResponse(Call<UpdateWorkBookSegmentResp> call,
                                           Response<UpdateWorkBookSegmentResp> response) {
                        final UpdateWorkBookSegmentResp mUpdateWorkBookSegmentResp = response.body();
                        if (mUpdateWorkBookSegmentResp.isIsSuccess()) {
                            crashlytics.log("updateWorkBookSegment SUCCESS");
                            // The local record mirrors what was sent before the branches below
                            // read it.
                            GetWorkBookSegmentResp.ResultBean lastReadSegmentInfoObject =
                                    lastReadSegmentInfoArrayList.get(0);
                            lastReadSegmentInfoObject.setChapterId(chapterId);
                            lastReadSegmentInfoObject.setSegmentId(segmentId);
                            lastReadSegmentInfoObject.setWorkbookId(workIdPref);

                            // End with askNextSegment false skips this branch and, failing the
                            // ReInit check, ends in getWorkBookSegment.
                            if (nextSegmentStatus == ApiConstants.UpdateWorkbookSegmentStatus.End && askNextSegment) {
                                // The question screen or next segment follows, so the display is
                                // kept awake.
                                keepScreenOn();
                                mBinding.peakProgressBar.setVisibility(View.GONE);
                                // The question type comes from the segment at
                                // mPlayingVideoPosition, not from segmentId; the two match when
                                // the update came from onComplete.
                                GetSegmentsForChapterResp.ResultBean segmentInfoDataResultBean =
                                        mSegmentsForChapterArrayList.get(mPlayingVideoPosition);
                                String segmentQuestionType = segmentInfoDataResultBean.getQuestionType();
                                if (segmentQuestionType.equalsIgnoreCase(
                                        ApiConstants.PeakSegmentQuestionType.Journal.getValue())) {
                                    // Tells checkForAnswer on return to run reInitWorkBookSegment
                                    // instead of only advancing the index.
                                    prefManager.saveFromPeakQuestionScreen("singleSegmentCompleted");
                                    Intent startIntent = PeakQuestionActivity.getStartIntent(
                                            mActivity, mSegmentsForChapterArrayList, mChapterID,
                                            segmentInfoDataResultBean, ApiConstants.PeakSegmentQuestionType.Journal);
                                    startClearTopActivity(startIntent);
                                } else if (segmentQuestionType.equalsIgnoreCase(
                                        ApiConstants.PeakSegmentQuestionType.Recap.getValue())) {
                                    prefManager.saveFromPeakQuestionScreen("singleSegmentCompleted");
                                    Intent startIntent = PeakQuestionActivity.getStartIntent(
                                            mActivity, mSegmentsForChapterArrayList, mChapterID,
                                            segmentInfoDataResultBean, ApiConstants.PeakSegmentQuestionType.Recap);
                                    startClearTopActivity(startIntent);
                                } else {
                                    // A segment without a question advances the ongoing pointer
                                    // straight away.
                                    reInitWorkBookSegment();
                                }
                            } else if (nextSegmentStatus == ApiConstants.UpdateWorkbookSegmentStatus.ReInit &&
                                    mIsAllSegmentCompleted && prefManager.isPeakAutoplayEnabled(true)) {
                                openPeakChaptersScreen();
                            } else {
                                // Every other success refetches the record; after
                                // reInitWorkBookSegment's advance this is what triggers the
                                // reload.
                                getWorkBookSegment();
                            }
                        } else {
                            crashlytics.log(String.format(
                                    "updateWorkBookSegment ERROR, status = %d, error msg = %s",
                                    mUpdateWorkBookSegmentResp.getStatus(),
                                    mUpdateWorkBookSegmentResp.getMsg()));
                            final StackTraceElement element = Thread.currentThread().getStackTrace()[2];
                            NonFatalError.reportNonFatalPeakError(element.getFileName(),
                                    "updateWorkBookSegment", call.request(), "", "", null, null, element.getLineNumber());
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateWorkBookSegmentResp> call, Throwable t) {
                        // A network failure is only logged and reported, and the local record is
                        // not updated.
                        Log.e(TAG, "onFailure", t);
                        crashlytics.log(String.format(
                                "updateWorkBookSegment FAILURE, error msg = %s", t.getMessage()));
                        final StackTraceElement element = Thread.currentThread().getStackTrace()[2];
                        NonFatalError.reportNonFatalPeakError(element.getFileName(),
                                "updateWorkBookSegment", call.request(), "", "", null, t, element.getLineNumber());
                    }
                });
    }

    /**
     * Linear search by id in the current chapter's list; returns 0 when the id is missing, so ids
     * of other chapters and values such as 999999999 compare as number 0.
     */
    private int getSegmentNumber(int segmentId) {
        GetSegmentsForChapterResp.ResultBean bean = CollectionUtils.find(mSegmentsForChapterArrayList, it -> it.getSegmentId() == segmentId);
        if (bean == null) return 0;
        return bean.getSegmentNumber();
    }

    /**
     * Adds the clear-top flag to the intent it is given, then starts the activity through the
     * fragment.
     */
    private void startClearTopActivity(Intent intent) {
        Intent mIntent = intent;
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        super.startActivity(mIntent);
    }

    /**
     * Hands the loaded segments, the last-chapter flag and the next chapter id to the cast
     * service; does nothing before segments load. requireContext throws if the fragment is not
     * attached.
     */
    private void startPeakService() {
        if (CollectionUtils.isNotEmpty(mSegmentsForChapterArrayList)) {
            Context context = requireContext();
            context.startService(PeakCastManagerService.getStartIntent(context, mSegmentsForChapterArrayList,
                    isLastChapter, nextChapterID));
        }
    }

    /**
     * Runs from onResume, before the preference is cleared there. After a question shown mid-list
     * it moves on to the next segment; after a question for the ongoing segment it marks the cast
     * item finished if casting and then advances the ongoing pointer.
     */
    private void checkForAnswer() {
        if (PrefMgr.get().getFromPeakQuestionScreen().equalsIgnoreCase("allSegmentCompleted")) {
            if (isRemote()) {
                CastSession currentCastSession = castManager.getCurrentCastSession();
                if (currentCastSession == null) return;
                RemoteMediaClient remoteMediaClient = currentCastSession.getRemoteMediaClient();
                MediaQueueItem item = remoteMediaClient.getCurrentItem();
                // Queue item ids are segment ids, so this gives the list index of the receiver's
                // current item.
                int currentItem = CollectionUtils.indexOf(mSegmentsForChapterArrayList, segmentsForChapter -> segmentsForChapter.getSegmentId() == item.getItemId());
                // Returns when the receiver's item is not in this chapter.
                if (currentItem < 0) return;
                // At or past the last index the list wraps back to the first segment.
                if (currentItem >= mSegmentsForChapterArrayList.size() - 1) {
                    mPlayingVideoPosition = 0;
                    reloadDetailPeakFragment();
                } else  {
                    GetSegmentsForChapterResp.ResultBean segmentsForChapter = mSegmentsForChapterArrayList.get(currentItem);
                    // Casting advances only past a segment that has a question.
                    if (segmentsForChapter.hasQuestion()) {
                        mPlayingVideoPosition = currentItem + 1;
                        reloadDetailPeakFragment();
                    }
                }
            } else {
                // Example with four segments: index 1 becomes 2, and index 3 wraps to 0.
                if (mPlayingVideoPosition < mSegmentsForChapterArrayList.size() - 1) {
                    mPlayingVideoPosition++;
                } else {
                    mPlayingVideoPosition = 0;
                }
                reloadDetailPeakFragment();
            }
        } else if (PrefMgr.get().getFromPeakQuestionScreen().equalsIgnoreCase("singleSegmentCompleted")) {

            if (isRemote()) {
                CastSession currentCastSession = castManager.getCurrentCastSession();
                if (currentCastSession == null) return;
                MediaQueueItem item = currentCastSession.getRemoteMediaClient().getCurrentItem();
                int currentItem = CollectionUtils.indexOf(mSegmentsForChapterArrayList,
                        segmentsForChapter -> segmentsForChapter.getSegmentId() == item.getItemId());
                if (currentItem >= 0) {
                    mPlayingVideoPosition = currentItem;
                    GetSegmentsForChapterResp.ResultBean segmentsForChapter = mSegmentsForChapterArrayList.get(currentItem);
                    // askNextSegment false means the success handler refetches the record instead
                    // of opening another question.
                    updateWorkBookSegment(segmentsForChapter, 0, ApiConstants.UpdateWorkbookSegmentStatus.End, false);
                }
            }

            // Runs for both cast and local playback once a single-segment question has been
            // answered.
            reInitWorkBookSegment();
        }
    }

    /**
     * Overload that plays the segment at the given index with the switch's autoplay setting.
     */
    private void peakSegmentPlayList(ArrayList<GetSegmentsForChapterResp.ResultBean> SegmentList, int currentItem) {
        peakSegmentPlayList(SegmentList.get(currentItem));
    }

    /**
     * Loads only the given segment on the receiver, starting at positionMs.
     */
    private PendingResult<RemoteMediaClient.MediaChannelResult> queueMedia(RemoteMediaClient remoteMediaClient, GetSegmentsForChapterResp.ResultBean lastSegment, long positionMs) {
        return queueMedia(remoteMediaClient, Collections.singletonList(lastSegment), 0, positionMs);
    }

    /**
     * Moves the ongoing pointer past a finished segment. At the last required segment it marks the
     * chapter complete and records either 999999999 for both ids (last chapter) or the next
     * chapter with segment 111111111; otherwise it records the next non-supplementary segment and
     * steps the index by one.
     */
    private void reInitWorkBookSegment() {
        if (CollectionUtils.isEmpty(mSegmentsForChapterArrayList)) {
            return;
        }
        if (isLastChapter) {
            // Only the last non-supplementary index completes the chapter; finishing a trailing
            // supplementary segment at the last index matches neither branch and sends nothing.
            if (mPlayingVideoPosition == lastUntouchedSegmentIndex) {
                mIsAllSegmentCompleted = true;
                String date = Util.peakDate();
                try {
                    Lg.d("updateWorkBookSegment", "3");
                    updateWorkBookSegment(999999999,
                            999999999, 0, date, date, "", "", ApiConstants.UpdateWorkbookSegmentStatus.ReInit);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (mPlayingVideoPosition < mSegmentsForChapterArrayList.size() - 1) {
                // The recorded segment and the next index can differ. Example: segments A, B
                // (supplementary), C with index 0: C becomes the ongoing segment on the server,
                // while mPlayingVideoPosition becomes 1, so B plays next.
                int nextNonOptionalSegmentIndex = getNextNonOptionalSegmentIndex(mPlayingVideoPosition);
                mPlayingVideoPosition++;
                GetSegmentsForChapterResp.ResultBean segmentsForChapter = mSegmentsForChapterArrayList.get(nextNonOptionalSegmentIndex);
                int segmentID = segmentsForChapter.getSegmentId();
                String date = Util.peakDate();
                try {
                    Lg.d("updateWorkBookSegment", "4");
                    // Set before sending so that the getWorkBookSegment call made by the success
                    // handler reloads the list.
                    mReloadDetailPeakFragment = true;
                    updateWorkBookSegment(mChapterID, segmentID, 0, date, date, "", "", ApiConstants.UpdateWorkbookSegmentStatus.ReInit);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        } else {
            // Same as the last-chapter branch, except the chapter is finished by pointing the
            // record at nextChapterID.
            if (mPlayingVideoPosition == lastUntouchedSegmentIndex) {
                mIsAllSegmentCompleted = true;
                String date = Util.peakDate();
                try {
                    Lg.d("updateWorkBookSegment", "5");
                    updateWorkBookSegment(nextChapterID, 111111111, 0,
                            date, date, "", "", ApiConstants.UpdateWorkbookSegmentStatus.ReInit);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (mPlayingVideoPosition < mSegmentsForChapterArrayList.size() - 1) {
                int nextNonOptionalSegmentIndex = getNextNonOptionalSegmentIndex(mPlayingVideoPosition);
                mPlayingVideoPosition++;
                GetSegmentsForChapterResp.ResultBean segmentsForChapter = mSegmentsForChapterArrayList.get(nextNonOptionalSegmentIndex);
                int segmentID = segmentsForChapter.getSegmentId();
                String date = Util.peakDate();
                try {
                    Lg.d("updateWorkBookSegment", "2");
                    mReloadDetailPeakFragment = true;
                    updateWorkBookSegment(mChapterID, segmentID, 0, date, date, "", "", ApiConstants.UpdateWorkbookSegmentStatus.ReInit);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the first non-supplementary index after currentIndex. If none exists it returns
     * currentIndex + 1 when that is still inside the list, else currentIndex. Example with five
     * segments and indexes 3 and 4 supplementary: from 2 it returns 3, and from 4 it returns 4.
     */
    private int getNextNonOptionalSegmentIndex(int currentIndex) {
        int index = currentIndex;
        for (int i = currentIndex + 1; i < mSegmentsForChapterArrayList.size(); i++) {
            GetSegmentsForChapterResp.ResultBean segmentsForChapter = mSegmentsForChapterArrayList.get(i);
            if (!segmentsForChapter.isSupplementary()) {
                index = i;
                break;
            }
        }
        if (index == currentIndex && index < mSegmentsForChapterArrayList.size() - 1) {
            index = currentIndex + 1;
        }
        return index;
    }

    /**
     * Shows the list, gives it a new layout manager, rebuilds the adapter and then flags the
     * playing item with setSongPlay(true).
     */
    private void updateSegmentsList(ArrayList<GetSegmentsForChapterResp.ResultBean> segmentsForChapterArrayList,
                                    int playingVideoPosition,
                                    int mCurrentOnGoingSegmentID) {
        Lg.d("PeakAutoplay", String.format("updateSegmentsList(): segmentsForChapterArrayList = %d items, playingVideoPosition = %d, mCurrentOnGoingSegmentID = %d",
                segmentsForChapterArrayList.size(), playingVideoPosition, mCurrentOnGoingSegmentID));
        mBinding.rvDetail.setVisibility(View.VISIBLE);

        mLayoutManager = new LinearLayoutManager(mActivity);
        mBinding.rvDetail.setLayoutManager(mLayoutManager);

        updateLastOngoingSegment(segmentsForChapterArrayList, playingVideoPosition, mCurrentOnGoingSegmentID);
        // The index must be valid for the list passed in.
        segmentsForChapterArrayList.get(playingVideoPosition).setSongPlay(true);

    }

    /**
     * Builds a new adapter for the list. The ongoing id given to it is moved forward to the
     * playing segment when the ongoing segment sits earlier in the list. Example: ongoing at index
     * 1 and playing index 3 passes the id at index 3; ongoing at index 4, or not found, keeps the
     * given id.
     */
    private void updateLastOngoingSegment(ArrayList<GetSegmentsForChapterResp.ResultBean> segmentsForChapterArrayList,
                                          int playingVideoPosition,
                                          int mCurrentOnGoingSegmentID) {
        Lg.d("PeakAutoplay", String.format("updateLastOngoingSegment(): segmentsForChapterArrayList = [%s], playingVideoPosition = [%s], mCurrentOnGoingSegmentID = [%s]",
                segmentsForChapterArrayList.size() + " items", String.valueOf(playingVideoPosition), String.valueOf(mCurrentOnGoingSegmentID)));

        int getLastReadSegmentPosition = CollectionUtils.indexOf(mSegmentsForChapterArrayList,
                bean -> bean.getSegmentId() == mCurrentOnGoingSegmentID);

        int resolvedCurrentOnGoingSegmentId = mCurrentOnGoingSegmentID;
        if (getLastReadSegmentPosition > -1 && getLastReadSegmentPosition < playingVideoPosition) {
            resolvedCurrentOnGoingSegmentId = mSegmentsForChapterArrayList.get(playingVideoPosition).getSegmentId();
        }

        // The adapter writes directly into the duration, name and transcript views passed here.
        mSegmentsAdapter = new SegmentsPeakAdapter(mActivity, chapterNumber, mIsAllSegmentCompleted, mChapterID,
                lastReadSegmentInfoArrayList.get(0).getChapterId(), playingVideoPosition, resolvedCurrentOnGoingSegmentId, chapterTitle, mBinding.txtDetailDuration,
                mBinding.tvPeakSegmentName, mBinding.tvSegmentTranscript,
                segmentsForChapterArrayList,
                new SegmentsPeakAdapter.CallbackFunction() {
                    @Override
                    public void clickOnShowTranscriptView(int adapterPosition, LinearLayout llTranscriptContent, int getTranscriptTextSize, TextView transcriptView, TextView showTranscriptTitle, TextView plusMinus, boolean isShowTranscript) {
                        // The toggle shows or hides the transcript and flips the static flag to
                        // the opposite of the value it was given.
                        if (isShowTranscript) {
                            DetailPeakFragment.isShowTranscript = false;
                            showTranscriptTitle.setText(R.string.hide_transcript);
                            plusMinus.setText(R.string.lbl_minus);
                            llTranscriptContent.setVisibility(View.VISIBLE);
                        } else {
                            DetailPeakFragment.isShowTranscript = true;
                            showTranscriptTitle.setText(R.string.show_transcript);
                            plusMinus.setText(R.string.lbl_plus);
                            llTranscriptContent.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void clickOnView(int position) {
                        GetSegmentsForChapterResp.ResultBean segmentsForChapter = segmentsForChapterArrayList.get(position);
                        if (mIsAllSegmentCompleted) {
                            isJwPlayerPlayingVideo = false;
                            //  used to scroll segment details to top
                            mBinding.nestedScrollview.scrollTo(0, 0);
                            segmentsForChapter.setSongPlay(true);
                            mPlayingVideoPosition = position;
                            peakSegmentPlayList(segmentsForChapter);
                            mBinding.txtDetailDuration.setVisibility(View.VISIBLE);
                            mBinding.txtDetailDuration.setText(Util
                                    .getDurationBreakdown(segmentsForChapter.getDuration()));
                        } else {
                            // Uses the id the adapter was built with, not the forward-moved one.
                            // Example: ongoing number 4, a tap on number 3 plays and a tap on
                            // number 5 is locked.
                            if (getSegmentNumber(mCurrentOnGoingSegmentID)
                                    >= mSegmentsForChapterArrayList.get(position).getSegmentNumber()) {
                                // Called before mPlayingVideoPosition changes, so it saves the
                                // segment being left.
                                switchFromOnGoingCurrentPlayingSegment(mPlayingVideoPosition);
                                mBinding.nestedScrollview.scrollTo(0, 0);
                                segmentsForChapter.setSongPlay(true);
                                mPlayingVideoPosition = position;
                                peakSegmentPlayList(segmentsForChapter);
                                mBinding.txtDetailDuration.setVisibility(View.VISIBLE);
                                mBinding.txtDetailDuration.setText(Util.getDurationBreakdown(segmentsForChapter.getDuration()));
                            } else if (lastReadSegmentInfoArrayList.get(0).getChapterId()
                                    == 999999999 &&
                                    mCurrentOnGoingSegmentID == 999999999) {
                                isJwPlayerPlayingVideo = false;
                                mBinding.nestedScrollview.scrollTo(0, 0);
                                segmentsForChapter.setSongPlay(true);
                                mPlayingVideoPosition = position;
                                peakSegmentPlayList(segmentsForChapter);
                                mBinding.txtDetailDuration.setVisibility(View.VISIBLE);
                                mBinding.txtDetailDuration.setText(Util
                                        .getDurationBreakdown(segmentsForChapter.getDuration()));
                            } else {
                                //  show locked popup
                                DialogUtil.showOkDialog(
                                        mActivity,
                                        R.string.app_name,
                                        R.string.this_segment_will_available,
                                        R.string.ok,
                                        view -> Lg.i("Ok", "ok"));
                            }
                        }
                    }
                });

        mBinding.rvDetail.setAdapter(mSegmentsAdapter);
    }

    /**
     * Loads a queue of segments on the cast device, so that the remote player controls playback.
     *
     * @param remoteMediaClient CastPlayer
     * @param segments          Segments to queue
     * @param startPos          Position to start with in the queue
     * @param position          Position in ms to start at for the first one
     */
    private PendingResult<RemoteMediaClient.MediaChannelResult> queueMedia(RemoteMediaClient remoteMediaClient, List<GetSegmentsForChapterResp.ResultBean> segments, int startPos, long position) {
        // The receiver's autoplay follows the switch.
        return queueMedia(remoteMediaClient, segments, startPos, position, mBinding.swAutoplaySegments.isChecked());
    }

    /**
     * Stops the local player, builds one queue item per segment with the segment id as item id,
     * and loads them on the receiver. The queue id is the first segment's chapter id, which
     * checkChromecastSession compares to tell whether the receiver is showing this chapter, so the
     * list must not be empty.
     */
    private PendingResult<RemoteMediaClient.MediaChannelResult> queueMedia(
            RemoteMediaClient remoteMediaClient,
            List<GetSegmentsForChapterResp.ResultBean> segments,
            int startPos,
            long position, boolean autoplay) {

        mBinding.jwplayer.stop();
        List<MediaInfo> media = CollectionUtils.map(segments, bean -> CastManager.buildMediaInfo(bean, chapterImage));
        // Each item preloads 20 seconds ahead and plays for its stream duration; item ids are what
        // the other cast methods map back to list indexes.
        List<MediaQueueItem> queueItems = CollectionUtils.mapIndexed(media, (item, index) ->
                new MediaQueueItem.Builder(item)
                        .setPreloadTime(20.0)
                        .setAutoplay(autoplay)
                        .setPlaybackDuration(item.getStreamDuration())
                        .setItemId(segments.get(index).getSegmentId())
                        .build());
        // The start time is in milliseconds and applies to the item at startPos.
        MediaLoadRequestData queueData = new MediaLoadRequestData.Builder()
                .setCurrentTime(position)
                .setQueueData(new MediaQueueData.Builder()
                        .setItems(queueItems)
                        .setQueueId("" + segments.get(0).getChapterId())
                        .setStartIndex(startPos)
                        .setQueueType(2)
                        .build()).build();

        // Callers attach result callbacks to re-register listeners once the load succeeds.
        return remoteMediaClient.load(queueData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_peak;
    }

    @Override
    public void initializeUi(ViewDataBinding binding) {
        mBinding = (FragmentDetailPeakBinding) binding;
        // Lets the user rotate again after a question screen forced portrait.
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

        final PrefMgr mPrefManager = PrefMgr.get();
        // Marks the detail screen as shown; onDestroy clears it.
        mPrefManager.detailFragmentScreen(true);
        isJwPlayerPlayingVideo = false;

        // Returning from the next-steps screen skips init, so no chapter data is loaded on that
        // pass.
        if (mPrefManager.getToNextStepScreen().equalsIgnoreCase("ToNavigateHomePeakFragment")) {
            Lg.d("ToNavigateHomePeakFragment", "true");
        } else {
            init();
        }
        // Cleared so the next creation of this fragment runs init again.
        mPrefManager.saveToNextStepScreen("");
        configurePlayer(mBinding.jwplayer);
        // The toolbar button is inflated from a stub; its parent is shown but the button stays
        // hidden until a cast device is reported.
        chromecastBtn = inflateChromecastButton(((HomeActivity) mActivity).mBinder.toolBar.chromecastBtn);
        ((View)chromecastBtn.getParent()).setVisibility(View.VISIBLE);
        chromecastBtn.setVisibility(View.GONE);

        Context context = requireContext();
        chromecastBtn.setDialogFactory(new ThemeableMediaRouteDialogFactory());
        // Without Play services no cast manager exists, so isRemote stays false and only local
        // playback is used.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            CastButtonFactory.setUpMediaRouteButton(context, chromecastBtn);
            castManager = new CastManager(context);
            castManager.setCastListener(this);
        }
        // The thumbnail gets a placeholder while loading; no image is requested when the URL is
        // empty or null.
        if (!TextUtils.isEmpty(chapterImage)) {
            Util.glide(context, mBinding.ivThumbnail, R.drawable.detail_placeholder, chapterImage);
        }

        ThemeResponse.ThemeColors colors = TTApplication.getInstance().getThemeColorsEntity().getColors();
        mBinding.swAutoplaySegments.setTextColor(colors.getUnselectedIconAndTextColorInMenu());
        // Saves the choice, arms or disarms the viewable autoplay handler, and when casting
        // rewrites the receiver queue: on re-sends every segment with autoplay set, off removes
        // every item except the current one.
        mBinding.swAutoplaySegments.setOnCheckedChangeListener((buttonView, autoplay) -> {
            mPrefManager.setPeakAutoplayEnabled(autoplay);

            if (autoplay) {
                mBinding.jwplayer.addOnViewableListener(autoplayHandler);
            } else {
                mBinding.jwplayer.removeOnViewableListener(autoplayHandler);
            }

            Lg.d("PeakAutoplay", String.format("onCheckedChanged: autoplay = %b, isRemote = %b", autoplay, isRemote()));
            if (isRemote()) {
                CastSession currentCastSession = castManager == null ? null : castManager.getCurrentCastSession();
                if (currentCastSession != null) {
                    RemoteMediaClient remoteMediaClient = currentCastSession.getRemoteMediaClient();
                    MediaQueue queueItemIds = remoteMediaClient.getMediaQueue();
                    MediaQueueItem currentItem = remoteMediaClient.getCurrentItem();
                    if (autoplay) {
                        // Re-sends all segments so their autoplay flag matches the switch.
                        MediaQueueItem[] queueUpdateItems = createMediaQueue(getPlaybackList(), autoplay);
                        Lg.d("PeakAutoplay", String.format("onCheckedChanged: autoplay = %b, queueUpdateItems = %d items", autoplay, queueUpdateItems.length));
                        remoteMediaClient.queueUpdateItems(queueUpdateItems, null);
                    } else if (currentItem != null) {
                        // Example: a queue of 11, 12, 13 with 12 current removes 11 and 13.
                        int[] queueRemoveItems = CollectionUtils.removeItemFrom(queueItemIds.getItemIds(), currentItem.getItemId());
                        Lg.d("PeakAutoplay", String.format("onCheckedChanged: autoplay = %b, queueRemoveItems = %d items", autoplay, queueRemoveItems.length));
                        // Skips the remove request when only the current item is queued.
                        if (queueRemoveItems.length != 0) {
                            remoteMediaClient.queueRemoveItems(queueRemoveItems, null);
                        }
                    }
                }
            }
        });
        // The preference defaults to on; a listener on a compound button only fires when the
        // checked state actually changes.
        mBinding.swAutoplaySegments.setChecked(mPrefManager.isPeakAutoplayEnabled(true));
    }

    /**
     * A connecting session already counts as remote, so local playback stops being used as soon as
     * a connection starts.
     */
    public boolean isRemote() {
        if (castManager == null) return false;
        Session session = castManager.getCurrentCastSession();
        return session != null && (session.isConnected() || session.isConnecting());
    }

    /**
     * Builds the same queue items as queueMedia but as an array for queueUpdateItems.
     */
    private MediaQueueItem[] createMediaQueue(List<GetSegmentsForChapterResp.ResultBean> segments, boolean autoplay) {
        List<MediaInfo> mediaList = CollectionUtils.map(segments, bean -> CastManager.buildMediaInfo(bean, chapterImage));
        return CollectionUtils.mapIndexed(mediaList, (info, index) -> {
            return new MediaQueueItem.Builder(info)
                    .setPreloadTime(20.0)
                    .setAutoplay(autoplay)
                    .setPlaybackDuration(info.getStreamDuration())
                    .setItemId(segments.get(index).getSegmentId())
                    .build();
        }).toArray(new MediaQueueItem[0]);
    }

    @Override
    public void onApplicationConnected(CastSession session) {
        showCastPlayer();
        startPeakService();
        castListeners(session);
        if (checkChromecastSession()) return;
        CastPlayerState castState = castManager.getState();
        JWPlayerView jwPlayer = mBinding.jwplayer;
        PlayerState playerState = jwPlayer.getState();
        jwPlayer.stop();

        Log.d("Chromecast", "onApplicationConnected: castState = " + castState.name() + ", localState = " + playerState.name());

        RemoteMediaClient remoteMediaClient = session.getRemoteMediaClient();
        // A receiver already loading, buffering or playing exactly this chapter's segment ids in
        // the same order is left alone.
        switch (castState) {
            case LOADING:
            case BUFFERING:
            case PLAYING:
                int[] ids = remoteMediaClient.getMediaQueue().getItemIds();
                if (ids.length == mSegmentsForChapterArrayList.size()) {
                    boolean idsMatch = true;
                    for (int i = 0; i < ids.length; i++) {
                        if (ids[i] != mSegmentsForChapterArrayList.get(i).getSegmentId()) {
                            idsMatch = false;
                            break;
                        }
                    }
                    if (idsMatch) return;
                }
                break;
            default:
                break;
        }

        // Seconds to rounded milliseconds. Example: 12.3456 seconds becomes 12346.
        long startPosition = Math.round(mBinding.jwplayer.getPosition() * 1000);
        // Autoplay loads the whole chapter starting at the current index; otherwise only the
        // current segment is loaded.
        if (mBinding.swAutoplaySegments.isChecked()) {
            queueMedia(remoteMediaClient, getPlaybackList(), mPlayingVideoPosition, startPosition);
        } else {
            GetSegmentsForChapterResp.ResultBean segment =
                    getPlaybackList().get(mPlayingVideoPosition);
            queueMedia(remoteMediaClient, Collections.singletonList(segment), 0, startPosition);
        }
    }

    @Override
    public void onApplicationDisconnected() {
        showLocalPlayer();
        if (mSegmentsAdapter != null) {
            int selectedItemPosition = mSegmentsAdapter.getSelectedItemPosition();
            mSegmentsAdapter.selectItem(selectedItemPosition);
        }
        Log.d("Chromecast", "onApplicationDisconnected");
    }

    /**
     * Returns the live list, not a copy.
     */
    private List<GetSegmentsForChapterResp.ResultBean> getPlaybackList() {
        return mSegmentsForChapterArrayList;
    }

    private boolean checkChromecastSession() {
        return checkChromecastSession(true);
    }

    /**
     * Returns true only when the receiver shows this chapter's queue with a current item from this
     * list and the adapter exists. In that case it syncs the index, optionally advances the
     * ongoing record, rebuilds the list and binds listeners. Otherwise it wires the play button
     * and seek bar to load the chapter on demand and returns false.
     */
    private boolean checkChromecastSession(boolean next) {
        if (castManager == null) return false;
        CastSession currentCastSession = castManager.getCurrentCastSession();
        if (currentCastSession == null) return false;
        Context context = requireContext();
        // The cast service is started whenever a session exists, even if the checks below then
        // fail.
        context.startService(CastService.getStartIntent(context));
        if (CollectionUtils.isEmpty(mSegmentsForChapterArrayList)) return false;
        final String currentChapterId = String.valueOf(mSegmentsForChapterArrayList.get(0).getChapterId());
        RemoteMediaClient remoteMediaClient = currentCastSession.getRemoteMediaClient();
        if (remoteMediaClient == null) return false;

        Lg.d(TAG, "checkChromecastSession: currentChapterId = " + currentChapterId);

        MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
        boolean hasMediaStatus = mediaStatus != null;
        MediaQueueData queueData = hasMediaStatus ? mediaStatus.getQueueData() : null;
        // Chapter identity is the queue id string that queueMedia set from the chapter id.
        boolean chapterMatches = hasMediaStatus && queueData != null && currentChapterId.equals(queueData.getQueueId());
        MediaQueueItem currentItem = remoteMediaClient.getCurrentItem();
        boolean hasCurrentItem = currentItem != null;
        showCastPlayer();
        if (!hasMediaStatus || !chapterMatches || !hasCurrentItem) {
            // Play loads the whole chapter from the current index at position 0, and binds
            // listeners once the load succeeds.
            mBinding.ivCastPlay.setOnClickListener(view -> {
                showLoading();
                queueMedia(remoteMediaClient, getPlaybackList(), mPlayingVideoPosition, 0).setResultCallback(result -> {
                    if (result.getStatus().isSuccess()) {
                        castListeners(currentCastSession);
                    }
                });
            });

            mBinding.sbCastProgress.setOnSeekBarChangeListener(new OnSeekBarChangeListenerAdapter() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The bar counts seconds. Example: progress 90 shows 90000 ms against the
                    // bar's maximum in milliseconds.
                    long pos = TimeUnit.SECONDS.toMillis(progress);
                    long duration = TimeUnit.SECONDS.toMillis(seekBar.getMax());
                    String formatted = DetailUtils.formatDuration(pos) + " / " + DetailUtils.formatDuration(duration);
                    mBinding.tvCastPlayTime.setText(formatted);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    showLoading();
                    long seekPos = TimeUnit.SECONDS.toMillis(seekBar.getProgress());
                    // Releasing the bar loads the chapter at the chosen millisecond position and
                    // also sends a seek to the same position.
                    queueMedia(remoteMediaClient, mSegmentsForChapterArrayList, mPlayingVideoPosition, seekPos).setResultCallback(result -> {
                        if (result.getStatus().isSuccess()) {
                            castListeners(currentCastSession);
                        }
                    });
                    remoteMediaClient.seek(new MediaSeekOptions.Builder().setPosition(seekPos).build());
                }
            });
            return false;
        }

        int currentPosition = CollectionUtils.indexOf(mSegmentsForChapterArrayList,
                segmentsForChapter -> segmentsForChapter.getSegmentId() == currentItem.getItemId());
        if (currentPosition < 0) return false;
        // The receiver's item becomes the playing index.
        mPlayingVideoPosition = currentPosition;
        if (mSegmentsAdapter != null) {
            GetWorkBookSegmentResp.ResultBean lastWorkBookSegmentForPeakInfoResultBean =
                    lastReadSegmentInfoArrayList.get(0);
            // With next true and the ongoing number at most the receiver's number, the record
            // moves to the next non-supplementary segment and End is sent without asking. Since
            // unknown ids count as 0, a record from another chapter always passes.
            if (next && getSegmentNumber(lastWorkBookSegmentForPeakInfoResultBean.getSegmentId())
                    <= mSegmentsForChapterArrayList.get(currentPosition).getSegmentNumber()) {
                int nextNonOptionalSegmentIndex = getNextNonOptionalSegmentIndex(currentPosition);
                GetSegmentsForChapterResp.ResultBean segmentInfoDataResultBean =
                        mSegmentsForChapterArrayList.get(nextNonOptionalSegmentIndex);
                int getCurrentSegmentID = segmentInfoDataResultBean.getSegmentId();
                lastWorkBookSegmentForPeakInfoResultBean.setSegmentId(getCurrentSegmentID);
                updateWorkBookSegment(segmentInfoDataResultBean, 0, ApiConstants.UpdateWorkbookSegmentStatus.End, false);
            }

            // Rebuilds the list around the receiver's item with the possibly advanced ongoing id.
            updateSegmentsList(mSegmentsForChapterArrayList, currentPosition, lastWorkBookSegmentForPeakInfoResultBean.getSegmentId());
            castListeners(currentCastSession);
            return true;
        }
        // False while the adapter has not been built yet.
        return false;
    }

    /**
     * Replaces the seek bar, play button and playback listener with ones bound to this session,
     * then sets the button to match the receiver's current state.
     */
    private void castListeners(CastSession session) {
        castSeekChangeListener = new OnSeekBarChangeListenerAdapter() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                long pos = TimeUnit.SECONDS.toMillis(progress);
                long duration = TimeUnit.SECONDS.toMillis(seekBar.getMax());
                String formatted = DetailUtils.formatDuration(pos) + " / " + DetailUtils.formatDuration(duration);
                mBinding.tvCastPlayTime.setText(formatted);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                showLoading();
                long seekPos = TimeUnit.SECONDS.toMillis(seekBar.getProgress());
                // Seeks the receiver to the chosen point in milliseconds.
                session.getRemoteMediaClient().seek(new MediaSeekOptions.Builder().setPosition(seekPos).build());
            }
        };
        mBinding.sbCastProgress.setOnSeekBarChangeListener(castSeekChangeListener);
        mBinding.ivCastPlay.setOnClickListener(view -> {
            toggleCastPlayback(session);
        });
        playbackListener = new PlaybackListener() {
            // Makes the scheduled completion happen once per arrival in the last five seconds.
            boolean isCompleted = false;
            int askedForSegmentId = -1;

            @Override
            public void onPlay() {
                showPauseButton();
                // start the service
                if (DetailPeakFragment.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    Context context = requireContext();
                    context.startService(CastService.getStartIntent(context));
                }
                // Reuses the fragment's play handling, including the Start update for the ongoing
                // segment.
                DetailPeakFragment.this.onPlay();
            }

            @Override
            public void onPause() {
                showPlayButton();
                onPlaybackPause();
            }

            @Override
            public void onLoading() {
                showLoading();
            }

            @Override
            public void onProgressChanged(long itemPosition, long totalDuration) {
                // The bar uses whole seconds of the receiver's item.
                mBinding.sbCastProgress.setMax((int) TimeUnit.MILLISECONDS.toSeconds(totalDuration));
                mBinding.sbCastProgress.setProgress((int) TimeUnit.MILLISECONDS.toSeconds(itemPosition));
                long delay = totalDuration - itemPosition;
                // Example: total 300000 ms and position 296000 ms gives a 4000 ms delay, so
                // onComplete runs about four seconds later; seeking back out of the window re-arms
                // it.
                boolean almostDone = delay <= TimeUnit.SECONDS.toMillis(5);
                if (almostDone) {
                    if (!isCompleted) {
                        isCompleted = true;
                        GetSegmentsForChapterResp.ResultBean segmentInfoDataResultBean = mSegmentsForChapterArrayList.get(mPlayingVideoPosition);
                        // The handler uses the current thread's looper; the isAdded check skips
                        // completion when the fragment has been removed in the meantime.
                        new Handler().postDelayed(() -> {
                            if (DetailPeakFragment.this.isAdded()) DetailPeakFragment.this.onComplete();
                        }, delay);
                    }
                } else {
                    isCompleted = false;
                }
            }

            @Override
            public void onQueueStatusUpdated(CastSession castSession) {
                RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
                MediaQueueItem item = remoteMediaClient.getCurrentItem();
                Lg.d(TAG, "onQueueStatusUpdated");
                // Passing false keeps the sync from sending an End update on every queue change.
                checkChromecastSession(false);
                if (item != null && !CollectionUtils.isEmpty(mSegmentsForChapterArrayList)) {
                    int itemId = item.getItemId();
                    int position = CollectionUtils.indexOf(mSegmentsForChapterArrayList,
                            segmentsForChapter -> segmentsForChapter.getSegmentId() == itemId);
                    CollectionUtils.forEach(mSegmentsForChapterArrayList, segmentsForChapter -> segmentsForChapter.setSongPlay(false));
                    if (position >= 0) {
                        GetSegmentsForChapterResp.ResultBean segmentsForChapter = mSegmentsForChapterArrayList.get(position);
                        if (segmentsForChapter.getSegmentId() == askedForSegmentId) return;

                        int lastReadSegmentId = lastReadSegmentInfoArrayList.get(0).getSegmentId();
                        int lastSegmentNumber = getSegmentNumber(lastReadSegmentId);
                        // One is subtracted, so a question opens once the ongoing number has
                        // reached the item before this one. Example: ongoing 4 and new item 5
                        // gives 4 >= 4.
                        int segmentNumber = segmentsForChapter.getSegmentNumber() - 1;
                        String questionType = segmentsForChapter.getQuestionType();
                        int chapterId = segmentsForChapter.getChapterId();

                        // Incomplete chapters check that the item is within reach; completed
                        // chapters open the question for any item.
                        if (!mIsAllSegmentCompleted && (lastSegmentNumber >= segmentNumber)) {
                            if (questionType.equalsIgnoreCase(ApiConstants.PeakSegmentQuestionType.Journal.getValue())) {
                                PrefMgr.get().saveFromPeakQuestionScreen("allSegmentCompleted");
                                // show journal question
                                DetailPeakFragment.this.startClearTopActivity(PeakQuestionActivity.getStartIntent(mActivity,
                                        mSegmentsForChapterArrayList,
                                        chapterId, segmentsForChapter, ApiConstants.PeakSegmentQuestionType.Journal));
                            } else if (questionType.equalsIgnoreCase(ApiConstants.PeakSegmentQuestionType.Recap.getValue())) {
                                PrefMgr.get().saveFromPeakQuestionScreen("allSegmentCompleted");
                                DetailPeakFragment.this.startClearTopActivity(PeakQuestionActivity.getStartIntent(mActivity,
                                        mSegmentsForChapterArrayList,
                                        chapterId, segmentsForChapter, ApiConstants.PeakSegmentQuestionType.Recap));
                            }
                        } else if (mIsAllSegmentCompleted) {
                            if (questionType.equalsIgnoreCase(ApiConstants.PeakSegmentQuestionType.Journal.getValue())) {
                                PrefMgr.get().saveFromPeakQuestionScreen("allSegmentCompleted");
                                // show journal question
                                DetailPeakFragment.this.startClearTopActivity(PeakQuestionActivity.getStartIntent(mActivity,
                                        mSegmentsForChapterArrayList,
                                        chapterId, segmentsForChapter, ApiConstants.PeakSegmentQuestionType.Journal));
                            } else if (questionType.equalsIgnoreCase(ApiConstants.PeakSegmentQuestionType.Recap.getValue())) {
                                PrefMgr.get().saveFromPeakQuestionScreen("allSegmentCompleted");
                                DetailPeakFragment.this.startClearTopActivity(PeakQuestionActivity.getStartIntent(mActivity,
                                        mSegmentsForChapterArrayList,
                                        chapterId, segmentsForChapter, ApiConstants.PeakSegmentQuestionType.Recap));
                            }
                        }

                    }
                }
            }

            @Override
            public void onMetaDataUpdated(MediaMetadata mediaMetadata) {
                PlaybackListener.super.onMetaDataUpdated(mediaMetadata);
            }
        };
        // castManager must be non-null here; the listener is also reattached in onResume.
        castManager.setPlaybackListener(playbackListener);
        CastPlayerState castPlayerState = castManager.getState();
        if (castPlayerState == CastPlayerState.PLAYING) {
            showPauseButton();
        } else if (castPlayerState == CastPlayerState.BUFFERING) {
            showLoading();
        } else {
            showPlayButton();
        }
    }

    /**
     * Replaces the play button with the progress spinner until a state callback swaps them back.
     */
    private void showLoading() {
        mBinding.pbCastLoading.setVisibility(View.VISIBLE);
        mBinding.ivCastPlay.setVisibility(View.GONE);
    }

    private void showPauseButton() {
        mBinding.pbCastLoading.setVisibility(View.GONE);
        mBinding.ivCastPlay.setImageResource(R.drawable.pause);
        mBinding.ivCastPlay.setVisibility(View.VISIBLE);
    }

    private void showPlayButton() {
        mBinding.pbCastLoading.setVisibility(View.GONE);
        mBinding.ivCastPlay.setImageResource(R.drawable.play);
        mBinding.ivCastPlay.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the JW Player container and shows the cast controls; showLocalPlayer does the reverse.
     */
    private void showCastPlayer() {
        mBinding.llJwplayerContainer.setVisibility(View.GONE);
        mBinding.rlCastPlayer.setVisibility(View.VISIBLE);
    }

    /**
     * Detaches both listeners so the cast manager no longer calls into this fragment after its
     * view or visibility ends.
     */
    private void releaseChromecastListeners() {
        if (castManager != null) {
            castManager.setCastListener(null);
            castManager.setPlaybackListener(null);
        }
    }

    /**
     * Reads the state for this session; playing pauses and any other state, including buffering,
     * requests play.
     */
    private void toggleCastPlayback(CastSession session) {
        CastPlayerState castPlayerState = castManager.getState(session);
        RemoteMediaClient remoteMediaClient = session.getRemoteMediaClient();
        if (castPlayerState == CastPlayerState.PLAYING) {
            remoteMediaClient.pause();
        } else {
            remoteMediaClient.play();
        }
    }

    private void peakSegmentPlayList(GetSegmentsForChapterResp.ResultBean lastSegment) {
        peakSegmentPlayList(lastSegment, mBinding.swAutoplaySegments.isChecked());
    }

    /**
     * Casting: if the receiver already has this segment it only resumes when autoplay is set,
     * otherwise it loads either the whole chapter from this segment or just this segment. Local:
     * sets up the player with the segment URL, attaches listeners, resets the first-attempt flag
     * and arms the autoplay handler.
     */
    private void peakSegmentPlayList(GetSegmentsForChapterResp.ResultBean lastSegment,
                                     boolean autoplay) {
        CastManager castManager = this.castManager;
        CastSession currentSession = castManager == null ? null : castManager.getCurrentCastSession();
        if (isRemote() && currentSession != null) {
            showCastPlayer();
            RemoteMediaClient remoteMediaClient = currentSession.getRemoteMediaClient();
            MediaQueueItem item = remoteMediaClient.getCurrentItem();
            // Same segment already on the receiver: nothing is reloaded.
            if (item != null && item.getItemId() == lastSegment.getSegmentId()) {
                if (autoplay) castManager.getCurrentCastSession().getRemoteMediaClient().play();
            } else if (autoplay) {
                // The start index comes from indexOf on the list, so lastSegment should be an
                // element of it.
                queueMedia(remoteMediaClient, mSegmentsForChapterArrayList,
                        mSegmentsForChapterArrayList.indexOf(lastSegment), 0, autoplay)
                        .setResultCallback(result -> {
                            if (result.getStatus().isSuccess()) {
                                castListeners(currentSession);
                            }
                        });
            } else {
                queueMedia(remoteMediaClient, Collections.singletonList(lastSegment), 0, 0, autoplay)
                        .setResultCallback(result -> {
                            if (result.getStatus().isSuccess()) {
                                castListeners(currentSession);
                            }
                        });
            }
            return;
        }
        // The screen is allowed to sleep until playback starts again.
        releaseScreenBacklight();

        // Initialize Mediaplayer
        TAG = "JwPlayerListener";
        Log.d(
                "JwPlayerListener",
                String.format("Autostart \"%s\" = isRemote = %b, autoplay = %b", lastSegment.getSegmentName(), isRemote(), autoplay)
        );
        // Local playback starts on its own only when autoplay is on and the session is not remote.
        boolean autostart = autoplay && !isRemote();

        playerConfig =
                new PlayerConfig.Builder()
                        .file("" + lastSegment.getSegmentUrl())
                        .image("")
                        .build();

        // Setting up a new config replaces whatever the player had loaded.
        mBinding.jwplayer.setup(playerConfig);

        // Listen for when the player goes fullscreen
        mBinding.jwplayer.addOnFullscreenListener(jwPlayerListener);

        // Listen for when video playback starts
        mBinding.jwplayer.addOnPlayListener(jwPlayerListener);

        // Listen for when video playback pauses
        mBinding.jwplayer.addOnPauseListener(jwPlayerListener);

        // Listen for when video playback completes
        mBinding.jwplayer.addOnCompleteListener(jwPlayerListener);

        mBinding.jwplayer.addOnTimeListener(jwPlayerListener);

        // Lets onPlay send Start and seek once for this setup.
        mOnGoingSegmentFirstAttempt = true;
        if (autostart) {
            mBinding.jwplayer.addOnViewableListener(autoplayHandler);
        } else {
            mBinding.jwplayer.removeOnViewableListener(autoplayHandler);
        }
        // Re-applies the current fullscreen state so a new setup keeps the current mode.
        mBinding.jwplayer.setFullscreen(mBinding.jwplayer.getFullscreen(), true);
    }

    /**
     * Tunes the player's load control: at least 80 s and at most 180 s of buffer, 1.5 s needed to
     * start and 5 s after a rebuffer, with 90 s of back buffer kept from the keyframe and time
     * limits preferred over size limits.
     */
    private void configurePlayer(JWPlayerView jwplayerView) {
        ExoPlayerSettings settings = jwplayerView.getExoPlayerSettings();
        settings.enableChunkLessPreparation();
        int loadControlBufferMs = 80000;
        int loadControlBufferMapMs = 180000;
        int loadControlBufferAddMp4Ms = 1500;
        int loadControlBufferRebufferMs = 5000;
        int minBuffer = loadControlBufferMs;
        int maxBuffer = loadControlBufferMapMs;
        int bufferForPlaybackMs = loadControlBufferAddMp4Ms;
        int bufferForPlaybackAfterRebuffer = loadControlBufferRebufferMs;
        DefaultLoadControl.Builder builder = new DefaultLoadControl.Builder();
        builder.setBufferDurationsMs(minBuffer, maxBuffer, bufferForPlaybackMs, bufferForPlaybackAfterRebuffer);
        builder.setBackBuffer(90000, true);
        builder.setPrioritizeTimeOverSizeThresholds(true);
        settings.setLoadControl(builder.build());
        // The fullscreen handler also shows the thumbnail image when fullscreen is requested.
        jwplayerView.setFullscreenHandler(new DefaultFullscreenHandler(requireActivity(), jwplayerView) {
            @Override
            public void onFullscreenRequested() {
                super.onFullscreenRequested();
                // show the thumbnail image when going fullscreen
                mBinding.ivThumbnail.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onCastDeviceAvailable() {
        chromecastBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCastDeviceConnected() {
        Log.d("Chromecast", "onCastDeviceAvailable");
        chromecastBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCastDeviceDisconnected() {
        Log.d("Chromecast", "onCastDeviceUnavailable");
        chromecastBtn.setVisibility(View.GONE);
    }

    @Override
    public void onCastDeviceUnavailable() {
        chromecastBtn.setVisibility(View.GONE);
    }

    /**
     * Inflates the cast button once; later calls return the same view. The inflater uses a themed
     * context so the button matches the selected theme, with the light theme for any unknown id.
     */
    private MediaRouteButton inflateChromecastButton(final ViewStubProxy binding) {
        if (binding.isInflated()) {
            return (MediaRouteButton) binding.getRoot();
        }
        final ViewStub stub = binding.getViewStub();
        int selectedTheme = PrefMgr.get().getSelectedTheme();
        int themeStyle = R.style.AppTheme_Light;
        if (selectedTheme != ApiConstants.ThemeName.LIGHT.getId()) {
            if (selectedTheme == ApiConstants.ThemeName.DARK.getId()) {
                themeStyle = R.style.AppTheme_Dark;
            } else if (selectedTheme == ApiConstants.ThemeName.WINTER.getId()) {
                themeStyle = R.style.AppTheme_Winter;
            } else if (selectedTheme == ApiConstants.ThemeName.SPRING.getId()) {
                themeStyle = R.style.AppTheme_Spring;
            } else if (selectedTheme == ApiConstants.ThemeName.SUMMER.getId()) {
                themeStyle = R.style.AppTheme_Summer;
            } else if (selectedTheme == ApiConstants.ThemeName.FALL.getId()) {
                themeStyle = R.style.AppTheme_Fall;
            }
        }

        stub.setLayoutInflater(
                LayoutInflater.from(new ContextThemeWrapper(requireContext(), themeStyle)));
        stub.setLayoutResource(R.layout.toolbar_chromecast_btn);
        return (MediaRouteButton) stub.inflate();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Lg.d("onAttach", "Attach");
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public boolean onBackPressed() {
        if (isMediaFullScreen) {
            onPauseFullScreenMode();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (mBinding.txtDetailDuration.getVisibility() == View.VISIBLE) {
            mBinding.txtDetailDuration.setVisibility(View.VISIBLE);
        } else {
            mBinding.txtDetailDuration.setVisibility(View.GONE);
        }
        // Landscape turns fullscreen on and portrait turns it off.
        mBinding.jwplayer.setFullscreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE, true);
        // Portrait also restores the fixed player height and the host's bars and sections.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mBinding.rlVideoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) mActivity.getResources().getDimension(R.dimen.dp233)));
            showViewInPortraitMode();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Lg.d("onDestroy", "Destroy");
        PrefMgr.get().detailFragmentScreen(false);
        if (mBinding.jwplayer != null) {
            mBinding.jwplayer.onDestroy();
        }
        isJwPlayerPlayingVideo = false;
    }

    @Override
    public void onDestroyView() {
        releaseChromecastListeners();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        Lg.d("onPause", "Pause");
        if (castManager != null) {
            castManager.setDiscoverListener(null);
            castManager.onPause();
        }
        releaseScreenBacklight();
        mBinding.txtDetailDuration.setVisibility(View.VISIBLE);

        // Only a segment that was actually playing is saved; mPlayingVideoPosition must be valid
        // here.
        if (isJwPlayerPlayingVideo && lastReadSegmentInfoArrayList.size() > 0) {
            int getLastReadSegmentId = lastReadSegmentInfoArrayList.get(0).getSegmentId();
            int getCurrentSegmentId = mSegmentsForChapterArrayList.get(mPlayingVideoPosition).getSegmentId();

            int currentChapterId = mChapterID;
            if (getSegmentNumber(getLastReadSegmentId) ==
                    getSegmentNumber(getCurrentSegmentId) &&
                    !mIsAllSegmentCompleted) {
                double offSetFromPause = mBinding.jwplayer.getPosition();
                String endTime = Util.peakDate();
                String startDate = startDateForOnGoingPlayingSegment(endTime);
                try {
                    Lg.d("updateWorkBookSegment", "8");
                    updateWorkBookSegment(currentChapterId, getCurrentSegmentId, offSetFromPause,
                            startDate, endTime, "", "", ApiConstants.UpdateWorkbookSegmentStatus.InProgress);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        isJwPlayerPlayingVideo = false;

        //  storing JwPlayer position at pausing time
        if (lastReadSegmentInfoArrayList.size() > 0 && mSegmentsForChapterArrayList.size() > 0) {
            int getLastReadSegmentId = lastReadSegmentInfoArrayList.get(0).getSegmentId();
            int getCurrentSegmentId = mSegmentsForChapterArrayList.get(mPlayingVideoPosition).getSegmentId();

            // A non-ongoing segment keeps its position only locally, since its progress is not
            // sent to the server.
            if (getSegmentNumber(getLastReadSegmentId) !=
                    getSegmentNumber(getCurrentSegmentId)) {

                if (mBinding.jwplayer != null) {
                    mSeekBarPos = mBinding.jwplayer.getPosition();
                }
            }
        }
        if (mBinding.jwplayer != null) {
            mBinding.jwplayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        keepScreenOn();
        if (castManager != null) {
            castManager.onResume();
            castManager.setDiscoverListener(this);
            castManager.setCastListener(this);
            castManager.setPlaybackListener(playbackListener);
        }

        Lg.d("onResume", "Resume");
        LanguageManager.changeAppLanguage(getResources());
        isJwPlayerPlayingVideo = false;
        ((HomeActivity) mActivity).mBinder.toolBar.toolBar.setPadding(0, 0, 0, 0);
        // Must run before the flag is cleared below, or the answer would never be handled.
        checkForAnswer();
        // A set question flag means checkForAnswer has already reloaded, so the resync below is
        // skipped.
        if (lastReadSegmentInfoArrayList.size() > 0 &&
                mSegmentsForChapterArrayList.size() > 0 &&
                TextUtils.isEmpty(PrefMgr.get().getFromPeakQuestionScreen())) {

            int getLastReadSegmentId = lastReadSegmentInfoArrayList.get(0).getSegmentId();

            GetSegmentsForChapterResp.ResultBean segmentInfoDataResultBean =
                    mSegmentsForChapterArrayList.get(mPlayingVideoPosition);

            int getCurrentSegmentId = segmentInfoDataResultBean.getSegmentId();

            // detect remote and sync it
            if (isRemote()) {
                checkChromecastSession();
            } else {
                // Switch to Local Video Player
                showLocalPlayer();
                // Re-setup resets the first-attempt flag, so the next play sends Start again for
                // the ongoing segment.
                peakSegmentPlayList(segmentInfoDataResultBean);
            }

            // Seeks back only for a non-ongoing segment whose position onPause saved.
            if (getSegmentNumber(getLastReadSegmentId) !=
                    getSegmentNumber(getCurrentSegmentId) && mSeekBarPos > 0) {
                mBinding.txtDetailDuration.setVisibility(View.GONE);
                mBinding.jwplayer.onResume();
                mBinding.jwplayer.seek(mSeekBarPos);
            }
        } else  {
            checkChromecastSession();
        }


        // Cleared on every resume so a stale flag cannot trigger checkForAnswer again.
        PrefMgr.get().saveFromPeakQuestionScreen("");
        changeFontSize();
    }

    /**
     * Exact float comparison picks small (0.75) or large (1.5) text; any other stored value gets
     * the medium sizes.
     */
    private void changeFontSize() {
        if (PrefMgr.get().getFontSize().floatValue() == 0.75F) {
            mBinding.tvPeakSegmentName.setTextSize(18);
            mBinding.tvSegment.setTextSize(12);
            mBinding.swAutoplaySegments.setTextSize(11);
        } else if (PrefMgr.get().getFontSize().floatValue() == 1.5F) {
            mBinding.tvPeakSegmentName.setTextSize(30);
            mBinding.tvSegment.setTextSize(24);
            mBinding.swAutoplaySegments.setTextSize(20);
        } else {
            mBinding.tvPeakSegmentName.setTextSize(24);
            mBinding.tvSegment.setTextSize(16);
            mBinding.swAutoplaySegments.setTextSize(14);
        }
    }

    private void showLocalPlayer() {
        mBinding.llJwplayerContainer.setVisibility(View.VISIBLE);
        mBinding.rlCastPlayer.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        updateToolbarFitting(((HomeActivity) mActivity).mBinder, R.id.lnrActionButtons);
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        final int getLastPeakReadSegmentNumber = PrefMgr.get().getPeakLastReadSegmentNumber();
        if (CollectionUtils.isNotEmpty(lastReadSegmentInfoArrayList) &&
                CollectionUtils.isNotEmpty(mSegmentsForChapterArrayList)) {
            GetWorkBookSegmentResp.ResultBean lastReadSegmentInfoObject = lastReadSegmentInfoArrayList.get(0);
            int currentSegmentNumber = getSegmentNumber(lastReadSegmentInfoObject.getSegmentId());
            if (getLastPeakReadSegmentNumber != currentSegmentNumber) {
                int maxSegmentNumber = Math.max(getLastPeakReadSegmentNumber, currentSegmentNumber);
                GetSegmentsForChapterResp.ResultBean newSegment =
                        CollectionUtils.find(mSegmentsForChapterArrayList,
                                segmentsForChapter -> segmentsForChapter.getSegmentNumber() == maxSegmentNumber);
                // The refetch runs asynchronously and may overwrite the local change made below.
                getWorkBookSegment();
                if (newSegment != null) {
                    lastReadSegmentInfoObject.setSegmentId(newSegment.getSegmentId());
                    updateSegmentsList(mSegmentsForChapterArrayList, mPlayingVideoPosition, lastReadSegmentInfoObject.getSegmentId());
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        updateToolbarFitting(((HomeActivity) mActivity).mBinder, R.id.txtvwTitle);
        releaseChromecastListeners();
    }

    private void updateToolbarFitting(ActivityHomeBinding homeBinder, int layoutId) {
    }

    /**
     * Forwards player events to the fragment's own handlers and reports player errors.
     */
    private class JwPlayerListener implements VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnPlayListener,
            VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnTimeListener,
            VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnSetupErrorListener {
        String TAG = "JwPlayerListener";
        @Override
        public void onFullscreen(FullscreenEvent fullscreenEvent) {
            DetailPeakFragment.this.onFullscreen(fullscreenEvent.getFullscreen());
        }

        @Override
        public void onComplete(CompleteEvent completeEvent) {
            // A local finish of the last index in a chapter that is not the last, with the ongoing
            // pointer at or beyond it, also records the next chapter with segment 111111111;
            // onComplete runs afterwards in every case.
            if (!isLastChapter && mPlayingVideoPosition == mSegmentsForChapterArrayList.size() - 1) {
                int lastReadSegmentId = getSegmentNumber(lastReadSegmentInfoArrayList.get(0).getSegmentId());
                GetSegmentsForChapterResp.ResultBean segmentsForChapter = mSegmentsForChapterArrayList.get(mPlayingVideoPosition);
                if (segmentsForChapter.getSegmentNumber() <= lastReadSegmentId) {
                    String date = Util.peakDate();
                    String startDate = startDateForOnGoingPlayingSegment(date);
                    updateWorkBookSegment(nextChapterID,
                            111111111, 0, startDate, date, "", "", ApiConstants.UpdateWorkbookSegmentStatus.End, true);
                }
            }
            DetailPeakFragment.this.onComplete();
        }

        @Override
        public void onPlay(PlayEvent playEvent) {
            DetailPeakFragment.this.onPlay();
        }

        @Override
        public void onPause(PauseEvent pauseEvent) {
            onPlaybackPause();
        }

        @Override
        @SuppressLint("SourceLockedOrientationActivity")
        public void onTime(TimeEvent timeEvent) {}

        @Override
        public void onError(ErrorEvent errorEvent) {
            // Errors are only logged and reported; playback is not retried.
            Lg.d("JWPlayer Error ", errorEvent.getMessage()+" "+errorEvent.getException());
            NonFatalError.reportNonFatalToFirebaseForJwPlayer(
                    Thread.currentThread().getStackTrace()[2].getFileName(),
                    "onError",
                    Thread.currentThread().getStackTrace()[2].getLineNumber(),
                    mBinding.jwplayer.getVersionCode(),
                    errorEvent.getMessage()+" "+errorEvent.getException());
        }

        @Override
        public void onSetupError(SetupErrorEvent setupErrorEvent) {
            // Setup errors are reported with the player's version code and the event message.
            NonFatalError.reportNonFatalToFirebaseForJwPlayer(
                    Thread.currentThread().getStackTrace()[2].getFileName(),
                    "onSetupError",
                    Thread.currentThread().getStackTrace()[2].getLineNumber(),
                    mBinding.jwplayer.getVersionCode(),
                    setupErrorEvent.getMessage());
        }
    }
}
