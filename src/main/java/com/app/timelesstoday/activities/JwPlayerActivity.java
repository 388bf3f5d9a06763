/*
 * Reads the "streamUrl" extra and hands it as a one-item playlist to the player held by the
 * layout's player fragment, then starts playback at once. Without that extra the layout is shown
 * but nothing is loaded.
 */
package com.app.timelesstoday.activities;

import android.app.Activity;
import android.os.Bundle;

import com.app.timelesstoday.R;
import com.longtailvideo.jwplayer.JWPlayerFragment;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

/**
 * Plays the stream URL passed in the intent with JW Player.
 */
public class JwPlayerActivity extends Activity {

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jw_player2);
        JWPlayerFragment fragment;
        JWPlayerView player;

        if (getIntent().hasExtra("streamUrl")) {
            String streamUrl = getIntent().getStringExtra("streamUrl");
            // The fragment is declared in the layout set above, so it can only be found by id
            // after setContentView.
            fragment = (JWPlayerFragment) getFragmentManager().findFragmentById(R.id.playerFragment);
            player = fragment.getPlayer();
            player.load(new PlaylistItem.Builder()
                    .file(streamUrl)
                    .build());
            player.play();
        }
    }
}
