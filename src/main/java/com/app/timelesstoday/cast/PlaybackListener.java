/*
 * Declares the callbacks a cast player sends about loading, play, pause, progress, metadata and
 * queue changes; only the metadata callback has a default body, which does nothing.
 */
package com.app.timelesstoday.cast;

import com.google.android.gms.cast.framework.CastSession;

import com.google.android.gms.cast.MediaMetadata;

public interface PlaybackListener {
    void onLoading();
    void onPlay();
    void onPause();
    void onProgressChanged(long currentPosition, long totalDuration);
    default void onMetaDataUpdated(MediaMetadata meta) {
        PlaybackListenerDefaults.notifyMetaDataUpdated(this, meta);
    }
    void onQueueStatusUpdated(CastSession castSession);
}
