/*
 * Drives the product detail screen: it reads the opening arguments, loads the product or its group
 * from the API (or from local DAOs when offline), fills the text, download, playlist and favourite
 * controls, and plays the media in a JW Player view. mProdcutLists holds the items shown and
 * mainProductListData the list the screen was opened from; mSelectedPosition, mEventPosition and
 * mAddToPlayListPosition index into them and move together as the playing item changes. Playback
 * can move to a Cast receiver, whose queue is rebuilt from the same lists with product ids as item
 * ids, and to a foreground service when the app leaves the screen. Downloads go through
 * DownloadManager and a receiver that maps download ids back to products. initializeUi must run
 * first, since it sets the binding and state that the lifecycle callbacks then use to pause,
 * resume and release the player, Cast listeners and receiver.
 */
package com.app.timelesstoday.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.StrictMode;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.Fragment;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.LoginActivity;
import com.app.timelesstoday.activities.PostCommentActivity;
import com.app.timelesstoday.activities.WebViewActivity;
import com.app.timelesstoday.adapters.PlayListDetailAdapter;
import com.app.timelesstoday.adapters.SegmentsAdapter;
import com.app.timelesstoday.analytics.AnalyticsManager;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.api.Apis;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.DrawerController;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.cast.CastDiscoverListener;
import com.app.timelesstoday.cast.CastManager;
import com.app.timelesstoday.cast.CastPlayerConnectionListener;
import com.app.timelesstoday.cast.CastPlayerState;
import com.app.timelesstoday.cast.CastService;
import com.app.timelesstoday.cast.PlaybackListener;
import com.app.timelesstoday.cast.ThemeableMediaRouteDialogFactory;
import com.app.timelesstoday.customui.SimpleOnScaleGesture;
import com.app.timelesstoday.customui.TTTextView;
import com.app.timelesstoday.databinding.ActivityHomeBinding;
import com.app.timelesstoday.databinding.FragmentDetailBinding;
import com.app.timelesstoday.db.DetailDao;
import com.app.timelesstoday.db.DownloadedContentDao;
import com.app.timelesstoday.db.EventProductDetailDao;
import com.app.timelesstoday.db.LatestDao;
import com.app.timelesstoday.models.OfflineData;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.general.GeneralReq;
import com.app.timelesstoday.models.reqmodels.AddToFavouriteReq;
import com.app.timelesstoday.models.reqmodels.AddToPlaylistReq;
import com.app.timelesstoday.models.reqmodels.ManagePlayListReq;
import com.app.timelesstoday.models.respmodels.DownloadUrlResp;
import com.app.timelesstoday.models.respmodels.DownloadableProductResp;
import com.app.timelesstoday.models.respmodels.ManagePlayListResp;
import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.models.respmodels.ThemeResponse;
import com.app.timelesstoday.models.respmodels.UserPlayListResp;
import com.app.timelesstoday.services.ForegroundService;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.CollectionUtils;
import com.app.timelesstoday.utils.DetailUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.LanguageManager;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.MyJWPlayerView;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.OnSeekBarChangeListenerAdapter;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.SoftRefValueEventListener;
import com.app.timelesstoday.utils.Truss;
import com.app.timelesstoday.utils.Util;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.MediaQueue;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.PendingResult;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.configuration.SkinConfig;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.CompleteEvent;
import com.longtailvideo.jwplayer.events.ErrorEvent;
import com.longtailvideo.jwplayer.events.FullscreenEvent;
import com.longtailvideo.jwplayer.events.PauseEvent;
import com.longtailvideo.jwplayer.events.PlayEvent;
import com.longtailvideo.jwplayer.events.PlaylistItemEvent;
import com.longtailvideo.jwplayer.events.ReadyEvent;
import com.longtailvideo.jwplayer.events.SeekEvent;
import com.longtailvideo.jwplayer.events.SetupErrorEvent;
import com.longtailvideo.jwplayer.events.ViewableEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.fullscreen.DefaultFullscreenHandler;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.player.ExoPlayerSettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for player events, clicks, touches, audio focus and Cast callbacks.
 * Each listener is registered on a view, the player, the AudioManager or the CastManager from
 * initializeUi, the play helpers or updateToolBarInDetail, so one instance serves all of them.
 */
