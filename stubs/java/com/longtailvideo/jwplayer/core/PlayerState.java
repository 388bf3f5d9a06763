// Stands in for JW Player's PlayerState: the states the stand-in JWPlayerView moves through.
package com.longtailvideo.jwplayer.core;

public enum PlayerState {
    IDLE,
    BUFFERING,
    PLAYING,
    PAUSED,
    COMPLETE
}
