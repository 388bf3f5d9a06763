/*
 * Provides an empty static handler for each CastPlayerConnectionListener event. A listener
 * implementation can forward an event it ignores to one of these methods, and each method takes
 * the listener and does nothing.
 */
package com.app.timelesstoday.cast;

import com.google.android.gms.cast.framework.CastSession;

/**
 * Default no-op implementations for {@link CastPlayerConnectionListener}.
 */
public final class CastPlayerConnectionDefaults {

    public static void notifyCastDeviceConnected(CastPlayerConnectionListener listener) {
    }

    public static void notifyCastDeviceDisconnected(CastPlayerConnectionListener listener) {
    }

    public static void notifyApplicationConnected(CastPlayerConnectionListener listener,
                                                  CastSession castSession) {
    }

    public static void notifyApplicationDisconnected(CastPlayerConnectionListener listener) {
    }
}
