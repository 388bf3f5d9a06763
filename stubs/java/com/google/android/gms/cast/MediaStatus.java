// Stands in for Cast's MediaStatus: the receiver's status after its last change (current item and
// queue); the player state constants of the receiver.
package com.google.android.gms.cast;

public class MediaStatus {

    public static final int PLAYER_STATE_UNKNOWN = 0;
    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;
    public static final int PLAYER_STATE_BUFFERING = 4;
    public static final int PLAYER_STATE_LOADING = 5;

    private final int currentItemId;
    private final MediaQueueData queueData;

    /**
     * Made by the stand-in RemoteMediaClient on each change of the receiver.
     */
    public MediaStatus(int currentItemId, MediaQueueData queueData) {
        this.currentItemId = currentItemId;
        this.queueData = queueData;
    }

    public int getCurrentItemId() {
        return currentItemId;
    }

    public MediaQueueData getQueueData() {
        return queueData;
    }
}
