package com.app.timelesstoday.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import androidx.mediarouter.app.MediaRouteButton;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.adapters.SegmentsAdapter;
import com.app.timelesstoday.analytics.AnalyticsManager;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.DrawerController;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.cast.CastDiscoverListener;
import com.app.timelesstoday.cast.CastManager;
import com.app.timelesstoday.cast.CastPlayerConnectionListener;
import com.app.timelesstoday.databinding.FragmentDetailBinding;
import com.app.timelesstoday.db.DetailDao;
import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.services.ForegroundService;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.LanguageManager;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.CompleteEvent;
import com.longtailvideo.jwplayer.events.ErrorEvent;
import com.longtailvideo.jwplayer.events.FullscreenEvent;
import com.longtailvideo.jwplayer.events.PlayEvent;
import com.longtailvideo.jwplayer.events.PlaylistItemEvent;
import com.longtailvideo.jwplayer.events.SeekEvent;
import com.longtailvideo.jwplayer.events.SetupErrorEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

import java.util.ArrayList;

/**
 * Show the detail screen of the selected product
 */

public class DetailFragment extends BaseFragment implements View.OnClickListener, VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnPlaylistItemListener, AppConstants, View.OnTouchListener, AudioManager.OnAudioFocusChangeListener, VideoPlayerEvents.OnSeekListener, VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnSetupErrorListener, CastPlayerConnectionListener, CastDiscoverListener {

    private Activity mActivity;

    private boolean isMediaFullScreen = false;

    private FragmentDetailBinding mBinding;
    private ArrayList<ProdcutList2.ProductsBean> mProdcutLists = new ArrayList<>();
    private ArrayList<ProdcutList2.ProductsBean> mainProductListData = new ArrayList<>();
    private SegmentsAdapter mSegmentsAdapter;
    private String mMenuCategoryType = "";
    private int mEventPosition = 0;
    private int mAddToPlayListPosition = 0;
    private boolean isFromPlayList = false;
    private int mainProductListPosition = 0;
    private boolean mCheckMediaFile = false;
    private boolean isBlockedScrollView = false;
    private PopupWindow mPopupWindow;
    private boolean isAudioProductPageNavigated = false;
    private boolean isVideoProductPageNavigated = false;
    private double mSeekBarPos;
    private boolean isPlayListItemFirstTime = true;
    private boolean isAudioPlaying = false;
    private boolean isVideoPlaying = false;
    private boolean downLoadContentOffline = false;
    private AudioManager mAudioManager;
    private ScaleGestureDetector scaleGestureDetector;
    private double seekBarPosition;
    private CastManager castManager;
    private MediaRouteButton chromecastBtn;
    private BroadcastReceiver receiver;

