package com.app.timelesstoday.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.app.timelesstoday.R;
import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.utils.MyJWPlayerView;
import com.app.timelesstoday.utils.Util;

import java.util.ArrayList;

/**
 * Keeps the detail screen's player going while the app is in the background. The start action puts
 * the service in the foreground with a notification naming the playing product; the stop action,
 * sent when the screen is back, takes it out again.
 */
public class ForegroundService extends Service {

    private static final String ACTION_START_FOREGROUND = "com.jwplayer.knowledge.action.startforeground";
    private static final String ACTION_STOP_FOREGROUND = "com.jwplayer.knowledge.action.stopforeground";
    private static final String CHANNEL_ID = "com.app.timelesstoday.CHANNEL_MEDIA_PLAYBACK";
    /**
     * CastService uses id 1 for its notification.
     */
    private static final int NOTIFICATION_ID = 2;

    private final IBinder binder = new LocalBinder();

    /**
     * The player handed over by the detail screen when it binds; it keeps playing under this
     * service.
     */
    private MyJWPlayerView player;

    public class LocalBinder extends Binder {
        public ForegroundService getService() {
            return ForegroundService.this;
        }
    }

    public void setPlayer(MyJWPlayerView player) {
        this.player = player;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_START_FOREGROUND.equals(intent.getAction())) {
            startForeground(NOTIFICATION_ID, buildNotification(intent));
        } else if (intent != null && ACTION_STOP_FOREGROUND.equals(intent.getAction())) {
            stopForeground(true);
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    private Notification buildNotification(Intent intent) {
        ArrayList<ProdcutList2.ProductsBean> products = intent.getParcelableArrayListExtra("mProductLists");
        int position = intent.getIntExtra("position", 0);
        String title = "";
        if (products != null && position >= 0 && position < products.size()) {
            title = products.get(position).getMainTitle();
        }

        if (Util.isAtLeastOreo()) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    getString(R.string.notification_channel_media_playback),
                    NotificationManager.IMPORTANCE_LOW);
            // An existing channel id is not created again.
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }

        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_notification_launcher)
                .setContentTitle(title)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .build();
    }
}
