package com.app.timelesstoday.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.adapters.PlayListDetailAdapter;
import com.app.timelesstoday.adapters.SegmentsAdapter;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.api.Apis;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.cast.CastDiscoverListener;
import com.app.timelesstoday.cast.CastManager;
import com.app.timelesstoday.cast.CastPlayerConnectionListener;
import com.app.timelesstoday.databinding.ActivityHomeBinding;
import com.app.timelesstoday.databinding.FragmentDetailBinding;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.general.GeneralReq;
import com.app.timelesstoday.models.reqmodels.AddToPlaylistReq;
import com.app.timelesstoday.models.respmodels.ManagePlayListResp;
import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.models.respmodels.ThemeResponse;
import com.app.timelesstoday.models.respmodels.UserPlayListResp;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.SoftRefValueEventListener;
import com.app.timelesstoday.utils.Util;
import com.google.android.gms.common.ConnectionResult;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

import java.util.ArrayList;
import java.util.List;

import castui.CastButtons;
import playservices.PlayServices;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Detail screen for one product or product group. It drives the player, cast discovery, the
 * add-to-playlist dialogs and a live update listener for the livestream product.
 */
public class DetailFragment extends BaseFragment implements View.OnClickListener, VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnPlaylistItemListener , AppConstants, View.OnTouchListener, AudioManager.OnAudioFocusChangeListener, VideoPlayerEvents.OnSeekListener, VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnSetupErrorListener, CastPlayerConnectionListener, CastDiscoverListener {
    private ValueEventListener livestreamDataListener;
    private FragmentDetailBinding mBinding;
    private String mediaTypeUrl;
    private SegmentsAdapter mSegmentsAdapter;
    private PlayListDetailAdapter mPlayListDetailAdapter;
    private final List<UserPlayListResp> mPlaylistsBean = new ArrayList<>();
    private CastManager castManager;
    private MediaRouteButton chromecastBtn;

    /**
     * Format type of the last video or audio item laid out. It filters the user playlists and
     * picks the dialog title, so it keeps its old value while a document item is shown.
     */
    private int createPlaylistFormatType;
    private int groupedProductTypeId;
    /**
     * Id from the last livestream update that parsed as a number, whichever product this screen
     * shows.
     */
    private int liveStreamProductId;
    private Activity mActivity;
    private RecyclerView mRvPlyListName;
    private View mViewTop;
    private ProdcutList2.ProductsBean productGroup;
    /**
     * To display segments in series format
     */
    private ArrayList<ProdcutList2.ProductsBean> mProdcutLists = new ArrayList<>();
    private ArrayList<ProdcutList2.ProductsBean> mainProductListData = new ArrayList<>();
    /**
     * Compared as a string against the livestream id, so the two must be formatted alike to match.
     */
    private String mId = "";
    private String mCategoryName = "";
    private String mMenuCategoryType = "";
    private int mSelectedPosition = 0;
    /**
     * Index into mProdcutLists, not mainProductListData.
     */
    private int mAddToPlayListPosition = 0;
    private boolean isFromPlayList = false;
    private int mParentProductFormatType = 0;


