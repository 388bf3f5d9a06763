// Stands in for Cast's MediaQueueData: the queue a load request puts on the receiver.
package com.google.android.gms.cast;

import java.util.ArrayList;
import java.util.List;

public class MediaQueueData {

    private String queueId;
    /**
     * Stored but never readable in this stub, unlike Cast's MediaQueueData, which has
     * getQueueType.
     */
    private int queueType;
    private int startIndex;
    private List<MediaQueueItem> items = new ArrayList<>();

    public String getQueueId() {
        return queueId;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public List<MediaQueueItem> getItems() {
        return items;
    }

    public static class Builder {

        private final MediaQueueData data = new MediaQueueData();

        public Builder setItems(List<MediaQueueItem> items) {
            data.items = new ArrayList<>(items);
            return this;
        }

        public Builder setStartIndex(int startIndex) {
            data.startIndex = startIndex;
            return this;
        }

        public Builder setQueueType(int queueType) {
            data.queueType = queueType;
            return this;
        }

        public Builder setQueueId(String queueId) {
            data.queueId = queueId;
            return this;
        }

        public MediaQueueData build() {
            return data;
        }
    }
}
