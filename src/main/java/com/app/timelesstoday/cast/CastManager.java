/*
 * Wraps the Cast framework for one screen: it discovers cast routes, follows session start,
 * resume, suspend and end, and relays receiver playback events to three optional listeners. The
 * owner calls onResume to attach the session-manager and cast-state listeners and pick up any
 * existing session, and onPause to detach them. Between those calls, each session start or resume
 * moves the remote media client callbacks through registerSessionCallbacks, which removes the
 * previous set first. Route discovery runs separately, only while a discover listener is set. The
 * static buildMediaInfo overloads turn product and segment models into HLS MediaInfo objects for
 * the receiver.
 */
package com.app.timelesstoday.cast;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.models.respmodels.GetSegmentsForChapterResp;
import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.utils.DetailUtils;
import com.app.timelesstoday.utils.PrefMgr;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.CastStatusCodes;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;

public final class CastManager {
    private final String logTag;

    /**
     * Set on session start or resume and by onResume, and cleared only by onPause; the end,
     * suspend and failure callbacks leave it holding the last session.
     */
    private CastSession currentCastSession;

    /**
     * May be null; every use checks for that first.
     */
    private CastPlayerConnectionListener listener;

    private SessionManager sessionManager;
    private final CastContext castContext;
    /**
     * Held in a field so onPause removes the same instance onResume added; a fresh method
     * reference would be a different object.
     */
    private final CastStateListener castStateListener = this::onCastStateChanged;
    /**
     * Client and the two listeners last attached by registerSessionCallbacks, so
     * unregisterSessionCallbacks can detach exactly those; all three are set together and cleared
     * together.
     */
    private RemoteMediaClient registeredClient;
    private RemoteMediaClient.Listener registeredMediaListener;
    private RemoteMediaClient.ProgressListener registeredProgressListener;
    private MediaRouter mediaRouter;
    /**
     * Matches only routes offering the Cast control category for the receiver application ID given
     * to categoryForCast in the constructor.
     */
    private MediaRouteSelector chromecastRouteSelector;

    private CastDiscoverListener discoverListener;

    private PlaybackListener playbackListener;

    /**
     * Re-evaluates availability on each route add, change or removal; it is registered with the
     * router only while a discover listener is set.
     */
    private final MediaRouter.Callback routerCallback = new MediaRouter.Callback() {
        private void refreshCastState(MediaRouter router) {
            if (discoverListener == null) return;

            // Ignoring the default route means only a remote route matching the selector counts as
            // available. Both outcomes are reported each time, so the listener also hears repeats
            // of an unchanged state.
            if (router.isRouteAvailable(chromecastRouteSelector, MediaRouter.AVAILABILITY_FLAG_IGNORE_DEFAULT_ROUTE)) {
                discoverListener.onCastDeviceAvailable();
            } else {
                discoverListener.onCastDeviceUnavailable();
            }
        }

        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteAdded(router, route);
            Log.d(logTag, String.format("onRouteAdded: %s", route.getName()));
            refreshCastState(router);
        }

