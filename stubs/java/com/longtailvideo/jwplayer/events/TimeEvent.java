// Stands in for JW Player's TimeEvent: fired about ten times a second while the player plays.
package com.longtailvideo.jwplayer.events;

public class TimeEvent {
}
