// Stands in for JW Player's FullscreenHandler: what JWPlayerView asks to do when it enters or leaves fullscreen.
package com.longtailvideo.jwplayer.fullscreen;

import android.view.ViewGroup;

public interface FullscreenHandler {

    void onFullscreenRequested();

    void onFullscreenExitRequested();

    /** Whether the screen may be rotated for the next fullscreen change. */
    void onAllowRotationChanged(boolean allowRotation);

    void updateLayoutParams(ViewGroup.LayoutParams layoutParams);
}
