package com.app.timelesstoday.fragments;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.cast.CastDiscoverListener;
import com.app.timelesstoday.cast.CastPlayerConnectionListener;
import com.app.timelesstoday.databinding.FragmentDetailBinding;
import com.app.timelesstoday.db.DownloadedContentDao;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.respmodels.DownloadableProductResp;
import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DetailUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.configuration.SkinConfig;
import com.longtailvideo.jwplayer.events.PauseEvent;
import com.longtailvideo.jwplayer.events.ViewableEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Detail screen for one product from a list: plays it in JW Player (or builds a playlist for
 * segment series), reacts to cast state, and requests downloads for media or PDF.
 */
public class DetailFragment extends BaseFragment implements View.OnClickListener, VideoPlayerEvents.OnFullscreenListener,
        VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnCompleteListener,
        VideoPlayerEvents.OnPlaylistItemListener, AppConstants, View.OnTouchListener, AudioManager.OnAudioFocusChangeListener,
        VideoPlayerEvents.OnSeekListener, VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnSetupErrorListener,
        CastPlayerConnectionListener, CastDiscoverListener {

    private FragmentDetailBinding mBinding;
    private Activity mActivity;
    private PlayerConfig playerConfig;
    private String filename;
    /**
     * Products the screen can show; mSelectedPosition indexes this list.
     */
    private ArrayList<ProdcutList2.ProductsBean> mProdcutLists = new ArrayList<>();
    private int mSelectedPosition = 0;
    /**
     * Holds the last local file path resolved for a downloaded item.
     */
    private String file = "";
    private String placeHolderImage;
    private boolean downLoadContentOffline = false;
    private String checkDownloadView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail;
    }


    /**
     * Get downloadable Product.
     */
    private void getDownloadableProduct(final String productName, final ProdcutList2.ProductsBean model) {

        if (!Util.isNetworkAvailable(TTApplication.getInstance())) {
            Util.toastMessage(R.string.network_error);
            return;
        }

        // Set params.
        Map<String, String> params = new HashMap<>();
        // The API takes every parameter as a string, e.g. user id 42 is sent as "42".
        params.put("UserId", "" + PrefMgr.get().getUserId());
        params.put("ProductId", "" + model.getId());


        Call<ApiResp<DownloadableProductResp>> call = mApis.getDownloadableProduct(params);
        AppUtils.enqueueCall(getViewLifecycleOwner(), call, new Callback<ApiResp<DownloadableProductResp>>() {
            @Override
            public void onFailure(Call<ApiResp<DownloadableProductResp>> call, Throwable t) {
                t.printStackTrace();
                String message = TTApplication.getInstance().getResources().getString(R.string.some_thing_wrong);
                Util.toastMessage(message);
                // "media" targets the audio/video download label; any other value targets the PDF
                // label.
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
                    // Only the first downloadable product in the response is used.
                    String orderItemGUID = data.getDownloadableProducts().get(0).getOrderItemGuid();
                    // An empty order GUID is replaced by a fixed value, so getDownloadUrl never
                    // receives an empty one.
                    if (TextUtils.isEmpty(orderItemGUID)) {
                        orderItemGUID = "00000000-0000-0000-0000-000000000000";
                    }

                    int downloadId = data.getDownloadableProducts().get(0).getDownloadId();
                    // A download id of 0 or less means nothing can be fetched. The server message
                    // is shown and the label reads failed.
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

                // This status check runs independently of isSuccess. Only "400" and "404" change
                // the UI; other statuses do nothing here.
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
     * position must be a valid index into list. The full list is stored in the arguments along
     * with the chosen product's fields.
     */
    public static DetailFragment newInstance(ArrayList<ProdcutList2.ProductsBean> list, int position) {
        DetailFragment fragment = new DetailFragment();

        ProdcutList2.ProductsBean product = list.get(position);
        Bundle bundle = new Bundle();
        // Numeric ids are stored as strings, e.g. 17 becomes "17".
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
     * Plays a single item, using the downloaded copy of the selected product when one exists
     * instead of url. Any exception is only logged and leaves the player as it was.
     */
    private void playListItem(String url, double startTime, boolean autostart) {

        try {
            // Screen-on is released while a new item is prepared.
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Spaces are percent-encoded, e.g. "my talk.mp3" becomes "my%20talk.mp3".
            if (url.contains(" ")) {
                url = url.replaceAll(" ", "%20");
            }
            boolean isFileExits = false;

            // Play the offline copy when the selected product has been downloaded.
            final DownloadedContentDao dao = DownloadedContentDao.getInstance(mActivity);
            ProdcutList2.ProductsBean model = mProdcutLists.get(mSelectedPosition);
            filename = DetailUtils.getFilename(model);
            // The downloaded check uses the current user id together with the product.
            isFileExits = dao.isDownloaded(PrefMgr.get().getUserId(), model);

            if (isFileExits) {
                String path = DetailUtils.isFileExitsReturnFileUrl(filename, mSelectedPosition, mProdcutLists, mActivity);
                file = path;
                Lg.d("Offline file: ", file);
            }


            // The local path replaces the remote URL for this playback.
            if (isFileExits) {
                url = file;
                Lg.d("File", "from db");
            }

            if (!isFileExits) {
                // The snackbar only appears in offline mode. Playback still goes on with the
                // remote URL.
                if (downLoadContentOffline) {
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), getResources().getString(R.string.this_media_file_is_not_available_offline));
                }
            }


            // "N/A", the silent placeholder used for series items, or an empty URL hides the
            // player, and no setup happens.
            if (url.equalsIgnoreCase("N/A") || url.equalsIgnoreCase("https://media-cdn.example/json/blank.mp3") || TextUtils.isEmpty(url)) {
                mBinding.llJwplayerContainer.setVisibility(View.GONE);
            } else {

                // While casting, the container's visibility is left unchanged.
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
     * Builds one playlist from all products, preferring a local copy for each item. It starts at
     * currentPlayingItem, using startTime for that item.
     */
    private void playListItemSegmentSeries(ArrayList<ProdcutList2.ProductsBean> playListProductListData, int currentPlayingItem, double startTime) {

        try {

            ArrayList<PlaylistItem> listItems = new ArrayList<>();
            PlaylistItem playlistItem = null;

            for (int i = 0; i < playListProductListData.size(); i++) {
                // Each product has its own try, so one failing item is skipped without losing the
                // rest of the playlist.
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
                        // Items that are not downloaded and are neither video nor audio are left
                        // out of the playlist entirely.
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

                    // Only the resumed item gets the saved start time; every other entry starts
                    // from the beginning.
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

            // True only when not casting. It decides whether playback auto-starts when the player
            // becomes viewable.
            boolean isFileExits = false;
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
                            // The listener removes itself after the first visible event, so later
                            // visibility changes do not restart playback.
                            mBinding.jwplayer.removeOnViewableListener(this);
                        }
                    }
                });
            }

            // A positive index jumps straight to that entry. Index 0 starts the playlist from the
            // top.
            if (currentPlayingItem > 0) {
                mBinding.jwplayer.playlistItem(currentPlayingItem);
            } else {
                mBinding.jwplayer.play();
            }


            // When casting, this runs after play/playlistItem so the local player ends up paused
            // and only the cast device plays.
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

    @Override
    public void onPause(PauseEvent pauseEvent) {

        // Leaving PLAYING shows the duration and lets the screen sleep. Pausing from PAUSED or
        // BUFFERING hides the duration. Other states change nothing.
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
     * Fills the text views from the product. Each empty field hides its view, except the date,
     * which falls back to the bare label.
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
            // The formatted event date is appended to the date label.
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
