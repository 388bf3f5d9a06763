/*
 * Decides, for one product, whether playback should use the full streaming URL or the preview URL,
 * and whether the user must upgrade their subscription. These decisions weigh the login state and
 * subscription tier read from PrefMgr.get() against the product's subscription, paid, purchased
 * and streaming-enabled flags. It also converts durations between milliseconds and colon-separated
 * text and builds per-user download file names. It sets the label and colours of download and PDF
 * buttons from DetailDao and DownloadedContentDao records combined with system DownloadManager
 * queries. Overloads taking a list and a position pick one product and delegate to the
 * single-product versions, and getAvailableFormatTypes supplies the format types each tier may
 * download.
 */
package com.app.timelesstoday.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiConstants.DownloadStatus;
import com.app.timelesstoday.api.ApiConstants.FormatType;
import com.app.timelesstoday.api.ApiConstants.MediaUrlType;
import com.app.timelesstoday.api.ApiConstants.SubscriptionType;
import com.app.timelesstoday.customui.TTTextView;
import com.app.timelesstoday.db.DetailDao;
import com.app.timelesstoday.db.DownloadedContentDao;
import com.app.timelesstoday.models.respmodels.GetWishListResp;
import com.app.timelesstoday.models.respmodels.ProdcutList2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * All members are static and hold no state; login, user id and tier are read from PrefMgr.get() on
 * every call, so results follow the current preferences.
 */
public class DetailUtils {

    private static final String TAG = DetailUtils.class.getSimpleName();

