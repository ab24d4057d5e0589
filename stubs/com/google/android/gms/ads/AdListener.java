// Stand-in for the AdMob SDK (ad services are not rebuilt here): the callbacks that Splash and Main override.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdOpened() {}

    public void onAdClosed() {}

    public void onAdClicked() {}

    public void onAdFailedToLoad(int errorCode) {}
}
