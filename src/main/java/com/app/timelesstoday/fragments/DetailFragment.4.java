package com.app.timelesstoday.fragments;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import androidx.fragment.app.Fragment;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.PostCommentActivity;
import com.app.timelesstoday.activities.WebViewActivity;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.cast.CastDiscoverListener;
import com.app.timelesstoday.cast.CastManager;
import com.app.timelesstoday.cast.CastPlayerConnectionListener;
import com.app.timelesstoday.databinding.ActivityHomeBinding;
import com.app.timelesstoday.databinding.FragmentDetailBinding;
import com.app.timelesstoday.db.DetailDao;
import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.models.respmodels.ThemeResponse;
import com.app.timelesstoday.services.ForegroundService;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.CollectionUtils;
import com.app.timelesstoday.utils.DetailUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.MyJWPlayerView;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;
import com.google.android.gms.cast.MediaInfo;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.ReadyEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Shows one product's detail page and drives its JW Player, including cast hand-off and moving
 * playback to a foreground service when the app goes to the background.
 */
public class DetailFragment extends BaseFragment implements View.OnClickListener,
        VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnPlayListener,
        VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnCompleteListener,
        VideoPlayerEvents.OnPlaylistItemListener, AppConstants, View.OnTouchListener,
        AudioManager.OnAudioFocusChangeListener, VideoPlayerEvents.OnSeekListener,
        VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnSetupErrorListener,
        CastPlayerConnectionListener, CastDiscoverListener {

    private FragmentDetailBinding mBinding;
    private Activity mActivity;
    /**
     * mSelectedPosition, mEventPosition and mAddToPlayListPosition all index into this list, so
     * each must stay below its size; mainProductListPosition indexes mainProductListData instead.
     */
    private ArrayList<ProdcutList2.ProductsBean> mProdcutLists = new ArrayList<>();
    private ArrayList<ProdcutList2.ProductsBean> mainProductListData = new ArrayList<>();
    private ProdcutList2.ProductsBean productGroup;
    private PopupWindow mPopupWindow;
    private String mId = "";
    private int productTypeId;
    private int groupedProductTypeId;
    private String mMenuCategoryType = "";
    private int mSelectedPosition;
    private String filename;
    private String file = "";
    private int mEventPosition;
    private int mAddToPlayListPosition;
    private boolean mBound;
    private boolean isFromPlayList;
    private String mediaTypeUrl;
    private int mainProductListPosition;
    private boolean isAudioProductPageNavigated;
    private boolean isVideoProductPageNavigated;
    private double seekBarPosition;
    private boolean isAudioPlaying;
    private double mSeekBarPos;
    private int liveStreamProductId;

    /**
     * Reloads the detail data and, once the player reports ready, replays from where it was, so a
     * swipe refresh does not lose the playback position.
     */
    private void initializePlayer() {
        // Copied now so the ready callback uses the index at call time, even if mSelectedPosition
        // changes before the player is ready.
        int selectedPosition = mSelectedPosition;

        final MyJWPlayerView jwplayer = mBinding.jwplayer;
        // Position and playing state are read before the reload replaces the content; afterwards
        // they would no longer describe the old item.
        final double seekPosition = jwplayer.getPosition();
        final boolean isPlaying = jwplayer.getState() == PlayerState.PLAYING;

        jwplayer.addOnReadyListener(new VideoPlayerEvents.OnReadyListener() {
            @Override
            public void onReady(final ReadyEvent event) {
                // The listener removes itself, so only the first ready event after this call
                // replays; later ready events leave playback alone.
                jwplayer.removeOnReadyListener(this);
                // Event categories and product groups play by index into mProdcutLists; everything
                // else plays the single mediaTypeUrl.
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
        // The refresh indicator is cleared even when offline and nothing was fetched.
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
     * In the foreground, playback is only paused when the user navigated to related content and
     * has progressed past zero. In the background, playback moves to ForegroundService along with
     * the list, index, seek position and play state.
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
            mBinding.jwplayer.setBackgroundAudio(true);
            try {
                // With the duration shown, buffering counts as playing and any other state pauses
                // the player. With it hidden, playback is always reported as playing.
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

                Intent intent = new Intent(mActivity, ForegroundService.class);
                // Playlist launches hand over the whole main list and its position; otherwise the
                // detail list goes with mAddToPlayListPosition, so the index always matches the
                // list sent.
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
                // Needs productGroup with at least one image. Otherwise the exception is caught
                // below and the service is neither started nor bound.
                intent.putExtra("imageThumbnailUrl", productGroup.getImages().get(0).getSrc());
                intent.setAction("com.jwplayer.knowledge.action.startforeground");
                mActivity.startService(intent);

                // mBound prevents a second bind while a connection is already held.
                if (!mBound) {
                    mActivity.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onCastSessionStatus(com.google.android.gms.cast.framework.b_2 castSession,
            com.google.android.gms.cast.framework.media.i_2.c_2 status) {
        if (status.o().m0()) {
            castListeners(castSession);
        }
    }

    public static DetailFragment newInstance() {
        DetailFragment fragment = new DetailFragment();
        return fragment;
    }

    private MediaInfo toMediaInfo(final ProdcutList2.ProductsBean productsBean) {
        // Live only when the id equals liveStreamProductId; that field defaults to 0, so a product
        // with id 0 also counts as live until it is set.
        boolean isLiveStream = liveStreamProductId == productsBean.getId();
        return CastManager.buildMediaInfo(productsBean, isLiveStream);
    }

    /**
     * position must be a valid index into playlist; the queue item's id comes from that playlist
     * entry, not from mediaInfo.
     */
    private static com.google.android.gms.cast.h_2 buildQueueItem(final List<ProdcutList2.ProductsBean> playlist, final MediaInfo mediaInfo, final int position) {
        return new com.google.android.gms.cast.h_2.a_2(mediaInfo)
                .e(20D)
                .d(mediaInfo.t0())
                .c(playlist.get(position).getId()).a();
    }

    private void onSupportClick(View view) {
        openSupportScreen();
    }

    private void onSupportClickSecond(View view) {
        openSupportScreen();
    }

    private void onSubscriptionsClick(View view) {
        ((HomeActivity) mActivity).openSubscriptionsScreen("nothing");
    }

    private void onSubscriptionsClickSecond(View view) {
        ((HomeActivity) mActivity).openSubscriptionsScreen("nothing");
    }

    private void onSegmentSelected(ArrayList<ProdcutList2.ProductsBean> products, int index) {
        mSelectedPosition = index;
        // Kept before the three position fields are overwritten, so the same-item check below
        // still sees the old value.
        int lastPosition = mAddToPlayListPosition;
        mAddToPlayListPosition = mEventPosition = index;
        // index must be valid for mProdcutLists, even though the detail update uses the products
        // argument.
        mProdcutLists.get(index).setSongPlay(true);
        updateProductDetail(products, index,mMenuCategoryType,true);

          /*prevent playlistItem when same item is clicked*/
        if (lastPosition != index) {
            playlistItem(index);
        }

    }

    private void onFavouriteClicked(View view) {

        // For events, series and grouped products with a group type set, the favourite state comes
        // from productGroup and needs mainProductListData to be non-empty. Otherwise it comes from
        // the first detail item. The network is checked before login in both branches.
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

    private void showPopupMenu(ThemeResponse.ThemeDetailEntity headerColor, ActivityHomeBinding binding, View view1) {
        if (mProdcutLists.size() > 0) {
            LayoutInflater inflater = (LayoutInflater) mActivity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflate the custom layout/view
            View customView = inflater.inflate(R.layout.popup_window_overflow, null);
            // Color.parseColor throws IllegalArgumentException if the theme colour string is not a
            // recognised colour.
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


            // A background drawable together with outside-touchable is what lets a tap outside the
            // popup dismiss it on older platform versions; removing either can leave the popup
            // stuck open.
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
                    // A user who has already commented gets a snackbar instead of a second comment
                    // screen.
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
                    // The popup closes whether or not the comment screen opened.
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
                            // For grouped content the page id is mId, which must hold an integer
                            // string or Integer.parseInt throws NumberFormatException.
                            bundle.putInt("productId", Integer.parseInt(mId));
                        } else {
                            bundle.putInt("productId", mProdcutLists.get(0).getId());
                        }
                        fragment.setArguments(bundle);
                        // These flags make onPauseAudioPlayback pause in place instead of leaving
                        // audio running while the related page is shown.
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

    private void onCommentClick(View view) {
        if (mProdcutLists.size() > 0) {
            if (PrefMgr.get().isLoggedIn()) {
                // Unlike the popup path, an existing comment is only logged here, and no network
                // check is made first.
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
     * Matches by id against the item at mEventPosition, so only the currently playing item's
     * download row changes.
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

    private void notifyItemDownloadFailed(Collection<ProdcutList2.ProductsBean> list) {
        final ProdcutList2.ProductsBean songPlayingProduct = mProdcutLists.get(mEventPosition);
        if (CollectionUtils.contains(list, o -> o.getId() == songPlayingProduct.getId())) {
            // A failure disables both the media and the PDF download rows, so neither can be
            // retried from this screen.
            mBinding.tvAddtoDownload.setText(R.string.failed);
            mBinding.llDownload.setClickable(false);
            mBinding.tvPdfDownload.setText(R.string.failed);
            mBinding.llAddToDownloadPdf.setClickable(false);
        }
    }

    private void openSupportScreen() {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        final Activity activity = requireActivity();
        if (!Util.isNetworkAvailable(activity)) {
            DialogUtil.showSnackBar(activity.findViewById(android.R.id.content), getString(R.string.network_error));
            return;
        }
        // The support page follows the selected app language.
        String supportUrl = ApiConstants.getSupportUrl(PrefMgr.get().getSelectedAppLanguage());
        startActivity(WebViewActivity.getStartIntent(activity, getString(R.string.support), supportUrl));
    }

    /**
     * Returns true only when a DownloadManager entry's local file name matches the expected name
     * for the selected item and the database records that content for this user. An empty download
     * list returns false.
     */
    private boolean pdfStatus() {

        boolean pdfFlag = false;
        DownloadManager.Query pdfQuery = new DownloadManager.Query();
        DownloadManager downloadManager = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = downloadManager.query(pdfQuery);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Uri uri = Uri.parse(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
            // Overwritten on every row visited, so afterwards file holds the matching row's URI if
            // found, otherwise the last row's. It is left unchanged when there are no rows.
            file = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            String filename = DetailUtils.getFilename(mProdcutLists.get(mSelectedPosition));
            // The database lookup uses the first item's id, while the filename comes from
            // mSelectedPosition.
            boolean exist = DetailDao.getInstance(mActivity).getContentExistLocallyInDB(PrefMgr.get().getUserId() + "", mProdcutLists.get(0).getId() + "", filename);
            if (filename.equals(uri.getLastPathSegment()) && exist) {
                pdfFlag = true;
                Lg.i("File", "from local storage");
                break;
            }
            cursor.moveToNext();
        }
        return pdfFlag;
    }

    /**
     * Starts from position 0 and passes false for the playing flag.
     */
    private void playListItem(String mediaUrl) {
        playListItem(mediaUrl, 0d, false);
    }

    private void playListItemSegmentSeries(ArrayList<ProdcutList2.ProductsBean> mProdcutLists, int index) {
        // Starts the segment at position 0.
        playListItemSegmentSeries(mProdcutLists, index, 0d);
    }


    /**
     * Registers this fragment for play and pause; the JW Player callbacks reach this class only
     * after this call.
     */
    private void playPauseMediaCallBack() {
        // Callbacks for when playback starts and pauses
        mBinding.jwplayer.addOnPlayListener(this);
        mBinding.jwplayer.addOnPauseListener(this);
    }

}