    /**
     * Takes whole hours first, then minutes and seconds from what remains, and drops any leftover
     * milliseconds. Example: 3,725,000 ms gives 1 h, remainder 125,000 gives 2 min, remainder
     * 5,000 gives 5 s, so "1:02:05"; 65,000 ms gives "01:05". Hours are unpadded and uncapped, so
     * 360,000,000 ms gives "100:00:00". Locale.UK keeps plain ASCII digits whatever the device
     * locale is.
     */
    public static String formatDuration(long millis) {
        long hours = TimeUnit.HOURS.convert(millis, TimeUnit.MILLISECONDS);
        // Removing whole hours here keeps the minute count below 60; without it 3,725,000 ms would
        // yield 62 minutes. The product 3,600,000 fits in an int.
        millis %= 1000 * 60 * 60;
        long minutes = TimeUnit.MINUTES.convert(millis, TimeUnit.MILLISECONDS);
        millis %= 1000 * 60;
        long seconds = TimeUnit.SECONDS.convert(millis, TimeUnit.MILLISECONDS);

        if (hours > 0) {
            return String.format(Locale.UK, "%d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format(Locale.UK, "%02d:%02d", minutes, seconds);
        }
    }

    /**
     * Reverses formatDuration and accepts "s", "m:s" or "h:m:s". Example: "1:02:05" gives
     * 3,600,000 + 120,000 + 5,000 = 3,725,000 ms. Fields are not range-checked, so "90" gives
     * 90,000 ms. Four or more parts leave every field zero and return 0. A null input or any
     * non-numeric part throws inside the try block and returns -1, so callers must treat -1 as a
     * failure distinct from 0.
     */
    public static long parseDuration(String duration) {
        try {
            // String.split drops trailing empty strings, so "5:" parses as 5 seconds, while ":5"
            // yields an empty first part that parseInt rejects, giving -1.
            String[] components = duration.split(":");
            int hours = 0;
            int minutes = 0;
            int seconds = 0;

            if (components.length == 1) {
                seconds = Integer.parseInt(components[0]);
            } else if (components.length == 2) {
                minutes = Integer.parseInt(components[0]);
                seconds = Integer.parseInt(components[1]);
            } else if (components.length == 3) {
                hours = Integer.parseInt(components[0]);
                minutes = Integer.parseInt(components[1]);
                seconds = Integer.parseInt(components[2]);
            }

            // toMillis works in long, so large hour counts do not overflow int arithmetic.
            long durationMs = TimeUnit.HOURS.toMillis(hours) + TimeUnit.MINUTES.toMillis(minutes);
            durationMs += TimeUnit.SECONDS.toMillis(seconds);
            return durationMs;
        } catch (Exception e) {
            Log.e(TAG, "parseDuration error", e);
            return -1;
        }
    }

    /**
     * Only emptiness is checked: an empty list yields "", but position must be a valid index or
     * list.get throws.
     */
    public static String checkPreViewUrl(ArrayList<ProdcutList2.ProductsBean> list, int position) {
        if (list.size() > 0) {
            return checkPreViewUrl(list.get(position));
        }

        return "";
    }

    /**
     * Returns the URL itself. Both URLs are first normalised: a null or empty value becomes the
     * fixed fallback URL, and each space becomes %20, with no other characters encoded. When
     * logged in, these products stream: those neither subscription nor paid, those with streaming
     * enabled, subscription products the user bought or whose tier id is at or below the user's,
     * and paid non-subscription products the user bought. When logged out, streaming is given only
     * to free non-subscription products, Free-tier subscription products and streaming-enabled
     * products. Everything else gets the preview. checkPreViewUrlType repeats this tree, so change
     * both together.
     */
    public static String checkPreViewUrl(ProdcutList2.ProductsBean product) {
        String previewUrl = product.getPreviewContentUrl();
        previewUrl = TextUtils.isEmpty(previewUrl) ? "https://cdn.example/json/blank.mp3" : previewUrl.replaceAll(" ", "%20");
        String streamingUrl = product.getStreamingurl();
        streamingUrl = TextUtils.isEmpty(streamingUrl) ? "https://cdn.example/json/blank.mp3" : streamingUrl.replaceAll(" ", "%20");

        // Tier ids are compared numerically below, so a higher id must mean a higher tier.
        // Example: user tier 1 and product tier 2 gives 1 >= 2, false, so an unpurchased
        // subscription product falls to the preview.
        boolean isLoggedIn = PrefMgr.get().isLoggedIn();
        boolean isProdSubsc = product.isIsSubscription();
        boolean isProdPaid = product.isIsPaid();
        boolean isProdStreamingEnable = product.isStreamingEnabled();
        boolean isProdUserPurchased = product.isIsUserPurchased();
        int prodSubscriptionTypeId = product.getSubscriptionTypeId();
        int userSubscriptionType = PrefMgr.get().getUserSubscriptionTypeId();

        if (isLoggedIn) {
            // Cases:
            // (1) not subsc, not paid: streaming
            if (!isProdSubsc && !isProdPaid) {
                Lg.d("streaming", streamingUrl);
                return streamingUrl;
            }
            // (2) isSub, isPaid: streaming when isUserPurchased or userSubscriptionType >= prod SubscriptionType
            // (3) isSub, not paid: streaming when isUserPurchased or userSubscriptionType >= prod SubscriptionType
            // (4) not sub, isPaid: streaming when isUserPurchased
            else if (isProdStreamingEnable) {
                // This test sits before the subscription and paid tests, so a streaming-enabled
                // flag grants streaming regardless of purchase or tier for any product that is not
                // free non-subscription.
                Lg.d("streaming", streamingUrl);
                return streamingUrl;
            } else if (isProdSubsc && isProdPaid) {
                if (isProdUserPurchased || userSubscriptionType >= prodSubscriptionTypeId) {
                    Lg.d("streaming", streamingUrl);
                    return streamingUrl;
                }
            } else if (isProdSubsc && isProdPaid) {
                if (isProdUserPurchased || userSubscriptionType >= prodSubscriptionTypeId) {
                    Lg.d("streaming", streamingUrl);
                    return streamingUrl;
                }
            } else if (isProdSubsc && !isProdPaid) {
                if (isProdUserPurchased || userSubscriptionType >= prodSubscriptionTypeId) {
                    Lg.d("streaming", streamingUrl);
                    return streamingUrl;
                }
            } else if (!isProdSubsc && isProdPaid) {
                // Tier plays no part here: a paid product outside subscriptions streams only once
                // purchased.
                if (isProdUserPurchased) {
                    return streamingUrl;
                }
            }

            // Every branch above whose inner condition failed falls through to here, so the
            // preview URL is the default for logged-in users.
            Lg.d("preview", previewUrl);
            return previewUrl;
        } else {
            if (!isProdSubsc && !isProdPaid) {
                Lg.d("streaming", streamingUrl);
                return streamingUrl;
            } else if (isProdSubsc && prodSubscriptionTypeId == SubscriptionType.Free.getValue()) {
                Lg.d("streaming", streamingUrl);
                return streamingUrl;
            } else if (isProdStreamingEnable) {
                Lg.d("streaming", streamingUrl);
                return streamingUrl;
            } else {
                Lg.d("preview", previewUrl);
                return previewUrl;
            }
        }
    }

    /**
     * Unlike the list overload of checkPreViewUrl, this checks size > position, so a position past
     * the end yields "" instead of throwing; a negative position still throws.
     */
    public static String checkPreViewUrlType(List<ProdcutList2.ProductsBean> list, int position) {
        if (list.size() > position) {
            return checkPreViewUrlType(list.get(position));
        }

        return "";
    }

    /**
     * Follows exactly the same decision tree as checkPreViewUrl, but returns the MediaUrlType
     * Streaming or Preview value as a decimal string. The URLs are still normalised and passed to
     * Lg.d but never returned. Example: a logged-out user with a paid, non-subscription,
     * non-streaming product gets the Preview value.
     */
    public static String checkPreViewUrlType(ProdcutList2.ProductsBean product) {
        String previewUrl = product.getPreviewContentUrl();
        previewUrl = TextUtils.isEmpty(previewUrl) ? "https://cdn.example/json/blank.mp3" : previewUrl.replaceAll(" ", "%20");
        String streamingUrl = product.getStreamingurl();
        streamingUrl = TextUtils.isEmpty(streamingUrl) ? "https://cdn.example/json/blank.mp3" : streamingUrl.replaceAll(" ", "%20");

        boolean isLoggedIn = PrefMgr.get().isLoggedIn();
        boolean isProdSubsc = product.isIsSubscription();
        boolean isProdPaid = product.isIsPaid();
        boolean isProdStreamingEnable = product.isStreamingEnabled();
        boolean isProdUserPurchased = product.isIsUserPurchased();
        int prodSubscriptionTypeId = product.getSubscriptionTypeId();
        int userSubscriptionType = PrefMgr.get().getUserSubscriptionTypeId();

        if (isLoggedIn) {
            // Cases:
            // (1) not subsc, not paid: streaming
            if (!isProdSubsc && !isProdPaid) {
                Lg.d("streaming", streamingUrl);
                // Appending "" turns the int enum value into its decimal String form.
                return MediaUrlType.Streaming.getValue() + "";
            }
            // (2) isSub, isPaid: streaming when isUserPurchased or userSubscriptionType >= prod SubscriptionType
            // (3) isSub, not paid: streaming when isUserPurchased or userSubscriptionType >= prod SubscriptionType
            // (4) not sub, isPaid: streaming when isUserPurchased
            else if (isProdStreamingEnable) {
                Lg.d("streaming", streamingUrl);
                return MediaUrlType.Streaming.getValue() + "";
            } else if (isProdSubsc && isProdPaid) {
                if (isProdUserPurchased || userSubscriptionType >= prodSubscriptionTypeId) {
                    Lg.d("streaming", streamingUrl);
                    return MediaUrlType.Streaming.getValue() + "";
                }
            } else if (isProdSubsc && isProdPaid) {
                if (isProdUserPurchased || userSubscriptionType >= prodSubscriptionTypeId) {
                    Lg.d("streaming", streamingUrl);
                    return MediaUrlType.Streaming.getValue() + "";
                }
            } else if (isProdSubsc && !isProdPaid) {
                if (isProdUserPurchased || userSubscriptionType >= prodSubscriptionTypeId) {
                    Lg.d("streaming", streamingUrl);
                    return MediaUrlType.Streaming.getValue() + "";
                }
            } else if (!isProdSubsc && isProdPaid) {
                if (isProdUserPurchased) {
                    return MediaUrlType.Streaming.getValue() + "";
                }
            }

            Lg.d("preview", previewUrl);
            return MediaUrlType.Preview.getValue() + "";
        } else {
            if (!isProdSubsc && !isProdPaid) {
                Lg.d("streaming", streamingUrl);
                return MediaUrlType.Streaming.getValue() + "";
            } else if (isProdSubsc && prodSubscriptionTypeId == SubscriptionType.Free.getValue()) {
                Lg.d("streaming", streamingUrl);
                return MediaUrlType.Streaming.getValue() + "";
            } else if (isProdStreamingEnable) {
                Lg.d("streaming", streamingUrl);
                return MediaUrlType.Streaming.getValue() + "";
            } else {
                Lg.d("preview", previewUrl);
                return MediaUrlType.Preview.getValue() + "";
            }
        }
    }


    /**
     * Returns the product's add-to-wishlist flag when logged in and false when logged out; the
     * list is read only when logged in, and position must then be a valid index.
     */
    public static boolean checkAddedInWishList(ArrayList<ProdcutList2.ProductsBean> arr, int position) {
        boolean isAddedInWishList;

        if (PrefMgr.get().isLoggedIn()) {

            if (arr.get(position).isIsAddToWishlistEnable()) {

                isAddedInWishList = true;
            } else {

                isAddedInWishList = false;
            }
        } else {

            isAddedInWishList = false;
        }

        return isAddedInWishList;
    }

    /**
     * Gives both views the colour color_bebebe and sets the tick to the download_detail_inactive
     * text; a null context leaves both views unchanged. checkDownloaded uses it for the
     * downloading, failed and not-yet-downloaded states.
     */
    public static void regularColorText(Context context, TextView textView, TextView tick) {

        if (context == null) return;
        int regularText = context.getResources().getColor(R.color.color_bebebe);
        textView.setTextColor(regularText);

        tick.setTextColor(regularText);
        String tickString = context.getResources().getString(R.string.download_detail_inactive);
        tick.setText(tickString);
    }

    /**
     * Unlike regularColorText, this has no null check, so context must be non-null. The tick shows
     * the icon_successful text.
     */
    public static void blueColorText(Context context, TextView textView, TextView tick) {

        int blueText = context.getResources().getColor(R.color.color_blue_circle);
        textView.setTextColor(blueText);
        tick.setTextColor(blueText);
        String tickString = context.getResources().getString(R.string.icon_successful);
        tick.setText(tickString);
    }

    /**
     * Changes colours only; the tick keeps whatever text an earlier call set. A null context
     * leaves both views unchanged.
     */
    public static void grayColorText(Context context, TextView textView, TextView tick) {

        if (context != null) {

            int grayText = context.getResources().getColor(R.color.color_a6a6a6);
            textView.setTextColor(grayText);
            tick.setTextColor(grayText);
        }
    }

    /**
     * The answer depends only on DetailDao's record for the current user id and groupedId, both
     * passed as strings.
     */
    public static boolean isFileExitsInFolderFromDownload(Context context, String filePath, int groupedId) {
        return DetailDao.getInstance(context).getGroupedIdExistLocallyInDB("" + PrefMgr.get().getUserId(), "" + groupedId);
    }

    /**
     * Hides the message view when the product message is null or empty, and otherwise shows it
     * with that text; the done view is made visible in every case.
     */
    public static void textForPaidContentWishList(ArrayList<GetWishListResp.ShoppingCartsBean> arr, int position, Context context, int edit, int deletee, TextView message, TextView done) {

        String messageToShow = arr.get(position).getProduct().getMessage();

        if (TextUtils.isEmpty(messageToShow)) {

            message.setVisibility(View.GONE);
        } else {

            message.setVisibility(View.VISIBLE);
            message.setText(messageToShow);
        }

        done.setVisibility(View.VISIBLE);
    }

    /**
     * An empty list gives false. A logged-out user gets true without the product being read, and a
     * logged-in user gets the product's add-to-playlist flag; position must be valid for a
     * non-empty list.
     */
    public static boolean checkAddedInPlayList(ArrayList<ProdcutList2.ProductsBean> arr, int position, String id) {
        boolean isAddedInPlaylist = false;

        if (arr.size() > 0) {
            if (PrefMgr.get().isLoggedIn()) {
                if (arr.get(position).isIsAddToPlaylistEnable()) {
                    isAddedInPlaylist = true;
                }
            } else {
                isAddedInPlaylist = true;
            }
        }
        return isAddedInPlaylist;
    }

    /**
     * Delegates for the product at clickPosition, which must be a valid index.
     */
    public static String isFileExitsReturnFileUrl(String fileName, int clickPosition, ArrayList<ProdcutList2.ProductsBean> arr, Context context) {

        return isFileExitsReturnFileUrl(context, arr.get(clickPosition));
    }

    /**
     * Delegates for the product at clickPosition, which must be a valid index.
     */
    public static boolean isFileExitsToCheckFromDownload(String fileName, int clickPosition, ArrayList<ProdcutList2.ProductsBean> arr, Context context) {

        return isFileExitsToCheckFromDownload(context, arr.get(clickPosition), fileName);
    }

    /**
     * Delegates for the product at clickPosition, which must be a valid index.
     */
    public static boolean isFileExitsGroupedType(String fileName, ArrayList<ProdcutList2.ProductsBean> arr, int clickPosition, Context context) {

        return isFileExitsGroupedType(context, arr.get(clickPosition), fileName);
    }

    /**
     * True only when DetailDao holds a record for this user, product and file name, and a
     * successful DownloadManager entry has a local URI whose last path segment equals fileName,
     * ignoring case. The database lookup runs once before the scan, so when it is false the loop
     * runs but can never set found.
     */
    public static boolean isFileExitsGroupedType(Context context, ProdcutList2.ProductsBean product, String fileName) {

        boolean isContentExistsLocally = DetailDao.getInstance(context).getContentExistLocallyInDB("" + PrefMgr.get().getUserId(), "" + product.getId(), fileName);

        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The query returns every download this app can see whose status is successful, not only
        // this product's.
        Cursor cursor = dm.query(query);

        int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
        // On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and the result is false.
        cursor.moveToFirst();

        boolean found = false;
        while (!cursor.isAfterLast()) {
            if (fileName.equalsIgnoreCase(Uri.parse(cursor.getString(columnIndex)).getLastPathSegment())) {
                if (isContentExistsLocally) {
                    found = true;
                    break;
                }
            }
            cursor.moveToNext();
        }

        // The break also leads here, so the cursor is closed on both the found and not-found
        // paths.
        cursor.close();
        return found;
    }

    /**
     * Returns the path part of the URI stored by DownloadedContentDao, not the full URI string, or
     * "" when no URI is stored.
     */
    public static String isFileExitsReturnFileUrl(Context context, ProdcutList2.ProductsBean product) {

        Uri downloadUri = DownloadedContentDao.getInstance(context).getDownloadUri(product);
        if (downloadUri != null) {
            return downloadUri.getPath();
        } else return "";
    }

    // Scans the download manager for the file, but always reports false.
    public static boolean isFileExitsToCheckFromDownload(Context context, ProdcutList2.ProductsBean product, String fileName) {

        boolean isContentExistsLocally = DetailDao.getInstance(context).getContentExistLocallyInDB("" + PrefMgr.get().getUserId(), "" + product.getId(), fileName);

        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING | DownloadManager.STATUS_PAUSED | DownloadManager.STATUS_SUCCESSFUL);
        Cursor cursor = dm.query(query);

        int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            String localUri = cursor.getString(columnIndex);
            if (localUri != null && fileName.equals(Uri.parse(localUri).getLastPathSegment())) {
                if (isContentExistsLocally) {
                    break;
                }
            }
            cursor.moveToNext();
        }

