// Stands in for Cast's RemoteMediaClient together with the media player of the simulated Cast
// receiver: it keeps the loaded queue, the current item, the player state and the stream position,
// which advances with the clock while playing. When an item has played to its stream duration the
// queue moves on to the next item (paused there unless that item autoplays); after the last one the
// player is idle. Items keep the ids the app gives them; nothing is preloaded. Listeners and result
// callbacks are called on the main thread, as the real client does.
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Every request is settled in-process before it returns, so each PendingResult is already final;
 * Cast's client instead sends requests to the receiver and completes them on its reply. Custom
 * data is never read.
 */
public class RemoteMediaClient {

    public interface Listener {
        void onStatusUpdated();

        void onMetadataUpdated();

        void onQueueStatusUpdated();

        void onPreloadStatusUpdated();

        void onSendingRemoteMediaRequest();
    }

    public interface ProgressListener {
        void onProgressUpdated(long progressMs, long durationMs);
    }

    public interface MediaChannelResult extends Result {
    }

    private final Session session;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new ArrayList<>();
    private final List<ProgressListener> progressListeners = new ArrayList<>();
    private final MediaQueue mediaQueue = new MediaQueue(this);
    private final List<MediaQueueItem> queue = new ArrayList<>();
    private MediaQueueData queueData;
    // null until something is loaded
    private MediaStatus mediaStatus;
    private int currentItemId;
    private int playerState = MediaStatus.PLAYER_STATE_IDLE;
    // the stream position at positionTime (SystemClock.elapsedRealtime)
    private long position;
    private long positionTime;

