/*
 * Keeps a started Android service in the foreground while a Cast session plays, and mirrors the
 * receiver's current item into a MediaSessionCompat and a media-style notification. A CastManager
 * delivers playback, metadata, progress and queue callbacks; each one updates the media session
 * directly and sends notification changes through updateNotification. That method caches title,
 * subtitle, art, skip flags and playback state in fields, so a partial update reuses the rest.
 * onCreate must run first to build the channel, session and listeners, and onStartCommand then
 * resumes the manager and pulls the current session state once. Each posted notification uses id
 * 1, becomes the foreground notification and is rebroadcast in-process.
 */
package com.app.timelesstoday.cast;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.app.timelesstoday.R;
import com.app.timelesstoday.utils.DetailUtils;
import com.bumptech.glide.Glide;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.MediaQueue;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.List;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.common.images.WebImage;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media.session.MediaButtonReceiver;

public class CastService extends Service {

    /**
     * Log tag taken from the class's simple name.
     */
    private static final String TAG = CastService.class.getSimpleName();

    /**
     * Fetched in onCreate and used to create the channel, post notifications under id 1 and cancel
     * them.
     */
    private NotificationManager notificationManager;
    /**
     * Last title passed to updateNotification; reused by helpers that change only other parts of
     * the notification.
     */
    String title;
    String subtitle;
    /**
     * Last artwork loaded by Glide, or null until one loads; updateNotification sets it as the
     * large icon only when it is non-null.
     */
    Bitmap bitmap;
    /**
     * Cached skip flags from the latest queue check; they decide whether the skip actions carry a
     * PendingIntent or a disabled icon.
     */
    boolean skipPrev;
    boolean skipForward;
    /**
     * PlaybackStateCompat constant from the latest state change, kept so that title or art updates
     * keep the right play or pause button.
     */
    int playbackState;
    /**
     * Created in onCreate before any notification is built, because updateNotification reads its
     * session token for the MediaStyle.
     */
    private MediaSessionCompat mediaSession;
    private CastManager castManager;
    /**
     * Position from the latest onProgressChanged call; the play, pause, loading and seek handlers
     * report it as the position in their PlaybackStateCompat.
     */
    private long lastProgress;

    /**
     * Explicit intent with no extras; starting the service with it leads to onStartCommand, which
     * does the first sync with the Cast session.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, CastService.class);
    }

    /**
     * Sends the built notification and its id as extras under an action string that receivers
     * inside this app can filter on, because LocalBroadcastManager delivers only within the
     * process.
     */
    private void broadcastNotificationUpdate(Notification notification, int id) {
        Intent notificationIntent = new Intent("broadcast_cast_media_notification")
                .putExtra("broadcast_cast_media_notification", notification)
                .putExtra("broadcast_cast_media_notification_id", id);
        LocalBroadcastManager.getInstance(this).sendBroadcast(notificationIntent);
    }

