// Stand-in for the AdMob SDK (ad services are not rebuilt here): a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        /** Adds a test device; ignored. */
        public Builder b(String deviceId) {
            return this;
        }

        /** Builds. */
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
