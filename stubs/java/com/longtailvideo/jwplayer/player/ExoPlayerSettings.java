// Stands in for JW Player's ExoPlayerSettings: the engine options set on a JWPlayerView. The stand-in decodes
// nothing, so it only keeps them.
package com.longtailvideo.jwplayer.player;

import com.google.android.exoplayer2.LoadControl;

public class ExoPlayerSettings {

    private boolean chunkLessPreparation;
    private LoadControl loadControl;

    public void enableChunkLessPreparation() {
        chunkLessPreparation = true;
    }

    public void setLoadControl(LoadControl loadControl) {
        this.loadControl = loadControl;
    }
}
