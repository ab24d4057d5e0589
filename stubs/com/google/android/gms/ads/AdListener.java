// Stand-in for the AdMob SDK (ad services are not rebuilt here): the callbacks that Splash and Main override.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Loaded. */
    public void a() {}

    /** Opened. */
    public void b() {}

    /** Closed. */
    public void c() {}

    /** Clicked. */
    public void d() {}

    public void onAdFailedToLoad(int errorCode) {}
}
