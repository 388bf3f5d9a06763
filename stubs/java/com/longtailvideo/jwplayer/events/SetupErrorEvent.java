// Stands in for JW Player's SetupErrorEvent: fired when setup is given a configuration with nothing to play.
package com.longtailvideo.jwplayer.events;

public class SetupErrorEvent {

    private final String message;

    public SetupErrorEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
