/*
 * Player states CastManager maps from the receiver's media status values.
 */
package com.app.timelesstoday.cast;

public enum CastPlayerState {
	IDLE, LOADING, BUFFERING, PLAYING, UNKNOWN
}
