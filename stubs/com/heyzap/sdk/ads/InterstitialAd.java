// Stand-in for Heyzap's interstitial (an ad service, not served here): a fetched ad, once displayed,
// is closed at once and reports onHide to the listener, as when its user closes it.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class InterstitialAd {
    private static HeyzapAds.OnStatusListener listener;
    private static boolean fetched;

    public static void setOnStatusListener(HeyzapAds.OnStatusListener statusListener) {
        listener = statusListener;
    }

    public static void fetch() {
        // No network fetch, unlike the real one.
        fetched = true;
    }

    public static void display(Activity activity) {
        if (fetched && listener != null) {
            listener.onHide("interstitial");
        }
    }
}
