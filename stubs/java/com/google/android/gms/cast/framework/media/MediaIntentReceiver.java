// Stands in for Cast's MediaIntentReceiver: the actions of the app's media notification act on the
// current Cast session.
package com.google.android.gms.cast.framework.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;

/**
 * Handles only the toggle, skip-next, skip-previous and disconnect actions; Cast's receiver also
 * handles forward, rewind, stop casting and media button intents, which go unhandled here.
 */
public class MediaIntentReceiver extends BroadcastReceiver {

    private static final String ACTION_TOGGLE_PLAYBACK = "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK";
    private static final String ACTION_SKIP_NEXT = "com.google.android.gms.cast.framework.action.SKIP_NEXT";
    private static final String ACTION_SKIP_PREV = "com.google.android.gms.cast.framework.action.SKIP_PREV";
    private static final String ACTION_DISCONNECT = "com.google.android.gms.cast.framework.action.DISCONNECT";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        SessionManager sessionManager = CastContext.getSharedInstance(context).getSessionManager();
        CastSession session = sessionManager.getCurrentCastSession();
        if (action == null || session == null) {
            return;
        }
        if (ACTION_DISCONNECT.equals(action)) {
            sessionManager.endCurrentSession(false);
            return;
        }
        RemoteMediaClient remoteMediaClient = session.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }
        switch (action) {
            case ACTION_TOGGLE_PLAYBACK:
                remoteMediaClient.togglePlayback();
                break;
            case ACTION_SKIP_NEXT:
                remoteMediaClient.queueNext(null);
                break;
            case ACTION_SKIP_PREV:
                remoteMediaClient.queuePrev(null);
                break;
        }
    }
}
