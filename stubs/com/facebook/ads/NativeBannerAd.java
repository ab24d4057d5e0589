// Stand-in for Facebook Audience Network (ad services are not rebuilt here): every load answers "no fill"
// a moment later on the main looper, so no ad's assets are ever there to show.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeBannerAd implements Ad {
    private NativeAdListener listener;

    public NativeBannerAd(Context context, String placementId) {}

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /** Loads. */
    public void i() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onError(this, AdError.NO_FILL);
        });
    }

    /** Has a call to action. */
    public boolean k() {
        return false;
    }

    /** Advertiser name. */
    public String m() {
        return null;
    }

    /** Call to action. */
    public String o() {
        return null;
    }

    /** Social context. */
    public String p() {
        return null;
    }

    /** Sponsored label. */
    public String q() {
        return null;
    }

    /** Unregisters the views; none are registered. */
    public void v() {}

    public void registerViewForInteraction(View view, AdIconView iconView, List<View> clickableViews) {}
}