    /**
     * Runs only while the current session passes isConnected(). It also needs a non-empty queue and a
     * current item before metadata, skip flags and art are refreshed.
     */
    private void checkChromecastSession() {
        CastSession castSession =
                castManager.getCurrentCastSession();
        // A null or unconnected session leaves the notification and media session untouched.
        if (castSession != null && castSession.isConnected()) {
            RemoteMediaClient remoteMediaClient =
                    castSession.getRemoteMediaClient();
            MediaQueue mediaQueue = remoteMediaClient.getMediaQueue();
            MediaQueueItem mediaQueueItem = remoteMediaClient.getCurrentItem();
            // Only update if media queue and item is available
            if (mediaQueue.getItemCount() != 0 && mediaQueueItem != null) {
                MediaMetadata mediaInfo =
                        mediaQueueItem.getMedia()
                                .getMetadata();
                // Position of the current item in the queue's id list drives both skip flags; for
                // ids [11, 42, 7] with current 42, index is 1, so both flags are true.
                int index = getIndexOfItem(mediaQueue, mediaQueueItem);
                // These locals shadow the fields of the same names; they reach the fields only
                // once updateNotification stores them.
                boolean skipPrev = index != 0;
                boolean skipForward = index != mediaQueue.getItemCount() - 1;
                String title =
                        mediaInfo.getString("com.google.android.gms.cast.metadata.TITLE");
                String subtitle =
                        mediaInfo.getString("com.google.android.gms.cast.metadata.SUBTITLE");
                List<WebImage> images =
                        mediaInfo.getImages();

                MediaMetadataCompat.Builder mediaMetadataBuilder;
                mediaMetadataBuilder = new MediaMetadataCompat.Builder()
                        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title)
                        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, subtitle);
                // Only positive durations are put on the session, so a zero or negative value
                // leaves the duration key unset.
                long sectionDuration = mediaInfo.getTimeMillis(
                        "com.google.android.gms.cast.metadata.SECTION_DURATION");
                if (sectionDuration > 0) {
                    mediaMetadataBuilder.putLong(
                            MediaMetadataCompat.METADATA_KEY_DURATION, sectionDuration);
                }
                // Logs the formatted duration whatever its value, including when the check above
                // left it off the metadata.
                Log.d(
                        "Duration",
                        String.format(
                                "checkChromecastSession: duration %s",
                                DetailUtils.formatDuration(
                                        mediaInfo.getTimeMillis(
                                                "com.google.android.gms.cast.metadata.SECTION_DURATION"))));

                // Metadata goes to the media session before the notification is rebuilt, so the
                // notification's MediaStyle uses a session that already holds the new item.
                mediaSession.setMetadata(mediaMetadataBuilder.build());

                // Without images, only titles and skip flags change and the cached bitmap is kept;
                // with images, the notification waits for the first image to load so it can carry
                // text, art and flags together.
                if (images.isEmpty()) {
                    updateTitlesAndSkip(title, subtitle, skipPrev, skipForward);
                } else {
                    WebImage image = images.get(0);
                    // Glide loads the bitmap asynchronously; the notification is updated only from
                    // onResourceReady, so a failed load posts nothing here.
                    Glide.with(this)
                            .asBitmap()
                            .load(image.getUrl())
                            .into(
                                    new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(
                                                Bitmap resource, Transition<? super Bitmap> transition) {
                                            updateFullNotification(title, subtitle, resource, skipPrev, skipForward);
                                        }

                                        @Override
                                        public void onLoadCleared(Drawable placeholder) {
                                        }
                                    });
                }
            }
        }
    }

    /**
     * Returns the position of the item's id in the queue's id array, or 0 when the id is absent;
     * for ids [5, 9] and item id 9 it returns 1.
     */
    private int getIndexOfItem(MediaQueue mediaQueue,
                               MediaQueueItem mediaQueueItem) {
        int index = 0;
        int[] ids = mediaQueue.getItemIds();
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == mediaQueueItem.getItemId()) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Removes the foreground notification, cancels id 1 as well, then asks the system to stop the
     * service, which leads to onDestroy.
     */
    private void stopCastService() {
        Log.d(TAG, "stopForeground");
        stopForeground(true);
        notificationManager.cancel(1);
        stopSelf();
    }

    /**
     * Changes only the skip flags and rebuilds the notification from the cached state, playback
     * state and art.
     */
    private void updateSkipButtons(boolean skipPrev, boolean skipForward) {
        updateNotification(
                playbackState, title, subtitle, bitmap, skipPrev, skipForward);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");
        notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // NotificationChannel exists only from API 26, so older devices post to the channel id
        // without creating it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }

        // The service's own component is passed as the media button receiver for the session.
        ComponentName eventReceiver = new ComponentName(this, CastService.class);

        // The session is set up and activated before the CastManager is created, because the
        // playback callbacks registered next write to it.
        mediaSession = new MediaSessionCompat(this, "Chromecast", eventReceiver, null);
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        // Seeks from the system media controls show buffering at the last known position, then
        // forward the requested position to the receiver through the current RemoteMediaClient.
        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onSeekTo(long pos) {
                Log.d("MediaSession", "onSeekTo: " + pos);
                updatePlaybackState(PlaybackStateCompat.STATE_BUFFERING);
                mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                        .setActions(PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SEEK_TO)
                        .setState(PlaybackStateCompat.STATE_BUFFERING, lastProgress, 1.0f)
                        .build());
                CastSession castSession =
                        castManager.getCurrentCastSession();
                castSession.getRemoteMediaClient().seek(
                        new MediaSeekOptions.Builder().setPosition(pos).build());
            }
        });
        mediaSession.setActive(true);
        // The manager is created after the session callback is set; that callback reads
        // castManager only when a seek arrives, by which time the field is assigned.
        castManager = new CastManager(this, "CastService cast");
        castManager.setPlaybackListener(new PlaybackListener() {
            @Override
            public void onPlay() {
                CastSession castSession =
                        castManager.getCurrentCastSession();
                // Metadata and queue flags are refreshed first so that the field values are
                // current when updatePlaybackState rebuilds the notification with the playing
                // state.
                onMetaDataUpdated(castSession.getRemoteMediaClient().getCurrentItem().getMedia()
                        .getMetadata());
                onQueueStatusUpdated(castSession);
                updatePlaybackState(PlaybackStateCompat.STATE_PLAYING);
                mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                        .setActions(PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SEEK_TO)
                        .setState(PlaybackStateCompat.STATE_PLAYING, lastProgress, 1.0f)
                        .build());
            }

            // Switches the notification to its play button and reports paused at the last known
            // position.
            @Override
            public void onPause() {
                updatePlaybackState(PlaybackStateCompat.STATE_PAUSED);
                mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                        .setActions(PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SEEK_TO)
                        .setState(PlaybackStateCompat.STATE_PAUSED, lastProgress, 1.0f)
                        .build());
            }

            // Buffering shows a Play label with a pause icon in the notification, as
            // updateNotification picks the play icon only for the paused state.
            @Override
            public void onLoading() {
                updatePlaybackState(PlaybackStateCompat.STATE_BUFFERING);
                mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                        .setActions(PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SEEK_TO)
                        .setState(PlaybackStateCompat.STATE_BUFFERING, lastProgress, 1.0f)
                        .build());
            }

            // Updates only the session's position, always as playing, and stores it for later
            // state changes; the notification is not rebuilt on each tick.
            @Override
            public void onProgressChanged(long progress, long duration) {
                lastProgress = progress;
                mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                        .setActions(PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SEEK_TO)
                        .setState(PlaybackStateCompat.STATE_PLAYING, progress, 1.0f)
                        .build());
            }

            @Override
            public void onMetaDataUpdated(MediaMetadata info) {
                // Same mapping as in checkChromecastSession: Cast title and subtitle keys become
                // the session's title, display title and display subtitle.
                String title =
                        info.getString("com.google.android.gms.cast.metadata.TITLE");
                String subtitle =
                        info.getString("com.google.android.gms.cast.metadata.SUBTITLE");
                List<WebImage> images =
                        info.getImages();

                MediaMetadataCompat.Builder mediaMetadataBuilder =
                        new MediaMetadataCompat.Builder()
                                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title)
                                .putString(
                                        MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, subtitle);
                long duration = info.getTimeMillis(
                        "com.google.android.gms.cast.metadata.SECTION_DURATION");
                if (duration > 0) {
                    Log.d(
                            "Duration",
                            String.format(
                                    "onMetaDataUpdated: duration %s", DetailUtils.formatDuration(duration)));
                    mediaMetadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration);
                }
                MediaMetadataCompat mediaMetadata = mediaMetadataBuilder.build();
                mediaSession.setMetadata(mediaMetadata);

                // Text is posted right away with the cached art; the first image, if any, replaces
                // the art once Glide delivers it.
                updateTitles(title, subtitle);
                if (images.isEmpty()) {
                    return;
                }
                WebImage image = images.get(0);
                Glide.with(CastService.this)
                        .asBitmap()
                        .load(image.getUrl())
                        .into(
                                new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(
                                            Bitmap resource, Transition<? super Bitmap> transition) {
                                        updateTitlesAndArt(title, subtitle, resource);
                                    }

                                    @Override
                                    public void onLoadCleared(Drawable placeholder) {
                                    }
                                });
            }

            @Override
            public void onQueueStatusUpdated(CastSession castSession) {
                RemoteMediaClient remoteMediaClient =
                        castSession.getRemoteMediaClient();
                MediaQueue mediaQueue = remoteMediaClient.getMediaQueue();
                MediaQueueItem mediaQueueItem = remoteMediaClient.getCurrentItem();
                // An empty queue stops the service, and a single item disables both skip buttons.
                if (mediaQueue.getItemCount() == 0) {
                    stopCastService();
                } else if (mediaQueue.getItemCount() == 1) {
                    updateSkipButtons(false, false);
                } else {
                    // Same index search as getIndexOfItem; with ids [3, 8, 4] and current 4 the
                    // index is 2, so skipPrev is true and skipForward is false.
                    int index = 0;
                    int[] ids = mediaQueue.getItemIds();
                    for (int i = 0; i < ids.length; i++) {
                        if (ids[i] == mediaQueueItem.getItemId()) {
                            index = i;
                            break;
                        }
                    }
                    boolean skipPrev = index != 0;
                    boolean skipForward = index != ids.length - 1;
                    updateSkipButtons(skipPrev, skipForward);
                }
            }
        });
        // Connection events use the shared default handlers, except that an application disconnect
        // stops the service and removes its notification.
        castManager.setCastListener(
                new CastPlayerConnectionListener() {
                    @Override
                    public void onApplicationConnected(CastSession castSession) {
                        CastPlayerConnectionDefaults.notifyApplicationConnected(this, castSession);
                    }

                    @Override
                    public void onCastDeviceConnected() {
                        CastPlayerConnectionDefaults.notifyCastDeviceConnected(this);
                    }

                    @Override
                    public void onCastDeviceDisconnected() {
                        CastPlayerConnectionDefaults.notifyCastDeviceDisconnected(this);
                    }

                    @Override
                    public void onApplicationDisconnected() {
                        stopCastService();
                    }
                });
    }

    /**
     * Low importance, no badge and no vibration keep the ongoing playback notification quiet;
     * public lockscreen visibility shows its full content on the lock screen.
     */
    private void createChannel() {

        String name = getString(R.string.notification_channel_media_playback);
        String description = getString(R.string.notification_channel_description_media_playback);
        int importance = NotificationManager.IMPORTANCE_LOW;

        NotificationChannel channel =
                new NotificationChannel("com.app.timelesstoday.CHANNEL_MEDIA_PLAYBACK", name, importance);
        channel.setDescription(description);
        channel.setShowBadge(false);
        channel.enableVibration(false);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        notificationManager.createNotificationChannel(channel);
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        // The manager is paused and both listeners are cleared before the media session is
        // released, so later Cast callbacks cannot reach the released session.
        castManager.onPause();
        castManager.setCastListener(null);
        castManager.setPlaybackListener(null);
        mediaSession.setActive(false);
        mediaSession.release();
        notificationManager.cancel(1);

        super.onDestroy();
    }

    /**
     * Started-only service: binding returns null, and clients drive it through start intents.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Runs on every start request; START_STICKY asks the system to recreate the service after it
     * is killed, and this method ignores the intent, so a recreated start works the same.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        castManager.onResume();
        checkChromecastSession();
        return START_STICKY;
    }

    /**
     * Replaces title and artist and keeps the cached art, skip flags and playback state.
     */
    private void updateTitles(String title, String artist) {
        updateNotification(playbackState, title, artist, bitmap, skipPrev, skipForward);
    }

    /**
     * Same as updateTitles but also replaces the cached art with the newly loaded bitmap.
     */
    private void updateTitlesAndArt(String title, String artist, Bitmap bitmap) {
        updateNotification(playbackState, title, artist, bitmap, skipPrev, skipForward);
    }

    /**
     * The new state is written to the field inside updateNotification, so later title or art
     * updates keep it.
     */
    private void updatePlaybackState(int playbackState) {
        updateNotification(playbackState, title, subtitle, bitmap, skipPrev, skipForward);
    }

    private void updateTitlesAndSkip(String title, String artist, boolean skipPrev,
                                     boolean skipForward) {
        updateNotification(playbackState, title, artist, bitmap, skipPrev, skipForward);
    }

    private void updateFullNotification(String title, String artist, Bitmap bitmap, boolean skipPrev,
                                        boolean skipForward) {
        updateNotification(playbackState, title, artist, bitmap, skipPrev, skipForward);
    }

    /**
     * Every notification change goes through this method, which first writes all arguments to the
     * fields, even when it posts nothing.
     */
    private void updateNotification(int playbackState, String title, String artist, Bitmap bitmap,
                                    boolean skipPrev, boolean skipForward) {
        this.playbackState = playbackState;
        this.title = title;
        this.subtitle = artist;
        this.bitmap = bitmap;
        this.skipPrev = skipPrev;
        this.skipForward = skipForward;

        // Nothing is posted and the service is not put in the foreground until a non-empty title
        // exists; the state stored above is still used by later calls.
        if (TextUtils.isEmpty(title)) {
            return;
        }

        String playPauseLabel;
        int playPauseIcon;
        // Playing shows Pause with a pause icon; paused shows Play with a play icon; any other
        // state shows Play with the pause icon.
        if (playbackState == PlaybackStateCompat.STATE_PLAYING) {
            playPauseLabel = "Pause";
            playPauseIcon = R.drawable.cast_ic_notification_pause;
        } else {
            playPauseLabel = "Play";
            playPauseIcon =
                    playbackState == PlaybackStateCompat.STATE_PAUSED
                            ? R.drawable.cast_ic_notification_play
                            : R.drawable.cast_ic_notification_pause;
        }
        NotificationCompat.Action skipPrevAction;
        // Enabled skip actions broadcast the Cast framework's skip actions to MediaIntentReceiver;
        // disabled ones have a greyed icon and no intent, so tapping them does nothing.
        if (skipPrev) {
            Intent skipPrevIntent =
                    new Intent(this, MediaIntentReceiver.class)
                            .setAction("com.google.android.gms.cast.framework.action.SKIP_PREV");
            skipPrevAction =
                    new NotificationCompat.Action(
                            R.drawable.cast_ic_notification_skip_prev,
                            "Skip Prev",
                            PendingIntent.getBroadcast(
                                    this, 0, skipPrevIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        } else {
            skipPrevAction =
                    new NotificationCompat.Action(
                            R.drawable.ic_skip_previous_disabled,
                            "Skip Prev",
                            null);
        }
        NotificationCompat.Action skipNextAction;
        if (skipForward) {
            Intent skipNextIntent =
                    new Intent(this, MediaIntentReceiver.class)
                            .setAction("com.google.android.gms.cast.framework.action.SKIP_NEXT");
            skipNextAction =
                    new NotificationCompat.Action(
                            R.drawable.cast_ic_notification_skip_next,
                            "Skip Next",
                            PendingIntent.getBroadcast(
                                    this, 0, skipNextIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        } else {
            skipNextAction =
                    new NotificationCompat.Action(
                            R.drawable.ic_skip_next_disabled,
                            "Skip Next",
                            null);
        }

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "com.app.timelesstoday.CHANNEL_MEDIA_PLAYBACK");
        notificationBuilder
                .setStyle(
                        new androidx.media.app.NotificationCompat.MediaStyle()
                                .setMediaSession(mediaSession.getSessionToken())
                                .setShowActionsInCompactView(1, 2, 3)
                                .setShowCancelButton(true)
                                .setCancelButtonIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_STOP)))
                .setSmallIcon(R.drawable.cast_ic_notification_on)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setDefaults(5)
                .setVibrate(new long[]{0L})
                .setOnlyAlertOnce(true)
                .setContentTitle(title)
                .setContentText(artist)
                .setOngoing(true)
                .addAction(skipPrevAction)
                .addAction(
                        playPauseIcon,
                        playPauseLabel,
                        PendingIntent.getBroadcast(
                                this,
                                0,
                                new Intent(this, MediaIntentReceiver.class)
                                        .setAction("com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK"),
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .addAction(skipNextAction)
                .addAction(
                        R.drawable.cast_ic_notification_disconnect,
                        "Disconnect",
                        PendingIntent.getBroadcast(
                                this,
                                0,
                                new Intent(this, MediaIntentReceiver.class)
                                        .setAction("com.google.android.gms.cast.framework.action.DISCONNECT"),
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        if (bitmap != null) {
            notificationBuilder.setLargeIcon(bitmap);
        }

        Notification notification = notificationBuilder.build();
        // The same id 1 is used for notify, startForeground and the broadcast, so each rebuild
        // replaces the existing notification.
        notificationManager.notify(1, notification);
        Log.d(TAG, "start foreground");
        // Called on every rebuild; the first call promotes the service to the foreground and later
        // calls update the same notification.
        startForeground(1, notification);
        broadcastNotificationUpdate(notification, 1);
    }
}
