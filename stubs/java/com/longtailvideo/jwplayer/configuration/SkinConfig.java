// Stands in for JW Player's SkinConfig: the address of the style sheet that skins the player controls.
package com.longtailvideo.jwplayer.configuration;

public class SkinConfig {

    private final String url;

    private SkinConfig(Builder builder) {
        this.url = builder.url;
    }

    public static class Builder {

        private String url;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public SkinConfig build() {
            return new SkinConfig(this);
        }
    }
}
