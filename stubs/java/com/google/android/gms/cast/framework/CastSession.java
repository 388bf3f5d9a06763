// Stands in for Cast's CastSession: a session with the stand-in receiver, whose media player is
// reached through the RemoteMediaClient while the session is connected.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession extends Session {

    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient(this);

    CastSession() {
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return isConnected() ? remoteMediaClient : null;
    }
}