@SuppressLint("UseSwitchCompatOrMaterialCode")
@SuppressWarnings("ALL")
public class DetailFragment extends BaseFragment implements View.OnClickListener,
        VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPauseListener,
        VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnPlaylistItemListener, AppConstants,
        View.OnTouchListener, AudioManager.OnAudioFocusChangeListener, VideoPlayerEvents.OnSeekListener,
        VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnSetupErrorListener, CastPlayerConnectionListener,
        CastDiscoverListener {

    /**
     * Argument keys. initializeUi and newInstance spell the same text as string literals, so a key
     * renamed here must be renamed there too, or the value is no longer read.
     */
    public static final String IS_WISH_LIST = "isWishList";
    public static final String MENU_CATEGORY_TYPE = "mMenuCategoryType";
    public static final String CATEGORY_NAME = "CategoryName";
    public static final String POSITION = "position";
    public static final String FORMAT_TYPE = "formatType";
    public static final String PRODCUT_LISTS_LATEST_OFFLINE = "mProdcutListsLatestOffline";
    public static final String PRODCUT_LISTS_DOWNLOADED_CONTENT = "mProdcutListsDownloadedContent";
    public static final String DOWNLOAD_CONTENT_OFFLINE = "DownLoadContentOffline";
    public static final String FROM_SEARCH = "fromSearch";
    public static final String FROM_PLAY_LIST = "fromPlayList";
    public static final String MAIN_PRODUCT_LIST_DATA = "mainProductListData";
    public static final String GROUPED_PRODUCT_TYPE_ID = "groupedProductTypeId";
    public static final String PRODUCT_TYPE_ID = "productTypeId";
    /**
     * Same text as the database child that callProductDataFromFCM listens to, which spells it out
     * as a literal.
     */
    private final static String LIVESTREAM = "livestream";

    /**
     * Binding for fragment_detail, set at the start of initializeUi; every view access in this
     * class goes through it, so nothing here may touch views before that call.
     */
    private FragmentDetailBinding mBinding;
    /**
     * True while JW Player reports fullscreen; onBackPressed then leaves fullscreen and consumes
     * the back press instead of passing it to the base class.
     */
    private boolean isMediaFullScreen = false;
    /**
     * Set when audio focus is lost while an audio item plays or buffers, so that regaining focus
     * resumes only playback this class itself paused.
     */
    private boolean isAudioPlayingDuringPhoneCall = false;
    private Activity mActivity;
    private String mProductType;
    /**
     * Format picked in the create-playlist dialog, written by CreatePlayList and onFormatChecked.
     * The OK button sends the format that was passed to CreatePlayList; this field is logged at
     * that point.
     */
    private int mFormatType = ApiConstants.FormatType.Audio.getValue();
    /**
     * mSelectedPosition, mEventPosition and mAddToPlayListPosition all index into this list, so
     * each must stay below its size; mainProductListPosition indexes mainProductListData instead.
     * Products the screen can show; mSelectedPosition indexes this list.
     * To display segments in series format
     */
    private ArrayList<ProdcutList2.ProductsBean> mProdcutLists = new ArrayList<>();

    /**
     * Detail of the group product itself, filled by getProductDetailFromEventProductListDetail or
     * the offline DAOs. In event and group mode updateProductDetail reads its first entry for the
     * preview URL, subscription text and playlist eligibility, while the segments stay in
     * mProdcutLists.
     */
    private ArrayList<ProdcutList2.ProductsBean> mProductListFromEvent = new ArrayList<>();

    private PlayListDetailAdapter mPlayListDetailAdapter;
    /**
     * Created by updateSegmentsList and null before that, which is why each caller checks it
     * before clickOnItem or notifyDataSetChanged.
     */
    private SegmentsAdapter mSegmentsAdapter;

    /**
     * Obtained in initializeUi to request audio focus; onDestroy abandons focus through it.
     */
    private AudioManager mAudioManager;
    /**
     * Receives every touch on the text content from onTouch and scales the title, write-up,
     * transcript, date and heading views on pinch.
     */
    private ScaleGestureDetector scaleGestureDetector;
    /**
     * Playlists of the current format, refilled by getUserPlayList; the add-to-playlist adapter
     * reports positions that index this list.
     */
    private final List<UserPlayListResp> mPlaylistsBean = new ArrayList<>();
    /**
     * List the screen was opened from, taken from the arguments. In playlist mode it is the
     * playback and Cast queue and mainProductListPosition indexes it; productGroup is its entry at
     * that position.
     */
    private ArrayList<ProdcutList2.ProductsBean> mainProductListData = new ArrayList<>();
    /**
     * Product or group id from the arguments, as text. It goes to the API as is and is parsed with
     * Integer.parseInt for the offline DAOs and related content, so those paths need it numeric.
     */
    private String mId = "";
    private String mCategoryName = "";
    private String mMenuCategoryType = "";
    /**
     * Index of the item to play, used by the play helpers, queueMedia and the offline lookup in
     * playListItem; it must stay below the size of whichever list it is used with.
     */
    private int mSelectedPosition = 0;
    /**
     * Toggled by the tv_audiolist click: true means the next click mutes, false means it unmutes.
     */
    private boolean mDisableAudio = true;
    private RadioButton rbAudio, rbVideo;
    /**
     * Index in mProdcutLists of the item the download chain is on; downloadFollowingProducts
     * advances it by one per call.
     */
    private int downloadedPosition = 0;
    /**
     * Local path or URI of the last offline file found. pdfStatus, playListItem and
     * playListItemSegmentSeries overwrite it, and downloadPdf and playListItem read it right
     * after.
     */
    private String file = "";
    private String filename;
    /**
     * Set in the success callback of getDownloadUrl just before saveDownload, which enqueues
     * through it.
     */
    private DownloadManager mDownloadManager;
    /**
     * DownloadManager id of the last enqueued file.
     */
    private long mEnqueue;
    /**
     * Index of the highlighted item in the list in use. Cast queue updates reset it to the item
     * now playing.
     * Index into mProdcutLists of the product the detail refresh is checked against.
     */
    private int mEventPosition = 0;
    /**
     * Set once the user picks the video or audio tab of an article. updateProductDetail then shows
     * and plays the chosen index instead of picking the first video item, or failing that the
     * first audio item.
     */
    private boolean isSelectedArticle = false;
    /**
     * Index in mProdcutLists of the item being played. Lifecycle and focus handlers read its
     * format to choose audio or video handling, and addToPlayList sends its id.
     */
    private int mAddToPlayListPosition = 0;
    private ForegroundService mService;
    /**
     * True between onServiceConnected and onServiceDisconnected; it keeps onPauseAudioPlayback
     * from binding twice and onDestroy from unbinding when nothing is bound.
     */
    private boolean mBound = false;
    /**
     * Format sent to the playlist API and used for the add-to-playlist title: 1 selects the video
     * title, anything else the audio title. The tab and article code set 1 for video and 2 for
     * audio; updateProductType copies the product's own format type.
     */
    private int createPlaylistFormatType;
    private boolean isFromPlayList = false;
    /**
     * Set when related content is pushed on top; onResume then restores audio from mSeekBarPos
     * instead of taking the normal resume path, and clears the flag.
     */
    private boolean isAudioProductPageNavigated = false;
    /**
     * Set together with the audio flag when related content is pushed; onResume then skips
     * restarting video and clears it.
     */
    private boolean isVideoProductPageNavigated = false;
    private int mainProductListPosition = 0;
    /**
     * Format type of the product the screen was opened for, from the formatType argument. It picks
     * the video or audio tab in checkMediaType and keeps Cast off for text products.
     */
    private int mParentProductFormatType = 0;
    /**
     * In playlist mode the first playlist-item or Cast queue callback only updates the toolbar and
     * clears this flag; later callbacks also refresh the detail views.
     */
    private boolean isPlayListItemFirstTime = true;
    /**
     * URL chosen by DetailUtils.checkPreViewUrl in updateProductDetail; the article and
     * single-product paths pass it to playListItem.
     */
    private String mediaTypeUrl;
    /**
     * Created in updateToolBarInDetail only for non-text products when Google Play services are
     * available; it stays null otherwise, and every Cast path checks for that.
     */
    private CastManager castManager;
    private OnSeekBarChangeListenerAdapter castSeekChangeListener;
    /**
     * "media" or "pdf", set before each download request; failure handlers use it to pick which
     * label shows the failed text.
     */
    private String checkDownloadView;
    /**
     * Inflated in updateToolBarInDetail; the Cast device callbacks show and hide it.
     */
    private MediaRouteButton chromecastBtn;
    private int groupedProductTypeId;
    /**
     * Product id announced by the live-stream database node; toMediaInfo marks the product with
     * this id as a live stream for the receiver.
     */
    private int liveStreamProductId;
    /**
     * Keeps a reference to the listener that callProductDataFromFCM registers wrapped in
     * SoftRefValueEventListener.
     */
    private ValueEventListener livestreamDataListener;
    /**
     * Overflow menu built by showPopupMenu; onDestroy dismisses it if it is still open.
     */
    private PopupWindow mPopupWindow;
    private RecyclerView mRvPlyListName;
    /**
     * Player position in seconds, saved in onPause and restored by onResume through seek.
     */
    private double mSeekBarPos;
    /**
     * Position last passed to updateProductDetail; shareTextUrl shares that entry of
     * mProdcutLists.
     */
    private int mSharingPositionUrl;
    private View mViewTop;
    /**
     * Source of the first image of the last product shown by updateBasicDetail; it becomes the
     * poster image of every playlist item the player is set up with.
     */
    private String placeHolderImage;
    private PlayerConfig playerConfig;
    /**
     * Entry of mainProductListData at mainProductListPosition, set in initializeUi. Group-level
     * favourites, the segment header, the foreground-service thumbnail and the Cast queue check
     * with an empty list all read it.
     */
    private ProdcutList2.ProductsBean productGroup;
    private int productTypeId;
    private BroadcastReceiver receiver;
    /**
     * Player position in seconds, updated by onSeek for multi-item audio lists and by
     * onPauseAudioPlayback before it is sent to the foreground service.
     */
    private double seekBarPosition;
    /**
     * True when the shown product is audio or video, false when it is text;
     * onRequestPermissionsResult uses it to retry the media or the PDF download.
     */
    private boolean mCheckMediaFile = false;
    /**
     * Returned by blockScrollTouch for the nested scroll view, where true would consume its
     * touches; onTouch sets it to false on each event.
     */
    private boolean isBlockedScrollView = false;
    /**
     * Whether audio counts as playing when the app goes to the background or comes back; sent to
     * the foreground service as jwPlayerState.
     */
    private boolean isAudioPlaying = false;
    /**
     * Set by onPause when it paused a playing video, so that onResume resumes it.
     */
    private boolean isVideoPlaying = false;
    /**
     * From the DownLoadContentOffline argument; when true, a missing local file, or a player error
     * without network, shows the not-available-offline message.
     */
    private boolean downLoadContentOffline = false;
    /**
     * Set by updateProductDetail on the event or group path; nothing shown resets it, and it
     * selects group handling in the download checks and in saveDownload.
     */
    private boolean isProductGroupType = false;

    /**
     * Builds the create-playlist dialog in the theme colours. The radio button for formatType is
     * checked and the other made unclickable, so the new list has the format of the item being
     * added. OK goes to onCreatePlaylistClick with the same formatType; rbAudio and rbVideo stay
     * in fields for onFormatChecked.
     */
    private void CreatePlayList(int formatType) {
        ThemeResponse.ThemeDetailEntity colorsEntity = TTApplication.getInstance().getThemeColorsEntity();
        String colorCode = colorsEntity.getBtnBorder();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // theme's button border colour must be a valid colour string.
        int color = Color.parseColor(colorCode);
        final Dialog dialog = new Dialog(mActivity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature has to be called before setContentView, which is why the no-title
        // feature is set here.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_create_playlist);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        tvCancel.setTextColor(color);
        tvCancel.setOnClickListener(view -> dismissDialog(dialog, view));
        EditText mEtName = dialog.findViewById(R.id.et_name);

        AppUtils.setRoundedBackgroudFill(mActivity, mEtName, Color.parseColor(colorsEntity.getBackgroundApp()));
        TextView tvOk = dialog.findViewById(R.id.tv_ok);
        tvOk.setTextColor(color);
        tvOk.setOnClickListener(view -> onCreatePlaylistClick(mEtName, dialog, formatType, view));
        TextView mTvCreatePlaylist = dialog.findViewById(R.id.tv_create_play_list);
        RadioGroup rbCreatePlayList = dialog.findViewById(R.id.rb_create_playlist);
        rbAudio = dialog.findViewById(R.id.audio_rb);
        rbVideo = dialog.findViewById(R.id.video_rb);
        // The selected side gets the filled style and the other the outline style, both built from
        // the theme's menu colours, with "LC" for the audio side and "RC" for the video side.
        if (formatType == ApiConstants.FormatType.Audio.getValue()) {
            mTvCreatePlaylist.setText(R.string.create_new_audio_playlist);
            rbAudio.setChecked(true);
            rbVideo.setChecked(false);
            rbVideo.setClickable(false);
            mFormatType = ApiConstants.FormatType.Audio.getValue();

            rbAudio.setTextColor(Color.parseColor(colorsEntity.getBackgroundApp()));
            AppUtils.selectedCustomView(rbAudio, "LC", Color.parseColor(colorsEntity.getUnselectedIconAndTextColorInMenu()),
                    Color.parseColor(colorsEntity.getUnselectedIconAndTextColorInMenu()));
            rbVideo.setTextColor(Color.parseColor(colorsEntity.getUnselectedIconAndTextColorInMenu()));
            AppUtils.unSelectedCustomView(rbVideo, "RC", Color.parseColor(colorsEntity.getBackgroundApp()),
                    Color.parseColor(colorsEntity.getUnselectedIconAndTextColorInMenu()));

        } else {
            mTvCreatePlaylist.setText(R.string.create_new_video_playlist);
            rbAudio.setChecked(false);
            rbVideo.setChecked(true);
            rbAudio.setClickable(false);
            mFormatType = ApiConstants.FormatType.Video.getValue();

            rbVideo.setTextColor(Color.parseColor(colorsEntity.getBackgroundApp()));
            AppUtils.selectedCustomView(rbVideo, "RC", Color.parseColor(colorsEntity.getUnselectedIconAndTextColorInMenu()),
                    Color.parseColor(colorsEntity.getUnselectedIconAndTextColorInMenu()));
            rbAudio.setTextColor(Color.parseColor(colorsEntity.getUnselectedIconAndTextColorInMenu()));
            AppUtils.unSelectedCustomView(rbAudio, "LC", Color.parseColor(colorsEntity.getBackgroundApp()),
                    Color.parseColor(colorsEntity.getUnselectedIconAndTextColorInMenu()));
        }
        rbCreatePlayList.setOnCheckedChangeListener(getCheckChangeListener(dialog));
        dialog.show();
    }

    /**
     * Marks the product as favourite on the server. On success the same id gets the flag in memory
     * and in the offline cache through updateDataBase, and the toolbar heart turns red.
     */
    private void addToFavourites() {
        if (!Util.isNetworkAvailable(mActivity)) {
            DialogUtil.showSnackBar(mActivity
                            .findViewById(android.R.id.content),
                    mActivity.getString(R.string.network_error));
        } else {
            showProgressDialog();
            AddToFavouriteReq req = new AddToFavouriteReq();
            req.setUserId(PrefMgr.get().getUserId());
            // Grouped products (events, series or grouped type) are favourited through their group
            if ((mMenuCategoryType.equals(ApiConstants.CategoryTypes.Events.getValue() + "") ||
                    mMenuCategoryType.equals(ApiConstants.CategoryTypes.Series.getValue() + "") ||
                    productTypeId == ApiConstants.ProductType.GroupedProduct.getValue()) &&
                            groupedProductTypeId != 0) {
                req.setProductId(productGroup.getId());
            } else
                req.setProductId(mProdcutLists.get(0).getId());
            Call<ApiResp<Boolean>> call = mApis.addToFavourites(req);
            AppUtils.enqueueCall(mBinding.loader, getViewLifecycleOwner(), call, new Callback<ApiResp<Boolean>>() {
                @Override
                public void onResponse(Call<ApiResp<Boolean>> call, Response<ApiResp<Boolean>> response) {
                    closeProgressDialog();
                    if (response.body().isIsSuccess()) {
                        Lg.i("Add To Favourites", response.body().getResponse().toString());
                        // Re-tests the request's condition so the flag lands on the same object
                        // whose id was sent.
                        if ((mMenuCategoryType.equals(ApiConstants.CategoryTypes.Events.getValue() + "") ||
                                mMenuCategoryType.equals(ApiConstants.CategoryTypes.Series.getValue() + "") ||
                                productTypeId == ApiConstants.ProductType.GroupedProduct.getValue()) &&
                                        groupedProductTypeId != 0) {
                            updateDataBase(productGroup.getId(), true);
                            productGroup.setIsFavorite(true);
                        } else {
                            mProdcutLists.get(0).setIsFavorite(true);
                            updateDataBase(mProdcutLists.get(0).getId(),true);
                        }
                        ((HomeActivity) mActivity).mBinder.toolBar.toolbarTxtvwAction2.setText(R.string.icon_favourite_active);
                        ((HomeActivity) mActivity).mBinder.toolBar.toolbarTxtvwAction2.setTextColor(getResources().getColor(R.color.red));
                    }
                    // The server message is shown for a successful and an unsuccessful result
                    // alike.
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), response.body().getMessage());
                }

                @Override
                public void onFailure(Call<ApiResp<Boolean>> call, Throwable t) {
                    // Network or parsing failures close the progress dialog and are reported as
                    // non-fatal errors with the failed request; nothing on screen changes.
                    Lg.e("Add To Favourites", t.toString());
                    closeProgressDialog();
                    NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(),
                            "addToFavourites", call.request(), "", "", null, t,
                            Thread.currentThread().getStackTrace()[2].getLineNumber());

                }
            });
        }
    }

    /**
     * Empties the LatestDao cache through clearAllHistory; called from the live-stream listener
     * when the announced id names this product.
     */
    private void autoUpdateProductListing() {
        LatestDao mtemp = LatestDao.getInstance(mActivity);
        mtemp.clearAllHistory();
    }

    /**
     * Binding to ForegroundService. Once connected, the service receives this screen's JW Player
     * view through setPlayer; the binding is made in onPauseAudioPlayback and released in
     * onDestroy.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            ForegroundService.LocalBinder binder = (ForegroundService.LocalBinder) iBinder;
            mService = binder.getService();
            mBound = true;
            mService.setPlayer(mBinding.jwplayer);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
            mBound = false;
        }

    };

    /**
     * Tunes the ExoPlayer inside the JW Player view and installs a fullscreen handler;
     * initializeUi calls it once, after registering the error listeners.
     */
    private void configurePlayer(JWPlayerView jwPlayerView) {
        final ExoPlayerSettings exoPlayerSettings = jwPlayerView.getExoPlayerSettings();



        // Asks ExoPlayer to prepare HLS streams from the playlist alone, without first loading
        // media chunks, which shortens start-up.
        exoPlayerSettings.enableChunkLessPreparation();

        // Buffer at least 80 s and at most 180 s ahead, start once 1.5 s are buffered, and after a
        // rebuffer wait for 5 s. Time thresholds win over size limits, and 90 s behind the
        // playhead are kept, from a keyframe, so short rewinds need no new download.
        exoPlayerSettings.setLoadControl(new DefaultLoadControl.Builder()
                .setBufferDurationsMs(
                        80_000,
                        180_000,
                        1500,
                        5 * 1000)
                .setBackBuffer(90_000, true).setPrioritizeTimeOverSizeThresholds(true).build());
        // Default fullscreen behaviour, plus showing the thumbnail view whenever fullscreen is
        // requested.
        jwPlayerView.setFullscreenHandler(new DefaultFullscreenHandler(requireActivity(), jwPlayerView) {
            @Override
            public void onFullscreenRequested() {
                super.onFullscreenRequested();
                mBinding.ivThumbnail.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Wires the Cast controls to a session: seek bar, play and pause button and the CastManager
     * playback listener. It runs again after each successful queue load and on each queue status
     * update, and each call replaces the previous listeners, so the controls act on the session
     * passed last.
     */
    private void castListeners(final CastSession castSession) {
        castSeekChangeListener = new OnSeekBarChangeListenerAdapter() {
            @Override
            public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                // The seek bar works in whole seconds. Example: progress 90 on a max of 3600 shows
                // formatDuration(90 000 ms) / formatDuration(3 600 000 ms).
                final long positionMillis = TimeUnit.SECONDS.toMillis(progress);
                final long durationMillis = TimeUnit.SECONDS.toMillis(seekBar.getMax());

                mBinding.tvCastPlayTime.setText(DetailUtils.formatDuration(positionMillis) + " / " + DetailUtils.formatDuration(durationMillis));

            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
                // The spinner stays until the playback listener reports play or pause after the
                // seek.
                showLoading();
                final long positionMillis = TimeUnit.SECONDS.toMillis(seekBar.getProgress());
                final MediaSeekOptions.Builder builder = new MediaSeekOptions.Builder();
                builder.setPosition(positionMillis);
                // Seeks the receiver to the released position, converted to milliseconds.
                castSession.getRemoteMediaClient().seek(builder.build());
            }
        };

        mBinding.sbCastProgress.setOnSeekBarChangeListener(castSeekChangeListener);
        mBinding.ivCastPlay.setOnClickListener(view -> onCastButtonClick(castSession, view));

        // Receiver events drive the on-screen controls: loading shows the spinner, play shows the
        // pause icon and starts CastService, pause shows the play icon.
        castManager.setPlaybackListener(new PlaybackListener() {

            @Override
            public void onLoading() {
                showLoading();
            }

            @Override
            public void onPlay() {
                showPauseButton();
                Context context = requireContext();
                context.startService(CastService.getStartIntent(context));
            }

            @Override
            public void onPause() {
                showPlayButton();
            }

            @Override
            public void onProgressChanged(long progressMillis, long durationMillis) {
                // Max is set before progress because a SeekBar clamps progress to its current max.
                // Example: an item of 3 600 000 ms at 90 000 ms sets max 3600, then progress 90.
                mBinding.sbCastProgress.setMax((int) TimeUnit.MILLISECONDS.toSeconds(durationMillis));
                mBinding.sbCastProgress.setProgress((int) TimeUnit.MILLISECONDS.toSeconds(progressMillis));
            }

            @Override
            public void onQueueStatusUpdated(CastSession castSession) {
                // With an empty receiver queue the local player stops, and the play button and
                // seek bar are rebound so that using them loads the queue again from
                // mSelectedPosition.
                RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
                MediaQueueItem currentItem = remoteMediaClient.getCurrentItem();

                if(remoteMediaClient.getMediaQueue().getItemCount() == 0)
                {
                    mBinding.jwplayer.stop();
                    mBinding.ivCastPlay.setOnClickListener(view -> {
                        showLoading();

                        // Play reloads the whole queue from the start of the selected item;
                        // castListeners is rebound only after the load succeeds.
                        queueMedia(castSession.getRemoteMediaClient(), mSelectedPosition, 0).setResultCallback(mediaChannelResult -> {
                            if(mediaChannelResult.getStatus().isSuccess())
                                castListeners(castSession);
                        });
                    });

                    mBinding.sbCastProgress.setOnSeekBarChangeListener(new OnSeekBarChangeListenerAdapter() {
                        @Override
                        public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                            final long positionMillis = TimeUnit.SECONDS.toMillis(progress);
                            final long durationMillis = TimeUnit.SECONDS.toMillis(seekBar.getMax());

                            mBinding.tvCastPlayTime.setText(DetailUtils.formatDuration(positionMillis) + " / " + DetailUtils.formatDuration(durationMillis));

                        }

                        @Override
                        public void onStopTrackingTouch(final SeekBar seekBar) {
                            showLoading();
                            final long positionMillis = TimeUnit.SECONDS.toMillis(seekBar.getProgress());

                            // Releasing the seek bar reloads the queue at the chosen position in
                            // milliseconds and then also sends a seek to that position.
                            queueMedia(castSession.getRemoteMediaClient(), mSelectedPosition, positionMillis).setResultCallback(mediaChannelResult -> {
                                if(mediaChannelResult.getStatus().isSuccess())
                                    castListeners(castSession);
                            });

                            final MediaSeekOptions.Builder builder = new MediaSeekOptions.Builder();
                            builder.setPosition(positionMillis);
                            castSession.getRemoteMediaClient().seek(builder.build());
                        }
                    });
                }
                else {
                    // With items in the queue the controls are rebound to the session passed with
                    // this update.
                    castListeners(castSession);
                }



                // Playlist mode matches against the list the screen opened with, otherwise against
                // the displayed items.
                List<ProdcutList2.ProductsBean> productsBeans;
                if(isFromPlayList)
                    productsBeans = mainProductListData;
                else
                    productsBeans = mProdcutLists;
                if(currentItem != null && !CollectionUtils.isEmpty(productsBeans))
                {

                    // Queue item ids are product ids, set in buildQueueItem, so this finds the
                    // position of the item the receiver now plays, or a negative value when it is
                    // not in the list.
                    int count = CollectionUtils.indexOf(productsBeans,productsBean -> productsBean.getId() == currentItem.getItemId());
                    if(count >= 0)
                    {
                        Log.d("JwPlayerListener","onQueueStatusUpdated: "+productsBeans.get(count).getMainTitle());
                    }
                    // Every item loses the playing mark first; clickOnItem then marks the matching
                    // one when the segments adapter exists.
                    CollectionUtils.forEach(productsBeans,productsBean -> productsBean.setSongPlay(false));
                    if(count >= 0 && mSegmentsAdapter != null)
                    {
                        mEventPosition = count;
                        mSegmentsAdapter.clickOnItem(count);
                    }
                    // In playlist mode the toolbar shows the playing item's title. The first such
                    // update stops here; later ones also refresh the favourite icon, thumbnail,
                    // duration, text and the playlist and download controls.
                    if(isFromPlayList && count >= 0)
                    {
                        mainProductListPosition = count;
                        ((HomeActivity)mActivity).updateToolbar(mainProductListData.get(count).getMainTitle()+"","",AppConstants.ToolbarType.DetailFragment.getValue());
                        if(isPlayListItemFirstTime)
                        {
                            isPlayListItemFirstTime = false;
                            return;
                        }
                        ProdcutList2.ProductsBean productsBean = mainProductListData.get(count);
                        updateBasicDetail(productsBean);
                        updateProductDetailFromPlaylists(mainProductListData,count);
                    }


                }

            }
        });
    }

    /**
     * Shows the video or the audio tab on black, depending on the format the screen was opened
     * with, and hides the other.
     */
    private void checkMediaType() {
        if (mParentProductFormatType == ApiConstants.FormatType.Video.getValue()) {
            mBinding.llVideo.setVisibility(View.VISIBLE);
            mBinding.llVideo.setBackgroundColor(mActivity.getResources().getColor(R.color.black));
            mBinding.llAudio.setVisibility(View.GONE);
        } else {
            mBinding.llAudio.setVisibility(View.VISIBLE);
            mBinding.llAudio.setBackgroundColor(mActivity.getResources().getColor(R.color.black));
            mBinding.llVideo.setVisibility(View.GONE);
        }
    }

    private RadioGroup.OnCheckedChangeListener getCheckChangeListener(final Dialog dialog) {
        return (group, checkedId) -> onFormatChecked(group, checkedId);
    }

    /**
     * Maps the stored font scale to fixed sizes in sp: 0.75 gives title 18, write-up 14,
     * transcript 11; 1.5 gives 30, 24 and 21; any other value gives 24, 18 and 14. The comparison
     * is exact, so a stored 0.8 falls to the default sizes.
     */
    private void changeFontSize() {
        if (PrefMgr.get().getFontSize() == 0.75f) {
            mBinding.txtTitle.setTextSize(18);
            mBinding.txtInspireTitle.setTextSize(18);
            mBinding.txtWriteup.setTextSize(14);
            mBinding.txtTranscript.setTextSize(11);
            mBinding.txtInspireTranscript.setTextSize(11);
        } else if (PrefMgr.get().getFontSize() == 1.5f) {
            mBinding.txtTitle.setTextSize(30);
            mBinding.txtInspireTitle.setTextSize(30);
            mBinding.txtWriteup.setTextSize(24);
            mBinding.txtTranscript.setTextSize(21);
            mBinding.txtInspireTranscript.setTextSize(21);
        } else {
            mBinding.txtTitle.setTextSize(24);
            mBinding.txtInspireTitle.setTextSize(24);
            mBinding.txtWriteup.setTextSize(18);
            mBinding.txtTranscript.setTextSize(14);
            mBinding.txtInspireTranscript.setTextSize(14);
        }
    }

    /**
     * Brings the screen in line with the current Cast session. Without CastManager nothing
     * happens; without a connected session the local player is shown. With one, the receiver's
     * queue is compared with the current list: when it matches, highlight, toolbar and play button
     * follow the receiver, otherwise the play button is set to load the queue. CastService is
     * started and the Cast player shown in both cases.
     */
    private void checkChromecastSession() {
        if (castManager == null) {
            return;
        }

        final CastSession castSession = castManager.getCurrentCastSession();
        if (castSession == null || !castSession.isConnected()) {
            showLocalPlayer();
            return;
        }

        final RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();

        // True only when the receiver's queue holds the same product ids in the same order as the
        // list in use.
        final boolean isCurrentProduct = isCurrentProduct(remoteMediaClient.getMediaQueue());
        if (isCurrentProduct) {
            List<ProdcutList2.ProductsBean> productsBeans;
            if(isFromPlayList)
                productsBeans = mainProductListData;
            else
                productsBeans = mProdcutLists;
            if(!productsBeans.isEmpty())
            {
                MediaQueueItem currentItem = castSession.getRemoteMediaClient().getCurrentItem();
                // Finds the list item whose id equals the receiver's current queue item id, or -1
                // when none does.
                int count = CollectionUtils.indexOf(productsBeans,productsBean -> matchesQueueItem(currentItem, productsBean));
                CollectionUtils.forEach(productsBeans,productsBean -> clearSongPlay(productsBean));
                if(count >= 0 && mSegmentsAdapter != null)
                {
                    mEventPosition = count;
                    mSegmentsAdapter.clickOnItem(count);
                }
                if(isFromPlayList && count >= 0)
                {
                    mainProductListPosition = count;
                    ((HomeActivity)mActivity).updateToolbar(mainProductListData.get(count).getMainTitle()+"","",AppConstants.ToolbarType.DetailFragment.getValue());
                    if(isPlayListItemFirstTime)
                    {
                        isPlayListItemFirstTime = false;
                        return;
                    }
                    updateBasicDetail(mainProductListData.get(count));
                    updateProductDetailFromPlaylists(mainProductListData,count);
                }
            }


            // map the receiver's player state code to the local player state
            final int state = castSession.getRemoteMediaClient().getPlayerState();
            // Codes 4, 2, 1 and 5 map to buffering, playing, idle and loading; any other code, 3
            // among them, becomes UNKNOWN.
            final CastPlayerState castPlayerState;
            switch (state) {
                case 4: {
                    castPlayerState = CastPlayerState.BUFFERING;
                    break;
                }
                case 2: {
                    castPlayerState = CastPlayerState.PLAYING;
                    break;
                }
                case 1: {
                    castPlayerState = CastPlayerState.IDLE;
                    break;
                }
                case 5: {
                    castPlayerState = CastPlayerState.LOADING;
                    break;
                }
                default: {
                    castPlayerState = CastPlayerState.UNKNOWN;
                }
            }

            // Playing, idle and unknown show the pause icon and buffering shows the spinner;
            // loading leaves the controls as they are.
            if (castPlayerState == CastPlayerState.PLAYING) {
                showPauseButton();
            } else if (castPlayerState == CastPlayerState.BUFFERING) {
                showLoading();
            } else if (castPlayerState == CastPlayerState.IDLE || castPlayerState == CastPlayerState.UNKNOWN) {
                showPauseButton();
            }

            castListeners(castSession);

        } else {
            // The receiver holds another queue, so the play button loads this screen's list,
            // starting at the local player's position.
            mBinding.ivCastPlay.setOnClickListener(view -> onPlayClicked(castSession, view));
        }

        final Context context = requireContext();
        context.startService(CastService.getStartIntent(context));

        showCastPlayer();
    }

    /**
     * Builds a label in the given colour followed by the R.string.next glyph in the icon font from
     * AppUtils.getIcoMoonSpan; used for the orange subscription and support links.
     */
    private CharSequence getColoredText(int text, int color) {
        Context context = requireContext();
        int coloredColorValue = ContextCompat.getColor(context, color);

        Truss textBuilder = new Truss();
        textBuilder.pushSpan(new ForegroundColorSpan(coloredColorValue)).append(getString(text)).pushSpan(AppUtils.getIcoMoonSpan(context)).append(getString(R.string.next));

        return textBuilder.build();
    }

    /**
     * Starts or opens the PDF of the item at downloadedPosition, which must be inside the list.
     * The label acts as state: while it reads the localised download text a download is requested;
     * any other text means it was downloaded, and the file opens if pdfStatus finds it.
     */
    private void downloadPdf() {
        if (downloadedPosition < mProdcutLists.size()) {


            if (mBinding.tvDownloadPdf.getText().toString().equalsIgnoreCase(mActivity.getString(R.string.download_pdf))) {
                // No new request while Util.isFileDownloading reports a download in progress.
                if (!Util.isFileDownloading(mActivity)) {
                    checkDownloadView = "pdf";
                    mProductType = "SimpleProduct";
                    getDownloadableProduct(mProdcutLists, downloadedPosition, mProductType);
                    mBinding.llDownload.setClickable(false);
                    mBinding.tvPdfDownload.setVisibility(View.VISIBLE);
                    mBinding.tvDownloadPdf.setText(R.string.downloading);
                }
            } else {
                if (pdfStatus()) {
                    // file was set by pdfStatus to the local URI of the matching download row.
                    Uri path = Uri.parse(file);
                    MimeTypeMap myMime = MimeTypeMap.getSingleton();
                    String extension = MimeTypeMap.getFileExtensionFromUrl(path.toString());
                    // An unknown extension gives a null MIME type, which still goes into the
                    // intent.
                    String mimeType = myMime.getMimeTypeFromExtension(extension);

                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(path, mimeType);
                        mActivity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.no_application_available));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }

    /**
     * Starts a media download for the item at mEventPosition. Grouped and simple products differ
     * only in the product type tag, which saveDownload stores with the download record. The
     * request goes through getDownloadableProduct, then getDownloadUrl, then saveDownload.
     */
    private void downloadMedia() {

        ProdcutList2.ProductsBean item = mProdcutLists.get(mEventPosition);

        String fileName = DetailUtils.getFilename(item);

        if ((mMenuCategoryType.equals(ApiConstants.CategoryTypes.Events.toString()) || mMenuCategoryType.equals(ApiConstants.CategoryTypes.Series.toString()) || productTypeId == ApiConstants.ProductType.GroupedProduct.getValue()) && groupedProductTypeId != 0) {
            // Returns when the chain index is past the end of the list.
            if (!(downloadedPosition < mProdcutLists.size())) {
                return;
            }
            // A file that is already downloading is not requested a second time.
            if (Util.isFileDownloading(mActivity, fileName)) {
                return;
            }
            checkDownloadView = "media";
            mProductType = "groupproduct";
            getDownloadableProduct(mProductType, item);
            // The row becomes unclickable and reads downloading until the receiver or a failure
            // handler changes it.
            mBinding.llDownload.setClickable(false);
            mBinding.tvDownload.setVisibility(View.VISIBLE);
            mBinding.tvAddtoDownload.setText(R.string.downloading);

        } else {

            if (!(downloadedPosition < mProdcutLists.size())) {
                return;
            }
            if (Util.isFileDownloading(mActivity, fileName)) {
                return;
            }

            checkDownloadView = "media";
            mProductType = "simpleproduct";
            getDownloadableProduct(mProductType, item);
            mBinding.llDownload.setClickable(false);
            mBinding.tvDownload.setVisibility(View.VISIBLE);
            mBinding.tvAddtoDownload.setText(R.string.downloading);
        }

    }

    /**
     * Moves the download chain to the next item of a grouped product and requests it. Example:
     * three items at downloadedPosition 0 move to 1 and request item 1; at position 2 the index
     * becomes 3 and nothing is requested.
     */
    private void downloadFollowingProducts() {
        if ((mMenuCategoryType.equals(ApiConstants.CategoryTypes.Events.getValue() + "") || mMenuCategoryType.equals(ApiConstants.CategoryTypes.Series.getValue() + "") ||
                productTypeId == ApiConstants.ProductType.GroupedProduct.getValue()) && groupedProductTypeId != 0) {
            downloadedPosition++;
            if (mProdcutLists.size() > 1) {
                if (downloadedPosition < mProdcutLists.size()) {

                    mProductType = "groupproduct";
                    getDownloadableProduct(mProdcutLists, downloadedPosition, mProductType);
                }
            }
        }

    }

    /**
     * Touch listener for the nested scroll view; returning true would stop it from scrolling.
     */
    private boolean blockScrollTouch(View v, MotionEvent event) {
        return isBlockedScrollView;
    }

    /**
     * Picks the item at position and delegates to the model-based getDownloadableProduct; position
     * must be a valid index.
     */
    private void getDownloadableProduct(ArrayList<ProdcutList2.ProductsBean> mProdcutLists, int position, String isMyDownloadedProductFragment) {
        getDownloadableProduct(isMyDownloadedProductFragment, mProdcutLists.get(position));
    }


    /**
     * Second step of a download: asks the API for the file URL and, on success, saves it through
     * saveDownload unless the file already exists. The response carries a URL and an optional
     * encryption suffix, which are joined.
     */
    private void getDownloadUrl(String productId, int downloadableProductId, ProdcutList2.ProductsBean downloadableProduct, String isMyDownloadedProductFragment) {
        if (!Util.isNetworkAvailable(TTApplication.getInstance())) {
            Util.toastMessage(TTApplication.getInstance().getResources().getString(R.string.network_error));
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("orderItemId", productId);
        params.put("downloadId", downloadableProductId + "");
        // IsFree is sent as 1 on every call.
        params.put("IsFree", "1");

        Call<ApiResp<DownloadUrlResp>> call = mApis.getDownloadUrl(params);

        AppUtils.enqueueCall(getViewLifecycleOwner(), call, new Callback<ApiResp<DownloadUrlResp>>() {

            @Override
            public void onFailure(Call<ApiResp<DownloadUrlResp>> call, Throwable t) {

                t.printStackTrace();

                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "getDownloadUrl", call.request(), "", "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());

            }


            @Override
            public void onResponse(Call<ApiResp<DownloadUrlResp>> call, Response<ApiResp<DownloadUrlResp>> response) {

                if (response.body().isIsSuccess()) {

                    // Makes sure the download directory exists before the file name and
                    // destination are worked out.
                    Util.createORCheckDir(TTApplication.getInstance());

                    //for new DownloadManager
                    try {

                        // saveDownload enqueues through this field, so it has to be set before
                        // that call.
                        mDownloadManager = (DownloadManager) TTApplication.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);

                        String filename = DetailUtils.getFilename(downloadableProduct);


                        // A product whose file already exists is not downloaded again; only a log
                        // line is written.
                        if (!DetailUtils.isFileExitsToCheckFromDownload(mActivity, downloadableProduct, filename)) {

                            String hashKey = response.body().getResponse().getDownloadableProductsUrl().get(0).getUrlEncryption();

                            if (hashKey == null)
                                hashKey = "";

                            // The URL is the download URL with the suffix appended, and a null
                            // suffix becomes empty. Example: a null suffix leaves the URL
                            // unchanged; a suffix "k" adds "k" at its end.
                            String url = response.body().getResponse().getDownloadableProductsUrl().get(0).getDownloadUrl() + hashKey;

                            saveDownload(downloadableProduct, url, filename);

                        } else {
                            Lg.e("File : ", TTApplication.getInstance().getString(R.string.file_already_exist));
                        }


                    } catch (Exception e) {

                        // Any error while preparing or enqueuing marks the matching label failed
                        // and makes the row clickable again for a retry.
                        e.printStackTrace();
                        if ("media".equalsIgnoreCase(checkDownloadView)) {
                            mBinding.tvAddtoDownload.setText(R.string.failed);
                        } else {
                            mBinding.tvDownloadPdf.setText(R.string.failed);
                        }
                        mBinding.llDownload.setClickable(true);

                    }


                }

                // Checked whether or not the call succeeded; a not-found status is only logged.
                if (response.body().getStatus().equalsIgnoreCase(ApiConstants.URL_NOT_FOUND)) {

                    Lg.e("Download url :", "download url not found");

                }

            }
        });

    }


    /**
     * Loads the child products of a group into mProdcutLists and then, through
     * getProductDetailFromEventProductListDetail, the group's own detail. The progress dialog
     * opened here is closed by that second call, or here on failure. isFromDeepLink is passed on
     * as the toolbar flag.
     */
    private void getEventProductListDetail(String productId, boolean isFromDeepLink) {
        if (!Util.isNetworkAvailable(mActivity)) {
            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.network_error));
            return;
        }

        showProgressDialog();

        Map<String, String> params = new HashMap<>();
        params.put("parentGroupedProductId", productId);
        params.put("UserId", PrefMgr.get().getUserId() + "");
        Lg.d("getEventProductListDetail", "v2/eventproductslist");
        Call<ApiResp<ProdcutList2>> call = mApis.getEventProductList(params);

        AppUtils.enqueueCall(mBinding.llDetailLayout, mBinding.loader, getViewLifecycleOwner(), call, new Callback<ApiResp<ProdcutList2>>() {

            @Override
            public void onFailure(Call<ApiResp<ProdcutList2>> call, Throwable t) {
                t.printStackTrace();
                closeProgressDialog();

                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "getEventProductListDetail", call.request(), "", "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());

            }


            @Override
            public void onResponse(Call<ApiResp<ProdcutList2>> call, Response<ApiResp<ProdcutList2>> response) {

                ApiResp<ProdcutList2> body = response.body();
                if (body.isIsSuccess()) {
                    Lg.d("response EventProductList detail", body.getResponse().toString());

                    // Cleared and refilled rather than replaced, so adapters that hold this list
                    // see the new items.
                    mProdcutLists.clear();
                    mProdcutLists.addAll(body.getResponse().getProducts());

                    // The segments list is built only after the group's own detail arrives.
                    getProductDetailFromEventProductListDetail(productId, mProdcutLists, isFromDeepLink);

                } else {
                    // An unsuccessful result replaces the detail area with the server message.
                    closeProgressDialog();

                    mBinding.llTopDetail.setVisibility(View.GONE);
                    mBinding.txtvwNodata.setVisibility(View.VISIBLE);
                    mBinding.txtvwNodata.setText(body.getMessage());

                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), body.getMessage());
                }
            }
        });

    }

    /**
     * Request for a new user playlist: the current user, the given name and format, and id 0.
     */
    private ManagePlayListReq getManageList(String managePlayList, int mMediaTypeId) {

        ManagePlayListReq mManagePlayListReq = new ManagePlayListReq();
        mManagePlayListReq.setUserID(PrefMgr.get().getUserId());
        mManagePlayListReq.setName(managePlayList);
        mManagePlayListReq.setFormatTypeId(mMediaTypeId);
        mManagePlayListReq.setId(0);

        return mManagePlayListReq;
    }

    /**
     * Loads a single product's detail into mProdcutLists and shows its first item.
     * isFromFcmCallback only reaches updateProductMainTitle, which updates the toolbar either way.
     */
    private void getProductDetail(String productId, boolean isFromFcmCallback) {

        if (!Util.isNetworkAvailable(mActivity)) {
            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.network_error));
            return;
        }

        showProgressDialog();

        Map<String, String> params = new HashMap<>();
        params.put("id", productId);
        params.put("UserId", PrefMgr.get().getUserId() + "");

        Lg.d("getProductDetail", "v2/productdetails");
        Call<ApiResp<ProdcutList2>> call = mApis.getProductDetail(params);

        AppUtils.enqueueCall(mBinding.llDetailLayout, mBinding.loader, getViewLifecycleOwner(), call, new Callback<ApiResp<ProdcutList2>>() {

            @Override
            public void onFailure(Call<ApiResp<ProdcutList2>> call, Throwable t) {

                t.printStackTrace();

                closeProgressDialog();
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "getProductDetail", call.request(), "", "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());

            }


            @Override
            public void onResponse(Call<ApiResp<ProdcutList2>> call, Response<ApiResp<ProdcutList2>> response) {

                closeProgressDialog();

                if (response.body().isIsSuccess()) {

                    Lg.d("Response product detail", response.body().getResponse() + "");

                    mProdcutLists.clear();
                    mProdcutLists.addAll(response.body().getResponse().getProducts());

                    // The list is refilled even when the fragment is no longer added. Only the view
                    // updates are skipped.
                    if (isAdded()) {
                        updateProductMainTitle(mProdcutLists, isFromFcmCallback, false);
                        updateProductDetail(mProdcutLists, 0, mMenuCategoryType, false);
                    }

                } else {
                    // The top detail is hidden and the server message takes its place.
                    mBinding.llTopDetail.setVisibility(View.GONE);
                    mBinding.llTopDetail.setVisibility(View.GONE);
                    mBinding.txtvwNodata.setVisibility(View.VISIBLE);
                    mBinding.txtvwNodata.setText("" + response.body().getMessage());

                    if (isAdded()) {
                        DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), response.body().getMessage());
                    }
                }
            }
        });

    }


    /**
     * Second step after getEventProductListDetail: loads the group's own detail into
     * mProductListFromEvent and sets the toolbar and header from it. An article is then shown as
     * one detail; anything else gets the segments list with its first item marked playing,
     * followed by a Cast check. mProductLists is the child list already loaded.
     */
    private void getProductDetailFromEventProductListDetail(String productId, ArrayList<ProdcutList2.ProductsBean> mProductLists, boolean isFromFcmCallback) {

        if (!Util.isNetworkAvailable(mActivity)) {
            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.network_error));
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("id", productId);
        params.put("UserId", PrefMgr.get().getUserId() + "");

        Call<ApiResp<ProdcutList2>> call = mApis.getProductDetail(params);

        AppUtils.enqueueCall(mBinding.llDetailLayout, mBinding.loader, getViewLifecycleOwner(), call, new Callback<ApiResp<ProdcutList2>>() {

            @Override
            public void onFailure(Call<ApiResp<ProdcutList2>> call, Throwable t) {

                t.printStackTrace();

                closeProgressDialog();

                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "getProductDetailFromEventProductListDetail", call.request(), "", "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());

            }


            @Override
            public void onResponse(Call<ApiResp<ProdcutList2>> call, Response<ApiResp<ProdcutList2>> response) {

                closeProgressDialog();

                if (response.body().isIsSuccess()) {

                    Lg.d("Response product detail", response.body().getResponse() + "");

                    mProductListFromEvent.clear();
                    mProductListFromEvent.addAll(response.body().getResponse().getProducts());

                    updateProductMainTitle(mProductListFromEvent, isFromFcmCallback, true);

                    //if it is article
                    if (productTypeId == ApiConstants.ProductType.GroupedProduct.getValue() && groupedProductTypeId == ApiConstants.GroupedProductType.Article.getValue()) {
                        // Articles keep the video and audio tab layout and get no segment list.
                        updateProductDetail(mProductLists, 0, mMenuCategoryType, false);
                    } else {
                        // The list starts at index 0, and the first item is marked playing before
                        // the Cast check so the highlight can then move to the receiver's item.
                        updateSegmentsList(mProductLists, 0);
                        mProductLists.get(0).setSongPlay(true);
                        checkChromecastSession();
                    }
                }
            }
        });

    }

    // Strips HTML entities, tags and mis-encoded quote characters from the text
    private String handleHTMLTagsFromString(String text, int lineBreakType) {
        // Entities are removed, not decoded, so "5 &gt; 3" becomes "5  3".
        String withoutEntities = text.replace("&lt;", "").replace("&quot;", "").replace("&gt;", "");
        // Entities are stripped before tags, so an encoded tag never becomes a real one:
        // "&lt;b&gt;Hi" turns into "bHi", not "Hi". A lineBreakType of 1 turns each CRLF into a
        // blank line; any other value gives a single newline.
        return (lineBreakType == 1 ? withoutEntities.replace("\r\n", "\n\n") : withoutEntities.replace("\r\n", "\n"))
                .replace("\u00e2\u20ac\u2122", "").replace("\u00e2\u20ac\u009d\u00c2", "")
                .replace("\u00e2\u20ac\u0153", "").replaceAll("<[^>]*>", "")
                .replace("<p>", "").replace("</p>", "");
    }

    /**
     * True while another item follows the chain position. Example: with three items, position 1
     * gives 2 < 3, true; position 2 gives false.
     */
    private boolean hasMoreItemsToDownload() {
        return downloadedPosition + 1 < mProdcutLists.size();
    }

    /**
     * Returns the Cast button from the toolbar stub, inflating it once; a ViewStub can be inflated
     * only once, so later calls return the existing root. The inflater is wrapped in the user's
     * theme so the button takes its colours, and an unknown theme id falls back to the light
     * theme.
     */
    private MediaRouteButton inflateChromecastButton(ViewStubProxy stubProxy) {
        if (stubProxy.isInflated()) {
            return (MediaRouteButton) stubProxy.getRoot();
        }
        ViewStub viewStub = stubProxy.getViewStub();

        //inflate the button with the theme currently selected by the user
        int selectedTheme = PrefMgr.get().getSelectedTheme();
        int lightThemeId = ApiConstants.ThemeName.LIGHT.getId();
        int themeRes = R.style.AppTheme_Light;
        if (selectedTheme != lightThemeId) {
            if (selectedTheme == ApiConstants.ThemeName.DARK.getId()) {
                themeRes = R.style.AppTheme_Dark;
            } else if (selectedTheme == ApiConstants.ThemeName.WINTER.getId()) {
                themeRes = R.style.AppTheme_Winter;
            } else if (selectedTheme == ApiConstants.ThemeName.SPRING.getId()) {
                themeRes = R.style.AppTheme_Spring;
            } else if (selectedTheme == ApiConstants.ThemeName.SUMMER.getId()) {
                themeRes = R.style.AppTheme_Summer;
            } else if (selectedTheme == ApiConstants.ThemeName.FALL.getId()) {
                themeRes = R.style.AppTheme_Fall;
            }
        }

        viewStub.setLayoutInflater(LayoutInflater.from(new ContextThemeWrapper(requireContext(), themeRes)));
        viewStub.setLayoutResource(R.layout.toolbar_chromecast_btn);
        MediaRouteButton mediaRouteButton = (MediaRouteButton) viewStub.inflate();
        // ThemeableMediaRouteDialogFactory supplies the device chooser dialogs for this button.
        mediaRouteButton.setDialogFactory(new ThemeableMediaRouteDialogFactory());
        return mediaRouteButton;
    }

    //region cast

    //will return current playing index
    private int getRemoteIndex() {
        // Returns the index, in the list in use, of the item the receiver is playing. Each missing
        // piece gives -1: no CastManager, no connected session, a queue that differs from the
        // list, an empty list, or no item with the current id.
        if (castManager == null) {
            return -1;
        }
        CastSession castSession = castManager.getCurrentCastSession();
        if (castSession != null && castSession.isConnected()) {

            if (isCurrentProduct(castSession.getRemoteMediaClient().getMediaQueue())) {
                ArrayList<ProdcutList2.ProductsBean> productList = isFromPlayList ? mainProductListData : mProdcutLists;
                if (CollectionUtils.isNotEmpty(productList)) {
                    final MediaStatus mediaStatus = castSession.getRemoteMediaClient().getMediaStatus();
                    return CollectionUtils.indexOf(productList, bean -> isRemoteIndexItem(mediaStatus, bean));
                }
            }
        }
        return -1;
    }

    //checks whether the cast queue holds the same items as the current list
    private boolean isCurrentProduct(MediaQueue mediaQueue) {
        // Compares the receiver queue with the list in use. Example: queue [5, 9] and list ids [5,
        // 9] match; [9, 5] or a one-item queue do not. With an empty list only the first queue id
        // is compared with productGroup's id, and an empty queue never matches.
        int[] array = mediaQueue.getItemIds();
        if (array.length > 0) {
            List<ProdcutList2.ProductsBean> productList = isFromPlayList ? mainProductListData : mProdcutLists;
            if (productList.isEmpty()) {
                return array[0] == productGroup.getId();
            }

            if (array.length == productList.size()) {
                for (int i = 0; i < productList.size(); i++) {
                    if (productList.get(i).getId() != array[i]) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Grouped product with a non-zero group type. Unlike the inline checks elsewhere, it does not
     * look at mMenuCategoryType.
     */
    private boolean isProductGroup() {
        return productTypeId == ApiConstants.ProductType.GroupedProduct.getValue() && groupedProductTypeId != 0;
    }

    /**
     * Hands playback to the receiver at the local position. getPosition is in seconds and the
     * queue wants milliseconds, so 12.5 s becomes 12 500 ms.
     */
    private void onPlayClicked(CastSession castSession, View view) {
        showLoading();
        long position = Math.round(mBinding.jwplayer.getPosition() * 1000d);
        queueMedia(castSession.getRemoteMediaClient(), mSelectedPosition, position)
                .setResultCallback(result -> onMediaQueueResult(castSession, result));
    }

    /**
     * The controls are rebound only when the load succeeded; after a failure the spinner stays.
     */
    private void onMediaQueueResult(CastSession castSession, RemoteMediaClient.MediaChannelResult result) {
        if (result.getStatus().isSuccess()) {
            castListeners(castSession);
        }
    }

    //endregion

    private boolean isRemote() {
        // Unlike checkChromecastSession, a session that is still connecting counts as remote here.
        if (castManager == null) {
            return false;
        }
        CastSession castSession = castManager.getCurrentCastSession();
        return castSession != null && (castSession.isConnected() || castSession.isConnecting());
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Creates the playlist only for a non-blank name and sends it trimmed, so "  Walks " becomes
     * "Walks"; a name of only spaces shows an error on the field and keeps the dialog open.
     */
    private void onCreatePlaylistClick(EditText etGetPlaylistName, Dialog dialog, int formatTypeId, View view) {
        if (etGetPlaylistName.getText().toString().trim().length() > 0) {

            dialog.dismiss();
            Lg.d("Create User PlayList", "" + etGetPlaylistName.getText() + ", " + mFormatType);
            createUserPlayList(etGetPlaylistName.getText().toString().trim(), formatTypeId);
        } else {
            etGetPlaylistName.setError(mActivity.getString(R.string.enter_playlist_name));
        }
    }

    private static void clearSongPlay(ProdcutList2.ProductsBean productsBean) {
        productsBean.setSongPlay(false);
    }

    /**
     * True when the item is the receiver's current item, compared by id.
     */
    private static Boolean isRemoteItem(MediaStatus mediaStatus, ProdcutList2.ProductsBean item) {
        return item.getId() == mediaStatus.getCurrentItemId();
    }

    private static Boolean isRemoteIndexItem(MediaStatus mediaStatus, ProdcutList2.ProductsBean item) {
        return item.getId() == mediaStatus.getCurrentItemId();
    }

    /**
     * Matches a queue item to a product by id, since buildQueueItem uses product ids as item ids.
     */
    private static Boolean matchesQueueItem(MediaQueueItem queueItem, ProdcutList2.ProductsBean item) {
        return item.getId() == queueItem.getItemId();
    }

    private void onCastButtonClick(CastSession castSession, View view) {
        toggleCastPlayback(castSession);
    }


    /**
     * Records the picked format and shows the picked radio label in white and the other in grey.
     */
    private void onFormatChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.video_rb) {
            mFormatType = ApiConstants.FormatType.Video.getValue();
            rbVideo.setTextColor(mActivity.getResources().getColor(R.color.white));
            rbAudio.setTextColor(mActivity.getResources().getColor(R.color.color_a7a7a7));
        } else if (checkedId == R.id.audio_rb) {
            mFormatType = ApiConstants.FormatType.Audio.getValue();
            rbAudio.setTextColor(mActivity.getResources().getColor(android.R.color.white));
            rbVideo.setTextColor(mActivity.getResources().getColor(R.color.color_a7a7a7));
        }
    }

    /**
     * Pull-to-refresh handler. The player's item, position and play state are captured before
     * anything changes; a one-shot ready listener then reloads that item from the captured
     * position. The product data is fetched again only when online.
     */
    private void initializePlayer() {
        int selectedPosition = mSelectedPosition;

        final MyJWPlayerView jwplayer = mBinding.jwplayer;
        final double seekPosition = jwplayer.getPosition();
        final boolean isPlaying = jwplayer.getState() == PlayerState.PLAYING;

        jwplayer.addOnReadyListener(new VideoPlayerEvents.OnReadyListener() {
            @Override
            public void onReady(final ReadyEvent event) {
                // Removed first so that later player setups do not run this reload again.
                jwplayer.removeOnReadyListener(this);
                if (mMenuCategoryType.equals(ApiConstants.CategoryTypes.Events.toString()) || isProductGroup()) {
                    playListItemSegmentSeries(mProdcutLists, selectedPosition, seekPosition);
                } else {
                    playListItem(mediaTypeUrl, seekPosition, isPlaying);
                }
            }
        });

        if (Util.isNetworkAvailable(mActivity)) {
            if (mMenuCategoryType.equals(ApiConstants.CategoryTypes.Events.toString()) || isProductGroup()) {
                getEventProductListDetail(mId, false);
            } else {
                getProductDetail(mId, false);
            }

        }
        // The refresh spinner stops right away, not when the fetch ends.
        mBinding.swipeRefresh.setRefreshing(false);
    }

    private void onLoginClick(View view) {
        login();
    }

    private void onLoginClickSecond(View view) {
        login();
    }

    private void onLoginClickThird(View view) {
        login();
    }

    /**
     * Runs 100 ms after onPause for audio items. If the app is still visible the user moved to
     * another screen inside it: after related content was opened, playing audio past position 0 is
     * paused. Otherwise the app went to the background: list, position, seek position and play
     * state go to ForegroundService, which is started and bound once.
     */
    private void onPauseAudioPlayback() {
        if (TTApplication.isActivityVisible()) {

            if (isAudioProductPageNavigated && mSeekBarPos > 0) {
                if (mBinding.jwplayer.getState() == PlayerState.PLAYING) {
                    isAudioPlaying = true;
                    mBinding.jwplayer.pause();
                }

            }

        } else {
            // Lets the player keep audio going in the background.
            mBinding.jwplayer.setBackgroundAudio(true);
            try {
                // onPlay hides the duration label and a pause from playing shows it, so a hidden
                // label counts as playing; with the label visible the player state decides, and a
                // player that is not playing or buffering is paused.
                if (mBinding.txtDetailDuration.getVisibility() != View.GONE) {
                    if (mBinding.jwplayer.getState() == PlayerState.BUFFERING || mBinding.jwplayer.getState() == PlayerState.PLAYING) {
                        isAudioPlaying = true;
                    } else {
                        isAudioPlaying = false;
                        mBinding.jwplayer.pause();
                    }

                } else {
                    isAudioPlaying = true;
                }

                // Playlist mode sends the opening list and its position, otherwise the displayed
                // items and the playing index.
                Intent intent = new Intent(mActivity, ForegroundService.class);
                if (isFromPlayList) {
                    intent.putParcelableArrayListExtra("mProductLists", mainProductListData);
                    intent.putExtra("position", mainProductListPosition);
                } else {
                    intent.putParcelableArrayListExtra("mProductLists", mProdcutLists);
                    intent.putExtra("position", mAddToPlayListPosition);
                }

                seekBarPosition = mBinding.jwplayer.getPosition();
                intent.putExtra("seekBarPosition", seekBarPosition);
                intent.putExtra("isFromPlayList", isFromPlayList);
                intent.putExtra("jwPlayerState", isAudioPlaying);
                intent.putExtra("imageThumbnailUrl", productGroup.getImages().get(0).getSrc());
                // Start action for the service; onResume and onDestroy send the matching stop
                // action.
                intent.setAction("com.jwplayer.knowledge.action.startforeground");
                mActivity.startService(intent);

                if (!mBound) {
                    mActivity.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebinds the Cast controls when a status result succeeds.
     */
    private void onCastSessionStatus(CastSession castSession,
            RemoteMediaClient.MediaChannelResult status) {
        if (status.getStatus().isSuccess()) {
            castListeners(castSession);
        }
    }

    /**
     * Creates the fragment without arguments; initializeUi reads getArguments(), so arguments must
     * be set before the view is created.
     */
    public static DetailFragment newInstance() {
        DetailFragment fragment = new DetailFragment();
        return fragment;
    }

    /**
     * Marks the product as live when its id is the one the live-stream node announced.
     */
    private MediaInfo toMediaInfo(final ProdcutList2.ProductsBean productsBean) {
        boolean isLiveStream = liveStreamProductId == productsBean.getId();
        return CastManager.buildMediaInfo(productsBean, isLiveStream);
    }

    /**
     * The queue item id is the product id, which is how the Cast callbacks map the receiver's item
     * back to a list index. Preloading starts 20 s before the previous item ends, and the playback
     * duration is the stream duration from the media info.
     */
    private static MediaQueueItem buildQueueItem(final List<ProdcutList2.ProductsBean> playlist, final MediaInfo mediaInfo, final int position) {
        return new MediaQueueItem.Builder(mediaInfo)
                .setPreloadTime(20D)
                .setPlaybackDuration(mediaInfo.getStreamDuration())
                .setItemId(playlist.get(position).getId()).build();
    }

    private void onSupportClick(View view) {
        openSupportScreen();
    }

    private void onSupportClickSecond(View view) {
        openSupportScreen();
    }

    /**
     * Opens the subscriptions screen; the same action is wired to both subscription labels.
     */
    private void onSubscriptionsClick(View view) {
        ((HomeActivity) mActivity).openSubscriptionsScreen("nothing");
    }

    private void onSubscriptionsClickSecond(View view) {
        ((HomeActivity) mActivity).openSubscriptionsScreen("nothing");
    }

    /**
     * Segment tap: all three indexes move to the tapped item, which is marked playing and shown.
     * The player switches item only when the tap is on a different item than before. Example: last
     * position 2 and a tap on 2 refresh the details but leave playback alone.
     */
    private void onSegmentSelected(ArrayList<ProdcutList2.ProductsBean> products, int index) {
        mSelectedPosition = index;
        int lastPosition = mAddToPlayListPosition;
        mAddToPlayListPosition = mEventPosition = index;
        mProdcutLists.get(index).setSongPlay(true);
        updateProductDetail(products, index,mMenuCategoryType,true);

          /*prevent playlistItem when same item is clicked*/
        if (lastPosition != index) {
            playlistItem(index);
        }

    }

    /**
     * Toggles the favourite state. Grouped content is checked against productGroup's flag and
     * anything else against the first item's; both paths need a non-empty list, network and a
     * login first.
     */
    private void onFavouriteClicked(View view) {

        if ((mMenuCategoryType.equals("" + ApiConstants.CategoryTypes.Events.getValue()) ||
                mMenuCategoryType.equals("" + ApiConstants.CategoryTypes.Series.getValue()) ||
                productTypeId == ApiConstants.ProductType.GroupedProduct.getValue()) && groupedProductTypeId != 0) {
            if (mainProductListData.size() > 0) {
                if (!Util.isNetworkAvailable(mActivity)) {
                    DialogUtil.showSnackBar(mBinding.tvAudio, mActivity.getString(R.string.network_error));
                } else if (!PrefMgr.get().isLoggedIn()) {
                    DialogUtil.showOkCancelDialog1(mActivity,
                            mActivity.getString(R.string.login_required),
                            mActivity.getString(R.string.to_preform_this_action),
                            mActivity.getString(R.string.ok), mActivity.getString(R.string.cancel),
                            v -> login());
                } else {
                    if (mainProductListData.size() > 0) {
                        if (productGroup.isIsFavorite()) {
                            Lg.i("Favourite", "already favourite");
                            removeFavourites();
                        } else {
                            addToFavourites();
                        }
                    }
                }
            } else {
                DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.some_thing_wrong));
            }
        } else {
            if (mProdcutLists.size() > 0) {
                if (!Util.isNetworkAvailable(mActivity)) {
                    DialogUtil.showSnackBar(mBinding.tvAudio, mActivity.getString(R.string.network_error));
                } else if (!PrefMgr.get().isLoggedIn()) {
                    DialogUtil.showOkCancelDialog1(mActivity,
                            mActivity.getString(R.string.login_required),
                            mActivity.getString(R.string.to_preform_this_action),
                            mActivity.getString(R.string.ok), mActivity.getString(R.string.cancel),
                            v -> login());
                } else {
                    if (mProdcutLists.size() > 0) {
                        if (mProdcutLists.get(0).isIsFavorite()) {
                            Lg.i("Favourite", "already favourite");
                            removeFavourites();
                        } else {
                            addToFavourites();
                        }
                    }
                }
            } else {
                DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.some_thing_wrong));
            }
        }
    }

    /**
     * Overflow menu with share, comment and related content. Each action re-checks that the list
     * is non-empty, and the menu closes after an action.
     */
    private void showPopupMenu(ThemeResponse.ThemeDetailEntity headerColor, ActivityHomeBinding binding, View view1) {
        if (mProdcutLists.size() > 0) {
            LayoutInflater inflater = (LayoutInflater) mActivity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflate the custom layout/view
            View customView = inflater.inflate(R.layout.popup_window_overflow, null);
            customView.setBackgroundColor(Color.parseColor(headerColor.getMenuHeaderBackgroundColor()));
            mPopupWindow = new PopupWindow(
                    customView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            // Set an elevation value for popup window
            // Call requires API level 21
            if (Build.VERSION.SDK_INT >= 21) {
                mPopupWindow.setElevation(5.0f);
            }


            // Together with setOutsideTouchable, a non-null background makes the window close on
            // touches outside it.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setOutsideTouchable(true);

            mPopupWindow.setOnDismissListener(() -> onPopupDismissed());

            LinearLayout lnrSharePopUp = customView.findViewById(R.id.lnr_share);
            lnrSharePopUp.setOnClickListener(v -> {
                if (mProdcutLists.size() > 0) {
                    shareTextUrl();
                    mPopupWindow.dismiss();
                } else {
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.some_thing_wrong));
                }
            });
            LinearLayout lnrCommentPopUp = customView.findViewById(R.id.lnr_comment);
            lnrCommentPopUp.setOnClickListener(v -> {
                if (mProdcutLists.size() > 0) {
                    if (Util.isNetworkAvailable(mActivity)) {
                if (PrefMgr.get().isLoggedIn()) {
                    if (mProdcutLists.get(0).isIsCommented()) {
                        DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.already_commented));
                    } else {
                        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        startActivity(new Intent(mActivity, PostCommentActivity.class).putExtra("sourceId", mProdcutLists.get(0).getId()));
                    }
                } else {
                    DialogUtil.showOkCancelDialog1(mActivity,
                            mActivity.getString(R.string.login_required),
                            mActivity.getString(R.string.to_preform_this_action),
                            mActivity.getString(R.string.ok), mActivity.getString(R.string.cancel),
                            view -> login());
                }

                    } else {
                        DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.network_error));
                    }
                    mPopupWindow.dismiss();

                } else {
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.some_thing_wrong));
                }

            });
            LinearLayout lnrRelatedContentPopUp = customView.findViewById(R.id.lnr_related_content);

            lnrRelatedContentPopUp.setOnClickListener(v -> {
                if (mProdcutLists.size() > 0) {
                    if (Util.isNetworkAvailable(mActivity)) {
                        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        Fragment fragment = RelatedContentFragment.newInstance();
                        Bundle bundle = new Bundle();
                        if ((mMenuCategoryType.equals("" + ApiConstants.CategoryTypes.Events.getValue()) ||
                                mMenuCategoryType.equals("" + ApiConstants.CategoryTypes.Series.getValue()) ||
                                productTypeId == ApiConstants.ProductType.GroupedProduct.getValue()) && groupedProductTypeId != 0) {
                            // For grouped content related items are looked up by the group id,
                            // which requires mId to be numeric.
                            bundle.putInt("productId", Integer.parseInt(mId));
                        } else {
                            bundle.putInt("productId", mProdcutLists.get(0).getId());
                        }
                        fragment.setArguments(bundle);
                        // Both flags tell onResume that the user went to related content and came
                        // back.
                        isVideoProductPageNavigated = true;
                        isAudioProductPageNavigated = true;
                        pushFragment(binding.content.mainContainer.getId(), fragment, true);

                    } else {
                        DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.network_error));
                    }
                    mPopupWindow.dismiss();

                } else {
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.some_thing_wrong));
                }

            });

            mPopupWindow.showAsDropDown(view1);
        } else {
            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.some_thing_wrong));
        }
    }

    private void onPopupDismissed() {
    }

    /**
     * Opens the comment screen for the first item unless it is already commented; logged-out users
     * get the login prompt.
     */
    private void onCommentClick(View view) {
        if (mProdcutLists.size() > 0) {
            if (PrefMgr.get().isLoggedIn()) {
                if (mProdcutLists.get(0).isIsCommented()) {
                    Lg.i("Comment ", "already commented");
                } else {
                    mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    startActivity(new Intent(mActivity, PostCommentActivity.class).putExtra("sourceId", mProdcutLists.get(0).getId()));
                }
            } else {
                DialogUtil.showOkCancelDialog1(mActivity,
                        mActivity.getString(R.string.login_required),
                        mActivity.getString(R.string.to_preform_this_action),
                        mActivity.getString(R.string.ok), mActivity.getString(R.string.cancel),
                        v -> login());
            }
        } else {
            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.some_thing_wrong));
        }
    }

    /**
     * Marks the download row as downloaded when one of the finished products is the item at
     * mEventPosition; other finished products leave the screen unchanged.
     */
    private void notifyItemDownloaded(Collection<ProdcutList2.ProductsBean> downloadingProductsList) {
        final ProdcutList2.ProductsBean songPlayingProduct = mProdcutLists.get(mEventPosition);
        if (CollectionUtils.contains(downloadingProductsList, o -> o.getId() == songPlayingProduct.getId())) {
            TTApplication context = TTApplication.getInstance();
            mBinding.tvDownload.setVisibility(View.VISIBLE);
            mBinding.tvAddtoDownload.setText(R.string.downloaded);
            DetailUtils.blueColorText(context, mBinding.tvAddtoDownload, mBinding.tvDownload);
        }
    }

    /**
     * When the item at mEventPosition is among the failed products, both download rows show failed
     * and become unclickable.
     */
    private void notifyItemDownloadFailed(Collection<ProdcutList2.ProductsBean> list) {
        final ProdcutList2.ProductsBean songPlayingProduct = mProdcutLists.get(mEventPosition);
        if (CollectionUtils.contains(list, o -> o.getId() == songPlayingProduct.getId())) {
            mBinding.tvAddtoDownload.setText(R.string.failed);
            mBinding.llDownload.setClickable(false);
            mBinding.tvPdfDownload.setText(R.string.failed);
            mBinding.llAddToDownloadPdf.setClickable(false);
        }
    }

    /**
     * Opens the support page for the selected app language in the in-app web view.
     */
    private void openSupportScreen() {
        final Activity activity = requireActivity();
        if (!Util.isNetworkAvailable(activity)) {
            DialogUtil.showSnackBar(activity.findViewById(android.R.id.content), getString(R.string.network_error));
            return;
        }
        String supportUrl = ApiConstants.getSupportUrl(PrefMgr.get().getSelectedAppLanguage());
        startActivity(WebViewActivity.getStartIntent(activity, getString(R.string.support), supportUrl));
    }

    /**
     * Walks every DownloadManager row and returns true once a row's file name equals the selected
     * item's file name and DetailDao records the content under the first item's id. file ends up
     * holding the URI of the row where the walk stopped. With no rows, moveToFirst fails and
     * isAfterLast is true, so the loop never runs.
     */
    private boolean pdfStatus() {

        boolean pdfFlag = false;
        DownloadManager.Query pdfQuery = new DownloadManager.Query();
        DownloadManager downloadManager = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = downloadManager.query(pdfQuery);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Uri uri = Uri.parse(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
            file = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            String filename = DetailUtils.getFilename(mProdcutLists.get(mSelectedPosition));
            boolean exist = DetailDao.getInstance(mActivity).getContentExistLocallyInDB(PrefMgr.get().getUserId() + "", mProdcutLists.get(0).getId() + "", filename);
            if (filename.equals(uri.getLastPathSegment()) && exist) {
                pdfFlag = true;
                Lg.i("File", "from local storage");
                break;
            }
            cursor.moveToNext();
        }
        cursor.close();
        return pdfFlag;
    }

    /**
     * Plays from the start without autostart.
     */
    private void playListItem(String mediaUrl) {
        playListItem(mediaUrl, 0d, false);
    }

    private void playListItemSegmentSeries(ArrayList<ProdcutList2.ProductsBean> mProdcutLists, int index) {
        playListItemSegmentSeries(mProdcutLists, index, 0d);
    }


    private void playPauseMediaCallBack() {
        // Callbacks for when playback starts and pauses
        mBinding.jwplayer.addOnPlayListener(this);
        mBinding.jwplayer.addOnPauseListener(this);
    }

    /**
     * Switches to the item at index. While casting, the receiver jumps to it if its queue matches
     * the list, otherwise the queue is reloaded from the local position; the local player moves to
     * the same item and stops, so only the receiver plays.
     */
    private void playlistItem(int index) {
        if (isRemote() && castManager != null) {
            ProdcutList2.ProductsBean currentItem = mProdcutLists.get(index);
            CastSession castSession = castManager.getCurrentCastSession();
            RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
            if (isCurrentProduct(remoteMediaClient.getMediaQueue()))
                remoteMediaClient.queueJumpToItem(currentItem.getId(), null);
            else {
                showLoading();
                queueMedia(remoteMediaClient, index,
                        Math.round(mBinding.jwplayer.getPosition() * 1000.0))
                        .setResultCallback(result -> onMediaQueueResult(castSession, result));
            }

            mBinding.jwplayer.playlistItem(index);
            mBinding.jwplayer.stop();

            showCastPlayer();
            showLoading();
        } else
            mBinding.jwplayer.playlistItem(index);
    }

    /**
     * Loads the whole list in use on the receiver as a queue, with autoplay, starting at index and
     * at startFrom milliseconds. The local player is paused first so both do not play at once;
     * callers add a result callback that rebinds the controls on success.
     */
    private PendingResult<RemoteMediaClient.MediaChannelResult> queueMedia(RemoteMediaClient mClient, int index, long startFrom) {
        mBinding.jwplayer.pause();

        // The local name hides the field; it holds the playlist list or the displayed items.
        ArrayList<ProdcutList2.ProductsBean> mainProductListData = DetailFragment.this.isFromPlayList ? DetailFragment.this.mainProductListData : mProdcutLists;
        List<MediaQueueItem> queueItems = CollectionUtils.mapIndexed(
                CollectionUtils.map(mainProductListData, DetailFragment.this::toMediaInfo),
                (mediaInfo, i) -> buildQueueItem(mainProductListData, mediaInfo, i));

        return mClient.load(new MediaLoadRequestData.Builder()
                .setAutoplay(true)
                .setCurrentTime(startFrom)
                .setQueueData(new MediaQueueData.Builder()
                        .setItems(queueItems)
                        .setStartIndex(index)
                        .setQueueType(7)
                        .build())
                .build());
    }

    /**
     * Registers a receiver for finished downloads. Each broadcast's id is mapped to products
     * through DetailDao and intersected by id with mProdcutLists; the DownloadManager row then
     * decides the stored status and, for products on screen, the labels. A missing row refreshes
     * all stored statuses and drops the downloaded-content entry. onDestroyView unregisters it.
     */
    private void registerDownloadBroadcastReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action))
                    return;

                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

                DetailDao detailDao = DetailDao.getInstance(TTApplication.getInstance());
                DownloadedContentDao downloadedContentDao = DownloadedContentDao.getInstance(TTApplication.getInstance());
                List<ProdcutList2.ProductsBean> products = detailDao.getDownloadedProductsById(downloadId);

                TextUtils.join(",\n", CollectionUtils.map(products, product -> String.format(Locale.UK, "%s [id = %d, parentGroupId = %d]", product.getMainTitle(), product.getId(), product.getParentGroupedProductId())));
                CollectionUtils.Filter2<ProdcutList2.ProductsBean, Boolean> filter = (product1, product2) -> product1.getId() == product2.getId();
                // Only downloads of items in the current list change the screen; others only
                // update the stored status.
                Set<ProdcutList2.ProductsBean> feasibleProductsToUpdate = CollectionUtils.intersection(mProdcutLists, products, filter);

                try {
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    DownloadManager dm = (DownloadManager) TTApplication.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
                    Cursor cursor = dm.query(query);
                    if (cursor != null && cursor.moveToFirst()) {
                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        switch (status) {
                            case DownloadManager.STATUS_PENDING:
                                Lg.i("Status", "Pending");
                                detailDao.updateDownloadStatusAsync(downloadId, DetailDao.DOWNLOAD_STATUS_PENDING);
                                break;

                            case DownloadManager.STATUS_RUNNING:
                                Lg.i("Status", "Running");
                                detailDao.updateDownloadStatusAsync(downloadId, DetailDao.DOWNLOAD_STATUS_RUNNING);
                                break;

                            // Success is stored; for a PDF the label becomes open PDF, and the
                            // download row shows downloaded when the finished item is the one at
                            // mEventPosition.
                            case DownloadManager.STATUS_SUCCESSFUL:
                                Lg.i("Status", "Successful");
                                detailDao.updateDownloadStatusAsync(downloadId, DetailDao.DOWNLOAD_STATUS_SUCCESSFUL);
                                if (!feasibleProductsToUpdate.isEmpty()) {
                                    if (checkDownloadView.equalsIgnoreCase("media")) {
                                        Lg.i("File type : ", "Media");
                                    } else {
                                        mBinding.tvDownloadPdf.setText(R.string.open_pdf);
                                    }

                                    notifyItemDownloaded(feasibleProductsToUpdate);
                                }
                                break;

                            // Failed downloads are removed from DownloadManager after the status
                            // is stored.
                            case DownloadManager.STATUS_FAILED: {
                                detailDao.updateDownloadStatusAsync(downloadId, DetailDao.DOWNLOAD_STATUS_FAILED);
                                dm.remove(downloadId);
                                if (!feasibleProductsToUpdate.isEmpty()) {
                                    Lg.i("Status", "Failed, reason = " + cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON)));
                                    notifyItemDownloadFailed(feasibleProductsToUpdate);
                                }
                                break;
                            }
                        }
                    } else {
                        // No row exists for this id: stored statuses are refreshed, the
                        // downloaded-content entry is dropped and the detail is redrawn when the
                        // product is the item at mEventPosition.
                        detailDao.updatedAllDownloadsStatusesAsync();
                        downloadedContentDao.removeByDownloadId(downloadId);

                        ProdcutList2.ProductsBean product = mProdcutLists.get(mEventPosition);
                        if (CollectionUtils.contains(feasibleProductsToUpdate, p -> p.getId() == product.getId())) {
                            updateProductDetail(mProdcutLists, mEventPosition, mMenuCategoryType, false);
                        }
                    }

                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "registerDownloadBroadcastReceiver", null, "", "", e, null, Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
            }
        };
        // Registered on the activity; onDestroyView unregisters it.
        mActivity.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Removes the favourite on the server; on success the matching object and its cached copy lose
     * the flag and the toolbar heart returns to the theme colour.
     */
    private void removeFavourites() {
        if (!Util.isNetworkAvailable(mActivity)) {
            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.network_error));
            return;
        }

        showProgressDialog();

        GeneralReq request = new GeneralReq();
        request.setUserId(PrefMgr.get().getUserId());

        // mMenuCategoryType is a String, so category values are compared as text. Events, Series
        // and grouped products with a group type set send the group id; everything else sends the
        // first list item's id.
        if ((mMenuCategoryType.equals("" + ApiConstants.CategoryTypes.Events.getValue()) ||
                mMenuCategoryType.equals("" + ApiConstants.CategoryTypes.Series.getValue())
                || (productTypeId == ApiConstants.ProductType.GroupedProduct.getValue())) && groupedProductTypeId != 0) {
            request.setProductId("" + productGroup.getId());
        } else {
            request.setProductId("" + mProdcutLists.get(0).getId());
        }

        Call<ApiResp<Boolean>> call = mApis.deleteFavouritesList(request);
        AppUtils.enqueueCall(mBinding.loader, getViewLifecycleOwner(), call, new Callback<ApiResp<Boolean>>() {
            @Override
            public void onResponse(Call<ApiResp<Boolean>> call, Response<ApiResp<Boolean>> response) {
                closeProgressDialog();

                if (response.body().isIsSuccess()) {
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), response.body().getMessage());

                    // The && terms bind tighter than ||, so groupedProductTypeId == 0 on its own
                    // routes to the first-item branch, the same item the request above sent.
                    if (!mMenuCategoryType.equals("" + ApiConstants.CategoryTypes.Events.getValue())
                            && !mMenuCategoryType.equals("" + ApiConstants.CategoryTypes.Series.getValue())
                            && productTypeId != ApiConstants.ProductType.GroupedProduct.getValue()
                            || groupedProductTypeId == 0) {
                        mProdcutLists.get(0).setIsFavorite(false);
                        updateDataBase(mProdcutLists.get(0).getId(), false);
                    } else {
                        productGroup.setIsFavorite(false);
                        updateDataBase(productGroup.getId(), false);
                    }

                    ((HomeActivity) mActivity).mBinder.toolBar.toolbarTxtvwAction2.setText(R.string.menu_favorite);
                    ((HomeActivity) mActivity).mBinder.toolBar.toolbarTxtvwAction2.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMenuHeaderTextColor()));
                }
            }

            @Override
            public void onFailure(Call<ApiResp<Boolean>> call, Throwable t) {
                Lg.e("Favourites remove", t.toString());
                closeProgressDialog();

                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "removeFavourites", call.request(), "", "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });
    }

    /**
     * Shares the product last shown by updateProductDetail: app name and title as subject, the
     * sharing URL as text, through a chooser.
     */
    private void shareTextUrl() {
        String productURL = mProdcutLists.get(mSharingPositionUrl).getSharingUrl();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + ": " + mProdcutLists.get(mSharingPositionUrl).getMainTitle());
        intent.putExtra(Intent.EXTRA_TEXT, productURL);

        startActivity(Intent.createChooser(intent, getString(R.string.lbl_share)));
    }

    /**
     * Enqueues the download and records it; mDownloadManager must have been set by getDownloadUrl.
     * The file goes to the app's external files directory under the path from
     * Util.createORCheckDir, hidden from the Downloads app and with a visible notification.
     * DetailDao gets the product JSON as pending, then the download id, then running;
     * DownloadedContentDao gets the group with its list for grouped products, the product
     * otherwise.
     */
    private void saveDownload(ProdcutList2.ProductsBean product, String downloadUrl, String filename) {
        Log.d(TAG, String.format("saveDownload(product = \"%s\"[id = %d, parentGroup = %d], downloadUrl = %s, filename = %s )", product.getMainTitle(), product.getId(), product.getParentGroupedProductId(), downloadUrl, filename));
        if (!Util.isNetworkAvailable(TTApplication.getInstance())) {
            Util.toastMessage(TTApplication.getInstance().getResources().getString(R.string.network_error));
            return;
        }

        String filepath = Util.createORCheckDir(TTApplication.getInstance());

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl))
                .setTitle(product.getMainTitle())
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setDestinationInExternalFilesDir(TTApplication.getInstance(), filepath, filename)
                .setVisibleInDownloadsUi(false);
        long downloadId = mDownloadManager.enqueue(request);

        mBinding.tvAddtoDownload.setText(R.string.downloading);
        mEnqueue = downloadId;

        Gson jsonHelper = new Gson();
        String productJson = jsonHelper.toJson(product);

        DetailDao detailDao = DetailDao.getInstance(mActivity);
        int userId = PrefMgr.get().getUserId();
        String productId = String.valueOf(product.getId());
        detailDao.insertData("" + userId, productId, productJson, filename, DetailDao.DOWNLOAD_STATUS_PENDING, mProductType, mId);
        detailDao.setDownloadId(productId, downloadId);
        detailDao.updateDownloadStatusAsync(downloadId, DetailDao.DOWNLOAD_STATUS_RUNNING);

        DownloadedContentDao downloadedContentDao = DownloadedContentDao.getInstance(mActivity);
        if (isProductGroup()) {
            downloadedContentDao.addItemAsync(userId, productGroup, mProdcutLists, downloadId);
        } else {
            downloadedContentDao.addItemAsync(userId, product, downloadId);
        }

        // Grouped screens also store the opening list's first entry as the group detail, marked
        // successful, which the offline branch of initializeUi reads back.
        if (isProductGroupType) {
            String productGroupJson = jsonHelper.toJson(mainProductListData.get(0));
            EventProductDetailDao eventProductDetailDao = EventProductDetailDao.getInstance(mActivity);
            eventProductDetailDao.insertData("" + userId, mId + "", productGroupJson, filename, DetailDao.DOWNLOAD_STATUS_SUCCESSFUL, mProductType, mId);
        }
    }

    /**
     * The Cast controls replace the local player container.
     */
    private void showCastPlayer() {
        mBinding.llJwplayerContainer.setVisibility(View.GONE);
        mBinding.rlCastPlayer.setVisibility(View.VISIBLE);
    }

    private void showLocalPlayer() {
        mBinding.llJwplayerContainer.setVisibility(View.VISIBLE);
        mBinding.rlCastPlayer.setVisibility(View.GONE);
    }

    /**
     * Restores the portrait layout: the scroll view fills the viewport and the bottom bar, list
     * toolbar, media header and text content are shown again.
     */
    private void showViewInPortraitMode() {
        mBinding.nestedScrollview.setFillViewport(true);
        ((HomeActivity) mActivity).mBinder.bottomBar.setVisibility(View.VISIBLE);
        ((HomeActivity) mActivity).mBinder.toolBar.llListToolBar.setVisibility(View.VISIBLE);
        mBinding.llAudioVideoHeader.setVisibility(View.VISIBLE);
        mBinding.llDetailTextContent.setVisibility(View.VISIBLE);
    }

    private void setGetSubscriptionMessage(List<ProdcutList2.ProductsBean> productBean, int position) {
        // Special event that nobody in the list has purchased: point the user to support
        if (DetailUtils.isSpecialEvent(productBean, position)
                && CollectionUtils.none(productBean, ProdcutList2.ProductsBean::isIsUserPurchased)) {
            Context context = requireContext();
            int orangeColor = ContextCompat.getColor(context, R.color.details_subscription_orange);

            mBinding.txtContentType.setTextColor(orangeColor);
            mBinding.txtGetSubscription.setTextColor(orangeColor);

            // Set the font of the dynamic strings in Open Sans Bold
            Typeface openSansBold = AppUtils.getOpenSansBoldTypeface(context);
            mBinding.txtContentType.setTypeface(openSansBold);
            mBinding.txtGetSubscription.setTypeface(openSansBold);

            mBinding.txtContentType.setText(R.string.details_se_purchase_not_available);
            CharSequence visitSuppportEmail = getColoredText(R.string.details_se_visit_support, R.color.details_subscription_orange);
            mBinding.txtGetSubscription.setText(visitSuppportEmail);

            mBinding.txtContentType.setOnClickListener(view -> onSupportClick(view));
            mBinding.txtGetSubscription.setOnClickListener(view -> onSupportClickSecond(view));
        } else if (DetailUtils.userNeedsSubscriptionUpdate(productBean, position)) {
            int viewId = productBean.get(position).getSubscriptionTypeId();

            if (viewId == ApiConstants.SubscriptionType.Premier.getValue()) {
                mBinding.txtContentType.setText(R.string.details_upgrade_to_premier_1);
                CharSequence premiereContentText = getColoredText(R.string.details_upgrade_to_premier_2, R.color.details_subscription_orange);
                mBinding.txtGetSubscription.setText(premiereContentText);
            } else if (viewId == ApiConstants.SubscriptionType.Classic.getValue()) {
                mBinding.txtContentType.setText(R.string.details_upgrade_to_classic_premier_1);
                CharSequence classicContentText = getColoredText(R.string.details_upgrade_to_classic_premier_2, R.color.details_subscription_orange);
                mBinding.txtGetSubscription.setText(classicContentText);
            }
            mBinding.txtContentType.setOnClickListener(view -> onSubscriptionsClick(view));
            mBinding.txtGetSubscription.setOnClickListener(view -> onSubscriptionsClickSecond(view));
        }
    }

    /**
     * Sets all the text values of the static text views in the fragment.
     */
    private void setTextInWidget() {
        mBinding.txtVideo.setText(R.string.video);
        mBinding.txtAudio.setText(R.string.audio);

        mBinding.tvAddtoDownload.setText(R.string.download);
        mBinding.tvAddToPlaylist.setText(R.string.add_to_playlist);
    }

    /**
     * Shows the paid-content message of the item at position in actionView when the first item has
     * a non-empty subscription list, and then hides both views. For Hindi only the part before the
     * first comma is kept, so "A,B" becomes "A". position must be a valid index.
     */
    private void textForPaidContent(List<ProdcutList2.ProductsBean> mProdcutLists, int position, TTTextView actionView, TTTextView subscriptionView) {

        if (mProdcutLists != null && !mProdcutLists.isEmpty()) {


            String message = mProdcutLists.get(position).getMessage();

            if (PrefMgr.get().getSelectedLanguageId() == ApiConstants.LanguageId.Hindi.getValue() && message != null && message.contains(",")) {
                String[] values = message.split(",", -1);
                message = values[0];
                String secondPart = values[1];
            }

            if (!TextUtils.isEmpty(message)) {
                if (mProdcutLists.get(0) != null && mProdcutLists.get(0).getMessagejsonresponse() != null) {

                    List<ProdcutList2.ProductsBean.MessagejsonresponseBean.SubscriptionListBean> subscriptionList = mProdcutLists.get(0).getMessagejsonresponse().getSubscriptionList();
                    if (subscriptionList != null) {
                        for (int i = 0; i < subscriptionList.size(); i++) {
                            Util.toTitleCase(subscriptionList.get(i).getName());
                            Resources res = actionView.getResources();
                            if (i < subscriptionList.size() - 1) {
                                res.getString(R.string.Or);
                            } else {

                                if (PrefMgr.get().getSelectedLanguageId() == ApiConstants.LanguageId.Hindi.getValue()) {
                                    res.getString(R.string.subscription);
                                } else {
                                    res.getString(R.string.subscription);
                                }
                            }
                        }

                        if (subscriptionList.size() > 0) {

                            actionView.setText(message);
                        }
                    }
                }
            }

            actionView.setVisibility(View.GONE);
            subscriptionView.setVisibility(View.GONE);

        }
    }

    /**
     * Pauses the receiver when CastManager reports playing, otherwise asks it to play.
     */
    private void toggleCastPlayback(CastSession session) {
        CastPlayerState state = castManager.getState(session);
        RemoteMediaClient remoteMediaClient = session.getRemoteMediaClient();
        if (state == CastPlayerState.PLAYING)
            remoteMediaClient.pause();
        else
            remoteMediaClient.play();
    }

    /**
     * Fills the header parts that depend on one product: favourite icon, thumbnail and poster
     * image, duration, then the text through updateProductDetail. A product without an image keeps
     * the previous thumbnail and placeHolderImage.
     */
    private void updateBasicDetail(ProdcutList2.ProductsBean productsBean) {

        TextView textFavourite = ((HomeActivity) mActivity).mBinder.toolBar.toolbarTxtvwAction2;
        if (productsBean.isIsFavorite()) {
            textFavourite.setText(R.string.icon_favourite_active);
            textFavourite.setTextColor(mActivity.getResources().getColor(R.color.red));
        } else {
            textFavourite.setText(R.string.menu_favorite);
            textFavourite.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMenuHeaderTextColor()));
        }

        if (productsBean.getImages() != null && productsBean.getImages().size() > 0) {
            if (TextUtils.isEmpty(productsBean.getImages().get(0).getSrc())) {

                Lg.d("Image url", "");
            } else {

                placeHolderImage = productsBean.getImages().get(0).getSrc();

                // Shows the detail placeholder until the image arrives, fitted inside the view.
                Util.glide(mActivity, mBinding.ivThumbnail, R.drawable.detail_placeholder, productsBean.getImages().get(0).getSrc(), ImageView.ScaleType.FIT_CENTER);
            }
        }


        if (TextUtils.isEmpty(productsBean.getDurations())) {
            mBinding.txtDetailDuration.setText(R.string.zero_duration);
        } else {
            mBinding.txtDetailDuration.setText(productsBean.getDurations());
        }

        updateProductDetail(productsBean);

    }

    /**
     * Updates the cached offline copy of a product so its favourite flag survives without a
     * network reload. Every cached row whose id list contains the product is touched.
     */
    private void updateDataBase(int productId, boolean flag) {

        // Offline cache rows store a list response as JSON together with the ids of the products
        // in it.
        ArrayList<OfflineData> offlineDatas = LatestDao.getInstance(mActivity).getAllData();

        for (int i = 0; i < offlineDatas.size(); i++) {

            OfflineData data = offlineDatas.get(i);

            // The id is matched as text, so product 42 looks for "42" in the row's id list.
            if (data.getProductIds() != null && data.getProductIds().contains(String.valueOf(productId))) {

                Gson jsonHelper = new Gson();
                ProdcutList2 prodcutList2 = jsonHelper.fromJson(data.getJsonData(), ProdcutList2.class);
                List<ProdcutList2.ProductsBean> productsBeanList = prodcutList2.getProducts();

                for (int j = 0; j < productsBeanList.size(); j++) {

                    ProdcutList2.ProductsBean productsBean = productsBeanList.get(j);

                    // Only the first matching product in a row changes; the whole row is written
                    // back under the same key with the current time.
                    if (productsBean.getId() == productId) {
                        productsBean.setIsFavorite(flag);
                        productsBeanList.set(j, productsBean);
                        String productJson = jsonHelper.toJson(prodcutList2);
                        String productIds = TextUtils.join(",", data.getProductIds());

                        LatestDao.getInstance(mActivity).insertData(data.getKeyName(), productJson, Util.getCurrentDateInLong(), productIds);

                        break;
                    }

                }
            }
        }
    }

    /**
     * Main refresh for one item of a list. It records the share index and picks the media URL,
     * subscription text and playlist and download availability, from the group detail in event and
     * group mode or from the list otherwise. It then picks the Inspire or the normal layout and,
     * for the normal one, the path that starts playback by product and group type. position must
     * be valid; mediaTypeUrl is read after this call.
     */
    private void updateProductDetail(ArrayList<ProdcutList2.ProductsBean> mProductLists, int position, String mCategoryType, boolean mIsSegmentSeries) {

        mSharingPositionUrl = position;

        ProdcutList2.ProductsBean productsBean;

        productsBean = mProductLists.get(position);



        // Events and grouped products take price and availability from the group detail and use
        // the list only for the item's format and downloads.
        if (mMenuCategoryType.equals(ApiConstants.CategoryTypes.Events.getValue() + "") || isProductGroup()) {



            isProductGroupType = true;
            mBinding.llDetailLayout.setVisibility(View.GONE);
            mBinding.llDetailInspireLayout.setVisibility(View.GONE);

            textForPaidContent(mProductListFromEvent, 0, mBinding.tvForPaidContent, mBinding.tvNotPurchaseFromYourDevice);

            mediaTypeUrl = DetailUtils.checkPreViewUrl(mProductListFromEvent, 0);
            String mediaTypeForCompare = DetailUtils.checkPreViewUrlType(mProductListFromEvent, 0);
            // A preview URL type shows the subscription or support message; any other type clears
            // both labels.
            if (mediaTypeForCompare.equalsIgnoreCase(ApiConstants.MediaUrlType.Preview.getValue() + "")) {
                setGetSubscriptionMessage(mProductListFromEvent, 0);
            } else {
                mBinding.txtContentType.setText(null);
                mBinding.txtGetSubscription.setText(null);
            }

            mBinding.llContentType.setVisibility(View.VISIBLE);

            // Items that cannot be added to a playlist get no click handler and greyed labels.
            if (DetailUtils.checkAddedInPlayList(mProductListFromEvent, 0, mediaTypeForCompare)) {
                mBinding.llAddToPlaylist.setOnClickListener(this);
                Lg.i("Playlist ", "Enable");
            } else {
                mBinding.llAddToPlaylist.setOnClickListener(null);
                mBinding.tvPlaylist.setTextColor(mActivity.getResources().getColor(R.color.color_a6a6a6));
                mBinding.tvAddToPlaylist.setTextColor(mActivity.getResources().getColor(R.color.color_a6a6a6));

            }

            int formatType = productsBean.getFormatType();


            // Media items enable the download row only when DetailUtils.checkDownloaded allows it;
            // text items do the same for the PDF row below.
            if (formatType == ApiConstants.FormatType.Video.getValue() || formatType == ApiConstants.FormatType.Audio.getValue()) {
                mCheckMediaFile = true;
                //check media file associated with the article
                boolean isAvailable = false;


                if (isProductGroupType) {
                    isAvailable = DetailUtils.checkDownloaded(mActivity, mProdcutLists, position, mBinding.tvAddtoDownload, mBinding.tvDownload, true);
                } else {
                    isAvailable = DetailUtils.checkDownloaded(mActivity, mProductListFromEvent, 0, mBinding.tvAddtoDownload, mBinding.tvDownload, false);
                }

                Log.d(TAG, (isAvailable ? "" : "Not ") + "Available for download");

                if (isAvailable) {
                    mBinding.llDownload.setOnClickListener(this);
                    Lg.i("File : ", "Available for download");
                } else {
                    mBinding.llDownload.setOnClickListener(null);
                }
            }

            if (formatType == ApiConstants.FormatType.Text.getValue()) {

                mCheckMediaFile = false;

                boolean isAvailable = false;
                if (isProductGroupType) {
                    isAvailable = DetailUtils.checkPdfDownloaded(mActivity, mProdcutLists, position, mBinding.tvDownloadPdf, true);
                } else {
                    isAvailable = DetailUtils.checkPdfDownloaded(mActivity, mProductListFromEvent, 0, mBinding.tvDownloadPdf, false);
                }
                if (isAvailable) {
                    mBinding.llAddToDownloadPdf.setOnClickListener(this);
                    Lg.i("Pdf : ", "Available for download");
                } else {
                    mBinding.llAddToDownloadPdf.setOnClickListener(null);
                    mBinding.tvPdfDownload.setTextColor(mActivity.getResources().getColor(R.color.color_bebebe));
                    mBinding.tvDownloadPdf.setTextColor(mActivity.getResources().getColor(R.color.color_bebebe));

                }
            }


        } else {

            mBinding.llDetailLayout.setVisibility(View.GONE);
            mBinding.llDetailInspireLayout.setVisibility(View.GONE);

            textForPaidContent(mProductLists, 0, mBinding.tvForPaidContent, mBinding.tvNotPurchaseFromYourDevice);

            mediaTypeUrl = DetailUtils.checkPreViewUrl(mProductLists, position);
            String mediaTypeForCompare = DetailUtils.checkPreViewUrlType(mProductLists, position);
            if (mediaTypeForCompare.equalsIgnoreCase(ApiConstants.MediaUrlType.Preview.getValue() + "")) {
                setGetSubscriptionMessage(mProductLists, position);
            } else {
                mBinding.txtContentType.setText(null);
                mBinding.txtGetSubscription.setText(null);
            }

            mBinding.llContentType.setVisibility(View.VISIBLE);

            if (DetailUtils.checkAddedInPlayList(mProductLists, position, mediaTypeForCompare)) {
                mBinding.llAddToPlaylist.setOnClickListener(this);
                Lg.i("Playlist ", "Enable");
            } else {
                mBinding.llAddToPlaylist.setOnClickListener(null);
                mBinding.tvPlaylist.setTextColor(mActivity.getResources().getColor(R.color.color_a6a6a6));
                mBinding.tvAddToPlaylist.setTextColor(mActivity.getResources().getColor(R.color.color_a6a6a6));

            }


            if (productsBean.getFormatType() == ApiConstants.FormatType.Video.getValue() || productsBean.getFormatType() == ApiConstants.FormatType.Audio.getValue()) {
                mCheckMediaFile = true;
                //check media file associated with the article
                if (DetailUtils.checkDownloaded(mActivity, mProductLists, position, mBinding.tvAddtoDownload, mBinding.tvDownload, isProductGroupType)) {
                    mBinding.llDownload.setOnClickListener(this);
                    Lg.i("File : ", "Available for download");
                } else {
                    mBinding.llDownload.setOnClickListener(null);
                }
            }

            if (productsBean.getFormatType() == ApiConstants.FormatType.Text.getValue()) {

                mCheckMediaFile = false;

                if (DetailUtils.checkPdfDownloaded(mActivity, mProductLists, position, mBinding.tvDownloadPdf, isProductGroupType)) {
                    mBinding.llAddToDownloadPdf.setOnClickListener(this);
                    Lg.i("Pdf : ", "Available for download");
                } else {
                    mBinding.llAddToDownloadPdf.setOnClickListener(null);
                    mBinding.tvPdfDownload.setTextColor(mActivity.getResources().getColor(R.color.color_bebebe));
                    mBinding.tvDownloadPdf.setTextColor(mActivity.getResources().getColor(R.color.color_bebebe));

                }
            }

        }
        // Inspire content uses its own layout, with title and transcript shown as HTML and the
        // favourite icon taken from this item.
        if (mCategoryType.equalsIgnoreCase(ApiConstants.CategoryTypes.Inspire.getValue() + "")) {
            mBinding.llDetailInspireLayout.setVisibility(View.VISIBLE);
            if (productsBean.isIsFavorite()) {
                ((HomeActivity) mActivity).mBinder.toolBar.toolbarTxtvwAction2.setText(R.string.icon_favourite_active);
                ((HomeActivity) mActivity).mBinder.toolBar.toolbarTxtvwAction2.setTextColor(getResources().getColor(R.color.red));
            } else {
                ((HomeActivity) mActivity).mBinder.toolBar.toolbarTxtvwAction2.setText(R.string.menu_favorite);
                ((HomeActivity) mActivity).mBinder.toolBar.toolbarTxtvwAction2.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMenuHeaderTextColor()));
            }

            if (TextUtils.isEmpty(productsBean.getMainTitle())) {
                mBinding.txtInspireTitle.setVisibility(View.GONE);
            } else {
                mBinding.txtInspireTitle.setVisibility(View.VISIBLE);
                Util.showHtmlData(mBinding.txtInspireTitle, productsBean.getMainTitle());
            }
             /* transcript may contain html tags so we need to parse it
            *  */
            if (TextUtils.isEmpty(productsBean.getTranscript())) {
                mBinding.txtInspireTranscript.setVisibility(View.INVISIBLE);
            } else {
                mBinding.txtInspireTranscript.setVisibility(View.VISIBLE);
                Util.showHtmlData(mBinding.txtInspireTranscript, productsBean.getTranscript());
            }
        } else {
            mBinding.llDetailLayout.setVisibility(View.VISIBLE);
            // Normal layout: grouped products branch by group type, anything else goes to
            // updateProductType.
            if (productTypeId == ApiConstants.ProductType.GroupedProduct.getValue()) {
                if (groupedProductTypeId == ApiConstants.GroupedProductType.Article.getValue()) {
                    //set background of the video and audio tabs
                    mBinding.llVideo.setBackgroundColor(mActivity.getResources().getColor(R.color.black));
                    mBinding.llAudio.setBackgroundColor(mActivity.getResources().getColor(R.color.black));
                    //handle clicks of the video and audio tabs
                    mBinding.llVideo.setOnClickListener(this);
                    mBinding.llAudio.setOnClickListener(this);
                    // Before a tab is picked, the tabs shown follow the formats found in the list,
                    // and playback starts on the first video item or, when there is none, the
                    // first audio item.
                    if (!isSelectedArticle) {
                        boolean isNoMediaFile = true;
                        for (int i = 0; i < mProductLists.size(); i++) {
                            int formatType = mProductLists.get(i).getFormatType();
                            if (formatType == ApiConstants.FormatType.Video.getValue()) {
                                mBinding.llAudioVideoHeader.setVisibility(View.VISIBLE);
                                mBinding.llVideo.setVisibility(View.VISIBLE);
                                mBinding.txtDetailDuration.setVisibility(View.VISIBLE);
                            }
                            if (formatType == ApiConstants.FormatType.Audio.getValue()) {
                                mBinding.llAudioVideoHeader.setVisibility(View.VISIBLE);
                                mBinding.llAudio.setVisibility(View.VISIBLE);
                                mBinding.txtDetailDuration.setVisibility(View.GONE);
                            }

                            if (formatType == ApiConstants.FormatType.Text.getValue()) {
                                mBinding.llAddToDownloadPdf.setVisibility(View.VISIBLE);
                                mBinding.txtDetailDuration.setVisibility(View.GONE);
                            }
                        }

                        for (int i = 0; i < mProductLists.size(); i++) {
                            ProdcutList2.ProductsBean itemBean = mProductLists.get(i);

                            if (itemBean.getFormatType() == ApiConstants.FormatType.Video.getValue()) {
                                isNoMediaFile = false;
                                updateBasicDetail(itemBean);
                                // Marks the video format for the add-to-playlist dialog; the audio
                                // branch below uses 2.
                                createPlaylistFormatType = 1;
                                if (TextUtils.isEmpty(productsBean.getStreamingurl())) {

                                    // Without a streaming URL the placeholder URL is passed, which
                                    // playListItem treats as no media and hides the player unless
                                    // a downloaded copy exists.
                                    playListItem("https://media-cdn.example/json/blank.mp3");
                                } else {
                                    playListItem(mediaTypeUrl);
                                }
                                mBinding.tvVideo.setTextColor(mActivity.getResources().getColor(R.color.white));
                                mBinding.txtVideo.setTextColor(mActivity.getResources().getColor(R.color.white));
                                mBinding.txtCircleVideo.setVisibility(View.VISIBLE);

                                mBinding.tvAudio.setTextColor(mActivity.getResources().getColor(R.color.color_d9d9d9));
                                mBinding.txtAudio.setTextColor(mActivity.getResources().getColor(R.color.color_d9d9d9));
                                mBinding.txtCircleAudio.setVisibility(View.INVISIBLE);

                                break;
                            }
                        }
                        if (isNoMediaFile) {
                            for (int i = 0; i < mProductLists.size(); i++) {
                                ProdcutList2.ProductsBean itemBean = mProductLists.get(i);

                                if (itemBean.getFormatType() == ApiConstants.FormatType.Audio.getValue()) {

                                    updateBasicDetail(itemBean);
                                    createPlaylistFormatType = 2;
                                    if (TextUtils.isEmpty(productsBean.getStreamingurl())) {

                                        playListItem("https://media-cdn.example/json/blank.mp3");
                                    } else {
                                        playListItem(mediaTypeUrl);
                                    }
                                    mBinding.tvVideo.setTextColor(mActivity.getResources().getColor(R.color.color_d9d9d9));
                                    mBinding.txtVideo.setTextColor(mActivity.getResources().getColor(R.color.color_d9d9d9));
                                    mBinding.txtCircleVideo.setVisibility(View.INVISIBLE);

                                    mBinding.tvAudio.setTextColor(mActivity.getResources().getColor(R.color.white));
                                    mBinding.txtAudio.setTextColor(mActivity.getResources().getColor(R.color.white));
                                    mBinding.txtCircleAudio.setVisibility(View.VISIBLE);

                                    break;
                                }
                            }

                        }

                    } else {
                        // After a tab pick the chosen item is shown and played directly.
                        updateBasicDetail(productsBean);
                        if (TextUtils.isEmpty(productsBean.getStreamingurl())) {

                            playListItem("https://media-cdn.example/json/blank.mp3");
                        } else {
                            playListItem(mediaTypeUrl);
                        }
                    }
                } else if (groupedProductTypeId == ApiConstants.GroupedProductType.Events.getValue()) {
                    // Events show and play the segment at position; in group mode the header then
                    // shows that segment rather than the group.
                    updateProductTypeSegmentSeries(mProdcutLists, position, mIsSegmentSeries);

                    if (isProductGroup()) {
                        updateBasicDetail(mProdcutLists.get(position));
                    }

                } else if (groupedProductTypeId == ApiConstants.GroupedProductType.Series.getValue()) {
                    updateProductTypeSegmentSeries(mProdcutLists, position, mIsSegmentSeries);
                } else if (groupedProductTypeId != ApiConstants.GroupedProductType.None.getValue()) {
                    updateProductType(mProdcutLists, position);
                }
            } else {
                updateProductType(mProdcutLists, position);
            }
            // The reading-time label gets the localised prefix and the item's duration text.
            mBinding.tvReadingTime.setText(mActivity.getString(R.string.reading_time) + " " + productsBean.getDurations());
        }

    }


    /**
     * Detail refresh for a playlist item without touching playback: paid text, playlist
     * eligibility and, for media items, the download row.
     */
    private void updateProductDetailFromPlaylists(ArrayList<ProdcutList2.ProductsBean> mProductListFromEvent, int position) {


        textForPaidContent(mProductListFromEvent, position, mBinding.tvForPaidContent, mBinding.tvNotPurchaseFromYourDevice);

        String mediaTypeForCompare = DetailUtils.checkPreViewUrlType(mProductListFromEvent, position);
        if (DetailUtils.checkAddedInPlayList(mProductListFromEvent, position, mediaTypeForCompare)) {
            mBinding.llAddToPlaylist.setOnClickListener(this);
            Lg.i("Playlist  ", "Enable");
        } else {
            mBinding.llAddToPlaylist.setOnClickListener(null);
            mBinding.tvPlaylist.setTextColor(mActivity.getResources().getColor(R.color.color_bebebe));
            mBinding.tvAddToPlaylist.setTextColor(mActivity.getResources().getColor(R.color.color_bebebe));
        }


        ProdcutList2.ProductsBean productsBean = mProductListFromEvent.get(position);

        if (productsBean.getFormatType() == ApiConstants.FormatType.Video.getValue() || productsBean.getFormatType() == ApiConstants.FormatType.Audio.getValue()) {
            if (DetailUtils.checkDownloaded(mActivity, mProductListFromEvent, position, mBinding.tvAddtoDownload, mBinding.tvDownload, isProductGroupType)) {
                mBinding.llDownload.setOnClickListener(this);
                Lg.i("File : ", "Available for download");
            } else {
                mBinding.llDownload.setOnClickListener(null);
            }
        }
    }


    /**
     * Sets mCategoryName and the toolbar title from the first product. The four branches reduce
     * to: a non-empty list updates the toolbar, and shouldUseSearchedProductData also fills the
     * text views from that product. The first entry is read before the size checks, so the list
     * must not be empty.
     */
    private void updateProductMainTitle(List<ProdcutList2.ProductsBean> productsBeans, boolean shouldGetMainTitleDetail, boolean shouldUseSearchedProductData) {

        ProdcutList2.ProductsBean productDetailObject = productsBeans.get(0);

        mCategoryName = productDetailObject.getMainTitle();

        HomeActivity activity = (HomeActivity) mActivity;

        if (shouldGetMainTitleDetail && productsBeans.size() > 0 && !shouldUseSearchedProductData) {
            activity.updateToolbar(mCategoryName, "", AppConstants.ToolbarType.DetailFragment.getValue());
        } else if (!shouldGetMainTitleDetail && productsBeans.size() > 0 && !shouldUseSearchedProductData) {
            activity.updateToolbar(mCategoryName, "", AppConstants.ToolbarType.DetailFragment.getValue());
        } else if (shouldGetMainTitleDetail && productsBeans.size() > 0) {
            activity.updateToolbar(mCategoryName, "", AppConstants.ToolbarType.DetailFragment.getValue());
            updateProductDetail(productDetailObject);
        } else if (!shouldGetMainTitleDetail && productsBeans.size() > 0) {
            activity.updateToolbar(mCategoryName, "", AppConstants.ToolbarType.DetailFragment.getValue());
            updateProductDetail(productDetailObject);
        }
    }

    /**
     * Shows and plays one product by format. Video and audio show the media header and player and
     * start either the whole opening list in playlist mode or mediaTypeUrl; audio in playlist mode
     * first moves to the receiver's item when casting. Text stops the player and shows the PDF
     * row.
     */
    private void updateProductType(ArrayList<ProdcutList2.ProductsBean> productsBeans, int position) {
        ProdcutList2.ProductsBean productsBean = productsBeans.get(position);
        if (!isFromPlayList)
            updateBasicDetail(productsBean);

        if (productsBean.getFormatType() == ApiConstants.FormatType.Video.getValue()) {
            createPlaylistFormatType = productsBean.getFormatType();
            mBinding.llAudioVideoHeader.setVisibility(View.VISIBLE);
            mBinding.llAddToDownloadPdf.setVisibility(View.GONE);
            checkMediaType();
            mBinding.txtDetailDuration.setVisibility(View.VISIBLE);
            mBinding.jwplayer.setVisibility(View.VISIBLE);
            if (isFromPlayList) {
                playListItemSegmentSeries(mainProductListData, mSelectedPosition);
            } else {
                if (TextUtils.isEmpty(productsBean.getStreamingurl()))
                    playListItem("https://media-cdn.example/json/blank.mp3");
                else playListItem(mediaTypeUrl);
            }
            mBinding.viewLlAudio.setVisibility(View.GONE);
        } else if (productsBean.getFormatType() == ApiConstants.FormatType.Audio.getValue()) {
            createPlaylistFormatType = productsBean.getFormatType();
            mBinding.llAudioVideoHeader.setVisibility(View.VISIBLE);
            mBinding.llAddToDownloadPdf.setVisibility(View.GONE);
            checkMediaType();
            mBinding.txtDetailDuration.setVisibility(View.VISIBLE);
            mBinding.jwplayer.setVisibility(View.VISIBLE);
            if (isFromPlayList) {
                // While casting, the local selection follows the receiver's item so both point at
                // the same product.
                if (isRemote()) {
                    int remoteIndex = getRemoteIndex();
                    if (remoteIndex >= 0) {
                        mSelectedPosition = remoteIndex;
                    }
                }
                playListItemSegmentSeries(mainProductListData, mSelectedPosition);
                checkChromecastSession();
            } else {
                if (TextUtils.isEmpty(productsBean.getStreamingurl()))
                    playListItem("https://media-cdn.example/json/blank.mp3");
                else playListItem(mediaTypeUrl);
            }
            mBinding.viewLlVideo.setVisibility(View.GONE);
        } else {
            // else set Video/Audio container gone and make visible documents container
            mBinding.tvForPaidContent.setVisibility(View.GONE);
            mBinding.tvNotPurchaseFromYourDevice.setVisibility(View.GONE);
            mBinding.jwplayer.stop();
            mBinding.llAudioVideoHeader.setVisibility(View.GONE);
            mBinding.llAddToDownloadPdf.setVisibility(View.VISIBLE);
            mBinding.jwplayer.setVisibility(View.GONE);
            mBinding.txtDetailDuration.setVisibility(View.GONE);
        }
    }

    /**
     * Like updateProductType but for event and series segments, with productGroup in the header.
     * The third argument is true when a segment tap already switches the player through
     * playlistItem, so the segment playlist is not set up again.
     */
    private void updateProductTypeSegmentSeries(ArrayList<ProdcutList2.ProductsBean> productsBeans, int position, boolean shouldShowDetailPageOnNRP)
    {
        updateBasicDetail(productGroup);
        int productType = productsBeans.get(position).getFormatType();

        if (productType == ApiConstants.FormatType.Video.getValue()) {
            createPlaylistFormatType = productType;
            mBinding.llAudioVideoHeader.setVisibility(View.VISIBLE);
            mBinding.llAddToDownloadPdf.setVisibility(View.GONE);
            checkMediaType();
            mBinding.txtDetailDuration.setVisibility(View.VISIBLE);
            mBinding.jwplayer.setVisibility(View.VISIBLE);
            if (!shouldShowDetailPageOnNRP)
                playListItemSegmentSeries(productsBeans, position);
            mBinding.viewLlAudio.setVisibility(View.GONE);
        } else if (productType == ApiConstants.FormatType.Audio.getValue()) {
            createPlaylistFormatType = productType;
            mBinding.llAudioVideoHeader.setVisibility(View.VISIBLE);
            mBinding.llAddToDownloadPdf.setVisibility(View.GONE);
            checkMediaType();
            mBinding.txtDetailDuration.setVisibility(View.VISIBLE);
            mBinding.jwplayer.setVisibility(View.VISIBLE);
            if (!shouldShowDetailPageOnNRP)
                playListItemSegmentSeries(productsBeans, position);
            mBinding.viewLlVideo.setVisibility(View.GONE);
        } else {
            mBinding.tvForPaidContent.setVisibility(View.GONE);
            mBinding.tvNotPurchaseFromYourDevice.setVisibility(View.GONE);
            mBinding.jwplayer.stop();
            mBinding.llAudioVideoHeader.setVisibility(View.GONE);
            mBinding.llAddToDownloadPdf.setVisibility(View.VISIBLE);
            mBinding.jwplayer.setVisibility(View.GONE);
            mBinding.txtDetailDuration.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the segment list over mProdcutLists with the item at position highlighted; taps go to
     * onSegmentSelected with productsBeans. The heading reads segment, series or live stream by
     * group type, and an empty list hides both. Ends by showing that item's details.
     */
    private void updateSegmentsList(ArrayList<ProdcutList2.ProductsBean> productsBeans, int position) {
        mBinding.rvDetail.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        mBinding.rvDetail.setLayoutManager(manager);
        mSegmentsAdapter = new SegmentsAdapter(position, mProdcutLists,
                position1 -> onSegmentSelected(productsBeans, position1));
        mBinding.rvDetail.setAdapter(mSegmentsAdapter);
        if (mProdcutLists.size() == 0) {
            mBinding.rvDetail.setVisibility(View.GONE);
            mBinding.tvSeriesSegment.setVisibility(View.GONE);
        } else {
            try {
                if (groupedProductTypeId == ApiConstants.GroupedProductType.Events.getValue()) {
                    mBinding.tvSeriesSegment.setVisibility(View.VISIBLE);
                    mBinding.tvSeriesSegment.setText(R.string.segment);
                } else if (groupedProductTypeId == ApiConstants.GroupedProductType.Series.getValue()) {
                    mBinding.tvSeriesSegment.setVisibility(View.VISIBLE);
                    mBinding.tvSeriesSegment.setText(R.string.series);
                } else if (groupedProductTypeId == ApiConstants.GroupedProductType.LiveStream.getValue()) {
                    mBinding.tvSeriesSegment.setVisibility(View.VISIBLE);
                    mBinding.tvSeriesSegment.setText(R.string.live_stream);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        updateProductDetail(productsBeans, position, mMenuCategoryType, false);

    }

    /**
     * Sets up the toolbar for the detail screen: Cast button, favourite, overflow and comment
     * actions. With no opening list it returns before any of this, so castManager stays null and
     * no Cast callback is registered.
     */
    private void updateToolBarInDetail() {
        if (mainProductListData == null || mainProductListData.size() == 0) {
            return;
        }
        HomeActivity activity = (HomeActivity) mActivity;
        ActivityHomeBinding mBinder = activity.mBinder;
        Context context = requireContext();

        ThemeResponse.ThemeDetailEntity themeColors = TTApplication.getInstance().getThemeColorsEntity();
        chromecastBtn = inflateChromecastButton(mBinder.toolBar.chromecastBtn);
        chromecastBtn.setVisibility(View.GONE);

        // Cast is offered only for non-text products on devices where Google Play services report
        // success; the button stays hidden until onCastDeviceAvailable.
        if (ApiConstants.FormatType.getForValue(mParentProductFormatType) != ApiConstants.FormatType.Text
                && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            CastButtonFactory.setUpMediaRouteButton(context, chromecastBtn);
            castManager = new CastManager(context);
            castManager.setCastListener(this);
        }

        mBinder.toolBar.toolbarTxtvwAction2.setOnClickListener(view -> onFavouriteClicked(view));

        mBinder.toolBar.toolbarTxtvwAction1.setOnClickListener(view -> showPopupMenu(themeColors, mBinder, view));
        mBinder.toolBar.toolbarTxtvwAction3.setOnClickListener(view -> onCommentClick(view));
    }

    /**
     * Adds the item at mAddToPlayListPosition to the playlist with the given id. The chooser
     * dialog closes only on success; null is passed right after a list was created, when no dialog
     * is open. The server message is shown either way.
     */
    public void addToPlayList(int id, Dialog dialogAddToPlayList) {
        if (!Util.isNetworkAvailable(mActivity)) {
            DialogUtil.showSnackBar(mBinding.rvDetail, mActivity.getString(R.string.network_error));
            return;
        }
        AddToPlaylistReq req = new AddToPlaylistReq();
        req.setUserId(PrefMgr.get().getUserId());
        req.setProductId(mProdcutLists.get(mAddToPlayListPosition).getId());
        req.setPlaylistID(id);
        Call<ApiResp<Boolean>> call = mApis.addToPayList(req);
        AppUtils.enqueueCall(mBinding.loader, getViewLifecycleOwner(), call, new Callback<ApiResp<Boolean>>() {
            @Override
            public void onResponse(Call<ApiResp<Boolean>> call, Response<ApiResp<Boolean>> response) {
                if (response.body().isIsSuccess()) {
                    if (dialogAddToPlayList != null)
                        dialogAddToPlayList.dismiss();
                }
                DialogUtil.showSnackBar(mView, response.body().getMessage());

            }

            @Override
            public void onFailure(Call<ApiResp<Boolean>> call, Throwable t) {
                Lg.e("Add To Playlist", t.toString());

                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "addToPlayList", call.request(), "", "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });

    }

    /**
     * Listens to the live-stream node of the English database tree. When the announced id equals
     * this product and no load is running, group screens reload their group data and the offline
     * list cache is cleared. The announced id is also kept for Cast live marking.
     */
    public void callProductDataFromFCM() {
        DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference(ApiConstants.LanguageId.English.getLanguageCode()).child("livestream");
        ValueEventListener eventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Lg.d("ProductDataFromFCM", "");
                if (Util.isNetworkAvailable(mActivity)) {
                    String productId = dataSnapshot.child("id").getValue() + "";
                    try {
                        liveStreamProductId = Integer.parseInt(productId);
                        if (productId.equalsIgnoreCase(mId)) {
                            // A visible loader means a request is running, so this update is
                            // skipped.
                            if (mBinding.loader.getVisibility() != View.GONE) {
                            } else {
                                if (mMenuCategoryType.equals(ApiConstants.CategoryTypes.Events.getValue() + "") || isProductGroup()) {

                                    getEventProductListDetail(mId, true);
                                }
                                autoUpdateProductListing();

                            }
                        }
                    } catch (NumberFormatException e) {
                        NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "ProductDataFromFCM", null, "", "", e, null, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    } catch (Exception e) {
                        NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "ProductDataFromFCM", null, "", "", e, null, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Lg.e(TAG, "Failed to read message", databaseError.toException());

                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "ProductDataFromFCM", null, "", "", databaseError.toException(), null, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        };
        livestreamDataListener = eventListener;
        mDatabase.addValueEventListener(new SoftRefValueEventListener(eventListener, mDatabase));
    }

    /**
     * Creates a user playlist; the first argument is the playlist name and the second the format
     * id, as getManageList uses them. On success the current item is added to the new list.
     */
    public void createUserPlayList(String catTypeId, int positionTosend) {
        if (!Util.isNetworkAvailable(mActivity)) {
            DialogUtil.showSnackBar(mBinding.tvAudio, mActivity.getString(R.string.network_error));
            return;
        }
        showProgressDialog();
        Apis newsFeedApi = ApiClient.getClient().getApis();
        Call<ApiResp<ManagePlayListResp>> call = newsFeedApi.manageList(getManageList(catTypeId, positionTosend));
        AppUtils.enqueueCall(mBinding.loader, getViewLifecycleOwner(), call, new Callback<ApiResp<ManagePlayListResp>>() {
            @Override
            public void onResponse(Call<ApiResp<ManagePlayListResp>> call, Response<ApiResp<ManagePlayListResp>> response) {
                closeProgressDialog();
                DialogUtil.showSnackBar(mView, response.body().getMessage());
                if (response.body().isIsSuccess()) {
                    addToPlayList(response.body().getResponse().getId(), null);
                }
            }

            @Override
            public void onFailure(Call<ApiResp<ManagePlayListResp>> call, Throwable t) {
                Lg.e("User playList", t.toString());
                closeProgressDialog();

                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "createUserPlayList", call.request(), "", "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());

            }
        });
    }

    /**
     * Loads the user's playlists of createPlaylistFormatType and shows the add-to-playlist dialog.
     * The dialog appears even for an unsuccessful result, with the entries from the last
     * successful load. Picking an entry adds the item; the create button opens CreatePlayList.
     */
    public void getUserPlayList() {
        if (!Util.isNetworkAvailable(mActivity)) {
            DialogUtil.showSnackBar(mBinding.rvDetail, mActivity.getString(R.string.network_error));
            return;
        }
        GeneralReq req = new GeneralReq();
        req.setUserId(PrefMgr.get().getUserId());
        req.setFormatType(createPlaylistFormatType + "");
        Call<ApiResp<List<UserPlayListResp>>> call = mApis.playList(req);
        AppUtils.enqueueCall(mBinding.loader, getViewLifecycleOwner(), call, new Callback<ApiResp<List<UserPlayListResp>>>() {
            @Override
            public void onResponse(Call<ApiResp<List<UserPlayListResp>>> call, Response<ApiResp<List<UserPlayListResp>>> response) {

                if (response.body().isIsSuccess()) {
                    mPlaylistsBean.clear();
                    mPlaylistsBean.addAll(response.body().getResponse());
                }


                final Dialog dialogAddToPlayList = new Dialog(mActivity);
                dialogAddToPlayList.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialogAddToPlayList.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogAddToPlayList.setContentView(R.layout.dialog_add_to_playlist);

                mViewTop = dialogAddToPlayList.findViewById(R.id.viewtop);
                TextView addToPlayList = (TextView) dialogAddToPlayList.findViewById(R.id.add_to_playlist);
                if (createPlaylistFormatType == 1)
                    addToPlayList.setText(R.string.add_to_video_playlist);
                else
                    addToPlayList.setText(R.string.add_to_audio_playlist);
                LinearLayoutManager manager = new LinearLayoutManager(mActivity);
                mRvPlyListName = (RecyclerView) dialogAddToPlayList.findViewById(R.id.rv_playlist);
                mRvPlyListName.setLayoutManager(manager);
                // The adapter reports the tapped position, used as an index into mPlaylistsBean.
                mPlayListDetailAdapter = new PlayListDetailAdapter(mActivity, mPlaylistsBean, (id, layout) -> {
                    Lg.d("User playList", id + "");
                    addToPlayList(mPlaylistsBean.get(id).getId(), dialogAddToPlayList);
                });
                mRvPlyListName.setAdapter(mPlayListDetailAdapter);
                TextView tvCreatePlaylist = (TextView) dialogAddToPlayList.findViewById(R.id.tv_create_to_playlist);
                tvCreatePlaylist.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBtnBorder()));
                tvCreatePlaylist.setOnClickListener(v -> {
                    dialogAddToPlayList.dismiss();
                    CreatePlayList(createPlaylistFormatType);
                });
                dialogAddToPlayList.show();
                // With no playlists the list is hidden and only the create option is offered.
                if (mPlaylistsBean.size() > 0) {
                    mRvPlyListName.setVisibility(View.VISIBLE);
                    mViewTop.setVisibility(View.VISIBLE);
                } else {
                    mRvPlyListName.setVisibility(View.GONE);
                    mViewTop.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<ApiResp<List<UserPlayListResp>>> call, Throwable t) {
                Lg.e("User playList", t.toString());

                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "getUserPlayList", call.request(), "", "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());

            }
        });

    }

    /**
     * View setup, in order: arguments fill ids, types and lists; the toolbar and CastManager
     * follow; data is then loaded from the API when online or from the local DAOs when offline;
     * touch, pinch scaling, audio focus, player settings and the download receiver come last.
     * getArguments() must not be null.
     */
    @SuppressLint({"NonConstantResourceId", "CheckResult"})
    @Override
    public void initializeUi(ViewDataBinding viewDataBinding) {
        mBinding = (FragmentDetailBinding) viewDataBinding;
        PrefMgr.get().detailFragmentScreen(true);
        // An empty policy detects nothing and replaces any VM policy set before, including the
        // file URI exposure check of newer Android versions.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Registered before any playlist is set up, so the first item change already reaches
        // onPlaylistItem.
        mBinding.jwplayer.addOnPlaylistItemListener(this);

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

        // Zero counts as absent, so the field keeps its default of 0 either way.
        if (bundle.getInt("productTypeId") != 0) {
            productTypeId = bundle.getInt("productTypeId");
            Lg.i("productTypeId : ", productTypeId + "");
        }

        if (bundle.getInt("groupedProductTypeId") != 0) {
            groupedProductTypeId = bundle.getInt("groupedProductTypeId");
            Lg.i("groupedProductTypeId : ", groupedProductTypeId + "");
        }

        // Playlist mode: the opening list becomes the queue and position the starting item.
        if (bundle.getBoolean("fromPlayList")) {
            isFromPlayList = bundle.getBoolean("fromPlayList");
            mainProductListData = bundle.getParcelableArrayList("mainProductListData");
            mSelectedPosition = bundle.getInt("position");
            Lg.i("fromPlayList : ", isFromPlayList + "");
        }

        if (bundle.getBoolean("fromSearch")) {
            // Static flag on SearchFragment, set when the screen was opened from search.
            SearchFragment.showSearchData=true;
        }

        if (bundle.getInt("formatType") != 0) {
            mParentProductFormatType = bundle.getInt("formatType");
        }


        // Opened from a list and not from the wish list: the entry at position becomes
        // productGroup, and its text fills the header before any request returns.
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
        mBinding.txtWriteup.setBackgroundColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMenuHeaderBackgroundColor()));

        // Offline lists replace mProdcutLists; for the latest list the paid-content text is set
        // from the item at position.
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


        // Runs before the loads so that castManager exists when their callbacks check the Cast
        // session.
        updateToolBarInDetail();
        callProductDataFromFCM();

        if (Util.isNetworkAvailable(mActivity)) {
            // Events and grouped products load the child list and then the group detail;
            // everything else loads a single product.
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
                    // Offline grouped content: children and group detail come from the
                    // downloaded-content and event-detail tables for this user and group id.
                    if(groupedProductTypeId > 0){
                        DownloadedContentDao downloadedContentDao = DownloadedContentDao.getInstance(requireContext());
                        int groupId = Integer.parseInt(mId);
                        mProdcutLists = downloadedContentDao
                                .getNestedProducts(userId, groupId);
                        mProductListFromEvent = downloadedContentDao
                                .getDownloadedItem(userId,groupId);


                        ArrayList<ProdcutList2.ProductsBean> mainProductListFromEvent = EventProductDetailDao.getInstance(getFragmentContext()).getGroupEventProductDetailJson1(""+userId,""+mId,"groupproduct");
                        mProductListFromEvent = mainProductListFromEvent;

                        // A missing table entry shows the not-available-offline message.
                        if(mProdcutLists == null || mainProductListFromEvent == null){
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
                        // Ungrouped offline content shows the item at position from the list
                        // passed in the arguments.
                        updateProductDetail(mProdcutLists, mSelectedPosition, mMenuCategoryType, false);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            //Download Content from offline
            if (bundle.getBoolean("DownLoadContentOffline")) {
                // Downloaded-content screen: loads like the latest branch, but the flag turns on
                // offline messages and an ungrouped item is shown in segment mode.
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
        // The scroll view's touches go through blockScrollTouch.
        mBinding.nestedScrollview.setOnTouchListener((v, event) -> blockScrollTouch(v, event));

        scaleGestureDetector = new ScaleGestureDetector(mActivity,
                new SimpleOnScaleGesture(mBinding.txtTranscript, mBinding.txtWriteup, mBinding.txtTitle,
                   mBinding.txtShortTitle, mBinding.tvCurrentDate, mBinding.tvReadingTime,mBinding.tvSeriesSegment));

        mAudioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);

        // Focus changes reach onAudioFocusChange, which pauses audio items on loss.
        mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);

        mBinding.jwplayer.addOnErrorListener(this);
        mBinding.jwplayer.addOnSetupErrorListener(this);

        configurePlayer(mBinding.jwplayer);
        // Registered once per view; onDestroyView unregisters it.
        registerDownloadBroadcastReceiver();

        /* SwipeRefresh Listener */
        mBinding.swipeRefresh.setOnRefreshListener(()->initializePlayer());
    }

    private Context getFragmentContext() {
        return requireContext();
    }

    /**
     * Opens login when online, setting keep-screen-on before leaving; offline it shows the network
     * message.
     */
    public void login() {
        if (Util.isNetworkAvailable(mActivity)) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            startActivity(LoginActivity.getStartIntent(mActivity));
        } else {
            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.network_error));
        }
    }



    //<-----------------------------------------------Chromecast---------------------------------------------------->

    @Override
    public void onCastDeviceAvailable() {
        // Device callbacks toggle the Cast button from updateToolBarInDetail. They come from
        // castManager, which exists only when that button was inflated.
        Log.d("Chromecast", "onCastDeviceAvailable");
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
        // Playback moves back to the local player and goes on there from the receiver's last
        // position, which the cast seek bar holds in seconds.
        showLocalPlayer();
        if (mBinding.sbCastProgress.getProgress() > 0) mBinding.jwplayer.seek(mBinding.sbCastProgress.getProgress());
        mBinding.jwplayer.play();
        Log.d("Chromecast", "onApplicationDisconnected");
    }

    /**
     * A connected session puts the Cast player in place of the local one. If the receiver is
     * loading, buffering or playing the same queue as mainProductListData, nothing is sent;
     * otherwise the list is queued from mSelectedPosition at the local position. Example: receiver
     * queue [3, 4] with list ids [3, 4] returns; [3, 5] or a queue of another length is loaded.
     */
    @Override
    public void onApplicationConnected(CastSession castSession) {
        showCastPlayer();
        castListeners(castSession);
        CastPlayerState castState = castManager.getState();
        PlayerState localState = mBinding.jwplayer.getState();
        Log.d("Chromecast", "onApplicationConnected: castState = " + castState.name() + ", localState = " + localState.name());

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
        int currentIndex = mSelectedPosition;
        double playerPosition = mBinding.jwplayer.getPosition();
        // Seconds to milliseconds: 75.25 s becomes 75 250 ms.
        long currentPosition = Math.round((playerPosition * 1000));
        queueMedia(remoteMediaClient, currentIndex, currentPosition);

    }

    /**
     * Keeps the host activity; the rest of the class casts it to HomeActivity or DrawerController,
     * so the host must be both.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.mActivity = (Activity) context;
        }


    }

    /**
     * Only audio items react. A change of 0 or below counts as a loss: a playing or buffering
     * player is paused and marked for resume. A positive change resumes only when this class
     * paused it, then seeks to the current position.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        try {
            if (mProdcutLists != null && mProdcutLists.size() > 0 && mProdcutLists.get(mAddToPlayListPosition).getFormatType() == ApiConstants.FormatType.Audio.getValue()) {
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
                        mBinding.jwplayer.onResume();
                        mBinding.jwplayer.seek(mBinding.jwplayer.getPosition());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * In fullscreen, back leaves fullscreen and is consumed.
     */
    @Override
    public boolean onBackPressed() {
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

            // The PDF row needs a non-empty list and a login; logged-out users get a prompt that
            // opens login.
            case R.id.ll_add_to_download_pdf:
                if (mProdcutLists.size() > 0) {
                    if (PrefMgr.get().isLoggedIn()) {
                        downloadPdf();
                    } else {
                        DialogUtil.showOkCancelDialog1(mActivity, mActivity.getString(R.string.login_required), mActivity.getString(R.string.to_preform_this_action),
                                mActivity.getString(R.string.ok), mActivity.getString(R.string.cancel), v -> onLoginClick(v));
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
                                    mActivity.getString(R.string.ok), mActivity.getString(R.string.cancel), v -> onLoginClickSecond(v));
                        }
                    }
                } else {
                    DialogUtil.showSnackBar(mBinding.tvAudio, mActivity.getString(R.string.network_error));
                }
                break;

            // Video tab: highlights video and plays the first video item of the list.
            // isSelectedArticle makes updateProductDetail play that index instead of choosing one
            // itself.
            case R.id.ll_video:
                if (mProdcutLists.size() > 0) {
                    createPlaylistFormatType = 1;
                    mBinding.tvVideo.setTextColor(mActivity.getResources().getColor(R.color.white));
                    mBinding.txtVideo.setTextColor(mActivity.getResources().getColor(R.color.white));
                    mBinding.txtCircleVideo.setVisibility(View.VISIBLE);
                    mBinding.tvAudio.setTextColor(mActivity.getResources().getColor(R.color.color_d9d9d9));
                    mBinding.txtAudio.setTextColor(mActivity.getResources().getColor(R.color.color_d9d9d9));
                    mBinding.txtCircleAudio.setVisibility(View.INVISIBLE);
                    mBinding.txtDetailDuration.setVisibility(View.VISIBLE);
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

            // Audio tab: the same for the first audio item, with the duration label hidden.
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
            // Mute toggle for the whole device sound, alternating through mDisableAudio.
            case R.id.tv_audiolist:
                if (mDisableAudio) {
                    mDisableAudio = false;
                    Util.muteSound(mActivity);
                } else {
                    mDisableAudio = true;
                    Util.unMuteSound(mActivity);
                }
                break;

            // A media download needs network, a non-empty list and a login.
            case R.id.ll_download:
                if (Util.isNetworkAvailable(mActivity)) {
                    if (mProdcutLists.size() > 0) {
                        if (PrefMgr.get().isLoggedIn()) {
                            downloadMedia();
                        } else {
                            DialogUtil.showOkCancelDialog1(mActivity, mActivity.getString(R.string.login_required),
                                    mActivity.getString(R.string.to_preform_this_action),
                                    mActivity.getString(R.string.ok),
                                    mActivity.getString(R.string.cancel), v -> onLoginClickThird(v));
                        }
                    }
                } else {
                    DialogUtil.showSnackBar(mBinding.tvAudio, mActivity.getString(R.string.network_error));
                }
                break;
        }
    }

    /**
     * An item finished. In landscape a single item hides the media header. Event and series lists
     * with one item show it again; non-event content shows the first item of the list, or of a
     * one-item playlist. Keep-screen-on is cleared after a single item or after the last item of a
     * longer list.
     */
    @Override
    public void onComplete(CompleteEvent completeEvent) {
        if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mProdcutLists != null && mProdcutLists.size() == 1) {
                mBinding.llAudioVideoHeader.setVisibility(View.GONE);
            }
        }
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

        // Example: with three items, playing index 2 clears the flag, while index 1 keeps the
        // screen on for the next item.
        if (mProdcutLists != null && mProdcutLists.size() == 1) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else if (mProdcutLists != null && mProdcutLists.size() > 1 && mAddToPlayListPosition == mProdcutLists.size() - 1) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Reapplies the app language, switches the player to fullscreen in landscape and out of it
     * otherwise, and in portrait restores the video height and portrait layout.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        LanguageManager.changeAppLanguage(mActivity.getResources());
        mBinding.jwplayer.setFullscreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE, true);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mBinding.rlVideoView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mActivity.getResources().getDimension(R.dimen.dp233)));
            showViewInPortraitMode();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Before the view exists: refreshes stored download statuses and sends a view_product
     * analytics event with the id and title from the arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Refresh the statuses of all downloads
        DetailDao.getInstance(TTApplication.getInstance()).updatedAllDownloadsStatusesAsync();

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("id")) {
                String productId = bundle.getString("id");
                String categoryName = bundle.getString("CategoryName");
                AnalyticsManager.getInstance(requireContext()).sendEvent("view_product",
                        Pair.create("product_id", productId),
                        Pair.create("product_title", categoryName));
            }
        }
    }

    /**
     * Releases what the screen holds: unbinds and stops ForegroundService, destroys the player,
     * dismisses the menu and abandons audio focus. An exception stops the remaining steps and is
     * only logged.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            PrefMgr.get().detailFragmentScreen(false);
            if (mBound) {
                mActivity.unbindService(mConnection);
                mBound = false;
            }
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


    /**
     * Unregisters the download receiver and detaches the Cast listeners before the view goes away.
     */
    @Override
    public void onDestroyView() {
        if (receiver != null && mActivity != null) {
            mActivity.unregisterReceiver(receiver);
        }
        if (castManager != null) {
            castManager.setCastListener(null);
            castManager.setPlaybackListener(null);
        }
        super.onDestroyView();
    }

    /**
     * Player errors are reported as non-fatal; offline content without network also shows the
     * not-available-offline message.
     */
    @Override
    public void onError(ErrorEvent errorEvent) {
        Lg.d("JWPlayer Error ", errorEvent.getMessage() + " " + errorEvent.getException());
        NonFatalError.reportNonFatalToFirebaseForJwPlayer(Thread.currentThread().getStackTrace()[2].getFileName(), "onError", Thread.currentThread().getStackTrace()[2].getLineNumber(), mBinding.jwplayer.getVersionCode(), errorEvent.getMessage() + " " + errorEvent.getException());
        if (!Util.isNetworkAvailable(mActivity) && downLoadContentOffline) {
            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), getResources().getString(R.string.this_media_file_is_not_available_offline));
        }
    }

    /**
     * Entering fullscreen locks the drawer and gives the player at least the shorter screen side
     * as height, so 1080 × 2340 gives 1080. Leaving restores the portrait height and layout and
     * unlocks the drawer.
     */
    @Override
    public void onFullscreen(FullscreenEvent fullscreenEvent) {
        DrawerController mDrawerControllerTemp = ((DrawerController) mActivity);
        if (fullscreenEvent.getFullscreen()) {
            Lg.i("Screen mode", "landscape");
            isMediaFullScreen = true;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;

            if (height > width) {
                mBinding.jwplayer.setMinimumHeight(width);
            } else {
                mBinding.jwplayer.setMinimumHeight(height);
            }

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
        // The cast button is hidden on pause unless playback is currently remote. It is not
        // inflated when the screen was opened without a product list (from the wish list).
        if(!isRemote() && chromecastBtn != null)
        {
            Log.d("Chromecast", "onPause: no remote playback");
            chromecastBtn.setVisibility(View.GONE);
        }

        if (castManager != null) {
            castManager.onPause();
            castManager.setDiscoverListener(null);
        }
        try {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Saved in seconds for onResume.
            mSeekBarPos = mBinding.jwplayer.getPosition();
            if (mProdcutLists != null && mProdcutLists.size() > 0) {
                if (mProdcutLists.get(mAddToPlayListPosition).getFormatType() == ApiConstants.FormatType.Audio.getValue()) {
                    if (mBinding.jwplayer.getPlaylistIndex() >= 0 && !isRemote()) {
                        // The hand-off runs 100 ms later through a Handler on the main thread, and
                        // only when the player has an item and playback is not on a receiver.
                        new Handler().postDelayed(this::onPauseAudioPlayback, 100);
                    }
                } else {
                    // Video pauses with the screen and is remembered for onResume.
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

    /**
     * Starting or resuming hides the duration label, and resuming from buffering or pause keeps
     * the screen on. For audio items the player's first child view is hidden and its background
     * made transparent.
     */
    @Override
    public void onPlay(PlayEvent playEvent) {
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
        ProdcutList2.ProductsBean productsBean = mProdcutLists.get(mEventPosition);
        View v = mBinding.jwplayer.getChildAt(0);
        if (productsBean.getFormatType() == ApiConstants.FormatType.Audio.getValue()) {
            v.setVisibility(View.INVISIBLE);
            mBinding.jwplayer.setBackgroundColor(Color.TRANSPARENT);
        }

    }

    /**
     * Keeps the screen in step with the player's current item. Changes without network are
     * ignored, and while casting only the receiver's item counts. In playlist mode the toolbar
     * follows the item; for events and multi-item latest lists the playing mark,
     * mAddToPlayListPosition and the details move to the new index.
     */
    @Override
    public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        if (!Util.isNetworkAvailable(mActivity)){
            return;
        }
        int index = playlistItemEvent.getIndex();
        if (isRemote() && index != getRemoteIndex()) {
            // ignore items that do not match the remote player's index
            return;
        }
        Lg.d("JwPlayer:", "playing product : " + index);
        try {
            // In playlist mode an index equal to the list size wraps to 0.
            if (isFromPlayList && mainProductListData.size() == index) {
                index = 0;
            }

            if (isFromPlayList) {
                mainProductListPosition = index;
                ((HomeActivity) mActivity).updateToolbar(mainProductListData.get(index).getMainTitle() + "", "", AppConstants.ToolbarType.DetailFragment.getValue());
                if (isPlayListItemFirstTime) {
                    isPlayListItemFirstTime = false;

                    // the first playlist item callback does not update the details
                    return;
                } else {
                    updateBasicDetail(mainProductListData.get(index));
                    updateProductDetailFromPlaylists(mainProductListData, index);
                }
            }

            // In playlist mode index 0 is treated as 1 for the event and latest branch below.
            if (isFromPlayList && index == 0) {
                index = 1;
            }

            if ((mMenuCategoryType.equals(ApiConstants.CategoryTypes.Events.getValue() + "") || (mMenuCategoryType.equals(ApiConstants.CategoryTypes.Latest.getValue() + "") && mProdcutLists.size() > 1)) && index >= 0 && index < mProdcutLists.size()) {
                mProdcutLists.get(mEventPosition).setSongPlay(false);
                mAddToPlayListPosition = index;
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


    /**
     * Retries the media or the PDF download, chosen by mCheckMediaFile, when request code 123 was
     * granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 123) {
            if (mCheckMediaFile) {
                downloadMedia();
            } else {
                downloadPdf();
            }
        }
    }


    /**
     * Coming back: keeps the screen on, reapplies the language and resyncs Cast. Audio left for
     * related content resumes from mSeekBarPos; otherwise the player keeps its state, background
     * audio is switched off, ForegroundService is stopped and the playing mark restored. Video
     * paused by onPause resumes unless related content was opened. A just-posted comment marks the
     * first item commented.
     */
    @Override
    public void onResume() {
        super.onResume();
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
                            if (mSeekBarPos > 0 && isAudioPlaying) {
                                mBinding.jwplayer.onResume();
                                mBinding.jwplayer.seek(mSeekBarPos);
                            }
                            isAudioPlaying = false;
                            isAudioProductPageNavigated = false;
                        } else if (mBinding.jwplayer.getPlaylistIndex() >= 0) {

                            if (mBinding.jwplayer.getState() == PlayerState.PLAYING || mBinding.jwplayer.getState() == PlayerState.BUFFERING) {
                                double pos = mBinding.jwplayer.getPosition();
                                mBinding.jwplayer.onResume();
                                mBinding.jwplayer.seek(pos);
                            } else {
                                mBinding.jwplayer.pause();
                            }

                            mBinding.jwplayer.setBackgroundAudio(false);
                            Intent stopIntent = new Intent(mActivity, ForegroundService.class);
                            stopIntent.setAction("com.jwplayer.knowledge.action.stopforeground");
                            mActivity.startService(stopIntent);
                        }
                        // At playlist index 0 the playing mark returns to the first item.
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
            if (PrefMgr.get().getFromComment()) {
                mProdcutLists.get(0).setIsCommented(true);
                PrefMgr.get().saveFromComment(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Records the seek position for multi-item audio lists while the app is visible.
     */
    @Override
    public void onSeek(SeekEvent seekEvent) {
        if (mProdcutLists != null && mProdcutLists.size() > 1 && TTApplication.isActivityVisible() && mProdcutLists.get(mAddToPlayListPosition).getFormatType() == ApiConstants.FormatType.Audio.getValue()) {
            seekBarPosition = seekEvent.getPosition();
        }
    }

    @Override
    public void onSetupError(SetupErrorEvent setupErrorEvent) {
        NonFatalError.reportNonFatalToFirebaseForJwPlayer(Thread.currentThread().getStackTrace()[2].getFileName(), "onSetupError", Thread.currentThread().getStackTrace()[2].getLineNumber(), mBinding.jwplayer.getVersionCode(), setupErrorEvent.getMessage());
    }

    /**
     * Cast session events are received only between onStart and onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (castManager != null) {
            castManager.setCastListener(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (castManager != null) {
            castManager.setCastListener(null);
            castManager.setPlaybackListener(null);
        }
    }

    /**
     * Every touch on the text content goes to the pinch detector and is consumed;
     * isBlockedScrollView is cleared on each event.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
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
     * Cast control states: the spinner alone while loading, then a pause or play icon in its
     * place.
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail;
    }


    /**
     * Get downloadable Product.
     */
    private void getDownloadableProduct(final String productName, final ProdcutList2.ProductsBean model) {

        // First step of a download: asks which downloadable file and order item belong to the
        // product. A positive download id moves on to getDownloadUrl; otherwise the server message
        // is shown and the label chosen by checkDownloadView shows failed. Statuses 400 and 404 do
        // the same.
        if (!Util.isNetworkAvailable(TTApplication.getInstance())) {
            Util.toastMessage(R.string.network_error);
            return;
        }

        // Set params.
        Map<String, String> params = new HashMap<>();
        params.put("UserId", "" + PrefMgr.get().getUserId());
        params.put("ProductId", "" + model.getId());


        Call<ApiResp<DownloadableProductResp>> call = mApis.getDownloadableProduct(params);
        AppUtils.enqueueCall(getViewLifecycleOwner(), call, new Callback<ApiResp<DownloadableProductResp>>() {
            @Override
            public void onFailure(Call<ApiResp<DownloadableProductResp>> call, Throwable t) {
                t.printStackTrace();
                String message = TTApplication.getInstance().getResources().getString(R.string.some_thing_wrong);
                Util.toastMessage(message);
                if(checkDownloadView.equalsIgnoreCase("media")){
                    mBinding.tvAddtoDownload.setText( TTApplication.getInstance().getResources().getString(R.string.failed));
                } else {
                    mBinding.tvDownloadPdf.setText( TTApplication.getInstance().getResources().getString(R.string.failed));
                }
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "getDownloadableProduct", call.request(),"","",null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }

            @Override
            public void onResponse(Call<ApiResp<DownloadableProductResp>> call, Response<ApiResp<DownloadableProductResp>> response) {
                ApiResp<DownloadableProductResp> resp = response.body();
                if (resp != null && resp.isIsSuccess()) {
                    DownloadableProductResp data = resp.getResponse();
                    String orderItemGUID = data.getDownloadableProducts().get(0).getOrderItemGuid();
                    if (TextUtils.isEmpty(orderItemGUID)) {
                        orderItemGUID = "00000000-0000-0000-0000-000000000000";
                    }

                    int downloadId = data.getDownloadableProducts().get(0).getDownloadId();
                    // A download id of 0 or below is treated as nothing to download.
                    if (downloadId > 0) {
                        getDownloadUrl(orderItemGUID, downloadId, model, productName);
                    } else {
                        Lg.d("Download :", "" + resp.getMessage());
                        Util.toastMessage("" + resp.getMessage());

                        if(checkDownloadView.equalsIgnoreCase("media")){
                            mBinding.tvAddtoDownload.setText(R.string.failed);
                        } else {
                            mBinding.tvDownloadPdf.setText(R.string.failed);
                        }
                    }
                }

                if (resp != null && resp.getStatus() != null) {
                    switch (resp.getStatus()) {
                        case "400":
                        case "404":
                            Util.toastMessage("" + resp.getMessage());
                            if(checkDownloadView.equalsIgnoreCase("media")){
                                mBinding.tvAddtoDownload.setText(R.string.failed);
                            } else {
                                mBinding.tvDownloadPdf.setText(R.string.failed);
                            }
                            break;
                    }
                }

            }
        });


    }

    /**
     * Builds the arguments for opening the item at position of list; the whole list goes along as
     * mainProductListData so the screen can show and queue it.
     */
    public static DetailFragment newInstance(ArrayList<ProdcutList2.ProductsBean> list, int position) {
        DetailFragment fragment = new DetailFragment();

        ProdcutList2.ProductsBean product = list.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", "" + product.getId());
        bundle.putString("CategoryName", product.getMainTitle());
        bundle.putString("mMenuCategoryType", "" + product.getMenuTypeId());
        bundle.putInt("productTypeId", product.getProductTypeId());
        bundle.putInt("groupedProductTypeId", product.getGroupedProductTypeId());
        bundle.putParcelableArrayList("mainProductListData", list);
        bundle.putInt("position", position);
        bundle.putInt("formatType", product.getFormatType());
        bundle.putBoolean("liveStreaming", product.isIsLiveStreaming());
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets up the player with one item. Spaces become %20, so "my file.mp3" becomes
     * "my%20file.mp3". A downloaded copy of the item at mSelectedPosition replaces the URL; "N/A",
     * the placeholder URL or an empty URL hide the player instead. Player listeners are added
     * after setup.
     */
    private void playListItem(String url, double startTime, boolean autostart) {

        try {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (url.contains(" ")) {
                url = url.replaceAll(" ", "%20");
            }
            boolean isFileExits = false;

            // Play the offline copy when the selected product has been downloaded.
            final DownloadedContentDao dao = DownloadedContentDao.getInstance(mActivity);
            // The offline check uses the item at mSelectedPosition in mProdcutLists, whatever URL
            // was passed.
            ProdcutList2.ProductsBean model = mProdcutLists.get(mSelectedPosition);
            filename = DetailUtils.getFilename(model);
            isFileExits = dao.isDownloaded(PrefMgr.get().getUserId(), model);

            if (isFileExits) {
                String path = DetailUtils.isFileExitsReturnFileUrl(filename, mSelectedPosition, mProdcutLists, mActivity);
                file = path;
                Lg.d("Offline file: ", file);
            }


            if (isFileExits) {
                url = file;
                Lg.d("File", "from db");
            }

            if (!isFileExits) {
                if (downLoadContentOffline) {
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), getResources().getString(R.string.this_media_file_is_not_available_offline));
                }
            }


            if (url.equalsIgnoreCase("N/A") || url.equalsIgnoreCase("https://media-cdn.example/json/blank.mp3") || TextUtils.isEmpty(url)) {
                mBinding.llJwplayerContainer.setVisibility(View.GONE);
            } else {

                // While casting, the local container stays hidden.
                if (!isRemote()) {
                    mBinding.llJwplayerContainer.setVisibility(View.VISIBLE);
                }

                SkinConfig skinConfig = new SkinConfig.Builder()
                        .url("https://static-assets.example/assets/css/jwplayer_android_styles.css")
                        .build();

                PlaylistItem playlistItem = new PlaylistItem.Builder()
                        .file(url)
                        .startTime(startTime)
                        .build();

                playerConfig = new PlayerConfig.Builder()
                        .playlist(Collections.singletonList(playlistItem))
                        .autostart(autostart)
                        .skinConfig(skinConfig)
                        .image(placeHolderImage)
                        .preload(true)
                        .build();

                mBinding.jwplayer.setup(playerConfig);

                mBinding.jwplayer.addOnFullscreenListener(this);
                mBinding.jwplayer.addOnCompleteListener(this);
                mBinding.jwplayer.addOnSeekListener(this);

                playPauseMediaCallBack();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets up the player with a playlist built from the list: downloaded items play from local
     * files, audio and video items from their preview or full URL, with the placeholder when there
     * is none. Items of other formats add no entry, so player indices match list indices only when
     * none of them precede. The item at currentPlayingItem gets startTime.
     */
    private void playListItemSegmentSeries(ArrayList<ProdcutList2.ProductsBean> playListProductListData, int currentPlayingItem, double startTime) {

        try {

            ArrayList<PlaylistItem> listItems = new ArrayList<>();
            PlaylistItem playlistItem = null;

            for (int i = 0; i < playListProductListData.size(); i++) {
                try {

                    ProdcutList2.ProductsBean products = playListProductListData.get(i);

                    filename = DetailUtils.getFilename(products);


                    boolean isFileExits = DownloadedContentDao.getInstance(mActivity).isDownloaded(PrefMgr.get().getUserId(), products);

                    if (isFileExits) {
                        file = DetailUtils.isFileExitsReturnFileUrl(filename, i, mProdcutLists, mActivity);
                        Lg.d("File", "from local storage");
                        playlistItem = new PlaylistItem(file);
                        playlistItem.setImage(placeHolderImage);
                        listItems.add(playlistItem);

                    } else {
                        if (products.getFormatType() == ApiConstants.FormatType.Video.getValue() || products.getFormatType() == ApiConstants.FormatType.Audio.getValue()) {
                            String fileUrl = DetailUtils.checkPreViewUrl(products);
                            // Items without a preview get a silent placeholder.
                            if (TextUtils.isEmpty(fileUrl) || fileUrl.equalsIgnoreCase("N/A")) {
                                fileUrl = "https://media-cdn.example/json/blank.mp3";
                            }
                            playlistItem = new PlaylistItem(fileUrl);
                            playlistItem.setImage(placeHolderImage);
                            listItems.add(playlistItem);
                        }

                    }

                    if (i == currentPlayingItem) {
                        if (null != playlistItem) {
                            playlistItem.setStartTime(startTime);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            SkinConfig skinConfig = new SkinConfig.Builder()
                    .url("https://static-assets.example/assets/css/jwplayer_android_styles.css")
                    .build();

            boolean isFileExits = false;
            // Outside a Cast session the flag is set, so playback starts as soon as the player
            // becomes viewable.
            if (!isRemote()) {
                isFileExits = true;
            }

            playerConfig = new PlayerConfig.Builder()
                    .playlist(listItems)
                    .skinConfig(skinConfig)
                    .image(placeHolderImage)
                    .preload(true)
                    .build();

            mBinding.jwplayer.setup(playerConfig);

            // Start playback once the player becomes visible, only when not casting.
            if (isFileExits) {
                mBinding.jwplayer.addOnViewableListener(new VideoPlayerEvents.OnViewableListener() {
                    @Override
                    public void onViewable(ViewableEvent viewableEvent) {
                        if (viewableEvent.getViewability()) {
                            mBinding.jwplayer.play();
                            mBinding.jwplayer.removeOnViewableListener(this);
                        }
                    }
                });
            }

            // A later item is selected directly; otherwise playback starts at the first item.
            if (currentPlayingItem > 0) {
                mBinding.jwplayer.playlistItem(currentPlayingItem);
            } else {
                mBinding.jwplayer.play();
            }


            // While casting, the local player is paused so only the receiver plays.
            if (isRemote()) {
                mBinding.jwplayer.pause();
            }

            mBinding.jwplayer.addOnCompleteListener(this);
            mBinding.jwplayer.addOnFullscreenListener(this);
            mBinding.jwplayer.addOnSeekListener(this);

            playPauseMediaCallBack();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A pause from playing shows the duration and lets the screen sleep; a pause from paused or
     * buffering hides the duration.
     */
    @Override
    public void onPause(PauseEvent pauseEvent) {

        switch (pauseEvent.getOldState()) {
            case PLAYING:

                mBinding.txtDetailDuration.setVisibility(View.VISIBLE);
                mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                break;
            case PAUSED:
            case BUFFERING:

                mBinding.txtDetailDuration.setVisibility(View.GONE);

                break;

        }

    }

    /**
     * Fills title, one-line quote, date, write-up and transcript from one product; empty fields
     * hide their views, and an empty date shows only the label. The write-up keeps single line
     * breaks, while the transcript gets blank lines between paragraphs.
     */
    private void updateProductDetail(ProdcutList2.ProductsBean products) {


        if (TextUtils.isEmpty(products.getMainTitle())) {
            mBinding.txtTitle.setVisibility(View.GONE);
        } else {
            mBinding.txtTitle.setVisibility(View.VISIBLE);
            String mainText = products.getMainTitle();
            Util.showHtmlData(mBinding.txtTitle, mainText);
        }

        if (TextUtils.isEmpty(products.getOnelinequote())) {
            mBinding.txtShortTitle.setVisibility(View.GONE);
        } else {
            mBinding.txtShortTitle.setVisibility(View.VISIBLE);
            String quote = products.getOnelinequote();
            Util.showHtmlData(mBinding.txtShortTitle, quote);
        }


        if (TextUtils.isEmpty(products.getEventDate())) {
            mBinding.tvCurrentDate.setText(R.string.date);
        } else {
            String publishDate = mActivity.getString(R.string.date) + Util.getCurrentDate(mActivity, "" + products.getEventDate());
            mBinding.tvCurrentDate.setText(publishDate);
        }

        if (TextUtils.isEmpty(products.getWriteUp())) {
            mBinding.txtWriteup.setVisibility(View.GONE);
        } else {
            mBinding.txtWriteup.setVisibility(View.VISIBLE);
            String htmlText = handleHTMLTagsFromString(products.getWriteUp(), 0);
            mBinding.txtWriteup.setText(htmlText);
        }

        if (TextUtils.isEmpty(products.getTranscript())) {
            mBinding.txtTranscript.setVisibility(View.GONE);
        } else {
            mBinding.txtTranscript.setVisibility(View.VISIBLE);
            String htmlText = handleHTMLTagsFromString(products.getTranscript(), 1);
            mBinding.txtTranscript.setText(htmlText);
        }
    }
}
