// Stands in for JW Player's ViewableEvent: fired when the player view becomes shown on screen or stops being shown.
package com.longtailvideo.jwplayer.events;

public class ViewableEvent {

    private final boolean viewable;

    public ViewableEvent(boolean viewable) {
        this.viewable = viewable;
    }

    public boolean getViewability() {
        return viewable;
    }
}
