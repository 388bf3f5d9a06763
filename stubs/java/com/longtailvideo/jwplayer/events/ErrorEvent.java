// Stands in for JW Player's ErrorEvent: fired when the media of an item cannot be loaded.
package com.longtailvideo.jwplayer.events;

public class ErrorEvent {

    private final String message;
    private final Exception exception;

    public ErrorEvent(String message, Exception exception) {
        this.message = message;
        this.exception = exception;
    }

    public String getMessage() {
        return message;
    }

    public Exception getException() {
        return exception;
    }
}
