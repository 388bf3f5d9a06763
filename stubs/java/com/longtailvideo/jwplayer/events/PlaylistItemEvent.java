// Stands in for JW Player's PlaylistItemEvent: fired when an item of the playlist is loaded, with its index.
package com.longtailvideo.jwplayer.events;

public class PlaylistItemEvent {

    private final int index;

    public PlaylistItemEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
