/*
 * Options are copied from a Builder into final fields at build time, so later builder changes
 * don't alter configs already built.
 */
package com.dralenix.township.utils;

/**
 * Settings of a video view, made with the Builder.
 */
public class PlayerConfig {
    public final boolean isLooping;

    private PlayerConfig(Builder builder) {
        this.isLooping = builder.isLooping;
    }

    public static class Builder {
        /**
         * Defaults to false, so a config built without setLooping does not loop.
         */
        private boolean isLooping;

        /** Starts the video again when it ends. */
        public Builder setLooping() {
            return setLooping(true);
        }

        public Builder setLooping(boolean looping) {
            isLooping = looping;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
