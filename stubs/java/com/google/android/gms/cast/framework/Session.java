// Stands in for Cast's Session: connecting from its start until the receiver answers, then
// connected until it ends.
package com.google.android.gms.cast.framework;

public abstract class Session {

    private boolean connecting = true;
    private boolean connected;

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    void onConnected() {
        connecting = false;
        connected = true;
    }

    void onEnded() {
        connecting = false;
        connected = false;
    }
}