    /**
     * Made by the stand-in CastSession; the receiver answers while that session lasts.
     */
    public RemoteMediaClient(Session session) {
        this.session = session;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public boolean addProgressListener(ProgressListener listener, long updateIntervalMs) {
        progressListeners.add(listener);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!sessionLasts() || !progressListeners.contains(listener)) {
                    return;
                }
                advance();
                MediaQueueItem item = getCurrentItem();
                if (item != null) {
                    listener.onProgressUpdated(position, item.getMedia().getStreamDuration());
                }
                mainHandler.postDelayed(this, updateIntervalMs);
            }
        }, updateIntervalMs);
        return true;
    }

    public void removeProgressListener(ProgressListener listener) {
        progressListeners.remove(listener);
    }

    public PendingResult<MediaChannelResult> load(MediaLoadRequestData loadRequestData) {
        sendingRequest();
        // Only the request's queue data is read: Cast's client can also load a lone MediaInfo with
        // no queue, which this stub does not take.
        MediaQueueData data = loadRequestData.getQueueData();
        queue.clear();
        queue.addAll(data.getItems());
        queueData = data;
        currentItemId = queue.get(data.getStartIndex()).getItemId();
        moveTo(loadRequestData.getCurrentTime());
        playerState = Boolean.FALSE.equals(loadRequestData.getAutoplay())
                ? MediaStatus.PLAYER_STATE_PAUSED : MediaStatus.PLAYER_STATE_PLAYING;
        publish(true);
        return answer(Status.RESULT_SUCCESS);
    }

    public PendingResult<MediaChannelResult> play() {
        return changePlayerState(MediaStatus.PLAYER_STATE_PLAYING);
    }

    public PendingResult<MediaChannelResult> pause() {
        return changePlayerState(MediaStatus.PLAYER_STATE_PAUSED);
    }

    public void togglePlayback() {
        if (playerState == MediaStatus.PLAYER_STATE_PLAYING) {
            pause();
        } else {
            play();
        }
    }

    public PendingResult<MediaChannelResult> seek(MediaSeekOptions options) {
        sendingRequest();
        if (mediaStatus == null) {
            return answer(nothingLoaded());
        }
        // Only the position is used; Cast also applies the options' resume state (play, pause or
        // unchanged), which is ignored here.
        moveTo(options.getPosition());
        publish(false);
        return answer(Status.RESULT_SUCCESS);
    }

    public PendingResult<MediaChannelResult> queueJumpToItem(int itemId, JSONObject customData) {
        sendingRequest();
        if (indexOf(itemId) < 0) {
            return answer(new Status(CommonStatusCodes.ERROR, "No item " + itemId + " in the queue"));
        }
        currentItemId = itemId;
        moveTo(0);
        playerState = MediaStatus.PLAYER_STATE_PLAYING;
        publish(true);
        return answer(Status.RESULT_SUCCESS);
    }

    public PendingResult<MediaChannelResult> queueNext(JSONObject customData) {
        return queueJumpToIndex(indexOf(currentItemId) + 1, customData);
    }

    public PendingResult<MediaChannelResult> queuePrev(JSONObject customData) {
        return queueJumpToIndex(indexOf(currentItemId) - 1, customData);
    }

    /**
     * Replaces the queued items that have the same ids.
     */
    public PendingResult<MediaChannelResult> queueUpdateItems(MediaQueueItem[] itemsToUpdate, JSONObject customData) {
        sendingRequest();
        for (MediaQueueItem item : itemsToUpdate) {
            int index = indexOf(item.getItemId());
            if (index >= 0) {
                queue.set(index, item);
            }
        }
        publish(true);
        return answer(Status.RESULT_SUCCESS);
    }

    /**
     * When the current item goes, the first remaining item after it plays; with none the player
     * is idle.
     */
    public PendingResult<MediaChannelResult> queueRemoveItems(int[] itemIdsToRemove, JSONObject customData) {
        sendingRequest();
        advance();
        int current = indexOf(currentItemId);
        boolean currentRemoved = false;
        for (int itemId : itemIdsToRemove) {
            int index = indexOf(itemId);
            if (index >= 0) {
                queue.remove(index);
                currentRemoved |= itemId == currentItemId;
                if (index < current) {
                    current--;
                }
            }
        }
        if (currentRemoved) {
            if (current < queue.size()) {
                currentItemId = queue.get(current).getItemId();
                moveTo(0);
            } else {
                playerState = MediaStatus.PLAYER_STATE_IDLE;
            }
        }
        publish(true);
        return answer(Status.RESULT_SUCCESS);
    }

    public MediaQueueItem getCurrentItem() {
        int index = mediaStatus == null ? -1 : indexOf(currentItemId);
        return index < 0 ? null : queue.get(index);
    }

    public MediaInfo getMediaInfo() {
        MediaQueueItem item = getCurrentItem();
        return item == null ? null : item.getMedia();
    }

    public MediaQueue getMediaQueue() {
        return mediaQueue;
    }

    public MediaStatus getMediaStatus() {
        return mediaStatus;
    }

    public int getPlayerState() {
        return playerState;
    }

    public boolean isPaused() {
        return playerState == MediaStatus.PLAYER_STATE_PAUSED;
    }

    List<MediaQueueItem> queueItems() {
        return queue;
    }

    private PendingResult<MediaChannelResult> changePlayerState(int newState) {
        sendingRequest();
        if (mediaStatus == null) {
            return answer(nothingLoaded());
        }
        advance();
        playerState = newState;
        publish(false);
        return answer(Status.RESULT_SUCCESS);
    }

    private PendingResult<MediaChannelResult> queueJumpToIndex(int index, JSONObject customData) {
        if (index < 0 || index >= queue.size()) {
            sendingRequest();
            return answer(new Status(CommonStatusCodes.ERROR, "No item there in the queue"));
        }
        return queueJumpToItem(queue.get(index).getItemId(), customData);
    }

    /**
     * Brings the position up to the clock; an item played to its end hands over to the next.
     */
    private void advance() {
        long now = SystemClock.elapsedRealtime();
        if (playerState == MediaStatus.PLAYER_STATE_PLAYING) {
            position += now - positionTime;
            MediaQueueItem item = getCurrentItem();
            long duration = item == null ? -1 : item.getMedia().getStreamDuration();
            if (duration > 0 && position >= duration) {
                int next = indexOf(currentItemId) + 1;
                if (next < queue.size()) {
                    currentItemId = queue.get(next).getItemId();
                    position = 0;
                    playerState = queue.get(next).getAutoplay()
                            ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED;
                } else {
                    position = duration;
                    playerState = MediaStatus.PLAYER_STATE_IDLE;
                }
                publish(true);
            }
        }
        positionTime = now;
    }

    private void moveTo(long newPosition) {
        position = newPosition;
        positionTime = SystemClock.elapsedRealtime();
    }

    private int indexOf(int itemId) {
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).getItemId() == itemId) {
                return i;
            }
        }
        return -1;
    }

    private boolean sessionLasts() {
        return session.isConnected() || session.isConnecting();
    }

    private static Status nothingLoaded() {
        return new Status(CommonStatusCodes.ERROR, "Nothing is loaded on the receiver");
    }

    private void sendingRequest() {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onSendingRemoteMediaRequest();
        }
    }

    /**
     * The receiver reports its new status; a change of item or queue also brings new metadata and
     * queue status.
     */
    private void publish(boolean itemOrQueueChanged) {
        mediaStatus = new MediaStatus(currentItemId, queueData);
        mainHandler.post(() -> {
            if (!sessionLasts()) {
                return;
            }
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onStatusUpdated();
                if (itemOrQueueChanged) {
                    listener.onMetadataUpdated();
                    listener.onQueueStatusUpdated();
                }
            }
        });
    }

    private PendingResult<MediaChannelResult> answer(Status status) {
        return new Answer(() -> status);
    }

    /**
     * The receiver has already answered; the callback hears of it on the main thread.
     */
    private final class Answer extends PendingResult<MediaChannelResult> {

        private final MediaChannelResult result;
        private boolean canceled;

        Answer(MediaChannelResult result) {
            this.result = result;
        }

        @Override
        public MediaChannelResult await() {
            return result;
        }

        @Override
        public MediaChannelResult await(long time, TimeUnit unit) {
            return result;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public void setResultCallback(ResultCallback<? super MediaChannelResult> callback) {
            mainHandler.post(() -> {
                if (!canceled) {
                    callback.onResult(result);
                }
            });
        }

        @Override
        public void setResultCallback(ResultCallback<? super MediaChannelResult> callback, long time, TimeUnit unit) {
            // The time limit is ignored because the result already exists; Cast's client reports a
            // timeout when no result arrives in time.
            setResultCallback(callback);
        }
    }
}
