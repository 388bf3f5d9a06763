/*
 * Receives Firebase push messages and turns each one into a forced logout, a subscription refresh,
 * a gift notice or a plain system notification. A payload arrives either as JSON under the
 * "notification" data key, parsed into NotificationResp, or as a flat data map read key by key.
 * The chosen path depends on the push type, on whether an activity is visible (TTApplication) and
 * on whether the user is logged in (PrefMgr). Subscription refreshes run the profile request on an
 * AsyncTask worker and then restart HomeActivity, toast the alert or raise a gift notification
 * from stored gifts. Logout paths clear PrefMgr but keep the language settings, and the foreground
 * variants also wipe local history tables and fetch a new token on a separate thread.
 */
package com.app.timelesstoday.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.SplashActivity;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.api.Apis;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.db.DetailDao;
import com.app.timelesstoday.db.DownloadedContentDao;
import com.app.timelesstoday.db.EventProductDetailDao;
import com.app.timelesstoday.db.GiftsDao;
import com.app.timelesstoday.db.LatestDao;
import com.app.timelesstoday.models.events.GenerateTempTokenRes;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.reqmodels.TokenReq;
import com.app.timelesstoday.models.respmodels.GiftResp;
import com.app.timelesstoday.models.respmodels.NotificationResp;
import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.models.respmodels.ProfileDetailResp;
import com.app.timelesstoday.models.respmodels.SubscriptionBean;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.CollectionUtils;
import com.app.timelesstoday.utils.DetailUtils;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.Response;

/**
 * Firebase invokes onMessageReceived once per incoming message; every branch reads login state and
 * activity visibility at that moment, so the same payload can lead to different actions.
 */
