// Stands in for JW Player's DefaultFullscreenHandler: fullscreen stretches the player view to its parent,
// hides the status bar and turns the screen to landscape (when rotation is allowed); leaving undoes it.
package com.longtailvideo.jwplayer.fullscreen;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class DefaultFullscreenHandler implements FullscreenHandler {

    private final Activity activity;
    private final View playerView;
    private boolean allowRotation = true;
    private boolean rotated;
    private int savedOrientation;
    private boolean stretched;
    private int savedWidth;
    private int savedHeight;

    public DefaultFullscreenHandler(Activity activity, View playerView) {
        this.activity = activity;
        this.playerView = playerView;
    }

    @Override
    public void onFullscreenRequested() {
        ViewGroup.LayoutParams layoutParams = playerView.getLayoutParams();
        if (layoutParams != null) {
            savedWidth = layoutParams.width;
            savedHeight = layoutParams.height;
            stretched = true;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            updateLayoutParams(layoutParams);
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (allowRotation) {
            savedOrientation = activity.getRequestedOrientation();
            rotated = true;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    @Override
    public void onFullscreenExitRequested() {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (rotated) {
            rotated = false;
            activity.setRequestedOrientation(savedOrientation);
        }
        ViewGroup.LayoutParams layoutParams = playerView.getLayoutParams();
        if (stretched && layoutParams != null) {
            stretched = false;
            layoutParams.width = savedWidth;
            layoutParams.height = savedHeight;
            updateLayoutParams(layoutParams);
        }
    }

    @Override
    public void onAllowRotationChanged(boolean allowRotation) {
        this.allowRotation = allowRotation;
    }

    @Override
    public void updateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        playerView.setLayoutParams(layoutParams);
    }
}
