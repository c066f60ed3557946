// Stand-in for the Heyzap ad SDK (an ad service, not served here): there is no ad network to start.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class HeyzapAds {
    public interface OnStatusListener {
        void onClick(String tag);

        void onHide(String tag);
    }

    /**
     * Ignores both arguments, unlike the real call.
     */
    public static void start(String publisherId, Activity activity) {
    }
}
