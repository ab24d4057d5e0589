// Stand-in for the AdMob SDK (ad services are not rebuilt here): video options carry nothing.
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        /** Ignored. */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
