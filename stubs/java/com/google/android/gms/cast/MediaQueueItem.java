// Stands in for Cast's MediaQueueItem: one entry of the receiver's queue. The stand-in receiver
// keeps the item id the app gives it and does not preload.
package com.google.android.gms.cast;

public class MediaQueueItem {

    private final MediaInfo media;
    private int itemId;
    private boolean autoplay = true;
    private double preloadTime;
    private double playbackDuration;

    private MediaQueueItem(MediaInfo media) {
        this.media = media;
    }

    public int getItemId() {
        return itemId;
    }

    public MediaInfo getMedia() {
        return media;
    }

    /**
     * Whether playback goes on by itself when the queue reaches this item.
     */
    public boolean getAutoplay() {
        return autoplay;
    }

    public static class Builder {

        private final MediaQueueItem item;

        public Builder(MediaInfo media) {
            item = new MediaQueueItem(media);
        }

        public Builder setItemId(int itemId) {
            item.itemId = itemId;
            return this;
        }

        public Builder setAutoplay(boolean autoplay) {
            item.autoplay = autoplay;
            return this;
        }

        public Builder setPreloadTime(double preloadTime) {
            item.preloadTime = preloadTime;
            return this;
        }

        public Builder setPlaybackDuration(double playbackDuration) {
            item.playbackDuration = playbackDuration;
            return this;
        }

        public MediaQueueItem build() {
            return item;
        }
    }
}
