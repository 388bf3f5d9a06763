package com.app.timelesstoday.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.IBinder;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.adapters.PlayListDetailAdapter;
import com.app.timelesstoday.adapters.SegmentsAdapter;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.cast.CastDiscoverListener;
import com.app.timelesstoday.cast.CastManager;
import com.app.timelesstoday.cast.CastPlayerConnectionListener;
import com.app.timelesstoday.databinding.FragmentDetailBinding;
import com.app.timelesstoday.db.LatestDao;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.reqmodels.AddToFavouriteReq;
import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.models.respmodels.ThemeResponse;
import com.app.timelesstoday.models.respmodels.UserPlayListResp;
import com.app.timelesstoday.services.ForegroundService;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.OnSeekBarChangeListenerAdapter;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

import java.util.ArrayList;
import java.util.List;

import listeners.LivestreamDataListener;

import network.Call;
import network.Callback;

import retrofit2.Response;

/**
 * Detail screen for a product or playlist entry. It handles the player's playback, seek, error and
 * fullscreen events, audio focus changes, touch events and cast discovery and connection for the
 * embedded player.
 */
public class DetailFragment extends BaseFragment implements View.OnClickListener,
        VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPauseListener,
        VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnPlaylistItemListener, AppConstants,
        View.OnTouchListener, AudioManager.OnAudioFocusChangeListener, VideoPlayerEvents.OnSeekListener,
        VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnSetupErrorListener, CastPlayerConnectionListener,
        CastDiscoverListener {

    /**
     * Public string keys. Every place that writes or reads them must use the same values, so
     * renaming one silently drops that value.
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
    private final static String LIVESTREAM = "livestream";

    private FragmentDetailBinding mBinding;
    private boolean isMediaFullScreen = false;
    private boolean isAudioPlayingDuringPhoneCall = false;
    private Activity mActivity;
    private String mProductType;
    /**
     * Audio is the default until a playlist dialog or the content sets another format.
     */
    private int mFormatType = ApiConstants.FormatType.Audio.getValue();
    private ArrayList<ProdcutList2.ProductsBean> mProdcutLists = new ArrayList<>();

    private ArrayList<ProdcutList2.ProductsBean> mProductListFromEvent = new ArrayList<>();

    private PlayListDetailAdapter mPlayListDetailAdapter;
    private SegmentsAdapter mSegmentsAdapter;

    private AudioManager mAudioManager;
    private ScaleGestureDetector scaleGestureDetector;
    private final List<UserPlayListResp> mPlaylistsBean = new ArrayList<>();
    private ArrayList<ProdcutList2.ProductsBean> mainProductListData = new ArrayList<>();
    private String mId = "";
    private String mCategoryName = "";
    private String mMenuCategoryType = "";
    private int mSelectedPosition = 0;
    private boolean mDisableAudio = true;
    private RadioButton rbAudio, rbVideo;
    private int downloadedPosition = 0;
    private String file = "";
    private String filename;
    private DownloadManager mDownloadManager;
    private long mEnqueue;
    private int mEventPosition = 0;
    private boolean isSelectedArticle = false;
    private int mAddToPlayListPosition = 0;
    private ForegroundService mService;
    private boolean mBound = false;
    private int createPlaylistFormatType;
    private boolean isFromPlayList = false;
    private boolean isAudioProductPageNavigated = false;
    private boolean isVideoProductPageNavigated = false;
    private int mainProductListPosition = 0;
    private int mParentProductFormatType = 0;
    private boolean isPlayListItemFirstTime = true;
    private String mediaTypeUrl;
    private CastManager castManager;
    private OnSeekBarChangeListenerAdapter castSeekChangeListener;
    private String checkDownloadView;
    private MediaRouteButton chromecastBtn;
    private int groupedProductTypeId;
    private int liveStreamProductId;
    private LivestreamDataListener livestreamDataListener;
    private PopupWindow mPopupWindow;
    private RecyclerView mRvPlyListName;
    private double mSeekBarPos;
    private int mSharingPositionUrl;
    private View mViewTop;
    private String placeHolderImage;
    private PlayerConfig playerConfig;
    private ProdcutList2.ProductsBean productGroup;
    private int productTypeId;
    private BroadcastReceiver receiver;
    private double seekBarPosition;
    private boolean mCheckMediaFile = false;
    private boolean isBlockedScrollView = false;
    private boolean isAudioPlaying = false;
    private boolean isVideoPlaying = false;
    private boolean downLoadContentOffline = false;
    private boolean isProductGroupType = false;

    /**
     * Opens the create-playlist dialog locked to the given format. It also overwrites mFormatType
     * with that format as a side effect, so the fragment-wide format changes even if the dialog is
     * cancelled.
     */
    private void CreatePlayList(int formatType) {
        ThemeResponse.ThemeDetailEntity colorsEntity = TTApplication.getInstance().getThemeColorsEntity();
        String colorCode = colorsEntity.getBtnBorder();
        // Color.parseColor throws IllegalArgumentException if the theme's border colour is not a
        // valid colour string, so the dialog is never shown.
        int color = Color.parseColor(colorCode);
        final Dialog dialog = new Dialog(mActivity);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Window features must be requested before setContentView, or the framework throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_create_playlist);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        tvCancel.setTextColor(color);
        tvCancel.setOnClickListener(view -> onCancelPlaylistClick(dialog, view));
        EditText mEtName = dialog.findViewById(R.id.et_name);

        AppUtils.setRoundedBackgroudFill(mActivity, mEtName, Color.parseColor(colorsEntity.getBackgroundApp()));
        TextView tvOk = dialog.findViewById(R.id.tv_ok);
        tvOk.setTextColor(color);
        tvOk.setOnClickListener(view -> onCreatePlaylistClick(mEtName, dialog, formatType, view));
        TextView mTvCreatePlaylist = dialog.findViewById(R.id.tv_create_play_list);
        RadioGroup rbCreatePlayList = dialog.findViewById(R.id.rb_create_playlist);
        // The radio buttons are kept in fields rather than locals, and are replaced each time a
        // dialog is built.
        rbAudio = dialog.findViewById(R.id.audio_rb);
        rbVideo = dialog.findViewById(R.id.video_rb);
        if (formatType == ApiConstants.FormatType.Audio.getValue()) {
            mTvCreatePlaylist.setText(R.string.create_new_audio_playlist);
            rbAudio.setChecked(true);
            rbVideo.setChecked(false);
            // The other format is made unclickable so a new playlist cannot switch format from
            // this dialog.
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
     * Marks the current item, or its group, as a favourite on the server. On success it mirrors
     * the flag locally and in the toolbar. With no network it only shows a snackbar and sends
     * nothing.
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
                // productGroup must be set whenever this branch is taken, otherwise this throws.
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
                        // This must stay identical to the request-side condition so the same id
                        // that was sent is the one flagged locally.
                        if ((mMenuCategoryType.equals(ApiConstants.CategoryTypes.Events.getValue() + "") ||
                                mMenuCategoryType.equals(ApiConstants.CategoryTypes.Series.getValue() + "") ||
                                productTypeId == ApiConstants.ProductType.GroupedProduct.getValue()) &&
                                        groupedProductTypeId != 0) {
                            // The local database and the in-memory bean are both updated, so later
                            // reads from either agree without a refetch.
                            invokeUpdateDataBase(DetailFragment.this, productGroup.getId(), true);
                            productGroup.setIsFavorite(true);
                        } else {
                            mProdcutLists.get(0).setIsFavorite(true);
                            invokeUpdateDataBase(DetailFragment.this, mProdcutLists.get(0).getId(),true);
                        }
                        ((HomeActivity) mActivity).mBinder.toolBar.toolbarTxtvwAction2.setText(R.string.icon_favourite_active);
                        ((HomeActivity) mActivity).mBinder.toolBar.toolbarTxtvwAction2.setTextColor(getResources().getColor(R.color.red));
                    }
                    // The server message is shown whether or not the call succeeded.
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), response.body().getMessage());
                }

                @Override
                public void onFailure(Call<ApiResp<Boolean>> call, Throwable t) {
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
     * Clears every entry of the stored history rather than updating individual items, so the next
     * load starts from an empty cache.
     */
    private void autoUpdateProductListing() {
        LatestDao mtemp = LatestDao.getInstance(mActivity);
        mtemp.clearAllHistory();
    }

    /**
     * Binding to ForegroundService hands it the on-screen player so playback can continue under
     * the service.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // This cast only holds for a binder returned in the same process by ForegroundService.
            ForegroundService.LocalBinder binder = (ForegroundService.LocalBinder) iBinder;
            mService = binder.getService();
            // mBound records that the binding is live. It is set before setPlayer so the flag is
            // already true once the service is in use.
            mBound = true;
            // mBinding must still exist when the connection arrives, otherwise this throws.
            mService.setPlayer(mBinding.jwplayer);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
            mBound = false;
        }

    };

}
