package com.app.timelesstoday.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.cast.CastDiscoverListener;
import com.app.timelesstoday.cast.CastPlayerConnectionListener;
import com.app.timelesstoday.databinding.FragmentDetailBinding;
import com.app.timelesstoday.db.LatestDao;
import com.app.timelesstoday.models.OfflineData;
import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.DetailUtils;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.Util;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

import json.JsonHelper;

import java.util.ArrayList;
import java.util.List;

public class DetailFragment extends BaseFragment implements View.OnClickListener, VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnPlayListener,
        VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnPlaylistItemListener, AppConstants, View.OnTouchListener, AudioManager.OnAudioFocusChangeListener,
        VideoPlayerEvents.OnSeekListener, VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnSetupErrorListener, CastPlayerConnectionListener, CastDiscoverListener {

    private FragmentDetailBinding mBinding;

    private ArrayList<ProdcutList2.ProductsBean> mProdcutLists = new ArrayList<>();
    private ArrayList<ProdcutList2.ProductsBean> mProductListFromEvent = new ArrayList<>();
    private int createPlaylistFormatType;
    private String mMenuCategoryType = "";
    private String placeHolderImage;

    private boolean isSelectedArticle = false;
    private boolean mCheckMediaFile = false;
    private boolean isProductGroupType = false;

    private int productTypeId;
    private int groupedProductTypeId;
    private String mediaTypeUrl;
    private int mSharingPositionUrl;

    private Activity mActivity;

    /**
     * Requires the host activity to be a HomeActivity, because the favourite toggle lives in its
     * toolbar. A red active icon marks a favourite; otherwise the plain icon uses the theme's
     * header colour, and Color.parseColor throws if that colour string cannot be parsed.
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

        // Only the first image is used. An empty source leaves both the thumbnail and
        // placeHolderImage as they were.
        if (productsBean.getImages() != null && productsBean.getImages().size() > 0) {
            if (TextUtils.isEmpty(productsBean.getImages().get(0).getSrc())) {

                Lg.d("Image url", "");
            } else {

                placeHolderImage = productsBean.getImages().get(0).getSrc();

                Util.glide(mActivity, mBinding.ivThumbnail, R.drawable.detail_placeholder, productsBean.getImages().get(0).getSrc(), ImageView.ScaleType.FIT_CENTER);
            }
        }


        // An empty or null duration shows the zero-duration string instead of a blank.
        if (TextUtils.isEmpty(productsBean.getDurations())) {
            mBinding.txtDetailDuration.setText(R.string.zero_duration);
        } else {
            mBinding.txtDetailDuration.setText(productsBean.getDurations());
        }

        updateProductDetail(productsBean);

    }

    /**
     * Updates the cached offline copy of a product so its favourite flag survives without a
     * network reload. Only the first cached row whose id list contains the product is touched.
     */
    private void updateDataBase(int productId, boolean flag) {

        ArrayList<OfflineData> offlineDatas = LatestDao.getInstance(mActivity).getAllData();

        for (int i = 0; i < offlineDatas.size(); i++) {

            OfflineData data = offlineDatas.get(i);

            // Ids are stored as strings, so the int id is converted before the membership test.
            if (data.getProductIds() != null && data.getProductIds().contains(String.valueOf(productId))) {

                JsonHelper jsonHelper = new JsonHelper();
                ProdcutList2 prodcutList2 = jsonHelper.fromJson(data.getJsonData(), ProdcutList2.class);
                List<ProdcutList2.ProductsBean> productsBeanList = prodcutList2.getProducts();

                for (int j = 0; j < productsBeanList.size(); j++) {

                    ProdcutList2.ProductsBean productsBean = productsBeanList.get(j);

                    if (productsBean.getId() == productId) {
                        productsBean.setIsFavorite(flag);
                        productsBeanList.set(j, productsBean);
                        // The whole list is serialised again and written back under the same key
                        // with a fresh timestamp, and the ids are joined with commas again.
                        String productJson = jsonHelper.toJson(prodcutList2);
                        String productIds = TextUtils.join(",", data.getProductIds());

                        LatestDao.getInstance(mActivity).insertData(data.getKeyName(), productJson, Util.getCurrentDateInLong(), productIds);

                        return;
                    }

                }
                // The row listed the id but its JSON held no matching product. The search stops
                // here instead of trying later rows.
                break;
            }
        }
    }

    /**
     * Rebuilds the detail screen for the item at position. The tabs, downloads and playlist
     * controls follow the category and the product and grouped types, so call it again whenever
     * any of these change.
     */
    private void updateProductDetail(ArrayList<ProdcutList2.ProductsBean> mProductLists, int position, String mCategoryType, boolean mIsSegmentSeries) {

        // Remembered so a later share action can resolve the url of this item.
        mSharingPositionUrl = position;

        ProdcutList2.ProductsBean productsBean;

        productsBean = mProductLists.get(position);



        // Category types are compared as strings, so the enum value is turned into text first.
        if (mMenuCategoryType.equals(ApiConstants.CategoryTypes.Events.getValue() + "") || isProductGroup()) {



            // In the event or product-group case, the paid-content text, preview url and playlist
            // state always come from the first event item. Position is not used for them.
            isProductGroupType = true;
            mBinding.llDetailLayout.setVisibility(View.GONE);
            mBinding.llDetailInspireLayout.setVisibility(View.GONE);

            textForPaidContent(mProductListFromEvent, 0, mBinding.tvForPaidContent, mBinding.tvNotPurchaseFromYourDevice);

            mediaTypeUrl = DetailUtils.checkPreViewUrl(mProductListFromEvent, 0);
            String mediaTypeForCompare = DetailUtils.checkPreViewUrlType(mProductListFromEvent, 0);
            // A preview url means the user lacks full access, so the subscription prompt is shown.
            // Otherwise both texts are cleared. The returned type must be non-null.
            if (mediaTypeForCompare.equalsIgnoreCase(ApiConstants.MediaUrlType.Preview.getValue() + "")) {
                setGetSubscriptionMessage(mProductListFromEvent, 0);
            } else {
                mBinding.txtContentType.setText(null);
                mBinding.txtGetSubscription.setText(null);
            }

            mBinding.llContentType.setVisibility(View.VISIBLE);

            // The playlist button only takes clicks when the check passes. Otherwise its listener
            // is removed and its labels are greyed out.
            if (DetailUtils.checkAddedInPlayList(mProductListFromEvent, 0, mediaTypeForCompare)) {
                mBinding.llAddToPlaylist.setOnClickListener(this);
                Lg.i("Playlist ", "Enable");
            } else {
                mBinding.llAddToPlaylist.setOnClickListener(null);
                mBinding.tvPlaylist.setTextColor(mActivity.getResources().getColor(R.color.color_a6a6a6));
                mBinding.tvAddToPlaylist.setTextColor(mActivity.getResources().getColor(R.color.color_a6a6a6));

            }

            // mCheckMediaFile ends true for video or audio and false for text. Any other format
            // leaves its previous value.
            int formatType = productsBean.getFormatType();


            if (formatType == ApiConstants.FormatType.Video.getValue() || formatType == ApiConstants.FormatType.Audio.getValue()) {
                mCheckMediaFile = true;
                //check media file associated with the article
                boolean isAvailable = false;


                // Here the download state is read from mProdcutLists at position, while the header
                // data above came from the event list.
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
        // Inspire items use their own layout with title and transcript. The favourite icon is set
        // exactly as in updateBasicDetail.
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
                // INVISIBLE, not GONE, so the transcript keeps its space in the layout, while an
                // empty title collapses.
                mBinding.txtInspireTranscript.setVisibility(View.INVISIBLE);
            } else {
                mBinding.txtInspireTranscript.setVisibility(View.VISIBLE);
                Util.showHtmlData(mBinding.txtInspireTranscript, productsBean.getTranscript());
            }
        } else {
            mBinding.llDetailLayout.setVisibility(View.VISIBLE);
            // Only grouped products can have video and audio tabs. Every other product type goes
            // straight to updateProductType.
            if (productTypeId == ApiConstants.ProductType.GroupedProduct.getValue()) {
                if (groupedProductTypeId == ApiConstants.GroupedProductType.Article.getValue()) {
                    //set background of the video and audio tabs
                    mBinding.llVideo.setBackgroundColor(mActivity.getResources().getColor(R.color.black));
                    mBinding.llAudio.setBackgroundColor(mActivity.getResources().getColor(R.color.black));
                    //handle clicks of the video and audio tabs
                    mBinding.llVideo.setOnClickListener(this);
                    mBinding.llAudio.setOnClickListener(this);
                    // With no article chosen yet, the tabs are built from every format found in
                    // the list. Video is then preferred over audio as the first item to play.
                    if (!isSelectedArticle) {
                        boolean isNoMediaFile = true;
                        // Duration visibility follows the last matching item. For example, [Video,
                        // Audio] ends hidden and [Audio, Video] ends visible.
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
                                // Format 1 marks video playback and 2 below marks audio. This
                                // records which tab the playlist was built from.
                                createPlaylistFormatType = 1;
                                // The streaming url is checked on the item at position, not on
                                // itemBean. When it is empty, a fixed blank audio file is queued
                                // instead of mediaTypeUrl.
                                if (TextUtils.isEmpty(productsBean.getStreamingurl())) {

                                    playListItem("https://media-cdn.example/json/blank.mp3");
                                } else {
                                    playListItem(mediaTypeUrl);
                                }
                                // The active tab is white with its dot shown. The other tab is
                                // dimmed and its dot hidden but kept in the layout.
                                mBinding.tvVideo.setTextColor(mActivity.getResources().getColor(R.color.white));
                                mBinding.txtVideo.setTextColor(mActivity.getResources().getColor(R.color.white));
                                mBinding.txtCircleVideo.setVisibility(View.VISIBLE);

                                mBinding.tvAudio.setTextColor(mActivity.getResources().getColor(R.color.color_d9d9d9));
                                mBinding.txtAudio.setTextColor(mActivity.getResources().getColor(R.color.color_d9d9d9));
                                mBinding.txtCircleAudio.setVisibility(View.INVISIBLE);

                                break;
                            }
                        }
                        // Falls back to the first audio item only when no video item exists. With
                        // neither, nothing is queued.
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
                        // An article was already chosen, so the item at position is shown and
                        // played directly.
                        updateBasicDetail(productsBean);
                        if (TextUtils.isEmpty(productsBean.getStreamingurl())) {

                            playListItem("https://media-cdn.example/json/blank.mp3");
                        } else {
                            playListItem(mediaTypeUrl);
                        }
                    }
                } else if (groupedProductTypeId == ApiConstants.GroupedProductType.Events.getValue()) {
                    // The basic detail is shown only for product groups. Plain event groups rely
                    // on updateProductTypeSegmentSeries alone.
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
            // The raw duration is appended with no zero-duration fallback, unlike the duration
            // field.
            mBinding.tvReadingTime.setText(mActivity.getString(R.string.reading_time) + " " + productsBean.getDurations());
        }

    }


    /**
     * Refreshes only the paid text, playlist and media-download state for an item picked from a
     * playlist. PDF state, mediaTypeUrl and mCheckMediaFile are left unchanged.
     */
    private void updateProductDetailFromPlaylists(ArrayList<ProdcutList2.ProductsBean> mProductListFromEvent, int position) {


        textForPaidContent(mProductListFromEvent, position, mBinding.tvForPaidContent, mBinding.tvNotPurchaseFromYourDevice);

        String mediaTypeForCompare = DetailUtils.checkPreViewUrlType(mProductListFromEvent, position);
        if (DetailUtils.checkAddedInPlayList(mProductListFromEvent, position, mediaTypeForCompare)) {
            mBinding.llAddToPlaylist.setOnClickListener(this);
            Lg.i("Playlist  ", "Enable");
        } else {
            mBinding.llAddToPlaylist.setOnClickListener(null);
            // Disabled playlist labels use a lighter grey here than in updateProductDetail.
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


}
