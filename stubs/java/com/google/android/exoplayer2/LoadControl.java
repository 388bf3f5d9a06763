// Stands in for ExoPlayer's LoadControl (bundled with JW Player): the buffering policy handed to ExoPlayerSettings.
package com.google.android.exoplayer2;

public interface LoadControl {
}
