// Stands in for JW Player's JWPlayerFragment: a (framework) fragment whose view is a JWPlayerView.
package com.longtailvideo.jwplayer;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.longtailvideo.jwplayer.configuration.PlayerConfig;

/**
 * Builds an unconfigured player, unlike JW Player's fragment, which sets up from its given
 * PlayerConfig.
 */
public class JWPlayerFragment extends Fragment {

    private JWPlayerView player;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        player = new JWPlayerView(getActivity(), (PlayerConfig) null);
        return player;
    }

    public JWPlayerView getPlayer() {
        return player;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) player.onResume();
    }

    @Override
    public void onDestroy() {
        if (player != null) player.onDestroy();
        super.onDestroy();
    }
}
