/*
 * Receives CastManager's session connect and disconnect events and its cast-state changes.
 */
package com.app.timelesstoday.cast;

import com.google.android.gms.cast.framework.CastSession;

public interface CastPlayerConnectionListener {
	void onApplicationConnected(CastSession session);

	void onApplicationDisconnected();

	void onCastDeviceConnected();

	void onCastDeviceDisconnected();
}
