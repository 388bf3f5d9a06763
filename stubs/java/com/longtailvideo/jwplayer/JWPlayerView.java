// Stands in for JW Player's JWPlayerView. It decodes and draws nothing: it keeps the playlist, the current
// item, position, duration, state and fullscreen flag, and calls the registered listeners on the main thread
// as play, pause, seek, time, complete, playlist-item, fullscreen, viewable (attached and shown), ready and
// error events happen. Position runs on the uptime clock while playing; a seek starts a paused or idle item
// playing, as the player's seek does. An item's duration is read from its
// media header with MediaMetadataRetriever on a worker thread (the player is BUFFERING meanwhile); an item
// whose media cannot be opened gives an error event, one whose duration is unknown (a live stream) plays on.
package com.longtailvideo.jwplayer;

import android.content.Context;
import android.content.ContextWrapper;
import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.CompleteEvent;
import com.longtailvideo.jwplayer.events.ErrorEvent;
import com.longtailvideo.jwplayer.events.FullscreenEvent;
import com.longtailvideo.jwplayer.events.PauseEvent;
import com.longtailvideo.jwplayer.events.PlayEvent;
import com.longtailvideo.jwplayer.events.PlaylistItemEvent;
import com.longtailvideo.jwplayer.events.ReadyEvent;
import com.longtailvideo.jwplayer.events.SeekEvent;
import com.longtailvideo.jwplayer.events.SetupErrorEvent;
import com.longtailvideo.jwplayer.events.TimeEvent;
import com.longtailvideo.jwplayer.events.ViewableEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.fullscreen.DefaultFullscreenHandler;
import com.longtailvideo.jwplayer.fullscreen.FullscreenHandler;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.player.ExoPlayerSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class JWPlayerView extends FrameLayout {

    private static final String VERSION = "3.0.0-standin";
    private static final long TIME_EVENT_INTERVAL_MS = 100;

    private static final ExecutorService MEDIA_PROBE = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "jwplayer-media-probe");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExoPlayerSettings exoPlayerSettings = new ExoPlayerSettings();

    private final Set<VideoPlayerEvents.OnCompleteListener> completeListeners = new CopyOnWriteArraySet<>();
    private final Set<VideoPlayerEvents.OnErrorListener> errorListeners = new CopyOnWriteArraySet<>();
    private final Set<VideoPlayerEvents.OnFullscreenListener> fullscreenListeners = new CopyOnWriteArraySet<>();
    private final Set<VideoPlayerEvents.OnPauseListener> pauseListeners = new CopyOnWriteArraySet<>();
    private final Set<VideoPlayerEvents.OnPlayListener> playListeners = new CopyOnWriteArraySet<>();
    private final Set<VideoPlayerEvents.OnPlaylistItemListener> playlistItemListeners = new CopyOnWriteArraySet<>();
    private final Set<VideoPlayerEvents.OnReadyListener> readyListeners = new CopyOnWriteArraySet<>();
    private final Set<VideoPlayerEvents.OnSeekListener> seekListeners = new CopyOnWriteArraySet<>();
    private final Set<VideoPlayerEvents.OnSetupErrorListener> setupErrorListeners = new CopyOnWriteArraySet<>();
    private final Set<VideoPlayerEvents.OnTimeListener> timeListeners = new CopyOnWriteArraySet<>();
    private final Set<VideoPlayerEvents.OnViewableListener> viewableListeners = new CopyOnWriteArraySet<>();

    private final List<PlaylistItem> playlist = new ArrayList<>();
    private int index = -1;
    private PlayerState state = PlayerState.IDLE;
    /** Seconds at {@link #anchorUptime}; while playing the position grows with the uptime clock. */
    private double position;
    private long anchorUptime;
    /** Seconds; negative while unknown. */
    private double duration = -1;
    /** Bumped whenever another item is loaded, so that a late media probe of the old item is dropped. */
    private int itemGeneration;
    private boolean mediaLoaded;
    private boolean mediaLoading;

    private boolean setUp;
    private boolean destroyed;
    private boolean fullscreen;
    private boolean backgroundAudio;
    private boolean windowVisible;
    private boolean viewable;
    private FullscreenHandler fullscreenHandler;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != PlayerState.PLAYING) return;
            double now = currentPosition();
            fire(timeListeners, listener -> listener.onTime(new TimeEvent()));
            if (duration > 0 && now >= duration) {
                completeItem();
            } else {
                mainHandler.postDelayed(this, TIME_EVENT_INTERVAL_MS);
            }
        }
    };

    public JWPlayerView(Context context, PlayerConfig playerConfig) {
        super(context);
        addRenderSurface(context);
        if (playerConfig != null) {
            setup(playerConfig);
        }
    }

    public JWPlayerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        addRenderSurface(context);
    }

    /** The (empty) surface the real player renders video into: the view's first child. */
    private void addRenderSurface(Context context) {
        addView(new View(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public String getVersionCode() {
        return VERSION;
    }

    public ExoPlayerSettings getExoPlayerSettings() {
        return exoPlayerSettings;
    }

    // ---- set up and load ----

    public void setup(PlayerConfig playerConfig) {
        setUp = true;
        List<PlaylistItem> items = playerConfig.getPlaylist();
        if (items.isEmpty()) {
            unload();
            playlist.clear();
            index = -1;
            fire(setupErrorListeners, listener -> listener.onSetupError(new SetupErrorEvent("No playable sources found")));
            return;
        }
        replacePlaylist(items);
        fire(readyListeners, listener -> listener.onReady(new ReadyEvent()));
        final boolean nowViewable = viewable;
        fire(viewableListeners, listener -> listener.onViewable(new ViewableEvent(nowViewable)));
        reportItem();
        if (playerConfig.getAutostart()) {
            play();
        } else if (playerConfig.getPreload()) {
            loadMedia();
        }
    }

    public void load(PlaylistItem playlistItem) {
        List<PlaylistItem> items = new ArrayList<>();
        items.add(playlistItem);
        replacePlaylist(items);
        reportItem();
    }

    private void replacePlaylist(List<PlaylistItem> items) {
        playlist.clear();
        playlist.addAll(items);
        moveTo(0);
    }

    /** Makes the item at {@code newIndex} current, at its start time, not yet loaded. */
    private void moveTo(int newIndex) {
        unload();
        index = newIndex;
        position = playlist.get(newIndex).getStartTime();
    }

    private void selectItem(int newIndex) {
        moveTo(newIndex);
        reportItem();
    }

    private void reportItem() {
        final int current = index;
        fire(playlistItemListeners, listener -> listener.onPlaylistItem(new PlaylistItemEvent(current)));
    }

    private void unload() {
        mainHandler.removeCallbacks(tick);
        itemGeneration++;
        mediaLoaded = false;
        mediaLoading = false;
        duration = -1;
        state = PlayerState.IDLE;
    }

    // ---- playback ----

    public void play() {
        if (destroyed || index < 0) return;
        switch (state) {
            case PLAYING:
            case BUFFERING:
                return;
            case COMPLETE:
                // Playing again after the end of the playlist starts it from the first item.
                selectItem(0);
                break;
            default:
                break;
        }
        PlayerState oldState = state;
        if (mediaLoaded) {
            // Starting from idle passes through buffering, so a play event comes from BUFFERING or PAUSED.
            startPlaying(oldState == PlayerState.IDLE ? PlayerState.BUFFERING : oldState);
        } else {
            state = PlayerState.BUFFERING;
            loadMedia();
        }
    }

    public void pause() {
        if (state != PlayerState.PLAYING && state != PlayerState.BUFFERING) return;
        PlayerState oldState = state;
        position = currentPosition();
        mainHandler.removeCallbacks(tick);
        state = PlayerState.PAUSED;
        fire(pauseListeners, listener -> listener.onPause(new PauseEvent(oldState)));
    }

    /** Stops playback and unloads the media; a later play() starts the current item from its beginning. */
    public void stop() {
        if (index < 0) return;
        unload();
        position = 0;
    }

    /** Plays the item at {@code index} of the playlist. */
    public void playlistItem(int index) {
        if (destroyed || index < 0 || index >= playlist.size()) return;
        selectItem(index);
        play();
    }

    public void seek(double position) {
        if (index < 0) return;
        double from = currentPosition();
        double to = Math.max(0, position);
        if (duration > 0) to = Math.min(to, duration);
        this.position = to;
        anchorUptime = SystemClock.uptimeMillis();
        fire(seekListeners, listener -> listener.onSeek(new SeekEvent(from)));
        if (state == PlayerState.PAUSED || state == PlayerState.IDLE) play();
    }

    public double getPosition() {
        return currentPosition();
    }

    public PlayerState getState() {
        return state;
    }

    public int getPlaylistIndex() {
        return index;
    }

    public PlaylistItem getPlaylistItem() {
        return index < 0 ? null : playlist.get(index);
    }

    private double currentPosition() {
        if (state != PlayerState.PLAYING) return position;
        double now = position + (SystemClock.uptimeMillis() - anchorUptime) / 1000.0;
        return duration > 0 ? Math.min(now, duration) : now;
    }

    private void startPlaying(PlayerState oldState) {
        state = PlayerState.PLAYING;
        anchorUptime = SystemClock.uptimeMillis();
        fire(playListeners, listener -> listener.onPlay(new PlayEvent(oldState)));
        mainHandler.removeCallbacks(tick);
        mainHandler.postDelayed(tick, TIME_EVENT_INTERVAL_MS);
    }

    private void completeItem() {
        position = duration;
        mainHandler.removeCallbacks(tick);
        state = PlayerState.COMPLETE;
        fire(completeListeners, listener -> listener.onComplete(new CompleteEvent()));
        if (index < playlist.size() - 1) {
            selectItem(index + 1);
            play();
        }
    }

    /** Reads the current item's media header on the worker thread; the result comes back on the main thread. */
    private void loadMedia() {
        if (mediaLoaded || mediaLoading) return;
        mediaLoading = true;
        final int generation = itemGeneration;
        final String file = playlist.get(index).getFile();
        final Context appContext = getContext().getApplicationContext();
        MEDIA_PROBE.execute(() -> {
            double seconds = -1;
            Exception failure = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if (file == null || file.isEmpty()) {
                    throw new IllegalArgumentException("Playlist item has no file");
                }
                Uri uri = Uri.parse(file);
                String scheme = uri.getScheme();
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    retriever.setDataSource(file, new HashMap<>());
                } else if (scheme == null) {
                    retriever.setDataSource(file);
                } else if ("file".equalsIgnoreCase(scheme)) {
                    retriever.setDataSource(uri.getPath());
                } else {
                    retriever.setDataSource(appContext, uri);
                }
                String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (millis != null) seconds = Long.parseLong(millis) / 1000.0;
            } catch (Exception e) {
                failure = e;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // nothing was opened
                }
            }
            final double mediaDuration = seconds;
            final Exception mediaFailure = failure;
            mainHandler.post(() -> onMediaLoaded(generation, mediaDuration, mediaFailure));
        });
    }

    private void onMediaLoaded(int generation, double mediaDuration, Exception failure) {
        if (destroyed || generation != itemGeneration) return;
        mediaLoading = false;
        if (failure != null) {
            // Reported when playback waits for this media; a preload failure shows on the next play().
            if (state == PlayerState.BUFFERING) {
                state = PlayerState.IDLE;
                String message = "Cannot load media: " + failure.getMessage();
                fire(errorListeners, listener -> listener.onError(new ErrorEvent(message, failure)));
            }
            return;
        }
        mediaLoaded = true;
        duration = mediaDuration;
        if (state == PlayerState.BUFFERING) {
            startPlaying(PlayerState.BUFFERING);
        }
    }

    // ---- fullscreen ----

    public void setFullscreen(boolean state, boolean allowRotation) {
        if (state == fullscreen) return;
        fullscreen = state;
        FullscreenHandler handler = fullscreenHandler;
        if (handler == null) {
            Activity activity = findActivity(getContext());
            if (activity != null) handler = fullscreenHandler = new DefaultFullscreenHandler(activity, this);
        }
        if (handler != null) {
            handler.onAllowRotationChanged(allowRotation);
            if (state) {
                handler.onFullscreenRequested();
            } else {
                handler.onFullscreenExitRequested();
            }
        }
        fire(fullscreenListeners, listener -> listener.onFullscreen(new FullscreenEvent(state)));
    }

    public boolean getFullscreen() {
        return fullscreen;
    }

    public void setFullscreenHandler(FullscreenHandler fullscreenHandler) {
        this.fullscreenHandler = fullscreenHandler;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // ---- host lifecycle and visibility ----

    /** Whether playback goes on while the player's window is hidden (the app in the background). */
    public void setBackgroundAudio(boolean backgroundAudio) {
        this.backgroundAudio = backgroundAudio;
    }

    public void onResume() {
        updateViewability();
    }

    /** Releases the player: playback stops and no listener is called any more. */
    public void onDestroy() {
        if (index >= 0) stop();
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateViewability();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        updateViewability();
    }

    /** The window going out of sight (the app to the background) pauses playback unless background audio is on. */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (windowVisible && visibility != VISIBLE && !backgroundAudio) {
            pause();
        }
        windowVisible = visibility == VISIBLE;
    }

    /** Called when this view or one of its ancestors is shown or hidden. */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateViewability();
    }

    private void updateViewability() {
        boolean nowViewable = !destroyed && isAttachedToWindow() && isShown();
        if (nowViewable == viewable) return;
        viewable = nowViewable;
        if (setUp) {
            fire(viewableListeners, listener -> listener.onViewable(new ViewableEvent(nowViewable)));
        }
    }

    // ---- listeners ----

    public void addOnCompleteListener(VideoPlayerEvents.OnCompleteListener listener) {
        completeListeners.add(listener);
    }

    public void addOnErrorListener(VideoPlayerEvents.OnErrorListener listener) {
        errorListeners.add(listener);
    }

    public void addOnFullscreenListener(VideoPlayerEvents.OnFullscreenListener listener) {
        fullscreenListeners.add(listener);
    }

    public void addOnPauseListener(VideoPlayerEvents.OnPauseListener listener) {
        pauseListeners.add(listener);
    }

    public void addOnPlayListener(VideoPlayerEvents.OnPlayListener listener) {
        playListeners.add(listener);
    }

    public void addOnPlaylistItemListener(VideoPlayerEvents.OnPlaylistItemListener listener) {
        playlistItemListeners.add(listener);
    }

    public void addOnReadyListener(VideoPlayerEvents.OnReadyListener listener) {
        readyListeners.add(listener);
    }

    public void removeOnReadyListener(VideoPlayerEvents.OnReadyListener listener) {
        readyListeners.remove(listener);
    }

    public void addOnSeekListener(VideoPlayerEvents.OnSeekListener listener) {
        seekListeners.add(listener);
    }

    public void addOnSetupErrorListener(VideoPlayerEvents.OnSetupErrorListener listener) {
        setupErrorListeners.add(listener);
    }

    public void addOnTimeListener(VideoPlayerEvents.OnTimeListener listener) {
        timeListeners.add(listener);
    }

    public void addOnViewableListener(VideoPlayerEvents.OnViewableListener listener) {
        viewableListeners.add(listener);
    }

    public void removeOnViewableListener(VideoPlayerEvents.OnViewableListener listener) {
        viewableListeners.remove(listener);
    }

    private interface Delivery<L> {
        void on(L listener);
    }

    /**
     * Events reach the listeners registered at delivery time (each listener once, however often it was
     * added), on the main thread, in the order they happened.
     */
    private <L> void fire(final Set<L> listeners, final Delivery<L> delivery) {
        mainHandler.post(() -> {
            if (destroyed) return;
            for (L listener : listeners) {
                delivery.on(listener);
            }
        });
    }
}