        @Override
        public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteChanged(router, route);
            Log.d(logTag, String.format("onRouteChanged: %s", route.getName()));
            refreshCastState(router);
        }

        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteRemoved(router, route);
            Log.d(logTag, String.format("onRouteRemoved: %s", route.getName()));
            refreshCastState(router);
        }
    };

    /**
     * Every failure, suspension or end path reports onApplicationDisconnected, so a normal stop
     * reports it twice: once from onSessionEnding and again from onSessionEnded. The starting and
     * resuming callbacks only log.
     */
    private final SessionManagerListener<CastSession> sessionManagerListener = new SessionManagerListener<CastSession>() {
        @Override
        public void onSessionEnded(CastSession session, int error) {
            Log.d(logTag,
                    "onSessionEnded() called with: " + "session = [" + session + "], error = [" + CastStatusCodes.getStatusCodeString(error) + "]");
            if (listener != null) listener.onApplicationDisconnected();
        }

        @Override
        public void onSessionEnding(CastSession session) {
            Log.d(logTag, "onSessionEnding() called with: session = [" + session + "]");
            if (listener != null) listener.onApplicationDisconnected();
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
            Log.d(logTag,
                    "onSessionResumeFailed() called with: " + "session = [" + session + "], error = [" + CastStatusCodes.getStatusCodeString(error) + "]");
            if (listener != null) listener.onApplicationDisconnected();
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            Log.d(logTag,
                    "onSessionResumed() called with: session = [" + session + "], wasSuspended = [" + wasSuspended + "]");
            // Same steps as onSessionStarted: keep the session, move the media callbacks onto its
            // client, then notify.
            currentCastSession = session;
            registerSessionCallbacks(session);
            if (listener != null) listener.onApplicationConnected(session);
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
            Log.d(logTag, "onSessionResuming() called with: session = [" + session + "], " +
                    "sessionId = [" + sessionId + "]");
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
            Log.d(logTag,
                    "onSessionStartFailed() called with: " + "session = [" + session + "], error = [" + CastStatusCodes.getStatusCodeString(error) + "]");
            if (listener != null) listener.onApplicationDisconnected();
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            Log.d(logTag, "onSessionStarted() called with: session = [" +
                    session + "], sessionId = [" + sessionId + "]");
            // The session is stored and the callbacks are registered before the listener is told,
            // so a listener that calls getState() or getCurrentCastSession() sees the new session.
            currentCastSession = session;
            registerSessionCallbacks(session);
            if (listener != null) listener.onApplicationConnected(session);
        }

        @Override
        public void onSessionStarting(CastSession session) {
            Log.d(logTag, "onSessionStarting() called with: session = [" + session + "]");
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
            String reasonString;
            // Any reason not matched below is logged as UNKNOWN_CAUSE; the listener is notified
            // the same way whatever the reason.
            switch (reason) {
                case 2:
                    reasonString = "CAUSE_NETWORK_LOST";
                    break;
                case 1:
                    reasonString = "CAUSE_SERVICE_DISCONNECTED";
                    break;
                default:
                    reasonString = "UNKNOWN_CAUSE";
            }
            Log.d(logTag,
                    "onSessionSuspended() called with: session = [" + session + "], reason = [" + reasonString + "]");
            if (listener != null) listener.onApplicationDisconnected();
        }
    };

    public CastManager(Context context) {
        this(context, "Chromecast");
    }

    public CastManager(Context appContext, final String logTag) {
        // Converted before use, so the shared CastContext and MediaRouter are looked up with the
        // application context and not a shorter-lived one.
        appContext = appContext.getApplicationContext();

        this.castContext = CastContext.getSharedInstance(appContext);

        this.sessionManager = castContext.getSessionManager();
        this.mediaRouter = MediaRouter.getInstance(appContext);

        // Built once and reused both for availability checks and for the router callback
        // registration.
        chromecastRouteSelector = new MediaRouteSelector.Builder()
                .addControlCategory(CastMediaControlIntent.categoryForCast("YOUR_RECEIVER_APP_ID"))
                .build();

        this.logTag = logTag;
    }

    /**
     * Example: a logged-in user casting an on-demand video, where checkPreViewUrl returns the
     * streaming URL and parseDuration gives 5400000, gets MEDIA_TYPE_MOVIE, STREAM_TYPE_BUFFERED
     * and that duration on both the metadata and the stream. If the user is logged out, or
     * checkPreViewUrl returns a different URL, no duration is set.
     */
    public static MediaInfo buildMediaInfo(final ProdcutList2.ProductsBean media, boolean isLive) {
        MediaMetadata movieMetadata;

        int formatType = media.getFormatType();

        // Only audio and video formats can be cast; any other format type throws, so callers must
        // filter first or catch IllegalStateException.
        if (formatType == ApiConstants.FormatType.Audio.getValue()) {
            movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_AUDIOBOOK_CHAPTER);
        } else if (formatType == ApiConstants.FormatType.Video.getValue()) {
            movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        } else {
            throw new IllegalStateException("\"" + media.getMainTitle() + "\" neither audio nor video type");
        }

        movieMetadata.putString(MediaMetadata.KEY_TITLE, media.getMainTitle());
        movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, media.getOnelinequote());

        // Each product image becomes a WebImage, in list order.
        for (final ProdcutList2.ProductsBean.ImagesBean image : media.getImages()) {
            movieMetadata.addImage(new WebImage(Uri.parse(image.getSrc())));
        }

        final int streamType;
        final String url;

        // Live items use the raw streaming URL; on-demand items go through
        // DetailUtils.checkPreViewUrl, which may return a different URL.
        if (isLive) {
            streamType = MediaInfo.STREAM_TYPE_LIVE;
            url = media.getStreamingurl();
        } else {
            streamType = MediaInfo.STREAM_TYPE_BUFFERED;
            url = DetailUtils.checkPreViewUrl(media);
        }

        // Duration is published only for a logged-in user playing the streaming URL itself. For
        // live items this reduces to the login check, because url is the streaming URL.
        boolean hasDuration = PrefMgr.get().isLoggedIn() &&
                (url.equals(media.getStreamingurl()));

        long duration = DetailUtils.parseDuration(media.getDurations());

        // A zero or negative parse result is treated as unknown and omitted, here and on the
        // builder below.
        if (hasDuration && duration > 0) {
            movieMetadata.putTimeMillis(MediaMetadata.KEY_SECTION_DURATION, duration);
        }

        // The content type is fixed to the HLS playlist MIME type whatever the format.
        MediaInfo.Builder builder = new MediaInfo.Builder(url)
                .setStreamType(streamType)
                .setContentType("application/x-mpegurl")
                .setMetadata(movieMetadata);

        if (hasDuration && duration > 0) {
            builder.setStreamDuration(duration);
        }

        return builder.build();
    }

    /**
     * Always builds a buffered movie item. Unlike the product overload, it has no login or format
     * check and never throws on format.
     */
    public static MediaInfo buildMediaInfo(final GetSegmentsForChapterResp.ResultBean media,
                                            String fallbackImageUrl) {
        final MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);

        mediaMetadata.putString(MediaMetadata.KEY_TITLE, media.getSegmentName());
        long duration = media.getDuration();
        if (duration > 0)
            mediaMetadata.putTimeMillis(MediaMetadata.KEY_SECTION_DURATION, duration);
        Log.d("Duration build info", media.getSegmentName() + ": " + DetailUtils.formatDuration(duration));

        // An image is added only when fallbackImageUrl is non-null; with null, the metadata
        // carries no image.
        String imageUrl = fallbackImageUrl;
        if (imageUrl != null) {
            Uri url = Uri.parse(imageUrl);
            mediaMetadata.addImage(new WebImage(url));
        }

        MediaInfo.Builder builder = new MediaInfo.Builder(media.getSegmentUrl())
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("application/x-mpegurl").setMetadata(mediaMetadata);
        if (duration > 0) builder.setStreamDuration(duration);

        return builder.build();
    }

    /**
     * Only NOT_CONNECTED and NO_DEVICES_AVAILABLE reach the connection listener; other cast states
     * produce no call.
     */
    private void onCastStateChanged(int castState) {
        if (listener == null) return;

        switch (castState) {

            case CastState.NOT_CONNECTED:
                listener.onCastDeviceConnected();
                break;

            case CastState.NO_DEVICES_AVAILABLE:
                listener.onCastDeviceDisconnected();
                break;

        }
    }

    /**
     * Called on each session start or resume and from onResume. Unregistering first keeps these
     * listeners on at most one client. If the new session has no remote client, the old listeners
     * stay removed and the registered fields stay null.
     */
    private void registerSessionCallbacks(CastSession session) {
        unregisterSessionCallbacks();
        // Register playback callbacks
        final RemoteMediaClient remoteMediaClient = session.getRemoteMediaClient();
        if (remoteMediaClient == null) return;

        final RemoteMediaClient.Listener mediaListener = new RemoteMediaClient.Listener() {
            @Override
            public void onMetadataUpdated() {
                Log.d("Chromecast mediaClient", "onMetadataUpdated()");
                // Reads playbackListener at event time, so setPlaybackListener takes effect on an
                // already registered client without re-registering.
                if (playbackListener == null) return;

                // getMediaInfo() is null before media is loaded; the resulting
                // NullPointerException is caught and the queue item's metadata is tried instead.
                try {
                    final MediaMetadata metadata = remoteMediaClient.getMediaInfo().getMetadata();
                    if (metadata != null) {
                        playbackListener.onMetaDataUpdated(metadata);
                        return;
                    }
                } catch (NullPointerException ignored) {
                }
                // Fall back to the metadata of the queue item
                RemoteMediaClient mediaClient = session.getRemoteMediaClient();
                // If the current item or its media is missing, the exception is swallowed and no
                // metadata callback fires.
                try {
                    final MediaMetadata metadata =
                            mediaClient.getCurrentItem().getMedia().getMetadata();
                    if (metadata != null) playbackListener.onMetaDataUpdated(metadata);
                } catch (NullPointerException e) {
                    // ignored
                }
            }

            @Override
            public void onPreloadStatusUpdated() {
                Log.d("Chromecast mediaClient", "onPreloadStatusUpdated()");
            }

            @Override
            public void onQueueStatusUpdated() {
                Log.d("Chromecast mediaClient",
                        String.format("onQueueStatusUpdated(%d item(-s))",
                                session.getRemoteMediaClient().getMediaQueue().getItemCount()));
                if (playbackListener == null) return;

                // Passes the whole session so the listener can read the queue from it.
                playbackListener.onQueueStatusUpdated(session);
            }

            @Override
            public void onSendingRemoteMediaRequest() {
                Log.d("Chromecast mediaClient", "onSendingRemoteMediaRequest()");
            }

            @Override
            public void onStatusUpdated() {
                CastPlayerState playerState;

                // Same mapping as getState(CastSession), so change both switches together. The
                // default label shares the UNKNOWN branch, so any unlisted value also maps to
                // UNKNOWN.
                switch (remoteMediaClient.getPlayerState()) {
                    case MediaStatus.PLAYER_STATE_PLAYING:
                        playerState = CastPlayerState.PLAYING;
                        break;

                    case MediaStatus.PLAYER_STATE_BUFFERING:
                        playerState = CastPlayerState.BUFFERING;
                        break;

                    case MediaStatus.PLAYER_STATE_LOADING:
                        playerState = CastPlayerState.LOADING;
                        break;

                    case MediaStatus.PLAYER_STATE_IDLE:
                        playerState = CastPlayerState.IDLE;
                        break;

                    default:
                    case MediaStatus.PLAYER_STATE_UNKNOWN:
                        playerState = CastPlayerState.UNKNOWN;
                        break;

                }

                Log.d("Chromecast mediaClient", "onStatusUpdated(), playerState = " + playerState);

                // PLAYING and BUFFERING take priority. LOADING has no callback. onPause fires for
                // IDLE, or for any other state when isPaused() is true.
                if (playbackListener != null) {
                    if (playerState == CastPlayerState.PLAYING)
                        playbackListener.onPlay();
                    else if (playerState == CastPlayerState.BUFFERING)
                        playbackListener.onLoading();
                    else if (playerState == CastPlayerState.IDLE || remoteMediaClient.isPaused()) {
                        playbackListener.onPause();
                    }

                }
            }

        };
        remoteMediaClient.addListener(mediaListener);

        // Forwards the receiver's position and duration to playbackListener when one is set.
        final RemoteMediaClient.ProgressListener progressListener = (position, duration) -> {
            if (playbackListener != null) playbackListener.onProgressChanged(position, duration);
        };
        // Requests progress updates every 1000 ms.
        remoteMediaClient.addProgressListener(progressListener, 1000);

        // Recorded only after both listeners are attached, so unregisterSessionCallbacks removes
        // exactly them.
        registeredClient = remoteMediaClient;
        registeredMediaListener = mediaListener;
        registeredProgressListener = progressListener;
    }

    /**
     * Does nothing when no client is registered, so repeated calls have no effect.
     */
    private void unregisterSessionCallbacks() {
        if (registeredClient == null) return;
        registeredClient.removeListener(registeredMediaListener);
        registeredClient.removeProgressListener(registeredProgressListener);
        registeredClient = null;
        registeredMediaListener = null;
        registeredProgressListener = null;
    }

    public CastSession getCurrentCastSession() {
        return currentCastSession;
    }

    public CastPlayerState getState() {
        // UNKNOWN when no session is held, for example before onResume or after onPause.
        if (currentCastSession == null) {
            return CastPlayerState.UNKNOWN;
        }

        return getState(currentCastSession);
    }

    /**
     * Queries the client's current player state directly and returns UNKNOWN when the session has
     * no remote media client.
     */
    public CastPlayerState getState(CastSession session) {
        final RemoteMediaClient remoteMediaClient = session.getRemoteMediaClient();
        if (remoteMediaClient == null) return CastPlayerState.UNKNOWN;

        CastPlayerState playerState;

        switch (remoteMediaClient.getPlayerState()) {
            case MediaStatus.PLAYER_STATE_PLAYING:
                playerState = CastPlayerState.PLAYING;
                break;

            case MediaStatus.PLAYER_STATE_BUFFERING:
                playerState = CastPlayerState.BUFFERING;
                break;

            case MediaStatus.PLAYER_STATE_LOADING:
                playerState = CastPlayerState.LOADING;
                break;

            case MediaStatus.PLAYER_STATE_IDLE:
                playerState = CastPlayerState.IDLE;
                break;

            default:
            case MediaStatus.PLAYER_STATE_UNKNOWN:
                playerState = CastPlayerState.UNKNOWN;
                break;

        }

        return playerState;
    }

    /**
     * Forgets the session and detaches everything onResume attached, plus the media callbacks. The
     * route callback from setDiscoverListener is left alone, so discovery keeps running until a
     * null discover listener is set.
     */
    public void onPause() {
        currentCastSession = null;
        sessionManager.removeSessionManagerListener(sessionManagerListener, CastSession.class);
        castContext.removeCastStateListener(castStateListener);
        unregisterSessionCallbacks();
    }

    /**
     * Re-attaches the session and cast-state listeners and adopts any existing session. That
     * session gets media callbacks but no onApplicationConnected call.
     */
    public void onResume() {
        // Get the current cast session or keep null
        sessionManager.addSessionManagerListener(sessionManagerListener, CastSession.class);
        castContext.addCastStateListener(castStateListener);
        currentCastSession = sessionManager.getCurrentCastSession();

        if (currentCastSession == null) return;

        registerSessionCallbacks(currentCastSession);
    }

    /**
     * Replaces any previous listener; null is allowed and silences connection callbacks.
     */
    public void setCastListener(CastPlayerConnectionListener newListener) {
        listener = newListener;
    }

    /**
     * A non-null listener starts an active scan for matching routes; null removes the callback and
     * stops the scan. No state is reported when the listener is set, only on the next route add,
     * change or removal.
     */
    public void setDiscoverListener(CastDiscoverListener listener) {
        this.discoverListener = listener;

        if (listener == null) {
            mediaRouter.removeCallback(routerCallback);
        } else {
            mediaRouter.addCallback(chromecastRouteSelector, routerCallback,
                    MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN);
        }
    }

    /**
     * Takes effect at once for registered client callbacks, which read this field on each event.
     */
    public void setPlaybackListener(PlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }
}
