// Stands in for JW Player's PlayerConfig: the playlist and start options that JWPlayerView.setup reads.
package com.longtailvideo.jwplayer.configuration;

import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayerConfig {

    private final List<PlaylistItem> playlist;
    private final boolean autostart;
    private final boolean preload;
    /**
     * This stub keeps skinConfig and image but offers no getter for either, unlike the SDK's
     * PlayerConfig, which has getSkinConfig and getImage.
     */
    private final SkinConfig skinConfig;
    private final String image;

    private PlayerConfig(Builder builder) {
        this.playlist = builder.playlist == null
                ? Collections.<PlaylistItem>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(builder.playlist));
        this.autostart = builder.autostart;
        this.preload = builder.preload;
        this.skinConfig = builder.skinConfig;
        this.image = builder.image;
    }

    public List<PlaylistItem> getPlaylist() {
        return playlist;
    }

    public boolean getAutostart() {
        return autostart;
    }

    /** With preload the player loads the first item's media information at setup, before play. */
    public boolean getPreload() {
        return preload;
    }

    public static class Builder {

        private List<PlaylistItem> playlist;
        private boolean autostart;
        private boolean preload;
        private SkinConfig skinConfig;
        private String image;

        /** A single file: the playlist becomes that one item. */
        public Builder file(String file) {
            this.playlist = Collections.singletonList(new PlaylistItem(file));
            return this;
        }

        public Builder playlist(List<PlaylistItem> playlist) {
            this.playlist = playlist;
            return this;
        }

        public Builder autostart(boolean autostart) {
            this.autostart = autostart;
            return this;
        }

        public Builder preload(boolean preload) {
            this.preload = preload;
            return this;
        }

        public Builder skinConfig(SkinConfig skinConfig) {
            this.skinConfig = skinConfig;
            return this;
        }

        /** Poster image shown before playback. */
        public Builder image(String image) {
            this.image = image;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
