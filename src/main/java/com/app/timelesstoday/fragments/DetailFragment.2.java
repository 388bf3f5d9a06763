package com.app.timelesstoday.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.adapters.SegmentsAdapter;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.cast.CastDiscoverListener;
import com.app.timelesstoday.cast.CastManager;
import com.app.timelesstoday.cast.CastPlayerConnectionListener;
import com.app.timelesstoday.cast.CastPlayerState;
import com.app.timelesstoday.cast.CastService;
import com.app.timelesstoday.cast.PlaybackListener;
import com.app.timelesstoday.databinding.FragmentDetailBinding;
import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.CollectionUtils;
import com.app.timelesstoday.utils.DetailUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.OnSeekBarChangeListenerAdapter;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Truss;
import com.app.timelesstoday.utils.Util;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.fullscreen.DefaultFullscreenHandler;
import com.longtailvideo.jwplayer.player.ExoPlayerSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import t3.d_2;

import v5.h_2;

/**
 * Detail screen for one product. It plays media in the local player or on a cast device, keeps the
 * segment list highlighted on the item now playing, and downloads media and PDFs one item at a
 * time.
 */
public class DetailFragment extends BaseFragment implements View.OnClickListener, VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnPlaylistItemListener,AppConstants, View.OnTouchListener, AudioManager.OnAudioFocusChangeListener, VideoPlayerEvents.OnSeekListener, VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnSetupErrorListener, CastPlayerConnectionListener, CastDiscoverListener {

    private Activity mActivity;
    private FragmentDetailBinding mBinding;
    private SegmentsAdapter mSegmentsAdapter;
    private ArrayList<ProdcutList2.ProductsBean> mProdcutLists = new ArrayList<>();
    private ArrayList<ProdcutList2.ProductsBean> mainProductListData = new ArrayList<>();

    private String mMenuCategoryType = "";
    private int mSelectedPosition = 0;
    /**
     * Index into mProdcutLists of the next item to download. Every download path checks it against
     * the list size first.
     */
    private int downloadedPosition = 0;
    private String mProductType;
    private String file = "";
    /**
     * Index of the highlighted item in the list in use. Cast queue updates reset it to the item
     * now playing.
     */
    private int mEventPosition = 0;
    private String checkDownloadView;
    private int productTypeId;
    private int groupedProductTypeId;
    private boolean isFromPlayList = false;
    private int mainProductListPosition = 0;
    private int mParentProductFormatType = 0;
    private CastManager castManager;
    private OnSeekBarChangeListenerAdapter castSeekChangeListener;
    /**
     * Lets the first playlist queue update only refresh the toolbar, so the details already shown
     * are not rebuilt.
     */
    private boolean isPlayListItemFirstTime = true;

