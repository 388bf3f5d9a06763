// Stands in for Cast's MediaQueue: the queue loaded on the receiver of one RemoteMediaClient.
package com.google.android.gms.cast.framework.media;

import java.util.List;

import com.google.android.gms.cast.MediaQueueItem;

/**
 * Ids and count come straight from the client's list, never fetched.
 */
public class MediaQueue {

    private final RemoteMediaClient remoteMediaClient;

    MediaQueue(RemoteMediaClient remoteMediaClient) {
        this.remoteMediaClient = remoteMediaClient;
    }

    public int getItemCount() {
        return remoteMediaClient.queueItems().size();
    }

    public int[] getItemIds() {
        List<MediaQueueItem> items = remoteMediaClient.queueItems();
        int[] ids = new int[items.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = items.get(i).getItemId();
        }
        return ids;
    }
}
