package com.app.timelesstoday.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.media.AudioManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.databinding.ViewStubProxy;
import androidx.mediarouter.app.MediaRouteButton;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.cast.CastDiscoverListener;
import com.app.timelesstoday.cast.CastManager;
import com.app.timelesstoday.cast.CastPlayerConnectionListener;
import com.app.timelesstoday.cast.ThemeableMediaRouteDialogFactory;
import com.app.timelesstoday.databinding.FragmentDetailBinding;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.reqmodels.ManagePlayListReq;
import com.app.timelesstoday.models.respmodels.DownloadUrlResp;
import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.CollectionUtils;
import com.app.timelesstoday.utils.DetailUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.MediaQueue;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.Call;
import net.Callback;

import retrofit2.Response;

public class DetailFragment extends BaseFragment implements View.OnClickListener,
        VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPauseListener,
        VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnPlaylistItemListener, AppConstants,
        View.OnTouchListener, AudioManager.OnAudioFocusChangeListener, VideoPlayerEvents.OnSeekListener,
        VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnSetupErrorListener, CastPlayerConnectionListener,
        CastDiscoverListener {

    private FragmentDetailBinding mBinding;
    private Activity mActivity;

    private int mFormatType = ApiConstants.FormatType.Audio.getValue();
    private ArrayList<ProdcutList2.ProductsBean> mProdcutLists = new ArrayList<>();
    private ArrayList<ProdcutList2.ProductsBean> mProductListFromEvent = new ArrayList<>();
    private ProdcutList2.ProductsBean productGroup;

    private RadioButton rbAudio, rbVideo;
    private String mMenuCategoryType = "";
    private int productTypeId, groupedProductTypeId;

    private int mSelectedPosition = 0, downloadedPosition = 0;

    private DownloadManager mDownloadManager;
    private String filename;

    private boolean isFromPlayList = false;

    private ArrayList<ProdcutList2.ProductsBean> mainProductListData = new ArrayList<>();

    private CastManager castManager;

    private boolean isBlockedScrollView = false;

    private boolean blockScrollTouch(View v, MotionEvent event) {
        // Returning true consumes the touch, so the view does not scroll while the flag is set.
        return isBlockedScrollView;
    }

    private void getDownloadableProduct(ArrayList<ProdcutList2.ProductsBean> mProdcutLists, int position, String isMyDownloadedProductFragment) {
        // position must be a valid index into the given list.
        getDownloadableProduct(isMyDownloadedProductFragment, mProdcutLists.get(position));
    }


    private void getDownloadUrl(String productId, int downloadableProductId, ProdcutList2.ProductsBean downloadableProduct, String isMyDownloadedProductFragment) {
        if (!Util.isNetworkAvailable(TTApplication.getInstance())) {
            Util.toastMessage(TTApplication.getInstance().getResources().getString(R.string.network_error));
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("orderItemId", productId);
        params.put("downloadId", downloadableProductId + "");
        // IsFree is always sent as "1" from this call.
        params.put("IsFree", "1");

        Call<ApiResp<DownloadUrlResp>> call = mApis.getDownloadUrl(params);

        AppUtils.enqueueCall(getViewLifecycleOwner(), call, new Callback<ApiResp<DownloadUrlResp>>() {

            @Override
            public void onFailure(Call<ApiResp<DownloadUrlResp>> call, Throwable t) {

                t.printStackTrace();

                // Index 2 is read for both the file name and the line number, so the two always
                // describe the same frame.
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "getDownloadUrl", call.request(), "", "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());

            }


            @Override
            public void onResponse(Call<ApiResp<DownloadUrlResp>> call, Response<ApiResp<DownloadUrlResp>> response) {

                if (response.body().isIsSuccess()) {

                    Util.createORCheckDir(TTApplication.getInstance());

                    //for new DownloadManager
                    try {

                        mDownloadManager = (DownloadManager) TTApplication.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);

                        String filename = DetailUtils.getFilename(downloadableProduct);


                        // An existing file is only logged, and no new request is made for it.
                        if (!DetailUtils.isFileExitsToCheckFromDownload(mActivity, downloadableProduct, filename)) {

                            // Only the first URL entry is used. An empty list throws here and is
                            // swallowed by the catch below, so no download starts.
                            String hashKey = response.body().getResponse().getDownloadableProductsUrl().get(0).getUrlEncryption();

                            if (hashKey == null)
                                hashKey = "";

                            // The key is appended with no separator. A null key was turned into ""
                            // above so the text "null" is never added to the URL.
                            String url = response.body().getResponse().getDownloadableProductsUrl().get(0).getDownloadUrl() + hashKey;

                            DetailFragment.invokeSaveDownload(DetailFragment.this, downloadableProduct, url, filename);

                        } else {
                            Lg.e("File : ", TTApplication.getInstance().getString(R.string.file_already_exist));
                        }


                    } catch (Exception e) {

                        e.printStackTrace();

                    }


                }

                // This check runs whether or not the success flag was set, so it can log even
                // after a download was queued.
                if (response.body().getStatus().equalsIgnoreCase(ApiConstants.URL_NOT_FOUND)) {

                    Lg.e("Download url :", "download url not found");

                }

            }
        });

    }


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

                    mProdcutLists.clear();
                    // The list is replaced, not merged, so only products from this response are
                    // passed on.
                    mProdcutLists.addAll(body.getResponse().getProducts());

                    // On success the progress dialog opened above is not closed in this callback.
                    // Only the failure and error paths close it here.
                    DetailFragment.invokeProductDetailFromEventList(DetailFragment.this, productId, mProdcutLists, isFromDeepLink);

                } else {
                    closeProgressDialog();

                    mBinding.llTopDetail.setVisibility(View.GONE);
                    mBinding.txtvwNodata.setVisibility(View.VISIBLE);
                    mBinding.txtvwNodata.setText(body.getMessage());

                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), body.getMessage());
                }
            }
        });

    }

    private ManagePlayListReq getManageList(String managePlayList, int mMediaTypeId) {

        ManagePlayListReq mManagePlayListReq = new ManagePlayListReq();
        mManagePlayListReq.setUserID(PrefMgr.get().getUserId());
        mManagePlayListReq.setName(managePlayList);
        mManagePlayListReq.setFormatTypeId(mMediaTypeId);
        mManagePlayListReq.setId(0);

        return mManagePlayListReq;
    }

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

                    // The list is refilled even when the fragment is detached. Only the view
                    // updates are skipped.
                    if (!isDetached()) {
                        DetailFragment.invokeUpdateProductMainTitle(DetailFragment.this, mProdcutLists, isFromFcmCallback, false);
                        DetailFragment.invokeUpdateProductDetail(DetailFragment.this, mProdcutLists, 0, mMenuCategoryType, false);
                    }

                } else {
                    mBinding.llTopDetail.setVisibility(View.GONE);
                    mBinding.llTopDetail.setVisibility(View.GONE);
                    mBinding.txtvwNodata.setVisibility(View.VISIBLE);
                    mBinding.txtvwNodata.setText("" + response.body().getMessage());

                    if (!isDetached()) {
                        DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), response.body().getMessage());
                    }
                }
            }
        });

    }


    /**
     * This method does not open the progress dialog itself, but both callbacks still close any
     * dialog that is showing.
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

                    // The fetched detail only drives the title. The detail and segment updates
                    // below use the mProductLists argument.
                    mProductListFromEvent.clear();
                    mProductListFromEvent.addAll(response.body().getResponse().getProducts());

                    DetailFragment.invokeUpdateProductMainTitle(DetailFragment.this, mProductListFromEvent, isFromFcmCallback, true);

                    //if it is article
                    if (productTypeId == ApiConstants.ProductType.GroupedProduct.getValue() && groupedProductTypeId == ApiConstants.GroupedProductType.Article.getValue()) {
                        DetailFragment.invokeUpdateProductDetail(DetailFragment.this, mProductLists, 0, mMenuCategoryType, false);
                    } else {
                        DetailFragment.invokeUpdateSegmentsList(DetailFragment.this, mProductLists, 0);
                        // This needs a non-empty mProductLists, because the first entry is marked
                        // as playing before the cast session check.
                        mProductLists.get(0).setSongPlay(true);
                        DetailFragment.invokeCheckChromecastSession(DetailFragment.this);
                    }
                }
            }
        });

    }

    // Strips HTML entities, tags and mis-encoded quote characters from the text
    private String handleHTMLTagsFromString(String text, int lineBreakType) {
        String withoutEntities = text.replace("&lt;", "").replace("&quot;", "").replace("&gt;", "");
        // Entities are stripped before tags, so an encoded tag never becomes a real one:
        // "&lt;b&gt;Hi" turns into "bHi", not "Hi". A lineBreakType of 1 turns each CRLF into a
        // blank line; any other value gives a single newline.
        return (lineBreakType == 1 ? withoutEntities.replace("\r\n", "\n\n") : withoutEntities.replace("\r\n", "\n"))
                .replace("\u00e2\u20ac\u2122", "").replace("\u00e2\u20ac\u009d\u00c2", "")
                .replace("\u00e2\u20ac\u0153", "").replaceAll("<[^>]*>", "")
                .replace("<p>", "").replace("</p>", "");
    }

    private boolean hasMoreItemsToDownload() {
        // downloadedPosition is the index of the last item handled. With 3 items, position 1 gives
        // true (2 < 3) and position 2 gives false. An empty list always gives false.
        return downloadedPosition + 1 < mProdcutLists.size();
    }

    private MediaRouteButton inflateChromecastButton(ViewStubProxy stubProxy) {
        // A ViewStub can be inflated only once, so later calls return the button inflated the
        // first time.
        if (stubProxy.isInflated()) {
            return (MediaRouteButton) stubProxy.getRoot();
        }
        ViewStub viewStub = stubProxy.getViewStub();

        //inflate the button with the theme currently selected by the user
        int selectedTheme = PrefMgr.get().getSelectedTheme();
        int lightThemeId = ApiConstants.ThemeName.LIGHT.getId();
        int themeRes = R.style.AppTheme_Light;
        // Any theme id not listed below keeps the Light style.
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

        // The inflater must be replaced before inflate() so the button picks up the chosen theme's
        // colours.
        viewStub.setLayoutInflater(LayoutInflater.from(new ContextThemeWrapper(requireContext(), themeRes)));
        viewStub.setLayoutResource(R.layout.toolbar_chromecast_btn);
        MediaRouteButton mediaRouteButton = (MediaRouteButton) viewStub.inflate();
        mediaRouteButton.setDialogFactory(new ThemeableMediaRouteDialogFactory());
        return mediaRouteButton;
    }

    //region cast

    //will return current playing index
    private int getRemoteIndex() {
        // -1 means nothing local is playing remotely: no cast manager, no matching session, a
        // different queue, an empty list or no id match.
        if (castManager == null) {
            return -1;
        }
        CastSession castSession = castManager.getCurrentCastSession();
        if (castSession != null && castSession.c()) {

            // The index is looked up only when the remote queue mirrors the local list. Otherwise
            // the remote item could match an unrelated local entry.
            if (isCurrentProduct(castSession.getRemoteMediaClient().getMediaQueue())) {
                // The same list choice as isCurrentProduct must be used here, or the index would
                // point into the wrong list.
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
        int[] array = mediaQueue.getItemIds();
        if (array.length > 0) {
            List<ProdcutList2.ProductsBean> productList = isFromPlayList ? mainProductListData : mProdcutLists;
            if (productList.isEmpty()) {
                // With no local list, only the first queued id is compared with productGroup, so
                // productGroup must be set whenever the list is empty.
                return array[0] == productGroup.getId();
            }

            // Both lists must have the same length and the same ids in the same order. A local
            // list [5, 7] against a queue [7, 5] counts as a different queue.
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

    private boolean isProductGroup() {
        // A product counts as a group only when it is a grouped product and its group type is
        // non-zero.
        return productTypeId == ApiConstants.ProductType.GroupedProduct.getValue() && groupedProductTypeId != 0;
    }

    private void onPlayClicked(CastSession castSession, View view) {
        showLoading();
        // This converts the player position, read as seconds, to whole milliseconds for the cast
        // queue. For example, 12.3456 becomes 12346.
        long position = Math.round(mBinding.jwplayer.getPosition() * 1000d);
        queueMedia(castSession.getRemoteMediaClient(), mSelectedPosition, position)
                .e(result -> onMediaQueueResult(castSession, result));
    }

    private void onMediaQueueResult(CastSession castSession, RemoteMediaClient.MediaChannelResult result) {
        if (result.getStatus().m0()) {
            castListeners(castSession);
        }
    }

    //endregion

    private boolean isRemote() {
        // Without a cast manager, playback is always treated as local.
        if (castManager == null) {
            return false;
        }
        CastSession castSession = castManager.getCurrentCastSession();
        return castSession != null && (castSession.c() || castSession.d());
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void onCreatePlaylistClick(EditText etGetPlaylistName, Dialog dialog, int formatTypeId, View view) {
        // A name made only of spaces counts as empty. The error is shown and the dialog stays
        // open.
        if (etGetPlaylistName.getText().toString().trim().length() > 0) {

            dialog.dismiss();
            // The log shows mFormatType, but the request uses formatTypeId, and the two can
            // differ.
            Lg.d("Create User PlayList", "" + etGetPlaylistName.getText() + ", " + mFormatType);
            createUserPlayList(etGetPlaylistName.getText().toString().trim(), formatTypeId);
        } else {
            etGetPlaylistName.setError(mActivity.getString(R.string.enter_playlist_name));
        }
    }

    private static void clearSongPlay(ProdcutList2.ProductsBean productsBean) {
        productsBean.setSongPlay(false);
    }

    private static Boolean isRemoteItem(MediaStatus mediaStatus, ProdcutList2.ProductsBean item) {
        return item.getId() == mediaStatus.g0();
    }

    private static Boolean isRemoteIndexItem(MediaStatus mediaStatus, ProdcutList2.ProductsBean item) {
        return item.getId() == mediaStatus.g0();
    }

    private void onCastButtonClick(CastSession castSession, View view) {
        toggleCastPlayback(castSession);
    }


    /**
     * Ids other than the two radio buttons leave the format and colours unchanged.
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
}
