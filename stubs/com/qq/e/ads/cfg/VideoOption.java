// Stand-in for GDT's video options (com.qq.e.ads.cfg.VideoOption; GDT is not served): the stand-in's ads play
// no video, so the options are only kept.
package com.qq.e.ads.cfg;

public class VideoOption {
    public final boolean autoPlayMuted;
    public final int autoPlayPolicy;

    private VideoOption(Builder builder) {
        autoPlayMuted = builder.autoPlayMuted;
        autoPlayPolicy = builder.autoPlayPolicy;
    }

    public static class Builder {
        private boolean autoPlayMuted;
        private int autoPlayPolicy;

        public Builder setAutoPlayMuted(boolean value) {
            autoPlayMuted = value;
            return this;
        }

        public Builder setAutoPlayPolicy(int value) {
            autoPlayPolicy = value;
            return this;
        }

        /**
         * This setter and the next three drop their value here; GDT's builder keeps each for the
         * options.
         */
        public Builder setDetailPageMuted(boolean value) {
            return this;
        }

        public Builder setEnableDetailPage(boolean value) {
            return this;
        }

        public Builder setNeedCoverImage(boolean value) {
            return this;
        }

        public Builder setNeedProgressBar(boolean value) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
