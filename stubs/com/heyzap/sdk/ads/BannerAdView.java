// Stand-in for Heyzap's banner (an ad service, not served here): a plain grey strip once loaded.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class BannerAdView extends View {
    public BannerAdView(Activity activity) {
        super(activity);
    }

    public void load() {
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight(50);
    }

    public void destroy() {
        setBackgroundColor(Color.TRANSPARENT);
    }
}
