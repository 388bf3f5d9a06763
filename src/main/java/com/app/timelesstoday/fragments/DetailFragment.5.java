package com.app.timelesstoday.fragments;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.cast.CastDiscoverListener;
import com.app.timelesstoday.cast.CastManager;
import com.app.timelesstoday.cast.CastPlayerConnectionListener;
import com.app.timelesstoday.cast.CastPlayerState;
import com.app.timelesstoday.customui.TTTextView;
import com.app.timelesstoday.databinding.FragmentDetailBinding;
import com.app.timelesstoday.db.DetailDao;
import com.app.timelesstoday.db.DownloadedContentDao;
import com.app.timelesstoday.db.EventProductDetailDao;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.general.GeneralReq;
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
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import pc.b_2;

import retrofit2.Response;

/**
 * Detail screen for one product or group. It plays media locally through JW Player or on a cast
 * device, and handles downloads, favourites, sharing and subscription prompts.
 */
public class DetailFragment extends BaseFragment implements View.OnClickListener, VideoPlayerEvents.OnFullscreenListener,
        VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnCompleteListener,
        VideoPlayerEvents.OnPlaylistItemListener, AppConstants, View.OnTouchListener,
        AudioManager.OnAudioFocusChangeListener, VideoPlayerEvents.OnSeekListener, VideoPlayerEvents.OnErrorListener,
        VideoPlayerEvents.OnSetupErrorListener, CastPlayerConnectionListener, CastDiscoverListener {

    private CastManager castManager;
    private ArrayList<ProdcutList2.ProductsBean> mProdcutLists = new ArrayList<>();
    private ArrayList<ProdcutList2.ProductsBean> mProductListFromEvent = new ArrayList<>();
    private String mId = "", mMenuCategoryType = "";
    private Activity mActivity;
    private String mProductType;
    private ProdcutList2.ProductsBean productGroup;
    private FragmentDetailBinding mBinding;
    private boolean isFromPlayList = false;
    private boolean isProductGroupType = false;
    /**
     * Id of the last download this screen enqueued.
     */
    private long mEnqueue;
    private DownloadManager mDownloadManager;
    private BroadcastReceiver receiver;
    private String checkDownloadView;
    private int mSharingPositionUrl;
    private ArrayList<ProdcutList2.ProductsBean> mainProductListData = new ArrayList<>();
    private int groupedProductTypeId;
    private int productTypeId;
    /**
     * Index into mProdcutLists of the product the detail refresh is checked against.
     */
    private int mEventPosition = 0;

    private void playlistItem(int index) {
        if (isRemote() && castManager != null) {
            ProdcutList2.ProductsBean currentItem = mProdcutLists.get(index);
            CastSession castSession = castManager.getCurrentCastSession();
            RemoteMediaClient remoteMediaClient = castSession.q();
            // When isCurrentProduct accepts the remote client's current item, the existing queue
            // is reused. Otherwise the full queue is reloaded from the current local position.
            if (isCurrentProduct(remoteMediaClient.l()))
                remoteMediaClient.D(currentItem.getId(), null);
            else {
                showLoading();
                queueMedia(remoteMediaClient, index,
                        Math.round(mBinding.jwplayer.getPosition() * 1000.0))
                        .e(result -> onQueueLoaded(castSession, result));
            }

            // The local player follows the selected index but is stopped at once, so only the cast
            // device plays.
            mBinding.jwplayer.playlistItem(index);
            mBinding.jwplayer.stop();

            showCastPlayer();
            showLoading();
        } else
            mBinding.jwplayer.playlistItem(index);
    }

    private d6.b_2<RemoteMediaClient.MediaChannelResult> queueMedia(RemoteMediaClient mClient, int index, long startFrom) {
        // The local player is paused before the remote load so both do not play at once.
        mBinding.jwplayer.pause();

        // This local shadows the field of the same name. The queue is built from the whole chosen
        // list, so index must be a position in that list, not in mProdcutLists when isFromPlayList
        // is set.
        ArrayList<ProdcutList2.ProductsBean> mainProductListData = DetailFragment.this.isFromPlayList ? DetailFragment.this.mainProductListData : mProdcutLists;
        List<MediaQueueItem> queueItems = CollectionUtils.mapIndexed(
                CollectionUtils.map(mainProductListData, DetailFragment.this::castMedia),
                (mediaInfo, i) -> toQueueItem(mainProductListData, mediaInfo, i));

        return mClient.load(new MediaLoadRequestData.Builder()
                .setAutoplay(true)
                .setCurrentTime(startFrom)
                .setQueueData(new MediaQueueData.Builder()
                        .setItems(queueItems)
                        .e(index)
                        .d(7)
                        .build())
                .build());
    }

    private void registerDownloadBroadcastReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action))
                    return;

                // A missing extra yields -1, which matches no stored download.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

                DetailDao detailDao = DetailDao.getInstance(TTApplication.getInstance());
                DownloadedContentDao downloadedContentDao = DownloadedContentDao.getInstance(TTApplication.getInstance());
                List<ProdcutList2.ProductsBean> products = detailDao.getDownloadedProductsById(downloadId);

                TextUtils.join(",\n", CollectionUtils.map(products, product -> String.format(Locale.UK, "%s [id = %d, parentGroupId = %d]", product.getMainTitle(), product.getId(), product.getParentGroupedProductId())));
                CollectionUtils.Filter2<ProdcutList2.ProductsBean, Boolean> filter = (product1, product2) -> product1.getId() == product2.getId();
                // Products are matched by id alone. Only matches that are also shown on this
                // screen drive UI updates, while the stored status is updated for every completed
                // id.
                Set<ProdcutList2.ProductsBean> feasibleProductsToUpdate = CollectionUtils.intersection(mProdcutLists, products, filter);

                try {
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    DownloadManager dm = (DownloadManager) TTApplication.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
                    Cursor cursor = dm.query(query);
                    // An empty cursor means DownloadManager holds no record for this id. The
                    // stored statuses are then refreshed and the content row removed, and the
                    // detail view reloads only if the product at mEventPosition was among the
                    // matches.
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

                            case DownloadManager.STATUS_SUCCESSFUL:
                                Lg.i("Status", "Successful");
                                detailDao.updateDownloadStatusAsync(downloadId, DetailDao.DOWNLOAD_STATUS_SUCCESSFUL);
                                if (!feasibleProductsToUpdate.isEmpty()) {
                                    // Any value other than "media" (compared ignoring case) is
                                    // handled as a PDF download. A null value throws and is caught
                                    // by the handler below, so the notify step is skipped.
                                    if (checkDownloadView.equalsIgnoreCase("media")) {
                                        Lg.i("File type : ", "Media");
                                    } else {
                                        mBinding.tvDownloadPdf.setText(R.string.open_pdf);
                                    }

                                    invokeNotifyItemDownloaded(DetailFragment.this, feasibleProductsToUpdate);
                                }
                                break;

                            case DownloadManager.STATUS_FAILED: {
                                detailDao.updateDownloadStatusAsync(downloadId, DetailDao.DOWNLOAD_STATUS_FAILED);
                                // A failed download is removed from DownloadManager, which also
                                // drops its partial file, so that id is not reported again.
                                dm.remove(downloadId);
                                if (!feasibleProductsToUpdate.isEmpty()) {
                                    Lg.i("Status", "Failed, reason = " + cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON)));
                                    invokeNotifyItemDownloadFailed(DetailFragment.this, feasibleProductsToUpdate);
                                }
                                break;
                            }
                        }
                    } else {
                        detailDao.updatedAllDownloadsStatusesAsync();
                        downloadedContentDao.removeByDownloadId(downloadId);

                        // mEventPosition must be a valid index into mProdcutLists, or this throws
                        // into the catch below.
                        ProdcutList2.ProductsBean product = mProdcutLists.get(mEventPosition);
                        if (CollectionUtils.contains(feasibleProductsToUpdate, p -> p.getId() == product.getId())) {
                            invokeUpdateProductDetail(DetailFragment.this, mProductListFromEvent, mEventPosition, mMenuCategoryType, false);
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
        // The receiver is registered on the activity, so it hears every download completion in the
        // app. The id lookup above narrows that to downloads stored by this screen.
        mActivity.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private void removeFavourites() {
        // When offline, this returns before the progress dialog is shown, so there is nothing to
        // close.
        if (!Util.isNetworkAvailable(mActivity)) {
            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.network_error));
            return;
        }

        showProgressDialog();

        GeneralReq request = new GeneralReq();
        request.setUserId(PrefMgr.get().getUserId());

        // mMenuCategoryType is a String, so category values are compared as text. Events, Series
        // and grouped products send the group id; everything else sends the first list item's id.
        if (mMenuCategoryType.equals("" + ApiConstants.CategoryTypes.Events.getValue()) ||
                mMenuCategoryType.equals("" + ApiConstants.CategoryTypes.Series.getValue())
                || (productTypeId == ApiConstants.ProductType.GroupedProduct.getValue())) {
            request.setProductId("" + productGroup.getId());
        } else {
            request.setProductId("" + mProdcutLists.get(0).getId());
        }

        pc.a_2<ApiResp<Boolean>> call = mApis.deleteFavouritesList(request);
        AppUtils.enqueueCall(mBinding.loader, getViewLifecycleOwner(), call, new b_2<ApiResp<Boolean>>() {
            @Override
            public void onResponse(pc.a_2<ApiResp<Boolean>> call, Response<ApiResp<Boolean>> response) {
                closeProgressDialog();

                if (response.a().isIsSuccess()) {
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), response.a().getMessage());

                    // The && terms bind tighter than ||, so groupedProductTypeId == 0 on its own
                    // routes to the first-item branch, even for Events or Series where the request
                    // above sent the group id.
                    if (!mMenuCategoryType.equals("" + ApiConstants.CategoryTypes.Events.getValue())
                            && !mMenuCategoryType.equals("" + ApiConstants.CategoryTypes.Series.getValue())
                            && productTypeId != ApiConstants.ProductType.GroupedProduct.getValue()
                            || groupedProductTypeId == 0) {
                        mProdcutLists.get(0).setIsFavorite(false);
                        invokeUpdateDataBase(DetailFragment.this, mProdcutLists.get(0).getId(), false);
                    } else {
                        productGroup.setIsFavorite(false);
                        invokeUpdateDataBase(DetailFragment.this, productGroup.getId(), false);
                    }

                    ((HomeActivity) mActivity).mBinder.toolBar.toolbarTxtvwAction2.setText(R.string.menu_favorite);
                    ((HomeActivity) mActivity).mBinder.toolBar.toolbarTxtvwAction2.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMenuHeaderTextColor()));
                }
            }

            @Override
            public void onFailure(pc.a_2<ApiResp<Boolean>> call, Throwable t) {
                Lg.e("Favourites remove", t.toString());
                closeProgressDialog();

                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "removeFavourites", call.a(), "", "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });
    }

    private void shareTextUrl() {
        // mSharingPositionUrl must be a valid index into mProdcutLists.
        String productURL = mProdcutLists.get(mSharingPositionUrl).getSharingUrl();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + ": " + mProdcutLists.get(mSharingPositionUrl).getMainTitle());
        intent.putExtra(Intent.EXTRA_TEXT, productURL);

        startActivity(Intent.createChooser(intent, getString(R.string.lbl_share)));
    }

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
        // Kept so later code can tell which enqueued download belongs to this screen.
        mEnqueue = downloadId;

        ab.e_2 jsonHelper = new ab.e_2();
        String productJson = jsonHelper.r(product);

        DetailDao detailDao = DetailDao.getInstance(mActivity);
        int userId = PrefMgr.get().getUserId();
        String productId = String.valueOf(product.getId());
        // Order matters: the row is created by product id, the download id is attached to that
        // row, and only then can the status be updated by download id. That status is written as
        // pending and at once raised to running.
        detailDao.insertData("" + userId, productId, productJson, filename, DetailDao.DOWNLOAD_STATUS_PENDING, mProductType, mId);
        detailDao.setDownloadId(productId, downloadId);
        detailDao.updateDownloadStatusAsync(downloadId, DetailDao.DOWNLOAD_STATUS_RUNNING);

        DownloadedContentDao downloadedContentDao = DownloadedContentDao.getInstance(mActivity);
        // A group download records the group and its whole product list against one download id; a
        // single product records only itself.
        if (isProductGroup()) {
            downloadedContentDao.addItemAsync(userId, productGroup, mProdcutLists, downloadId);
        } else {
            downloadedContentDao.addItemAsync(userId, product, downloadId);
        }

        // For grouped products, the first entry of mainProductListData is also stored as an event
        // record, keyed by mId and marked successful up front. This needs mainProductListData to
        // be non-empty.
        if (isProductGroupType) {
            String productGroupJson = jsonHelper.r(mainProductListData.get(0));
            EventProductDetailDao eventProductDetailDao = EventProductDetailDao.getInstance(mActivity);
            eventProductDetailDao.insertData("" + userId, mId + "", productGroupJson, filename, DetailDao.DOWNLOAD_STATUS_SUCCESSFUL, mProductType, mId);
        }
    }

    private void showCastPlayer() {
        mBinding.llJwplayerContainer.setVisibility(View.GONE);
        mBinding.rlCastPlayer.setVisibility(View.VISIBLE);
    }

    private void showLocalPlayer() {
        mBinding.llJwplayerContainer.setVisibility(View.VISIBLE);
        mBinding.rlCastPlayer.setVisibility(View.GONE);
    }

    private void showViewInPortraitMode() {
        // The cast requires the host activity to be HomeActivity, and the same holds wherever
        // mBinder is reached.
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
            int orangeColor = x.a_2.d(context, R.color.details_subscription_orange);

            mBinding.txtContentType.setTextColor(orangeColor);
            mBinding.txtGetSubscription.setTextColor(orangeColor);

            // Set the font of the dynamic strings in Open Sans Bold
            Typeface openSansBold = AppUtils.getOpenSansBoldTypeface(context);
            mBinding.txtContentType.setTypeface(openSansBold);
            mBinding.txtGetSubscription.setTypeface(openSansBold);

            mBinding.txtContentType.setText(R.string.details_se_purchase_not_available);
            CharSequence visitSuppportEmail = getColoredText(R.string.details_se_visit_support, R.color.details_subscription_orange);
            mBinding.txtGetSubscription.setText(visitSuppportEmail);

            mBinding.txtContentType.setOnClickListener(view -> onPurchaseNotAvailableClick(view));
            mBinding.txtGetSubscription.setOnClickListener(view -> onVisitSupportClick(view));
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
            mBinding.txtContentType.setOnClickListener(view -> onUpgradeMessageClick(view));
            mBinding.txtGetSubscription.setOnClickListener(view -> onUpgradeSubscriptionClick(view));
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

    private void textForPaidContent(List<ProdcutList2.ProductsBean> mProdcutLists, int position, TTTextView actionView, TTTextView subscriptionView) {

        if (mProdcutLists != null && !mProdcutLists.isEmpty()) {


            String message = mProdcutLists.get(position).getMessage();

            // For Hindi, a comma-separated message keeps only its first part, so "a,b" becomes
            // "a".
            if (PrefMgr.get().getSelectedLanguageId() == ApiConstants.LanguageId.Hindi.getValue() && message != null && message.contains(",")) {
                String[] values = message.split(",");
                message = values[0];
                String secondPart = values[1];
            }

            if (!TextUtils.isEmpty(message)) {
                // The subscription list is always read from the first product, while the message
                // comes from the item at position.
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

            // Whenever the list is non-empty, both views end hidden, whatever text was set above.
            actionView.setVisibility(View.GONE);
            subscriptionView.setVisibility(View.GONE);

        }
    }

    private void toggleCastPlayback(CastSession session) {
        CastPlayerState state = castManager.getState(session);
        RemoteMediaClient remoteMediaClient = session.q();
        // Only PLAYING takes the first branch; every other state, including idle or buffering,
        // takes the second.
        if (state == CastPlayerState.PLAYING)
            remoteMediaClient.y();
        else
            remoteMediaClient.A();
    }

}
