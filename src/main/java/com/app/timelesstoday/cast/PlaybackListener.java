package com.app.timelesstoday.cast;

import com.google.android.gms.cast.framework.CastSession;

import v5.g_2;

/**
 * Playback callbacks from CastManager; PlaybackListenerDefaults offers empty bodies for each.
 */
public interface PlaybackListener {
    void onLoading();
    void onPlay();
    void onPause();
    void onProgressChanged(long currentPosition, long totalDuration);
    void onMetaDataUpdated(g_2 meta);
    void onQueueStatusUpdated(CastSession castSession);
}
