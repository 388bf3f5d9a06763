/*
 * Supplies one empty static method per PlaybackListener callback, each taking the listener plus
 * that callback's arguments. Listener implementations, such as the one in PeakCastManagerService,
 * forward the events they ignore here instead of handling them inline.
 */
package com.app.timelesstoday.cast;

import com.google.android.gms.cast.framework.CastSession;

import com.google.android.gms.cast.MediaMetadata;

/**
 * Default no-op implementations for {@link PlaybackListener}.
 */
public final class PlaybackListenerDefaults {

    public static void notifyLoading(PlaybackListener listener) {
    }

    public static void notifyPlay(PlaybackListener listener) {
    }

    public static void notifyPause(PlaybackListener listener) {
    }

    public static void notifyProgressChanged(PlaybackListener listener, long currentPosition, long totalDuration) {
    }

    public static void notifyMetaDataUpdated(PlaybackListener listener, MediaMetadata meta) {
    }

    public static void notifyQueueStatusUpdated(PlaybackListener listener, CastSession castSession) {
    }
}
