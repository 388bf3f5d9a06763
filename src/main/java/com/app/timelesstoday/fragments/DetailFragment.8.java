package com.app.timelesstoday.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.LoginActivity;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.cast.CastDiscoverListener;
import com.app.timelesstoday.cast.CastManager;
import com.app.timelesstoday.cast.CastPlayerConnectionListener;
import com.app.timelesstoday.cast.CastPlayerState;
import com.app.timelesstoday.customui.SimpleOnScaleGesture;
import com.app.timelesstoday.databinding.FragmentDetailBinding;
import com.app.timelesstoday.db.DownloadedContentDao;
import com.app.timelesstoday.db.EventProductDetailDao;
import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.MediaQueue;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

import java.util.ArrayList;

@SuppressLint("UseSwitchCompatOrMaterialCode")
@SuppressWarnings("ALL")
public class DetailFragment extends BaseFragment implements View.OnClickListener, VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnPlayListener,
        VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnPlaylistItemListener, AppConstants,
        View.OnTouchListener, AudioManager.OnAudioFocusChangeListener, VideoPlayerEvents.OnSeekListener, VideoPlayerEvents.OnErrorListener,
        VideoPlayerEvents.OnSetupErrorListener, CastPlayerConnectionListener, CastDiscoverListener {

    private ScaleGestureDetector scaleGestureDetector;
    private int createPlaylistFormatType;
    private ProdcutList2.ProductsBean productGroup;
    private int groupedProductTypeId,productTypeId;
    private FragmentDetailBinding mBinding;
    private Activity mActivity;
    private boolean isMediaFullScreen = false;
    private boolean isAudioPlayingDuringPhoneCall = false;
    private AudioManager mAudioManager;
    private ArrayList<ProdcutList2.ProductsBean> mProdcutLists = new ArrayList<>();
    private ArrayList<ProdcutList2.ProductsBean> mProductListFromEvent = new ArrayList<>();
    private ArrayList<ProdcutList2.ProductsBean> mainProductListData = new ArrayList<>();
    private String mId = "";
    private String mCategoryName = "";
    private String mMenuCategoryType = "";
    private int mSelectedPosition = 0;
    private boolean mDisableAudio = true;
    private boolean isSelectedArticle = false;
    private int mAddToPlayListPosition = 0;
    private boolean isFromPlayList = false;
    private int mainProductListPosition = 0;
    private int mParentProductFormatType = 0;
    private boolean downLoadContentOffline = false;
    private CastManager castManager;
    private MediaRouteButton chromecastBtn;

    @SuppressLint({"NonConstantResourceId", "CheckResult"})
    @Override
    public void initializeUi(ViewDataBinding viewDataBinding) {
        mBinding = (FragmentDetailBinding) viewDataBinding;
        PrefMgr.get().detailFragmentScreen(true);
        // A builder with no detections installs a VM policy that checks nothing. The policy
        // applies to the whole process and stays after this fragment is gone.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        mBinding.jwplayer.addOnPlaylistItemListener(this);

        // Arguments must be set, because every lookup below dereferences the bundle. getInt
        // returns 0 for a missing key, so 0 counts as not supplied and leaves the field unchanged.
        Bundle bundle = getArguments();
        if (bundle.getString("id") != null) {
            mId = bundle.getString("id");
            Lg.i("Id : ", mId + "");
        }

        if (bundle.getString("CategoryName") != null) {
            mCategoryName = bundle.getString("CategoryName");
            Lg.i("CategoryName : ", mCategoryName + "");
        }

        ((HomeActivity) mActivity).updateToolbar(mCategoryName, "", ToolbarType.DetailFragment.getValue());

        setTextInWidget();

        if (bundle.getString("mMenuCategoryType") != null) {
            mMenuCategoryType = bundle.getString("mMenuCategoryType");
            Lg.i("MenuCategoryType : ", mMenuCategoryType + "");
        }

        if (bundle.getInt("productTypeId") != 0) {
            productTypeId = bundle.getInt("productTypeId");
            Lg.i("productTypeId : ", productTypeId + "");
        }

        if (bundle.getInt("groupedProductTypeId") != 0) {
            groupedProductTypeId = bundle.getInt("groupedProductTypeId");
            Lg.i("groupedProductTypeId : ", groupedProductTypeId + "");
        }

        // The mainProductListData block below reads the same keys again, and the offline list keys
        // can later overwrite mSelectedPosition.
        if (bundle.getBoolean("fromPlayList")) {
            isFromPlayList = bundle.getBoolean("fromPlayList");
            mainProductListData = bundle.getParcelableArrayList("mainProductListData");
            mSelectedPosition = bundle.getInt("position");
            Lg.i("fromPlayList : ", isFromPlayList + "");
        }

        if (bundle.getBoolean("fromSearch")) {
            SearchFragment.showSearchData=true;
        }

        if (bundle.getInt("formatType") != 0) {
            mParentProductFormatType = bundle.getInt("formatType");
        }


        // For a wish list the item is not picked here, so productGroup is not set from the list.
        // Otherwise "position" must be a valid index or get throws.
        if (bundle.getParcelableArrayList("mainProductListData") != null) {

            if (bundle.getBoolean("isWishList")){
                Lg.i("WishList" , "wishList");
            } else {
                mainProductListData = bundle.getParcelableArrayList("mainProductListData");
                mainProductListPosition = bundle.getInt("position");
                productGroup = mainProductListData.get(mainProductListPosition);
                updateProductDetail(productGroup);
            }

        }
        // Color.parseColor throws on a malformed theme color string, which would stop the rest of
        // this setup.
        mBinding.txtWriteup.setBackgroundColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMenuHeaderBackgroundColor()));

        // Both list keys set mProdcutLists and mSelectedPosition. When both are present, the
        // downloaded-content list wins because it is read last.
        if (bundle.getParcelableArrayList("mProdcutListsLatestOffline") != null) {
            mProdcutLists = bundle.getParcelableArrayList("mProdcutListsLatestOffline");
            mSelectedPosition = bundle.getInt("position");
            textForPaidContent(mProdcutLists, mSelectedPosition, mBinding.tvForPaidContent, mBinding.tvNotPurchaseFromYourDevice);
        }

        if (bundle.getParcelableArrayList("mProdcutListsDownloadedContent") != null) {
            mProdcutLists = bundle.getParcelableArrayList("mProdcutListsDownloadedContent");
            mSelectedPosition = bundle.getInt("position");
        }




        mBinding.llAddToPlaylist.setOnClickListener(this);
        mBinding.llDownload.setOnClickListener(this);
        mBinding.llAddToDownloadPdf.setOnClickListener(this);


        updateToolBarInDetail();
        callProductDataFromFCM();

        // Online, events and grouped products use the event request and everything else uses the
        // single-product request. Offline, only the cached branches below can fill the screen.
        if (Util.isNetworkAvailable(mActivity)) {
            if (mMenuCategoryType.equals(ApiConstants.CategoryTypes.Events.toString()) || isProductGroup()) {
                getEventProductListDetail(mId, false);
            } else {
                getProductDetail(mId, false);
            }
        } else {
            int userId = PrefMgr.get().getUserId();

            //Latest from offline
            if (mMenuCategoryType.equals(ApiConstants.CategoryTypes.Latest.toString())) {
                try{
                    // A positive groupedProductTypeId marks a grouped item, and mId must then
                    // parse as an int. A NumberFormatException is caught below.
                    if(groupedProductTypeId > 0){
                        DownloadedContentDao downloadedContentDao = DownloadedContentDao.getInstance(requireContext());
                        int groupId = Integer.parseInt(mId);
                        mProdcutLists = downloadedContentDao
                                .getNestedProducts(userId, groupId);
                        mProductListFromEvent = downloadedContentDao
                                .getDownloadedItem(userId,groupId);


                        // This event-detail list replaces the downloaded item list read just
                        // above, and the main title is built from it.
                        ArrayList<ProdcutList2.ProductsBean> mainProductListFromEvent = EventProductDetailDao.getInstance(getFragmentContext()).getGroupEventProductDetailJson1(""+userId,""+mId,"groupproduct");
                        mProductListFromEvent = mainProductListFromEvent;

                        // The snackbar does not stop the flow. With a null list the calls below
                        // throw and the catch ends the branch.
                        if(mProdcutLists == null || mainProductListFromEvent == null){
                            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), getResources().getString(R.string.this_media_file_is_not_available_offline));
                        }

                        updateProductDetail(mProdcutLists,0,mMenuCategoryType,false);
                        updateProductMainTitle(mProductListFromEvent, false,true);
                        // A grouped article shows the first nested item as its detail. Other
                        // groups list their segments and mark the first one as playing, which
                        // needs a non-empty list.
                        if(productTypeId == ApiConstants.ProductType.GroupedProduct.getValue() && groupedProductTypeId == ApiConstants.GroupedProductType.Article.getValue()){
                            updateProductDetail(mProdcutLists, 0, mMenuCategoryType, false);
                        }else{
                            updateSegmentsList(mProdcutLists, 0);
                            mProdcutLists.get(0).setSongPlay(true);
                        }
                    }else{
                        updateProductDetail(mProdcutLists, mSelectedPosition, mMenuCategoryType, false);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            //Download Content from offline
            if (bundle.getBoolean("DownLoadContentOffline")) {
                try{
                    downLoadContentOffline = bundle.getBoolean("DownLoadContentOffline");
                    if(groupedProductTypeId > 0){
                        DownloadedContentDao downloadedContentDao = DownloadedContentDao.getInstance(requireContext());
                        int groupId = Integer.parseInt(mId);
                        mProdcutLists = downloadedContentDao
                                .getNestedProducts(userId, groupId);
                        mProductListFromEvent = downloadedContentDao
                                .getDownloadedItem(userId,groupId);
                        if(mProdcutLists == null || mProductListFromEvent == null){
                            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), getResources().getString(R.string.this_media_file_is_not_available_offline));
                        }

                        updateProductDetail(mProdcutLists,0,mMenuCategoryType,false);
                        updateProductMainTitle(mProductListFromEvent, false,true);
                        if(productTypeId == ApiConstants.ProductType.GroupedProduct.getValue() && groupedProductTypeId == ApiConstants.GroupedProductType.Article.getValue()){
                            updateProductDetail(mProdcutLists, 0, mMenuCategoryType, false);
                        }else{
                            updateSegmentsList(mProdcutLists, 0);
                            mProdcutLists.get(0).setSongPlay(true);
                        }
                    }else{
                        updateProductDetail(mProdcutLists, mSelectedPosition, mMenuCategoryType, true);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        mBinding.llDetailTextContent.setOnTouchListener(this);
        mBinding.nestedScrollview.setOnTouchListener((v, event) -> handleNestedScrollTouch(v, event));

        scaleGestureDetector = new ScaleGestureDetector(mActivity,
                new SimpleOnScaleGesture(mBinding.txtTranscript, mBinding.txtWriteup, mBinding.txtTitle,
                   mBinding.txtShortTitle, mBinding.tvCurrentDate, mBinding.tvReadingTime,mBinding.tvSeriesSegment));

        mAudioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);

        // Later focus changes are delivered to onAudioFocusChange.
        mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);

        // Error listeners are attached before configurePlayer so that errors raised during
        // configuration reach this fragment.
        mBinding.jwplayer.addOnErrorListener(this);
        mBinding.jwplayer.addOnSetupErrorListener(this);

        configurePlayer(mBinding.jwplayer);
        registerDownloadBroadcastReceiver();

        /* SwipeRefresh Listener */
        mBinding.swipeRefresh.setOnRefreshListener(()->handleSwipeRefresh());
    }

    public void login() {
        if (Util.isNetworkAvailable(mActivity)) {
            // A network connection is required first, and the screen is kept on while the login
            // screen is launched.
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            startActivity(LoginActivity.getStartIntent(mActivity));
        } else {
            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.network_error));
        }
    }



    //<-----------------------------------------------Chromecast---------------------------------------------------->

    @Override
    public void onCastDeviceAvailable() {
        Log.d("Chromecast", "onCastDeviceAvailable");
        // A connection shows the button just as availability does, while disconnect and
        // unavailability hide it.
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
        Log.d("Chromecast", "onCastDeviceUnavailable");
        chromecastBtn.setVisibility(View.GONE);
    }

    @Override
    public void onApplicationDisconnected() {
        // Playback moves back to the local player and restarts there.
        showLocalPlayer();
        mBinding.jwplayer.play();
        Log.d("Chromecast", "onApplicationDisconnected");
    }

    @Override
    public void onApplicationConnected(CastSession castSession) {
        showCastPlayer();
        castListeners(castSession);
        // States other than LOADING, BUFFERING and PLAYING skip the comparison and always queue
        // the media.
        CastPlayerState castState = castManager.getState();
        PlayerState localState = mBinding.jwplayer.getState();
        Log.d("Chromecast", "onApplicationConnected: castState = " + castState.name() + ", localState = " + localState.name());

        // Stays true only while every remote item id equals the local id at the same index, and
        // true leads to the early return below.
        boolean isNewStream = true;
        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        switch (castState) {
            case LOADING:
            case BUFFERING:
            case PLAYING:
                MediaQueue mediaQueue = remoteMediaClient.getMediaQueue();
                int[] itemIds = mediaQueue.getItemIds();
                // The receiver already holds this same queue: nothing to send
                if (itemIds.length == mainProductListData.size()) {

                    // Ids are compared by index, so the same items in another order count as
                    // different and the queue is sent again.
                    for (int i = 0; i < itemIds.length; i++) {
                        if (itemIds[i] != mainProductListData.get(i).getId()) {
                            isNewStream = false;
                            break;
                        }
                    }
                    if (isNewStream) return;
                }
                break;
        }
        // Reached when the cast state is not LOADING, BUFFERING or PLAYING, or when the remote
        // queue differs from mainProductListData in length or in any id. The queue then starts at
        // mSelectedPosition.
        int currentIndex = mSelectedPosition;
        double playerPosition = mBinding.jwplayer.getPosition();
        // The player reports its position in seconds while the cast queue takes milliseconds, so
        // 12.3456 s rounds to 12346 ms.
        long currentPosition = Math.round((playerPosition * 1000));
        queueMedia(remoteMediaClient, currentIndex, currentPosition);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity stays null when attached to a context that is not an Activity, yet
        // initializeUi and the click handlers rely on it.
        if (context instanceof Activity) {
            this.mActivity = (Activity) context;
        }


    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        try {
            // Focus changes are handled only when the item at mAddToPlayListPosition is audio, and
            // video is left alone. An index out of range throws and is swallowed by the catch
            // below.
            if (mProdcutLists != null && mProdcutLists.size() > 0 && mProdcutLists.get(mAddToPlayListPosition).getFormatType() == ApiConstants.FormatType.Audio.getValue()) {
                // Focus-loss codes are negative and gain codes positive, so this branch covers
                // every kind of loss. Playback is marked as interrupted only if it was playing or
                // buffering, so a pause by the user is not undone when focus returns.
                if (focusChange <= 0) {
                    if (mBinding.jwplayer.getState() == PlayerState.PLAYING || mBinding.jwplayer.getState() == PlayerState.BUFFERING) {
                        isAudioPlayingDuringPhoneCall = true;
                        mBinding.jwplayer.pause();
                    } else {
                        isAudioPlayingDuringPhoneCall = false;
                    }
                } else if (focusChange >= 0) {
                    if (isAudioPlayingDuringPhoneCall) {
                        isAudioPlayingDuringPhoneCall = false;
                        // Resumes and seeks to the position the player already holds, so playback
                        // continues from where focus was lost.
                        mBinding.jwplayer.onResume();
                        mBinding.jwplayer.seek(mBinding.jwplayer.getPosition());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public boolean onBackPressed() {
        // In full screen, back only leaves full screen and the event is consumed.
        if (isMediaFullScreen) {
            onPauseFullScreenMode();
            return true;
        } else {
            return super.onBackPressed();
        }
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_add_to_download_pdf:
                // The PDF action has no network check, unlike playlist and download. All three do
                // nothing when the list is empty.
                if (mProdcutLists.size() > 0) {
                    if (PrefMgr.get().isLoggedIn()) {
                        downloadPdf();
                    } else {
                        DialogUtil.showOkCancelDialog1(mActivity, mActivity.getString(R.string.login_required), mActivity.getString(R.string.to_preform_this_action),
                                mActivity.getString(R.string.ok), mActivity.getString(R.string.cancel), v -> handleLoginRequiredForPdf(v));
                    }
                }
                break;

            case R.id.ll_add_to_playlist:
                if (Util.isNetworkAvailable(mActivity)) {
                    if (mProdcutLists.size() > 0) {
                        if (PrefMgr.get().isLoggedIn()) {
                            getUserPlayList();
                        } else {
                            DialogUtil.showOkCancelDialog1(mActivity, mActivity.getString(R.string.login_required), mActivity.getString(R.string.to_preform_this_action),
                                    mActivity.getString(R.string.ok), mActivity.getString(R.string.cancel), v -> handleLoginRequiredForPlaylist(v));
                        }
                    }
                } else {
                    DialogUtil.showSnackBar(mBinding.tvAudio, mActivity.getString(R.string.network_error));
                }
                break;

            case R.id.ll_video:
                if (mProdcutLists.size() > 0) {
                    // 1 marks video and 2 audio. The first item of the chosen format is shown, and
                    // if there is none only the tab styling changes.
                    createPlaylistFormatType = 1;
                    mBinding.tvVideo.setTextColor(mActivity.getResources().getColor(R.color.color_d9d9d9));
                    mBinding.txtVideo.setTextColor(mActivity.getResources().getColor(R.color.color_d9d9d9));
                    mBinding.txtCircleVideo.setVisibility(View.VISIBLE);
                    mBinding.tvAudio.setTextColor(mActivity.getResources().getColor(R.color.color_d9d9d9));
                    mBinding.txtAudio.setTextColor(mActivity.getResources().getColor(R.color.color_d9d9d9));
                    mBinding.txtCircleAudio.setVisibility(View.INVISIBLE);
                    mBinding.txtDetailDuration.setVisibility(View.VISIBLE);
                    mBinding.txtAudio.setTextColor(mActivity.getResources().getColor(R.color.white));
                    for (int selectedIndex = 0; selectedIndex < mProdcutLists.size(); selectedIndex++) {
                        if (mProdcutLists.get(selectedIndex).getFormatType() == ApiConstants.FormatType.Video.getValue()) {
                            isSelectedArticle = true;
                            updateProductDetail(mProdcutLists, selectedIndex, mMenuCategoryType, false);
                            Lg.i("Video streaming url : ", mProdcutLists.get(0).getStreamingurl());
                            break;
                        }
                    }
                }
                break;

            case R.id.ll_audio:
                if (mProdcutLists.size() > 0) {
                    createPlaylistFormatType = 2;
                    mBinding.tvVideo.setTextColor(mActivity.getResources().getColor(R.color.color_d9d9d9));
                    mBinding.txtVideo.setTextColor(mActivity.getResources().getColor(R.color.color_d9d9d9));
                    mBinding.txtCircleVideo.setVisibility(View.INVISIBLE);
                    mBinding.tvAudio.setTextColor(mActivity.getResources().getColor(R.color.color_d9d9d9));
                    mBinding.txtAudio.setTextColor(mActivity.getResources().getColor(R.color.color_d9d9d9));
                    mBinding.txtCircleAudio.setVisibility(View.VISIBLE);
                    mBinding.txtDetailDuration.setVisibility(View.GONE);
                    for (int selectedIndex = 0; selectedIndex < mProdcutLists.size(); selectedIndex++) {
                        if (mProdcutLists.get(selectedIndex).getFormatType() == ApiConstants.FormatType.Audio.getValue()) {
                            isSelectedArticle = true;
                            updateProductDetail(mProdcutLists, selectedIndex, mMenuCategoryType, false);
                            Lg.i("Audio streaming url : ", mProdcutLists.get(0).getStreamingurl());
                            break;
                        }
                    }
                }
                break;
            case R.id.tv_audiolist:
                // mDisableAudio starts true, so the first tap mutes and the next one unmutes.
                if (mDisableAudio) {
                    mDisableAudio = false;
                    Util.muteSound(mActivity);
                } else {
                    mDisableAudio = true;
                    Util.unMuteSound(mActivity);
                }
                break;

            case R.id.ll_download:
                if (Util.isNetworkAvailable(mActivity)) {
                    if (mProdcutLists.size() > 0) {
                        if (PrefMgr.get().isLoggedIn()) {
                            downloadMedia();
                        } else {
                            DialogUtil.showOkCancelDialog1(mActivity, mActivity.getString(R.string.login_required),
                                    mActivity.getString(R.string.to_preform_this_action),
                                    mActivity.getString(R.string.ok),
                                    mActivity.getString(R.string.cancel), v -> handleLoginRequiredForDownload(v));
                        }
                    }
                } else {
                    DialogUtil.showSnackBar(mBinding.tvAudio, mActivity.getString(R.string.network_error));
                }
                break;
        }
    }
}
