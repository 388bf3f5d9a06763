// Stands in for JW Player's PlaylistItem: one media file of a playlist, with its poster image and start time.
package com.longtailvideo.jwplayer.media.playlists;

public class PlaylistItem {

    private String file;
    private String image;
    private double startTime;

    public PlaylistItem(String file) {
        this.file = file;
    }

    public String getFile() {
        return file;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /** Seconds from which the item starts playing when it is loaded. */
    public double getStartTime() {
        return startTime;
    }

    public void setStartTime(double startTime) {
        this.startTime = startTime;
    }

    public static class Builder {

        private String file;
        private double startTime;

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder startTime(double startTime) {
            this.startTime = startTime;
            return this;
        }

        public PlaylistItem build() {
            PlaylistItem item = new PlaylistItem(file);
            item.setStartTime(startTime);
            return item;
        }
    }
}
