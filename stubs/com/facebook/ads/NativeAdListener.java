// Stand-in for Facebook Audience Network (ad services are not rebuilt here): a native ad's callbacks.
package com.facebook.ads;

public interface NativeAdListener {
    /** Loaded. */
    void a(Ad ad);

    void onError(Ad ad, AdError error);

    /** Clicked. */
    void b(Ad ad);

    /** Impression logged. */
    void c(Ad ad);

    /** Media downloaded. */
    void d(Ad ad);
}