    @Override
    public void onComplete(CompleteEvent completeEvent) {
        // In landscape a finished single item hides the audio/video header.
        if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mProdcutLists != null && mProdcutLists.size() == 1) {
                mBinding.llAudioVideoHeader.setVisibility(View.GONE);
            }
        }
        // For Events, Series, or Latest with more than one product, the detail view is reloaded
        // only when there is exactly one product. Other categories reload from the first item, or
        // from the single playlist item.
        if (mMenuCategoryType.equals(ApiConstants.CategoryTypes.Events.getValue() + "") || mMenuCategoryType.equals(ApiConstants.CategoryTypes.Series.getValue() + "") || (mMenuCategoryType.equals(ApiConstants.CategoryTypes.Latest.getValue() + "") && mProdcutLists.size() > 1)) {
            if (mProdcutLists.size() == 1) {
                updateProductDetail(mProdcutLists, 0, mMenuCategoryType,false);
            }
        } else {
            if (!isFromPlayList)
                updateProductDetail(mProdcutLists, 0, mMenuCategoryType,false);
            else if (mainProductListData.size() == 1)
                updateProductDetail(mainProductListData, 0, mMenuCategoryType,false);
            else if (!isFromPlayList)
                mainProductListData.size();
        }

        // Keep-screen-on is cleared only when playback really ends: a single item finished, or the
        // last item of a longer list. With three items, that means position 2.
        if (mProdcutLists != null && mProdcutLists.size() == 1) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else if (mProdcutLists != null && mProdcutLists.size() > 1 && mAddToPlayListPosition == mProdcutLists.size() - 1) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        LanguageManager.changeAppLanguage(mActivity.getResources());
        // The player's fullscreen state follows orientation, and the portrait layout is restored
        // at a height of 233dp.
        mBinding.jwplayer.setFullscreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE, true);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mBinding.rlVideoView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mActivity.getResources().getDimension(R.dimen.dp233)));
            showViewInPortraitMode();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Refresh the statuses of all downloads
        DetailDao.getInstance(TTApplication.getInstance()).updatedAllDownloadsStatusesAsync();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The view_product analytics event is sent only when the arguments contain an id.
            if (bundle.containsKey("id")) {
                String productId = bundle.getString("id");
                String categoryName = bundle.getString("CategoryName");
                AnalyticsManager.getInstance(requireContext()).sendEvent("view_product",
                        j0.d_2.a("product_id", productId),
                        j0.d_2.a("product_title", categoryName));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each teardown step can throw. A failure skips the remaining steps but does not crash the
        // fragment. The foreground service is stopped before the player is destroyed.
        try {
            PrefMgr.get().detailFragmentScreen(false);
            mActivity.startService(new Intent(mActivity,ForegroundService.class).setAction("com.jwplayer.knowledge.action.stopforeground"));
            mBinding.jwplayer.onDestroy();
            mSeekBarPos = 0;
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
            mAudioManager.abandonAudioFocus(this);
            mBinding.jwplayer.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onDestroyView() {
        // The receiver and cast listeners are released with the view, so no callback reaches a
        // destroyed binding.
        if (receiver != null && mActivity != null) {
            mActivity.unregisterReceiver(receiver);
        }
        if (castManager != null) {
            castManager.setCastListener(null);
            castManager.setPlaybackListener(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onError(ErrorEvent errorEvent) {
        Lg.d("JWPlayer Error ", errorEvent.getMessage() + " " + errorEvent.getException());
        NonFatalError.reportNonFatalToFirebaseForJwPlayer(Thread.currentThread().getStackTrace()[2].getFileName(), "onError", Thread.currentThread().getStackTrace()[2].getLineNumber(), mBinding.jwplayer.getVersionCode(), errorEvent.getMessage() + " " + errorEvent.getException());
        // The offline snackbar appears only when there is no network and this content was flagged
        // as downloaded for offline use.
        if (!Util.isNetworkAvailable(mActivity) && downLoadContentOffline) {
            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), getResources().getString(R.string.this_media_file_is_not_available_offline));
        }
    }

    @Override
    public void onFullscreen(FullscreenEvent fullscreenEvent) {
        DrawerController mDrawerControllerTemp = ((DrawerController) mActivity);
        if (fullscreenEvent.getFullscreen()) {
            Lg.i("Screen mode", "landscape");
            isMediaFullScreen = true;
            // The minimum player height is the smaller screen dimension. On a 1080x2340 display
            // this is 1080 in either orientation.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;

            if (height > width) {
                mBinding.jwplayer.setMinimumHeight(width);
            } else {
                mBinding.jwplayer.setMinimumHeight(height);
            }

            // The navigation drawer stays locked closed while the player is fullscreen and is
            // unlocked on exit.
            mDrawerControllerTemp.lockDrawerClosed();

        } else {
            Lg.i("Screen mode", "portrait");
            isMediaFullScreen = false;

            mBinding.rlVideoView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mActivity.getResources().getDimension(R.dimen.dp233)));
            mDrawerControllerTemp.unlockDrawerClosed();
            showViewInPortraitMode();
        }
    }

    @Override
    public void onPause() {
        // The cast button is hidden on pause unless playback is currently remote.
        if(!isRemote())
        {
            Log.d("Chromecast", "onPause: no remote playback");
            chromecastBtn.setVisibility(View.GONE);
        }

        if (castManager != null) {
            castManager.onPause();
            // The discover listener is detached while paused and attached again in onResume.
            castManager.setDiscoverListener(null);
        }
        try {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // The position is saved so that onResume can seek back to it.
            mSeekBarPos = mBinding.jwplayer.getPosition();
            if (mProdcutLists != null && mProdcutLists.size() > 0) {
                if (mProdcutLists.get(mAddToPlayListPosition).getFormatType() == ApiConstants.FormatType.Audio.getValue()) {
                    if (mBinding.jwplayer.getPlaylistIndex() >= 0 && !isRemote()) {
                        // Audio pause is handled 100 ms later, and only when a playlist item is
                        // loaded and playback is local.
                        new Handler().postDelayed(this::handleAudioPause, 100);
                    }
                } else {
                    // Video that is playing or buffering is paused, and the flag tells onResume to
                    // resume it.
                    if (mBinding.jwplayer.getState() == PlayerState.PLAYING || mBinding.jwplayer.getState() == PlayerState.BUFFERING) {
                        isVideoPlaying = true;
                        mBinding.jwplayer.pause();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    public void onPauseFullScreenMode() {
        mBinding.jwplayer.setFullscreen(false, true);
    }

    @Override
    public void onPlay(PlayEvent playEvent) {
        // Keep-screen-on is added only when playback leaves the buffering or paused state. The
        // duration label is hidden in every listed case.
        switch (playEvent.getOldState()) {
            case PLAYING:
                mBinding.txtDetailDuration.setVisibility(View.GONE);
                break;
            case BUFFERING:
                mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                mBinding.txtDetailDuration.setVisibility(View.GONE);
                break;
            case PAUSED:
                mBinding.txtDetailDuration.setVisibility(View.GONE);
                mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                break;
        }
        // mEventPosition must be a valid index into mProdcutLists, or get() throws here.
        ProdcutList2.ProductsBean productsBean = mProdcutLists.get(mEventPosition);
        View v = mBinding.jwplayer.getChildAt(0);
        // For audio the first child of the player view is hidden and the background made
        // transparent, so only the surrounding layout shows.
        if (productsBean.getFormatType() == ApiConstants.FormatType.Audio.getValue()) {
            v.setVisibility(View.INVISIBLE);
            mBinding.jwplayer.setBackgroundColor(Color.TRANSPARENT);
        }

    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // With no network the playlist callback does nothing, so the toolbar and details keep the
        // previous item.
        if (!Util.isNetworkAvailable(mActivity)){
            return;
        }
        int index = playlistItemEvent.getIndex();
        // While casting, callbacks for items other than the remote player's current index are
        // ignored, so local and remote selection stay in step.
        if (isRemote() && index != getRemoteIndex()) {
            // ignore items that do not match the remote player's index
            return;
        }
        Lg.d("JwPlayer:", "playing product : " + index);
        try {
            // When opened from a playlist, an index equal to the size of mainProductListData wraps
            // back to the first item. With four items, index 4 becomes 0.
            if (isFromPlayList && mainProductListData.size() == index) {
                index = 0;
            }

            if (isFromPlayList) {
                mainProductListPosition = index;
                ((HomeActivity) mActivity).updateToolbar(mainProductListData.get(index).getMainTitle() + "", "", AppConstants.ToolbarType.DetailFragment.getValue());
                // The first playlist item callback after setup only sets the toolbar title. Later
                // callbacks also refresh the basic detail and playlist detail views.
                if (isPlayListItemFirstTime) {
                    isPlayListItemFirstTime = false;

                    // the first playlist item callback does not update the details
                    return;
                } else {
                    updateBasicDetail(mainProductListData.get(index));
                    updateProductDetailFromPlaylists(mainProductListData, index);
                }
            }

            // After the playlist handling, index 0 is treated as 1 for the category branch below.
            // The lookup into mProdcutLists therefore never uses 0 for playlist playback.
            if (isFromPlayList && index == 0) {
                index = 1;
            }

            // Runs only for Events, or for Latest with more than one product, and only when index
            // is inside mProdcutLists. An out-of-range index leaves the selection untouched.
            if ((mMenuCategoryType.equals(ApiConstants.CategoryTypes.Events.getValue() + "") || (mMenuCategoryType.equals(ApiConstants.CategoryTypes.Latest.getValue() + "") && mProdcutLists.size() > 1)) && index >= 0 && index < mProdcutLists.size()) {
                mProdcutLists.get(mEventPosition).setSongPlay(false);
                mAddToPlayListPosition = index;
                // The playing marker and adapter refresh happen only while the activity is
                // visible. onResume sets the marker again when the screen returns.
                if (TTApplication.isActivityVisible()) {
                    mProdcutLists.get(index).setSongPlay(true);
                    if (mSegmentsAdapter != null) {
                        mSegmentsAdapter.notifyDataSetChanged();
                    }
                }
                updateProductDetail(mProdcutLists, index, mMenuCategoryType,true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Downloads start only for request code 123 with the first permission granted.
        // mCheckMediaFile selects media over PDF.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 123) {
            if (mCheckMediaFile) {
                downloadMedia();
            } else {
                downloadPdf();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The screen stays on while this fragment is resumed. onPause and onComplete clear the
        // flag.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        LanguageManager.changeAppLanguage(mActivity.getResources());

        if (castManager != null) {
            castManager.onResume();
            castManager.setDiscoverListener(this);
            checkChromecastSession();
        }

        try {
            if (mProdcutLists.size() > 0) {
                if (mProdcutLists.get(mAddToPlayListPosition).getFormatType() == ApiConstants.FormatType.Audio.getValue()) {
                    if (TTApplication.isActivityVisible()) {
                        if (isAudioProductPageNavigated) {
                            // After returning from an audio product page, playback resumes only if
                            // it was playing and a position above 0 was saved. Both flags are then
                            // reset.
                            if (mSeekBarPos > 0 && isAudioPlaying) {
                                mBinding.jwplayer.onResume();
                                mBinding.jwplayer.seek(mSeekBarPos);
                            }
                            isAudioPlaying = false;
                            isAudioProductPageNavigated = false;
                        } else if (mBinding.jwplayer.getPlaylistIndex() >= 0) {

                            // If the player is still active, it resumes and re-seeks to its own
                            // current position. Otherwise it stays paused.
                            if (mBinding.jwplayer.getState() == PlayerState.PLAYING || mBinding.jwplayer.getState() == PlayerState.BUFFERING) {
                                double pos = mBinding.jwplayer.getPosition();
                                mBinding.jwplayer.onResume();
                                mBinding.jwplayer.seek(pos);
                            } else {
                                mBinding.jwplayer.pause();
                            }

                            // Back on screen, background audio is turned off and the foreground
                            // service is told to stop.
                            mBinding.jwplayer.setBackgroundAudio(false);
                            Intent stopIntent = new Intent(mActivity, ForegroundService.class);
                            stopIntent.setAction("com.jwplayer.knowledge.action.stopforeground");
                            mActivity.startService(stopIntent);
                        }
                        // A player at playlist index 0 resets the selected position, so the marker
                        // below lands on the first item.
                        if (mBinding.jwplayer.getPlaylistIndex() == 0){
                            mAddToPlayListPosition = 0;
                        }
                        mProdcutLists.get(mAddToPlayListPosition).setSongPlay(true);
                        if (mSegmentsAdapter != null) {
                            mSegmentsAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    if (isVideoPlaying) {
                        // Video resumes at the saved position unless the user went to a product
                        // page. The navigation flag is reset either way.
                        if (!isVideoProductPageNavigated) {
                            mBinding.jwplayer.onResume();
                            mBinding.jwplayer.seek(mSeekBarPos);
                        }
                        isVideoPlaying = false;
                    }
                    isVideoProductPageNavigated = false;
                }
            }
            changeFontSize();
            // The comment flag is consumed once. It marks the first product as commented and is
            // then cleared.
            if (PrefMgr.get().getFromComment()) {
                mProdcutLists.get(0).setIsCommented(true);
                PrefMgr.get().saveFromComment(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onSeek(SeekEvent seekEvent) {
        if (mProdcutLists != null && mProdcutLists.size() > 1 && TTApplication.isActivityVisible() && mProdcutLists.get(mAddToPlayListPosition).getFormatType() == ApiConstants.FormatType.Audio.getValue()) {
            // Seek positions are recorded only for visible multi-item audio lists.
            seekBarPosition = seekEvent.getPosition();
        }
    }

    @Override
    public void onSetupError(SetupErrorEvent setupErrorEvent) {
        NonFatalError.reportNonFatalToFirebaseForJwPlayer(Thread.currentThread().getStackTrace()[2].getFileName(), "onSetupError", Thread.currentThread().getStackTrace()[2].getLineNumber(), mBinding.jwplayer.getVersionCode(), setupErrorEvent.getMessage());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The cast listener is attached between onStart and onStop only.
        if (castManager != null) {
            castManager.setCastListener(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both cast listeners are cleared here and again in onDestroyView. Clearing them twice is
        // harmless.
        if (castManager != null) {
            castManager.setCastListener(null);
            castManager.setPlaybackListener(null);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch action is fed to the scale detector and consumed, including unlisted
        // actions. Views below never receive these touches.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:

                isBlockedScrollView = false;
                scaleGestureDetector.onTouchEvent(event);
                return true;

            case MotionEvent.ACTION_UP:
                isBlockedScrollView = false;
                scaleGestureDetector.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_CANCEL:
                isBlockedScrollView = false;
                scaleGestureDetector.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                isBlockedScrollView = false;
                scaleGestureDetector.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                isBlockedScrollView = false;
                scaleGestureDetector.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                isBlockedScrollView = false;
                scaleGestureDetector.onTouchEvent(event);
                return true;
        }
        return true;
    }




    /**
     * The cast control shows either the progress indicator or the play/pause icon, never both.
     */
    public void showLoading() {
        mBinding.pbCastLoading.setVisibility(View.VISIBLE);
        mBinding.ivCastPlay.setVisibility(View.GONE);
    }

    public void showPauseButton() {
        mBinding.pbCastLoading.setVisibility(View.GONE);
        mBinding.ivCastPlay.setImageResource(R.drawable.pause);
        mBinding.ivCastPlay.setVisibility(View.VISIBLE);
    }


    public void showPlayButton() {
        mBinding.pbCastLoading.setVisibility(View.GONE);
        mBinding.ivCastPlay.setImageResource(R.drawable.play);
        mBinding.ivCastPlay.setVisibility(View.VISIBLE);
    }

}