public class AppFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Log tag used by showGiftNotification; PushAsyncNotification declares its own TAG, which
     * hides this one inside that class.
     */
    private static final String TAG = "FirebaseMessageService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        try {
            // Concatenating the map gives at least "{}", never an empty string, so any message
            // without a "notification" key reaches checkForAppVisibility, even one with no data.
            String strRemoteMessage = "" + remoteMessage.getData();
            // Two payload shapes are supported: a JSON object under "notification", handled
            // through the NotificationResp methods, or flat keys such as "pushType" and "alert",
            // handled through the RemoteMessage methods.
            if (remoteMessage.getData().containsKey("notification")) {
                String strNotification = remoteMessage.getData().get("notification");
                // If parsing returns null the payload is skipped without a notification, but it is
                // still logged below.
                NotificationResp jsonObj = Util.fromJson(strNotification, NotificationResp.class);
                // Failures in the JSON path are only printed here and never reach the Firebase
                // non-fatal report in the outer catch.
                try {
                    if (jsonObj != null) {
                        checkForAppVisibilityNotification(jsonObj);
                    }
                    Lg.d("Notification payload", strNotification + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (!TextUtils.isEmpty(strRemoteMessage)) {
                checkForAppVisibility(remoteMessage);
            }
            Lg.d("Notification remoteMessage", strRemoteMessage + "");
        } catch (Exception e) {
            e.printStackTrace();
            // Reports the failure with the file name and line number taken from stack frame index
            // 2 of the current thread.
            NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(),
                    "onMessageReceived", null, "", "", e, null,
                    Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }

    /**
     * Routes a parsed JSON payload. For logged-in users, type 1 forces logout, types 3 and 5
     * refresh the subscription and restart HomeActivity, the gift type refreshes and then shows a
     * gift notification, and any other type posts a notification. Logged-out users only get the
     * notification.
     */
    private void checkForAppVisibilityNotification(NotificationResp jsonObj) {
        int pushType = jsonObj.getPushType();

        // The visible and background branches match except for the logout variant: the foreground
        // one also clears history tables and fetches a new token.
        if (TTApplication.isActivityVisible()) {
            if (PrefMgr.get().isLoggedIn()) {
                if (pushType == 1) {
                    logoutFromForegroundNotification(jsonObj);
                } else if (pushType == 3) {
                    // Created without a listener, so when the task finishes its onPostExecute
                    // toasts the alert and restarts HomeActivity.
                    new PushAsyncNotification(getApplicationContext(), jsonObj).execute();
                } else if (pushType == 5) {
                    new PushAsyncNotification(getApplicationContext(), jsonObj).execute();
                } else if (pushType == ApiConstants.PushType.GiftReceived.getValue()) {
                    // With a listener, the task first stores the refreshed gifts and then calls
                    // showGiftNotification, which reads the last of them; the lambda ignores the
                    // result string.
                    new PushAsyncNotification(getApplicationContext(), jsonObj, s -> showGiftNotification()).execute();
                } else {
                    showNotification(jsonObj);
                }
            } else {
                // A logged-out user never triggers logout or a profile refresh, because both need
                // a user id from PrefMgr.
                showNotification(jsonObj);
            }
        } else {
            if (PrefMgr.get().isLoggedIn()) {
                if (pushType == 1) {
                    // The background logout only resets preferences and opens SplashActivity; it
                    // does not touch the history tables or request a token.
                    logoutFromBackgroundNotification(jsonObj);
                } else if (pushType == 3) {
                    new PushAsyncNotification(getApplicationContext(), jsonObj).execute();
                } else if (pushType == 5) {
                    new PushAsyncNotification(getApplicationContext(), jsonObj).execute();
                } else if (pushType == ApiConstants.PushType.GiftReceived.getValue()) {
                    new PushAsyncNotification(getApplicationContext(), jsonObj, s -> showGiftNotification()).execute();
                } else {
                    showNotification(jsonObj);
                }
            } else {
                showNotification(jsonObj);
            }
        }
    }

    /**
     * Routes a flat data-map payload by comparing the enum from "pushType". For logged-in users,
     * Logout forces logout in either state; only in the foreground do SubcriptionExpire and
     * SubcriptionUpdate start PushAsync. Every other case posts a notification.
     */
    private void checkForAppVisibility(RemoteMessage remoteMessage) {
        // Any value that matches none of the enum constants compared below falls through to
        // showNotification.
        ApiConstants.PushType pushType = ApiConstants.PushType.getForValue(remoteMessage.getData().get("pushType"));

        if (TTApplication.isActivityVisible()) {
            if (PrefMgr.get().isLoggedIn()) {
                if (pushType == ApiConstants.PushType.Logout) {
                    logoutFromForeground(remoteMessage);
                } else if (pushType == ApiConstants.PushType.SubcriptionExpire) {
                    new PushAsync(remoteMessage).execute();
                } else if (pushType == ApiConstants.PushType.SubcriptionUpdate) {
                    new PushAsync(remoteMessage).execute();
                } else {
                    showNotification(remoteMessage);
                }
            } else {
                showNotification(remoteMessage);
            }
        } else {
            if (PrefMgr.get().isLoggedIn()) {
                if (pushType == ApiConstants.PushType.Logout) {
                    // Unlike the foreground case, no network request is made and the history
                    // tables are left as they are.
                    logoutFromBackground(remoteMessage);
                } else {
                    showNotification(remoteMessage);
                }
            } else {
                showNotification(remoteMessage);
            }
        }
    }

    /**
     * Inner, non-static task: it uses the service's getResources and startActivity, so it keeps a
     * reference to the service until it finishes.
     */
    private class PushAsync extends AsyncTask<Void, Integer, String> {

        RemoteMessage remoteMessage;

        public PushAsync(RemoteMessage remoteMessage) {
            this.remoteMessage = remoteMessage;
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                // Without a network connection the request is skipped and only logged, but
                // onPostExecute still shows the toast and restarts HomeActivity.
                if (Util.isNetworkAvailable(TTApplication.getInstance())) {
                    Apis apis = ApiClient.getClient().getApis();
                    final PrefMgr prefMgr = PrefMgr.get();
                    // A Retrofit call built for the stored user id; it is executed synchronously
                    // below on the AsyncTask worker thread.
                    Call<ApiResp<ProfileDetailResp>> call = apis.getProfileDetail(prefMgr.getUserId());
                    // This callback is never enqueued; it is called by hand right after the
                    // blocking execute so that success and failure share one code path.
                    Callback<ApiResp<ProfileDetailResp>> callback = new Callback<ApiResp<ProfileDetailResp>>() {
                        @Override
                        public void onResponse(Call<ApiResp<ProfileDetailResp>> responseCall, Response<ApiResp<ProfileDetailResp>> response) {
                            ApiResp res = response.body();
                            // An HTTP error leaves body() null, so res is null and nothing is
                            // saved; no exception is raised for that case.
                            if (res != null && res.isIsSuccess()) {
                                ProfileDetailResp resp = (ProfileDetailResp) res.getResponse();
                                // Only the first customer's subscription is read; an empty
                                // customer list or a null subscription throws, and the catch at
                                // the end of doInBackground prints it.
                                SubscriptionBean subscriptionBean = resp.getCustomers().get(0).getSubscription();
                                // The same subscription id goes into two preference slots, one as
                                // the type id and one as the subscription id.
                                prefMgr.setUserSubscriptionTypeId(subscriptionBean.getId());
                                prefMgr.saveSubscriptionName(subscriptionBean.getName());
                                prefMgr.saveSubscriptionId(subscriptionBean.getId());
                            }
                        }

                        @Override
                        public void onFailure(Call<ApiResp<ProfileDetailResp>> responseCall, Throwable t) {
                            t.printStackTrace();
                        }
                    };
                    try {
                        // execute() blocks until the response arrives; an IOException (no
                        // connection, timeout) is passed to onFailure, which only prints the stack
                        // trace.
                        callback.onResponse(call, call.execute());
                    } catch (IOException e) {
                        callback.onFailure(call, e);
                    }
                } else {
                    Lg.d("Internet error : ", getResources().getString(R.string.network_error));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result is a fixed string and carries no success flag; onPostExecute runs the
            // same way whether or not the refresh worked.
            return "You are at PostExecute";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the main thread; a missing "alert" key is shown as the text "null" because
            // of the + "" concatenation.
            Toast.makeText(TTApplication.getInstance(),
                    remoteMessage.getData().get("alert") + "", Toast.LENGTH_LONG)
                    .show();
            Intent intent = new Intent(TTApplication.getInstance(), HomeActivity.class);
            // NEW_TASK is needed to start an activity from a Service context; CLEAR_TASK drops the
            // existing stack so HomeActivity starts fresh.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @SuppressLint("WrongConstant")
    private void showNotification(RemoteMessage remoteMessage) {
        String strPushType = remoteMessage.getData().get("pushType");
        // A missing or empty "pushType" becomes -1 and reaches default; a non-numeric value makes
        // parseInt throw, and the failure goes up to onMessageReceived's catch, where it is
        // reported and no notification is posted.
        int pushType = TextUtils.isEmpty(strPushType) ? -1 : Integer.parseInt(strPushType);
        // Types 1, 3, 5 and any unknown type leave this null, so the notification is posted
        // without a content intent and tapping it opens nothing.
        PendingIntent pendingIntent = null;
        switch (pushType) {
            case 0:
                // Opens HomeActivity when an activity is visible at the time the message arrives,
                // otherwise SplashActivity; the choice is fixed when the notification is built,
                // not when it is tapped.
                pendingIntent = PendingIntent.getActivity(
                        this,
                        0,
                        TTApplication.isActivityVisible()
                                ? new Intent(this, HomeActivity.class)
                                : new Intent(this, SplashActivity.class),
                        PendingIntent.FLAG_ONE_SHOT);
                break;
            case 1:
                break;
            case 2:
                Intent createEvent;
                // Both branches attach the same create_event extras and differ only in the target
                // activity.
                if (TTApplication.isActivityVisible()) {
                    createEvent = new Intent(this, HomeActivity.class);
                    createEvent.putExtra("create_event", true);
                    // Each id is parsed from its string value with -1 as the fallback: "ProductId"
                    // = "42" gives 42, while an absent or empty key gives -1.
                    createEvent.putExtra("ProductId", TextUtils.isEmpty(remoteMessage.getData().get("ProductId")) ? -1 : Integer.parseInt(remoteMessage.getData().get("ProductId")));
                    createEvent.putExtra("ProductTypeId", TextUtils.isEmpty(remoteMessage.getData().get("ProductTypeId")) ? -1 : Integer.parseInt(remoteMessage.getData().get("ProductTypeId")));
                    createEvent.putExtra("MenuTypeId", TextUtils.isEmpty(remoteMessage.getData().get("MenuTypeId")) ? -1 : Integer.parseInt(remoteMessage.getData().get("MenuTypeId")));
                    createEvent.putExtra("GroupedProductTypeId", TextUtils.isEmpty(remoteMessage.getData().get("GroupedProductTypeId")) ? -1 : Integer.parseInt(remoteMessage.getData().get("GroupedProductTypeId")));
                } else {
                    createEvent = new Intent(this, SplashActivity.class);
                    createEvent.putExtra("create_event", true);
                    createEvent.putExtra("ProductId", TextUtils.isEmpty(remoteMessage.getData().get("ProductId")) ? -1 : Integer.parseInt(remoteMessage.getData().get("ProductId")));
                    createEvent.putExtra("ProductTypeId", TextUtils.isEmpty(remoteMessage.getData().get("ProductTypeId")) ? -1 : Integer.parseInt(remoteMessage.getData().get("ProductTypeId")));
                    createEvent.putExtra("MenuTypeId", TextUtils.isEmpty(remoteMessage.getData().get("MenuTypeId")) ? -1 : Integer.parseInt(remoteMessage.getData().get("MenuTypeId")));
                    createEvent.putExtra("GroupedProductTypeId", TextUtils.isEmpty(remoteMessage.getData().get("GroupedProductTypeId")) ? -1 : Integer.parseInt(remoteMessage.getData().get("GroupedProductTypeId")));
                }
                // Request code 0 with FLAG_UPDATE_CURRENT replaces the extras of an existing
                // matching PendingIntent, so a tap opens the latest product ids rather than those
                // of an older notification.
                pendingIntent = PendingIntent.getActivity(
                        this,
                        0,
                        createEvent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            case 3:
                // The profile task is started and the notification is still posted below, with no
                // content intent.
                new ProfileDetailAsynTask().execute();
                break;
            case 4:
                pendingIntent = PendingIntent.getActivity(
                        this,
                        0,
                        TTApplication.isActivityVisible()
                                ? new Intent(this, HomeActivity.class)
                                : new Intent(this, SplashActivity.class),
                        PendingIntent.FLAG_ONE_SHOT);
                break;
            case 5:
                new ProfileDetailAsynTask().execute();
                break;
            default:
                break;
        }
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Every type reaches this builder, including logout type 1. setDefaults(5) is
        // DEFAULT_SOUND (1) | DEFAULT_LIGHTS (4); vibration is given explicitly as 1000 ms off,
        // 1000 ms on.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.app.timelesstoday.CHANNEL_AUTHORIZATION")
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_notification_launcher)
                .setDefaults(5)
                .setVibrate(new long[]{1000, 1000})
                .setSound(soundUri)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentTitle(getString(R.string.app_name))
                .setContentText(remoteMessage.getData().get("alert"))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getData().get("alert")))
                .setChannelId("com.app.timelesstoday.CHANNEL_AUTHORIZATION")
                .setContentIntent(pendingIntent);

        // The priority applies on versions before Oreo; from Oreo on, the importance of the
        // channel created below decides how the notification is shown.
        if (Util.isAtLeastJellyBean()) {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }
        Notification notification = builder.build();

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not change its importance, so calling
        // this for every message is harmless.
        if (Util.isAtLeastOreo()) {
            NotificationChannel channel = new NotificationChannel(
                    "com.app.timelesstoday.CHANNEL_AUTHORIZATION"
                    , getString(R.string.notification_channel_authorization)
                    , NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(channel);
        }

        // Notification id 0 is shared with the NotificationResp version, so each new notification
        // from either path replaces the one still shown.
        mNotificationManager.notify(0, notification);
    }

    /**
     * Posts a notice for the most recent stored gift; it is called after PushAsyncNotification has
     * saved the gifts from the profile response.
     */
    private void showGiftNotification() {
        GiftsDao giftsDao = GiftsDao.getInstance();
        // When the profile had no gifts, or storing them failed, the method only logs and posts
        // nothing.
        if (!giftsDao.hasGifts()) {
            Lg.e(TAG, "No gifts found");
            return;
        }

        // The last entry of the stored list is taken as the newest gift.
        GiftResp gift = CollectionUtils.lastOrNull(giftsDao.getGifts());
        // The message string is formatted with the purchaser name first and the subscription name
        // second.
        String message = getString(R.string.gift_notification_msg, gift.getPurchaserName(),
                gift.getSubscriptionName());

        Intent activityIntent = HomeActivity.getStartIntent(getApplicationContext());
        // NEW_TASK | CLEAR_TASK make the tap open a fresh HomeActivity as the only activity in its
        // task.
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(
                getApplicationContext(), 0, activityIntent, PendingIntent.FLAG_ONE_SHOT
        );
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.app.timelesstoday.CHANNEL_OTHER")
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_notification_launcher)
                .setDefaults(5)
                .setVibrate(new long[]{1000, 1000})
                .setSound(soundUri)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentTitle(getString(R.string.app_name))
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setChannelId("com.app.timelesstoday.CHANNEL_OTHER")
                .setContentIntent(contentIntent);

        if (Util.isAtLeastJellyBean()) {
            builder.setPriority(Notification.PRIORITY_HIGH);
        }
        Notification notification = builder.build();
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (Util.isAtLeastOreo()) {
            NotificationChannel channel = new NotificationChannel(
                    "com.app.timelesstoday.CHANNEL_OTHER"
                    , getString(R.string.notification_channel_other)
                    , NotificationManager.IMPORTANCE_DEFAULT);

            mNotificationManager.createNotificationChannel(channel);
        }
        // Id 4 keeps the gift notice apart from the id-0 notifications, so neither replaces the
        // other.
        mNotificationManager.notify(4, notification);
    }

    @SuppressLint("WrongConstant")
    private void showNotification(NotificationResp jsonObj) {

        int pushType = jsonObj.getPushType();
        PendingIntent pendingIntent = null;
        switch (pushType) {
            case 0:
                pendingIntent = PendingIntent.getActivity(this, 0, TTApplication.isActivityVisible() ? new Intent(this, HomeActivity.class) :
                        new Intent(this, SplashActivity.class), PendingIntent.FLAG_ONE_SHOT);
                break;
            case 1:
                break;
            case 2:
                Intent createEvent;
                if (TTApplication.isActivityVisible()) {
                    createEvent = new Intent(this, HomeActivity.class);
                    createEvent.putExtra("create_event", true);
                    // The ids are copied as NotificationResp returns them, with no -1 fallback of
                    // their own.
                    createEvent.putExtra("ProductId", jsonObj.getProductId());
                    createEvent.putExtra("ProductTypeId", jsonObj.getProductTypeId());
                    createEvent.putExtra("MenuTypeId", jsonObj.getMenuTypeId());
                    createEvent.putExtra("GroupedProductTypeId", jsonObj.getGroupedProductTypeId());
                } else {
                    createEvent = new Intent(this, SplashActivity.class);
                    createEvent.putExtra("create_event", true);
                    createEvent.putExtra("ProductId", jsonObj.getProductId());
                    createEvent.putExtra("ProductTypeId", jsonObj.getProductTypeId());
                    createEvent.putExtra("MenuTypeId", jsonObj.getMenuTypeId());
                    createEvent.putExtra("GroupedProductTypeId", jsonObj.getGroupedProductTypeId());
                }
                // FLAG_UPDATE_CURRENT lets a newer create-event notification overwrite the product
                // extras of an earlier one with the same request code 0.
                pendingIntent = PendingIntent.getActivity(this, 0, createEvent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            case 3:
                // As in the data-map version, types 3 and 5 start the profile task and still post
                // a notification with no content intent.
                new ProfileDetailAsynTask().execute();
                break;
            case 4:
                pendingIntent = PendingIntent.getActivity(this, 0, TTApplication.isActivityVisible() ? new Intent(this, HomeActivity.class) :
                        new Intent(this, SplashActivity.class), PendingIntent.FLAG_ONE_SHOT);
                break;
            case 5:
                new ProfileDetailAsynTask().execute();
                break;
            default:
                break;
        }
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The builder has no channel in its constructor; setChannelId supplies
        // "com.app.timelesstoday". A null alert makes toString throw, which the inner catch in
        // onMessageReceived prints, and nothing is posted.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_notification_launcher)
                .setDefaults(5)
                .setVibrate(new long[]{1000, 1000})
                .setSound(soundUri)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentTitle(getString(R.string.app_name))
                .setContentText(jsonObj.getAlert().toString())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(jsonObj.getAlert().toString()))
                .setChannelId("com.app.timelesstoday")
                .setContentIntent(pendingIntent);

        if (Util.isAtLeastJellyBean()) {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }
        Notification notification = builder.build();

        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // This channel id differs from the one used by the data-map version but is given the same
        // display name string.
        if (Util.isAtLeastOreo()) {
            NotificationChannel channel = new NotificationChannel("com.app.timelesstoday"
                    , getString(R.string.notification_channel_authorization)
                    , NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(channel);
        }

        // Shares id 0 with the data-map notification, replacing whichever of the two is currently
        // shown.
        mNotificationManager.notify(0, notification);
    }

    /**
     * Resets the session for a logout received while no activity is visible: preferences are
     * cleared and SplashActivity opens with the alert as its message.
     */
    private void logoutFromBackgroundNotification(NotificationResp notificationResp) {
        // The language choice is read before clearAll and written back after, so the user keeps
        // the app language through a forced logout.
        final String locale = PrefMgr.get().getSelectedAppLanguage();
        final int selectedLanguageId = PrefMgr.get().getSelectedLanguageId();
        PrefMgr.get().clearAll();

        PrefMgr.get().setSelectedAppLanguage(locale);
        PrefMgr.get().setSelectedLanguageId(selectedLanguageId);
        // Welcome is marked hidden and a fixed version string is written back after clearAll.
        PrefMgr.get().hideWelcome(true);
        PrefMgr.get().updateAppVersion("1.9.12");

        // Theme colours are set before SplashActivity starts.
        TTApplication.setThemeColorsEntity(this);
        Intent intent = new Intent(this, SplashActivity.class);

        // A null alert is passed as the text "null" because of the concatenation.
        intent.putExtra("forcelogoutmessage", notificationResp.getAlert() + "");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Same steps as logoutFromBackgroundNotification, but the message is read from the "alert"
     * data key.
     */
    private void logoutFromBackground(RemoteMessage remoteMessage) {
        final String locale = PrefMgr.get().getSelectedAppLanguage();
        final int selectedLanguageId = PrefMgr.get().getSelectedLanguageId();
        PrefMgr.get().clearAll();

        PrefMgr.get().setSelectedAppLanguage(locale);
        PrefMgr.get().setSelectedLanguageId(selectedLanguageId);
        PrefMgr.get().hideWelcome(true);
        PrefMgr.get().updateAppVersion("1.9.12");

        TTApplication.setThemeColorsEntity(this);
        Intent intent = new Intent(this, SplashActivity.class);

        intent.putExtra("forcelogoutmessage", remoteMessage.getData().get("alert") + "");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Foreground forced logout for a data-map payload: local history and preferences are cleared
     * at once on the calling thread, then a new token is fetched and the app is restarted from a
     * separate thread.
     */
    private void logoutFromForeground(final RemoteMessage remoteMessage) {
        LatestDao latestDao = LatestDao.getInstance(TTApplication.getInstance());
        // The three history stores are cleared before preferences, so no cached detail from the
        // old user remains when the next screen opens.
        latestDao.clearAllHistory();

        DetailDao detailDao = DetailDao.getInstance(TTApplication.getInstance());
        detailDao.clearDetailHistory();

        EventProductDetailDao eventProductDetailDao = EventProductDetailDao.getInstance(TTApplication.getInstance());
        eventProductDetailDao.clearDetailHistory();

        final String locale = PrefMgr.get().getSelectedAppLanguage();
        final int selectedLanguageId = PrefMgr.get().getSelectedLanguageId();
        // Same language-preserving reset as the background logout.
        PrefMgr.get().clearAll();

        PrefMgr.get().setSelectedAppLanguage(locale);
        PrefMgr.get().setSelectedLanguageId(selectedLanguageId);

        PrefMgr.get().hideWelcome(true);
        PrefMgr.get().updateAppVersion("1.9.12");

        // The blocking token request runs on its own thread, so this method returns right after
        // the local reset.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (Util.isNetworkAvailable(TTApplication.getInstance())) {
                        Apis apis = ApiClient.getClient().getApis();
                        // A null body, or a null inner response, throws a NullPointerException
                        // here; it is reported as a non-fatal error and no activity is started.
                        ApiResp<GenerateTempTokenRes> response = apis.generateTempToken(buildTokenRequest(AppFirebaseMessagingService.this)).execute().body();
                        // The new token is stored before any activity starts, so the restarted
                        // screens see it.
                        PrefMgr.get().saveToken(response.getResponse().getTokenValue());

                        // From Oreo on, SplashActivity opens; on older versions theme colours are
                        // set first and HomeActivity opens, both with the alert as
                        // "forcelogoutmessage".
                        if (Util.isAtLeastOreo()) {
                            Intent in = new Intent(TTApplication.getInstance(), SplashActivity.class);
                            in.putExtra("forcelogoutmessage", remoteMessage.getData().get("alert") + "");
                            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(in);
                        } else {
                            TTApplication.setThemeColorsEntity(TTApplication.getInstance());
                            Intent intent = new Intent(TTApplication.getInstance(), HomeActivity.class);
                            intent.putExtra("forcelogoutmessage", remoteMessage.getData().get("alert") + "");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    } else {
                        // Offline, the reset has already happened, but no token is fetched and no
                        // screen is restarted.
                        Lg.d("network_error : ", getResources().getString(R.string.network_error));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The operation is reported as "logoutFromForeground" together with the stack
                    // frame details.
                    NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "logoutFromForeground",
                            null, "", "", e, null, Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
            }
        }).start();
    }

    /**
     * Same steps as logoutFromForeground, but the message comes from NotificationResp.getAlert and
     * failures on the thread are only printed, not reported.
     */
    private void logoutFromForegroundNotification(final NotificationResp jsonObjectNotification) {
        LatestDao latestDao = LatestDao.getInstance(TTApplication.getInstance());
        latestDao.clearAllHistory();

        DetailDao detailDao = DetailDao.getInstance(TTApplication.getInstance());
        detailDao.clearDetailHistory();

        EventProductDetailDao eventProductDetailDao = EventProductDetailDao.getInstance(TTApplication.getInstance());
        eventProductDetailDao.clearDetailHistory();

        final String locale = PrefMgr.get().getSelectedAppLanguage();
        final int selectedLanguageId = PrefMgr.get().getSelectedLanguageId();
        PrefMgr.get().clearAll();

        PrefMgr.get().setSelectedAppLanguage(locale);
        PrefMgr.get().setSelectedLanguageId(selectedLanguageId);
        PrefMgr.get().hideWelcome(true);
        PrefMgr.get().updateAppVersion("1.9.12");

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (Util.isNetworkAvailable(TTApplication.getInstance())) {
                        Apis apis = ApiClient.getClient().getApis();
                        // A null body or a missing token response throws here and ends the thread
                        // with no activity started.
                        ApiResp<GenerateTempTokenRes> response = apis.generateTempToken(buildNotificationTokenRequest(AppFirebaseMessagingService.this)).execute().body();
                        PrefMgr.get().saveToken(response.getResponse().getTokenValue());
                        if (Util.isAtLeastOreo()) {
                            Intent in = new Intent(TTApplication.getInstance(), SplashActivity.class);
                            in.putExtra("forcelogoutmessage", jsonObjectNotification.getAlert() + "");
                            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(in);
                        } else {
                            TTApplication.setThemeColorsEntity(TTApplication.getInstance());
                            Intent intent = new Intent(TTApplication.getInstance(), HomeActivity.class);
                            intent.putExtra("forcelogoutmessage", jsonObjectNotification.getAlert() + "");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    } else {
                        Lg.d("Internet error : ", getResources().getString(R.string.network_error));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Static entry used inside the anonymous Runnable; it only forwards to the instance method
     * getReq.
     */
    static TokenReq buildTokenRequest(AppFirebaseMessagingService context) {
        return context.getReq();
    }

    /**
     * Static entry for the JSON-payload logout; it forwards to getReqNotification.
     */
    static TokenReq buildNotificationTokenRequest(AppFirebaseMessagingService context) {
        return context.getReqNotification();
    }

    /**
     * The request carries the Android device type and the current Firebase instance token.
     */
    private TokenReq getReq() {
        TokenReq req = new TokenReq();
        req.setDeviceType(ApiConstants.DeviceType.Android.getValue());
        req.setDeviceToken(FirebaseInstanceId.getInstance().getToken());
        return req;
    }

    /**
     * Builds a request with the same fields and values as getReq.
     */
    private TokenReq getReqNotification() {
        TokenReq req = new TokenReq();
        req.setDeviceType(ApiConstants.DeviceType.Android.getValue());
        req.setDeviceToken(FirebaseInstanceId.getInstance().getToken());
        return req;
    }

    /**
     * Static nested task, so it holds no reference to the service; it uses the context passed in,
     * which callers supply as the application context.
     */
    private static final class PushAsyncNotification extends AsyncTask<Void, Integer, String> {

        private static final String TAG = PushAsyncNotification.class.getSimpleName();
        /**
         * The context field is kept for the life of the task and used for the DAO, strings and
         * startActivity.
         */
        @SuppressLint("StaticFieldLeak")
        private Context context;
        private NotificationResp mNotificationResp;
        /**
         * When null, onPostExecute shows the toast and restarts HomeActivity; otherwise only the
         * listener is called.
         */
        private OnResultListener resultListener;

        public PushAsyncNotification(Context context, NotificationResp notificationResp) {
            // Delegates with a null listener, which selects the toast-and-restart ending.
            this(context, notificationResp, null);
        }

        public PushAsyncNotification(Context context, NotificationResp notificationResp, OnResultListener resultListener) {
            this.context = context;
            this.mNotificationResp = notificationResp;
            this.resultListener = resultListener;
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {

                // Offline, nothing is fetched, but onPostExecute still runs and follows its usual
                // ending.
                if (Util.isNetworkAvailable(TTApplication.getInstance())) {
                    Apis apis = ApiClient.getClient().getApis();
                    final PrefMgr prefMgr = PrefMgr.get();
                    Call<ApiResp<ProfileDetailResp>> call = apis.getProfileDetail(prefMgr.getUserId());
                    Response<ApiResp<ProfileDetailResp>> response;
                    try {
                        response = call.execute();
                        ApiResp<ProfileDetailResp> res = response.body();
                        // A null body (HTTP error) throws here; the outer catch only prints it,
                        // and no subscription or gift data is changed.
                        if (res.isIsSuccess()) {
                            ProfileDetailResp resp = res.getResponse();
                            // Only the first customer is used; an empty list throws and is handled
                            // the same way.
                            ProfileDetailResp.CustomersBean customersBean = resp.getCustomers().get(0);
                            SubscriptionBean subscriptionBean = customersBean.getSubscription();

                            int newSubscriptionId = subscriptionBean.getId();
                            // A lower id is treated as a downgrade: with 3 stored and 2 received,
                            // downloads not covered by 2 are removed; with 2 stored and 3 received
                            // nothing is deleted.
                            if (newSubscriptionId < prefMgr.getUserSubscriptionTypeId()) {
                                // Remove downloads from local storage that are no longer covered by the subscription.
                                deleteDownloadedDataFromLocal(newSubscriptionId);
                            }
                            // The new id is saved after the comparison, since the comparison needs
                            // the previous value.
                            prefMgr.setUserSubscriptionTypeId(newSubscriptionId);
                            prefMgr.saveSubscriptionName(subscriptionBean.getName());
                            prefMgr.saveSubscriptionId(newSubscriptionId);

                            // Store latest gifts locally.
                            GiftsDao.getInstance().setGifts(customersBean.getGifts());
                        }
                    } catch (IOException e) {
                        // Network failures are logged and reported with the request that failed.
                        Log.e(TAG, "doInBackground: ", e);
                        NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(),
                                "doInBackground", call.request(), "", "", null, e, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }
                } else {
                    Lg.d("Internet error : ", context.getString(R.string.network_error));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The fixed string is passed to the listener and tells it nothing about success.
            return "You are at PostExecute";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the main thread after doInBackground, whatever the network outcome.
            if (resultListener == null) {
                Toast.makeText(TTApplication.getInstance(),
                        mNotificationResp.getAlert() + "", Toast.LENGTH_LONG)
                        .show();
                Intent intent = new Intent(TTApplication.getInstance(), HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Started through the stored context, with NEW_TASK because that context is not an
                // activity.
                context.startActivity(intent);
            } else {
                // The gift path passes here; its listener then posts the gift notification.
                resultListener.onResultReceived(result);
            }
        }

        /**
         * Removes downloaded items the user neither purchased nor can still access with
         * subscription subId; it does nothing when logged out.
         */
        private void deleteDownloadedDataFromLocal(int subId) {
            if (PrefMgr.get().isLoggedIn()) {
                // Only the current user's downloads are considered.
                int userId = PrefMgr.get().getUserId();
                DownloadedContentDao downloadedItemsDao = DownloadedContentDao.getInstance(context);
                List<ProdcutList2.ProductsBean> downloadedItems = downloadedItemsDao.getDownloadedItems(userId);

                // Keep purchased items and items whose format type is still available.
                final List<Integer> surveyTypeIds = DetailUtils.getAvailableFormatTypes(subId);
                // An item is removed only if it is not purchased and its format type is missing
                // from the list: with [1, 2] allowed, an unpurchased type-3 item goes, while a
                // purchased type-3 item and an unpurchased type-1 item stay.
                List<ProdcutList2.ProductsBean> removeProducts = CollectionUtils.filter(downloadedItems, input ->
                        !input.isIsUserPurchased() && !surveyTypeIds.contains(input.getFormatType())
                );
                // The removal works by product id, so the filtered items are first mapped to their
                // ids.
                List<Integer> productIds = CollectionUtils.map(removeProducts, ProdcutList2.ProductsBean::getId);
                // Removal runs asynchronously, so the items may still be stored when
                // doInBackground returns.
                downloadedItemsDao.removeByProductIdAsync(userId, productIds);
            }
        }
    }

    /**
     * Called by PushAsyncNotification in onPostExecute instead of its default toast-and-restart
     * ending.
     */
    interface OnResultListener {
        void onResultReceived(String result);
    }
}
