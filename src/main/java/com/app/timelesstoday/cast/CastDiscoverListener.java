/*
 * Callbacks from CastManager reporting whether any matching cast route is reachable.
 */
package com.app.timelesstoday.cast;

public interface CastDiscoverListener {
    void onCastDeviceUnavailable();

    void onCastDeviceAvailable();
}