    /**
     * Every branch titles the toolbar with the first bean's main title. The product detail is
     * refreshed only when shouldUseSearchedProductData is true. When it is false, one of the first
     * two branches always matches first.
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
     * Lays the screen out by the item's format type. Video and audio show the player, and any
     * other type shows the document container instead. From a playlist, the basic detail is left
     * alone and playback comes from mainProductListData at mSelectedPosition. Otherwise
     * mediaTypeUrl plays, or a fixed placeholder URL when the product has no streaming URL.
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
                    playListItem("https://tt-cdn.azureedge.net/json/blank.mp3");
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
                // Only the audio path follows the cast session. A negative remote index is
                // ignored, so mSelectedPosition keeps its value.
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
                    playListItem("https://tt-cdn.azureedge.net/json/blank.mp3");
                else playListItem(mediaTypeUrl);
            }
            mBinding.viewLlVideo.setVisibility(View.GONE);
        } else {
            // else set Video/Audio container gone and make visible documents container
            mBinding.tvForPaidContent.setVisibility(View.GONE);
            mBinding.tvNotPurchaseFromYourDevice.setVisibility(View.GONE);
            // Stopped before being hidden, because hiding the view alone would leave playback
            // running.
            mBinding.jwplayer.stop();
            mBinding.llAudioVideoHeader.setVisibility(View.GONE);
            mBinding.llAddToDownloadPdf.setVisibility(View.VISIBLE);
            mBinding.jwplayer.setVisibility(View.GONE);
            mBinding.txtDetailDuration.setVisibility(View.GONE);
        }
    }

    /**
     * The basic detail always comes from productGroup, not the chosen segment. With
     * shouldShowDetailPageOnNRP the player is still laid out, but no item is started.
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
     * The adapter lists mProdcutLists, but a selection is resolved against productsBeans, so both
     * lists must share the same order. An empty list hides the list and its label. Group types
     * other than the three below leave the label as it was. updateProductDetail runs either way.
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
     * Does nothing without main product data. The cast button is always inflated hidden. Casting
     * is attached only for non-text formats when Play Services reports SUCCESS; otherwise
     * castManager is left unchanged.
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

        if (ApiConstants.FormatType.getForValue(mParentProductFormatType) != ApiConstants.FormatType.Text
                && PlayServices.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            CastButtons.attach(context, chromecastBtn);
            castManager = new CastManager(context);
            castManager.setCastListener(this);
        }

        mBinder.toolBar.toolbarTxtvwAction2.setOnClickListener(view -> onToolbarAction2Click(view));

        mBinder.toolBar.toolbarTxtvwAction1.setOnClickListener(view -> onToolbarAction1Click(themeColors, mBinder, view));
        mBinder.toolBar.toolbarTxtvwAction3.setOnClickListener(view -> onToolbarAction3Click(view));
    }

    /**
     * Adds the segment at mAddToPlayListPosition to playlist id. The dialog may be null, and it is
     * dismissed only on success. The server message is shown in both cases. A failed call is
     * logged and reported without any message to the user.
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

                // Frame [0] is getStackTrace itself and [1] is this callback, so [2] is the frame
                // that invoked it. Its file and line are reported.
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "addToPlayList", call.request(), "", "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });

    }

    /**
     * Listens to the livestream node under the English language code. A change triggers a refresh
     * only when its id equals mId, the network is up and the loader is hidden.
     */
    public void callProductDataFromFCM() {
        DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference(ApiConstants.LanguageId.English.getLanguageCode()).child("livestream");
        ValueEventListener eventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Lg.d("ProductDataFromFCM", "");
                if (Util.isNetworkAvailable(mActivity)) {
                    // A missing value becomes the text "null" here, so parseInt throws. The error
                    // is reported, and liveStreamProductId keeps its old value.
                    String productId = dataSnapshot.child("id").getValue() + "";
                    try {
                        liveStreamProductId = Integer.parseInt(productId);
                        if (productId.equalsIgnoreCase(mId)) {
                            // Skipped while the loader is visible. The empty branch is there for
                            // that reason.
                            if (mBinding.loader.getVisibility() != View.GONE) {
                            } else {
                                // The grouped listing is refetched only for the events category or
                                // product groups. The listing update below runs in every matching
                                // case.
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
        // Only the wrapper is registered with the database. This field holds the listener itself,
        // and each call adds one more registration.
        livestreamDataListener = eventListener;
        mDatabase.addValueEventListener(new SoftRefValueEventListener(eventListener, mDatabase));
    }

    /**
     * Creates a playlist, then adds the current segment to it. The dialog is null because the
     * picker was dismissed before this call. The progress dialog is closed on both paths.
     */
    public void createUserPlayList(String catTypeId, int positionTosend) {
        if (!Util.isNetworkAvailable(mActivity)) {
            DialogUtil.showSnackBar(mBinding.tvAudio, mActivity.getString(R.string.network_error));
            return;
        }
        showProgressDialog();
        Apis newsFeedApi = (Apis) ApiClient.getClient().getApis();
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
     * Fetches the user's playlists for createPlaylistFormatType, sent as a string, and shows the
     * picker. The dialog opens even when the call reports no success.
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
                    // Cleared only on success. Otherwise the previous contents are listed.
                    mPlaylistsBean.clear();
                    mPlaylistsBean.addAll(response.body().getResponse());
                }


                final Dialog dialogAddToPlayList = new Dialog(mActivity);
                dialogAddToPlayList.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialogAddToPlayList.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogAddToPlayList.setContentView(R.layout.dialog_add_to_playlist);

                mViewTop = (View) dialogAddToPlayList.findViewById(R.id.viewtop);
                TextView addToPlayList = (TextView) dialogAddToPlayList.findViewById(R.id.add_to_playlist);
                // 1 selects the video title, and any other value shows the audio title.
                if (createPlaylistFormatType == 1)
                    addToPlayList.setText(R.string.add_to_video_playlist);
                else
                    addToPlayList.setText(R.string.add_to_audio_playlist);
                LinearLayoutManager manager = new LinearLayoutManager(mActivity);
                mRvPlyListName = (RecyclerView) dialogAddToPlayList.findViewById(R.id.rv_playlist);
                mRvPlyListName.setLayoutManager(manager);
                // The callback's id is a position in mPlaylistsBean. It is mapped to the
                // playlist's own id here.
                mPlayListDetailAdapter = new PlayListDetailAdapter(mActivity, mPlaylistsBean, (id, layout) -> {
                    Lg.d("User playList", id + "");
                    addToPlayList(mPlaylistsBean.get(id).getId(), dialogAddToPlayList);
                });
                mRvPlyListName.setAdapter(mPlayListDetailAdapter);
                TextView tvCreatePlaylist = (TextView) dialogAddToPlayList.findViewById(R.id.tv_create_to_playlist);
                tvCreatePlaylist.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBtnBorder()));
                tvCreatePlaylist.setOnClickListener(v -> {
                    // Dismissed before creating, because the create path adds with a null dialog.
                    dialogAddToPlayList.dismiss();
                    createPlayList(createPlaylistFormatType);
                });
                dialogAddToPlayList.show();
                // With no playlists only the list is hidden. The top view and the create option
                // stay visible, so a first playlist can still be made.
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

}