    private void configurePlayer(JWPlayerView jwPlayerView) {
        final ExoPlayerSettings exoPlayerSettings = jwPlayerView.getExoPlayerSettings();



        exoPlayerSettings.enableChunkLessPreparation();

        exoPlayerSettings.setLoadControl(new d_2.a_2()
                .c(
                        80_000,
                        180_000,
                        1500,
                        5 * 1000)
                .b(90_000, true).d(true).a());
        // After the default fullscreen handling, the thumbnail is made visible again.
        jwPlayerView.setFullscreenHandler(new DefaultFullscreenHandler(requireActivity(), jwPlayerView) {
            @Override
            public void onFullscreenRequested() {
                super.onFullscreenRequested();
                mBinding.ivThumbnail.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Wires the cast seek bar, play button and playback callbacks to the given session. The seek
     * bar counts whole seconds and the remote client takes milliseconds, so every value crossing
     * between them is converted.
     */
    private void castListeners(final CastSession castSession) {
        castSeekChangeListener = new OnSeekBarChangeListenerAdapter() {
            @Override
            public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                // Example: progress 90 with max 300 shows the labels for 90,000 ms and 300,000 ms.
                final long positionMillis = TimeUnit.SECONDS.toMillis(progress);
                final long durationMillis = TimeUnit.SECONDS.toMillis(seekBar.getMax());

                mBinding.tvCastPlayTime.setText(DetailUtils.formatDuration(positionMillis) + " / " + DetailUtils.formatDuration(durationMillis));

            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
                // The position is only sent when the drag ends, so a drag sends one request
                // instead of one per step.
                showLoading();
                final long positionMillis = TimeUnit.SECONDS.toMillis(seekBar.getProgress());
                final h_2.a_2 builder = new h_2.a_2();
                builder.d(positionMillis);
                castSession.q().O(builder.a());
            }
        };

        mBinding.sbCastProgress.setOnSeekBarChangeListener(castSeekChangeListener);
        mBinding.ivCastPlay.setOnClickListener(view -> onCastPlayClicked(castSession, view));

        castManager.setPlaybackListener(new PlaybackListener() {

            @Override
            public void onLoading() {
                showLoading();
            }

            @Override
            public void onPlay() {
                showPauseButton();
                Context context = requireContext();
                // The cast service is started again on every play callback, not only on the first
                // one.
                context.startService(CastService.getStartIntent(context));
            }

            @Override
            public void onPause() {
                showPlayButton();
            }

            @Override
            public void onProgressChanged(long progressMillis, long durationMillis) {
                // The conversion truncates to whole seconds. For example, 125,900 ms gives 125.
                // Casting the long to int limits the range to int.
                mBinding.sbCastProgress.setMax((int) TimeUnit.MILLISECONDS.toSeconds(durationMillis));
                mBinding.sbCastProgress.setProgress((int) TimeUnit.MILLISECONDS.toSeconds(progressMillis));
            }

            @Override
            public void onQueueStatusUpdated(CastSession castSession) {
                RemoteMediaClient remoteMediaClient = castSession.q();
                MediaQueueItem currentItem = remoteMediaClient.h();

                // In the zero branch the local player is stopped. The play button and seek bar are
                // then rewired to queue the selected item again, from 0 or from the dragged
                // position. In the other branch the normal listeners are attached again.
                if(remoteMediaClient.l().a() == 0)
                {
                    mBinding.jwplayer.stop();
                    mBinding.ivCastPlay.setOnClickListener(view -> {
                        showLoading();

                        invokeQueueMedia(DetailFragment.this, castSession.q(), mSelectedPosition, 0).e(mediaChannelResult -> {
                            if(mediaChannelResult.o().m0())
                                invokeCastListeners(DetailFragment.this,castSession);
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

                            // This handler queues the media and also sends the position through
                            // the remote client. Both calls run on every drag end.
                            invokeQueueMedia(DetailFragment.this, castSession.q(), mSelectedPosition, positionMillis).e(mediaChannelResult -> {
                                if(mediaChannelResult.o().m0())
                                    invokeCastListeners(DetailFragment.this,castSession);
                            });

                            final h_2.a_2 builder = new h_2.a_2();
                            builder.d(positionMillis);
                            castSession.q().O(builder.a());
                        }
                    });
                }
                else {
                    invokeCastListeners(DetailFragment.this,castSession);
                }



                // In playlist mode the queue maps to mainProductListData, otherwise to
                // mProdcutLists. Indexes found below are only valid in that list.
                List<ProdcutList2.ProductsBean> productsBeans;
                if(isFromPlayList)
                    productsBeans = mainProductListData;
                else
                    productsBeans = mProdcutLists;
                if(currentItem != null && !CollectionUtils.isEmpty(productsBeans))
                {

                    // Matches the queue item's id against the product id. The result is -1 when
                    // nothing matches.
                    int count = CollectionUtils.indexOf(productsBeans,productsBean -> productsBean.getId() == currentItem.g0());
                    if(count >= 0)
                    {
                        Log.d("JwPlayerListener","onQueueStatusUpdated: "+productsBeans.get(count).getMainTitle());
                    }
                    // Every play flag is cleared even when no match is found. In that case nothing
                    // is highlighted afterwards.
                    CollectionUtils.forEach(productsBeans,productsBean -> productsBean.setSongPlay(false));
                    if(count >= 0 && mSegmentsAdapter != null)
                    {
                        mEventPosition = count;
                        mSegmentsAdapter.clickOnItem(count);
                    }
                    if(isFromPlayList && count >= 0)
                    {
                        mainProductListPosition = count;
                        ((HomeActivity)mActivity).updateToolbar(mainProductListData.get(count).getMainTitle()+"","",AppConstants.ToolbarType.DetailFragment.getValue());
                        // The first update only sets the toolbar title. Later updates also reload
                        // the basic details and the playlist-based product details for the new
                        // index.
                        if(isPlayListItemFirstTime)
                        {
                            isPlayListItemFirstTime = false;
                            return;
                        }
                        ProdcutList2.ProductsBean productsBean = mainProductListData.get(count);
                        invokeUpdateBasicDetail(DetailFragment.this,productsBean);
                        invokeUpdateProductDetailFromPlaylists(DetailFragment.this,mainProductListData,count);
                    }


                }

            }
        });
    }

    private void checkMediaType() {
        // Only the video format shows the video container. Every other format value shows the
        // audio container.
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
        return (group, checkedId) -> onDownloadOptionChecked(group, checkedId);
    }

    /**
     * The exact float comparison means only stored values of exactly 0.75 or 1.5 pick the small or
     * large sizes. Any other value gets the default sizes. The numbers are in sp.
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
     * With no cast manager this returns without changing the UI, not even showing the local
     * player. With no session, or when the session check fails, the local player is shown.
     */
    private void checkChromecastSession() {
        if (castManager == null) {
            return;
        }

        final CastSession castSession = castManager.getCurrentCastSession();
        if (castSession == null || !castSession.c()) {
            showLocalPlayer();
            return;
        }

        final RemoteMediaClient remoteMediaClient = castSession.q();

        final boolean isCurrentProduct = isCurrentProduct(remoteMediaClient.l());
        // This is the cast state for the product already on the receiver. For any other product
        // the play button is routed to onCastSessionPlayClicked and no listeners are attached.
        if (isCurrentProduct) {
            List<ProdcutList2.ProductsBean> productsBeans;
            if(isFromPlayList)
                productsBeans = mainProductListData;
            else
                productsBeans = mProdcutLists;
            if(!productsBeans.isEmpty())
            {
                MediaQueueItem currentItem = castSession.q().h();
                int count = CollectionUtils.indexOf(productsBeans,productsBean -> matchesQueueItem(currentItem, productsBean));
                CollectionUtils.forEach(productsBeans,productsBean -> clearSongPlayFlag(productsBean));
                if(count >= 0 && mSegmentsAdapter != null)
                {
                    mEventPosition = count;
                    mSegmentsAdapter.clickOnItem(count);
                }
                if(isFromPlayList && count >= 0)
                {
                    mainProductListPosition = count;
                    ((HomeActivity)mActivity).updateToolbar(mainProductListData.get(count).getMainTitle()+"","",AppConstants.ToolbarType.DetailFragment.getValue());
                    // Returning here also skips the state mapping, listener wiring, service start
                    // and showCastPlayer below, so the first playlist pass leaves the cast player
                    // view unchanged.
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
            final int state = castSession.q().o();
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

            // LOADING matches none of these branches and leaves the button as it is. IDLE and
            // UNKNOWN show the pause button, the same as PLAYING.
            if (castPlayerState == CastPlayerState.PLAYING) {
                showPauseButton();
            } else if (castPlayerState == CastPlayerState.BUFFERING) {
                showLoading();
            } else if (castPlayerState == CastPlayerState.IDLE || castPlayerState == CastPlayerState.UNKNOWN) {
                showPauseButton();
            }

            castListeners(castSession);

        } else {
            mBinding.ivCastPlay.setOnClickListener(view -> onCastSessionPlayClicked(castSession, view));
        }

        // Both branches end up with the cast service started and the cast player shown.
        final Context context = requireContext();
        context.startService(CastService.getStartIntent(context));

        showCastPlayer();
    }

    /**
     * Builds the given string in the given color, followed by the "next" string in the icon font
     * span.
     */
    private CharSequence getColoredText(int text, int color) {
        Context context = requireContext();
        int coloredColorValue = x.a_2.d(context, color);

        Truss textBuilder = new Truss();
        textBuilder.pushSpan(new ForegroundColorSpan(coloredColorValue)).append(getString(text)).pushSpan(AppUtils.getIcoMoonSpan(context)).append(getString(R.string.next));

        return textBuilder.build();
    }

    private void downloadPdf() {
        // An out-of-range downloadedPosition makes both downloading and opening do nothing.
        if (downloadedPosition < mProdcutLists.size()) {


            // The button label holds the state. While it still reads "download PDF" (case
            // ignored), a tap starts a download. Any other label opens the stored file when
            // pdfStatus() allows it.
            if (mBinding.tvDownloadPdf.getText().toString().equalsIgnoreCase(mActivity.getString(R.string.download_pdf))) {
                // A new download is not started while any file is downloading.
                if (!Util.isFileDownloading(mActivity)) {
                    checkDownloadView = "pdf";
                    mProductType = "SimpleProduct";
                    getDownloadableProduct(mProdcutLists, downloadedPosition, mProductType);
                    // The download row is made unclickable and the label switched to "downloading"
                    // so a second tap cannot start a second download.
                    mBinding.llDownload.setClickable(false);
                    mBinding.tvPdfDownload.setVisibility(View.VISIBLE);
                    mBinding.tvDownloadPdf.setText(R.string.downloading);
                }
            } else {
                if (pdfStatus()) {
                    Uri path = Uri.parse(file);
                    MimeTypeMap myMime = MimeTypeMap.getSingleton();
                    String extension = MimeTypeMap.getFileExtensionFromUrl(path.toString());
                    // An unknown extension leaves the MIME type null, and the viewer intent then
                    // carries only the URI.
                    String mimeType = myMime.getMimeTypeFromExtension(extension);

                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(path, mimeType);
                        mActivity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // A missing viewer app shows a message instead of crashing. Other failures
                        // are only logged.
                        DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.no_application_available));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }

    private void downloadMedia() {

        // This get runs before any range check, so mEventPosition must be a valid index into
        // mProdcutLists.
        ProdcutList2.ProductsBean item = mProdcutLists.get(mEventPosition);

        String fileName = DetailUtils.getFilename(item);

        // The grouped path needs a nonzero groupedProductTypeId and either an Events or Series
        // category or a grouped product type. Otherwise the item downloads as a simple product.
        // Both paths skip a file that is already downloading.
        if ((mMenuCategoryType.equals(ApiConstants.CategoryTypes.Events.toString()) || mMenuCategoryType.equals(ApiConstants.CategoryTypes.Series.toString()) || productTypeId == ApiConstants.ProductType.GroupedProduct.getValue()) && groupedProductTypeId != 0) {
            if (!(downloadedPosition < mProdcutLists.size())) {
                return;
            }
            if (Util.isFileDownloading(mActivity, fileName)) {
                return;
            }
            checkDownloadView = "media";
            mProductType = "groupproduct";
            getDownloadableProduct(mProductType, item);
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
     * Advances to the next item after a download, only for grouped content. For example, with 3
     * items it fetches index 1, then 2, and stops once the index reaches 3. A single-item list
     * never continues.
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

}
