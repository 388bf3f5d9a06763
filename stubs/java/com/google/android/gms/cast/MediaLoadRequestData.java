// Stands in for Cast's MediaLoadRequestData: a queue to load, where to start and whether to play.
package com.google.android.gms.cast;

/**
 * This stub carries only a queue, an autoplay flag and a start time, unlike Cast's class, which
 * also takes a single MediaInfo through setMediaInfo.
 */
public class MediaLoadRequestData {

    private MediaQueueData queueData;
    private Boolean autoplay = true;
    private long currentTime;

    public MediaQueueData getQueueData() {
        return queueData;
    }

    public Boolean getAutoplay() {
        return autoplay;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public static class Builder {

        private final MediaLoadRequestData request = new MediaLoadRequestData();

        public Builder setQueueData(MediaQueueData queueData) {
            request.queueData = queueData;
            return this;
        }

        public Builder setAutoplay(Boolean autoplay) {
            request.autoplay = autoplay;
            return this;
        }

        public Builder setCurrentTime(long currentTime) {
            request.currentTime = currentTime;
            return this;
        }

        public MediaLoadRequestData build() {
            return request;
        }
    }
}
