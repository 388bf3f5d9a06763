// Stands in for JW Player's ReadyEvent: fired once the player is set up with a configuration.
package com.longtailvideo.jwplayer.events;

public class ReadyEvent {
}
