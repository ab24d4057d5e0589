// Stand-in for the AdMob SDK (ad services are not rebuilt here): video options carry nothing.
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        /** Starts muted; ignored. */
        public Builder a(boolean startMuted) {
            return this;
        }

        /** Builds. */
        public VideoOptions a() {
            return new VideoOptions();
        }
    }
}
