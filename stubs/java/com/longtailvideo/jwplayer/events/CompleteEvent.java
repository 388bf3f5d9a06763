// Stands in for JW Player's CompleteEvent: fired when the current playlist item has played to its end.
package com.longtailvideo.jwplayer.events;

public class CompleteEvent {
}
