// Stands in for JW Player's SeekEvent: fired when the player seeks; the position is the one before the seek, in seconds.
package com.longtailvideo.jwplayer.events;

public class SeekEvent {

    private final double position;

    public SeekEvent(double position) {
        this.position = position;
    }

    public double getPosition() {
        return position;
    }
}