        cursor.close();

        return false;
    }

    /**
     * Picks the extension by format type: Video gives .mp4, Audio gives .mp3, and any other type
     * gives .pdf. It strips the characters <>:"|?*% and spaces from the title, passes the result
     * through Util.getReverseFileName, and prefixes the user id, the fixed text 1221 and the
     * product id. Example: user 7, product 42, an audio product titled "My Talk?" gives "7" +
     * "1221" + "42" + getReverseFileName("MyTalk") + ".mp3". Both login branches build the same
     * string, so a logged-out user still gets whatever user id PrefMgr holds.
     */
    public static String getFilename(ProdcutList2.ProductsBean product) {
        String extension = ".pdf";

        if (product.getFormatType() == FormatType.Video.getValue()) {
            extension = ".mp4";
        } else if (product.getFormatType() == FormatType.Audio.getValue()) {
            extension = ".mp3";
        }
        String cleanFileName = product.getMainTitle().replaceAll("[<>:\"|?*% ]", "");
        cleanFileName = Util.getReverseFileName(cleanFileName);
        String uniqueName = cleanFileName + extension;

        PrefMgr prefMgr = PrefMgr.get();
        if (prefMgr.isLoggedIn()) {
            uniqueName = prefMgr.getUserId() + "1221" + product.getId() + uniqueName;
        } else {
            uniqueName = prefMgr.getUserId() + "1221" + product.getId() + uniqueName;
        }

        return uniqueName;
    }

    /**
     * An empty list returns false and leaves the views untouched; otherwise position must be a
     * valid index.
     */
    public static boolean checkDownloaded(Context context, ArrayList<ProdcutList2.ProductsBean> arr, int position, TextView howManyItemsToDownload, TextView tick, boolean isGrouped) {
        boolean toNotDownload = false;
        ProdcutList2.ProductsBean product = null;
        if (arr.size() > 0) {
            product = arr.get(position);
            toNotDownload = checkDownloaded(context, howManyItemsToDownload, tick, isGrouped, product);
        }
        return toNotDownload;
    }

    /**
     * Returns true only for a logged-in user whose product is download-enabled, in a format the
     * tier allows, not recorded as downloaded locally, with a DetailDao status of Failed or an
     * unrecognised value. Those two cases show "failed" or "download" in the regular colours. A
     * local record or a Downloaded status shows "downloaded" in blue, Downloading or Pending shows
     * "downloading", and all of these return false. Logged-out users and products that are not
     * allowed get grey colours with no label change, and false.
     */
    public static boolean checkDownloaded(Context context, TextView howManyItemsToDownload, TextView tick, boolean isGrouped, ProdcutList2.ProductsBean product) {
        boolean toNotDownload;
        boolean isUserLoggedIn = PrefMgr.get().isLoggedIn();

        DownloadedContentDao downloadedContentDao = DownloadedContentDao.getInstance(context);
        int userId = PrefMgr.get().getUserId();
        // This lookup runs even for logged-out users. Because it is tested before the stored
        // status, a local record wins over a stored Failed status.
        boolean isDownloadedLocally = downloadedContentDao.isDownloaded(userId, product);

        DetailDao dao = DetailDao.getInstance(context);
        // downloadStatus is dereferenced with equals below, so getContentDownloadStatus must
        // return a non-null string. It is compared with each DownloadStatus constant's toString().
        String downloadStatus = dao.getContentDownloadStatus(userId + "", product.getId() + "");
        int productType = product.getFormatType();
        int userSubscriptionType = PrefMgr.get().getUserSubscriptionTypeId();
        // Only Premier and Classic tiers get a non-empty list, so for any other tier id the format
        // check fails and the product is shown grey.
        List<Integer> listFormatType = DetailUtils.getAvailableFormatTypes(userSubscriptionType);
        boolean productFormatTypeMatch = true;
        if (product.isIsDownloadEnable() && listFormatType.contains(productType)) {
            productFormatTypeMatch = true;
        } else {
            productFormatTypeMatch = false;
        }

        if (isUserLoggedIn) {
            if (productFormatTypeMatch) {
                if (isDownloadedLocally) {
                    howManyItemsToDownload.setText(R.string.downloaded);
                    blueColorText(context, howManyItemsToDownload, tick);

                    toNotDownload = false;
                } else if (downloadStatus.equals(DownloadStatus.Downloading.toString()) || downloadStatus.equals(DownloadStatus.Pending.toString())) {
                    howManyItemsToDownload.setText(R.string.downloading);
                    regularColorText(context, howManyItemsToDownload, tick);

                    toNotDownload = false;
                } else if (downloadStatus.equals(DownloadStatus.Downloaded.toString())) {
                    howManyItemsToDownload.setText(R.string.downloaded);
                    blueColorText(context, howManyItemsToDownload, tick);

                    toNotDownload = false;
                } else if (downloadStatus.equals(DownloadStatus.Failed.toString())) {
                    howManyItemsToDownload.setText(R.string.failed);
                    regularColorText(context, howManyItemsToDownload, tick);
                    toNotDownload = true;
                } else {
                    regularColorText(context, howManyItemsToDownload, tick);
                    howManyItemsToDownload.setText(R.string.download);
                    toNotDownload = true;
                }
            } else {
                grayColorText(context, howManyItemsToDownload, tick);
                toNotDownload = false;
            }
        } else {
            grayColorText(context, howManyItemsToDownload, tick);
            toNotDownload = false;
        }

        return toNotDownload;
    }

    private static boolean isContain(String source, String subItem) {
        return source.indexOf(subItem) > 0;
    }

    /**
     * A null list or an out-of-range position returns false instead of throwing.
     */
    public static boolean userNeedsSubscriptionUpdate(List<ProdcutList2.ProductsBean> productList, int position) {
        if (productList != null && productList.size() > position) {
            return userNeedsSubscriptionUpdate(productList.get(position));
        }

        return false;
    }

    /**
     * For a logged-in user, free non-subscription products and streaming-enabled products never
     * need an update. A paid subscription product needs one only when it is not purchased and the
     * user's tier id is below the product's, and an unpaid subscription product needs one whenever
     * the tier is lower. A paid non-subscription product returns false, since only purchase gates
     * it. Example: not purchased, user tier 2, product tier 3 gives true; with a product tier of 2
     * it gives false. Logged-out users need an update for every subscription product without
     * streaming enabled, whatever its tier.
     */
    public static boolean userNeedsSubscriptionUpdate(ProdcutList2.ProductsBean product) {

        boolean needSubscriptionUpdate = false;
        boolean isLoggedIn = PrefMgr.get().isLoggedIn();
        boolean isProdSubsc = product.isIsSubscription();
        boolean isProdPaid = product.isIsPaid();
        boolean isProdFree = !isProdPaid;
        boolean isProdStreamingEnable = product.isStreamingEnabled();
        boolean isProdUserPurchased = product.isIsUserPurchased();
        int prodSubscriptionTypeId = product.getSubscriptionTypeId();
        int userSubscriptionType = PrefMgr.get().getUserSubscriptionTypeId();

        if (isLoggedIn) {
            // Cases:
            // (1) not subsc, not paid: no update
            if (!isProdSubsc && isProdFree) {
                needSubscriptionUpdate = false;
            }
            // (2) isSub, isPaid: update when not purchased and userSubscriptionType < prod SubscriptionType
            // (3) isSub, not paid: update when userSubscriptionType < prod SubscriptionType
            // (4) not sub, isPaid: no update
            else if (isProdStreamingEnable) {
                needSubscriptionUpdate = false;
            } else if (isProdSubsc && isProdPaid) {
                if (isProdUserPurchased) {
                    needSubscriptionUpdate = false;
                } else if (userSubscriptionType < prodSubscriptionTypeId) {
                    needSubscriptionUpdate = true;
                }
            } else if (isProdSubsc) {
                if (userSubscriptionType < prodSubscriptionTypeId) {
                    needSubscriptionUpdate = true;
                }
            }
        } else {
            if (isProdSubsc && !isProdStreamingEnable) {
                needSubscriptionUpdate = true;
            }
        }

        return needSubscriptionUpdate;
    }

    /**
     * A null list or an out-of-range position returns false instead of throwing.
     */
    public static boolean isSpecialEvent(List<ProdcutList2.ProductsBean> list, int position) {
        if (list != null && list.size() > position) {
            return list.get(position).isSpecialEvent();
        }

        return false;
    }

    /**
     * Sets the PDF button label and returns a flag. It returns true when the file exists, or when
     * the stored status is Downloaded, Failed or unrecognised. It returns false while downloading,
     * when the format is not allowed, for logged-out users, and for an empty list, which changes
     * no view. An unrecognised status leaves the label unchanged. Statuses are compared with each
     * DownloadStatus constant's getValue() here.
     */
    public static boolean checkPdfDownloaded(Context context, ArrayList<ProdcutList2.ProductsBean> arr, int position, TTTextView btnPdf, boolean isGrouped) {
        boolean toNotDownload = false;
        if (arr.size() > 0) {
            PrefMgr prefMgr = PrefMgr.get();
            boolean isUserLoggedIn = prefMgr.isLoggedIn();

            ProdcutList2.ProductsBean product = arr.get(position);

            boolean pdfExist = false;
            // Both lookups below match on this exact name, so it must equal the name the file was
            // saved under.
            String fileName = getFilename(product);
            if (isGrouped) {

                // Grouped products are looked up by user, product and parent grouped id under the
                // "groupproduct" key, and need both this record and a matching DownloadManager
                // entry.
                boolean isContentExistsLocally = DetailDao.getInstance(context).getGroupedContentExistLocallyInDB("" + prefMgr.getUserId(), "" + product.getId(), "" + product.getParentGroupedProductId(), "groupproduct", fileName);

                if (isContentExistsLocally) {
                    if (DetailUtils.isFileExitsInFolder(context, fileName)) {
                        pdfExist = true;
                    }
                }
            } else {
                boolean isContentExistsLocally = DetailDao.getInstance(context).getContentExistLocallyInDB("" + prefMgr.getUserId(), "" + product.getId(), fileName);

                if (isContentExistsLocally) {
                    if (DetailUtils.isFileExitsInFolder(context, fileName)) {
                        pdfExist = true;
                    }
                }
            }

            DetailDao dao = DetailDao.getInstance(context);
            String downloadStatus = dao.getContentDownloadStatus("" + prefMgr.getUserId(), "" + product.getId());
            int productType = product.getFormatType();
            int userSubscriptionType = prefMgr.getUserSubscriptionTypeId();
            List<Integer> listFormatTypes = DetailUtils.getAvailableFormatTypes(userSubscriptionType);
            boolean isProductFormatTypeMatch = true;
            if (product.isIsDownloadEnable() && listFormatTypes.contains(productType)) {
                isProductFormatTypeMatch = true;
            } else {
                isProductFormatTypeMatch = false;
            }

            if (isUserLoggedIn) {
                if (isProductFormatTypeMatch) {
                    // Existence is checked before the stored status, so a present file always
                    // shows open_pdf whatever status DetailDao holds.
                    if (pdfExist) {
                        btnPdf.setText(R.string.open_pdf);
                        toNotDownload = true;
                    } else if (downloadStatus.equals(DownloadStatus.Downloading.getValue())) {
                        btnPdf.setText(R.string.downloading);
                        toNotDownload = false;
                    } else if (downloadStatus.equals(DownloadStatus.Downloaded.getValue())) {
                        btnPdf.setText(R.string.download_pdf);
                        toNotDownload = true;
                    } else if (downloadStatus.equals(DownloadStatus.Failed.getValue())) {
                        btnPdf.setText(R.string.failed);
                        toNotDownload = true;
                    } else {
                        toNotDownload = true;
                    }
                } else {
                    toNotDownload = false;
                    btnPdf.setText(R.string.download_pdf);
                }
            } else {
                btnPdf.setText(R.string.download_pdf);
            }
        }
        return toNotDownload;
    }

    // ----------------- Format filter ----------------------------------
    public static List<Integer> getAvailableFormatTypes(int userSubscriptionTypeId) {
        List<Integer> list = new ArrayList<Integer>();
        if (userSubscriptionTypeId == SubscriptionType.Premier.getValue()) {
            list.add(FormatType.All.getValue());
            list.add(FormatType.Video.getValue());
            list.add(FormatType.Mix.getValue());
            list.add(FormatType.Audio.getValue());
            list.add(FormatType.Text.getValue());
        } else if (userSubscriptionTypeId == SubscriptionType.Classic.getValue()) {
            list.add(FormatType.Audio.getValue());
            list.add(FormatType.Text.getValue());
        }

        return list;
    }

    /**
     * The result comes only from DownloadedContentDao's record for the current user and product,
     * the same source checkDownloaded uses for its local check.
     */
    public static boolean isFileExits(Context context, ProdcutList2.ProductsBean product, String fileName) {
        DownloadedContentDao downloadedContentDao = DownloadedContentDao.getInstance(context);
        int userId = PrefMgr.get().getUserId();
        return downloadedContentDao.isDownloaded(userId, product);
    }

    /**
     * True when any pending, running, paused or successful download has a local URI whose last
     * path segment exactly equals fileName, case-sensitively. In-progress downloads therefore
     * count as present, and failed ones do not.
     */
    public static boolean isFileExitsInFolder(Context context, String fileName) {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        // The status constants are bit flags, so OR-ing them makes the query match any of the four
        // states.
        query.setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING | DownloadManager.STATUS_PAUSED | DownloadManager.STATUS_SUCCESSFUL);
        Cursor cursor = dm.query(query);

        int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
        cursor.moveToFirst();

        boolean found = false;
        while (!cursor.isAfterLast()) {
            // Entries that have no local URI yet are skipped, since Uri.parse needs a non-null
            // string.
            String localUri = cursor.getString(columnIndex);
            if (localUri != null && fileName.equals(Uri.parse(localUri).getLastPathSegment())) {
                found = true;
                break;
            }
            cursor.moveToNext();
        }

        cursor.close();
        return found;
    }
}
