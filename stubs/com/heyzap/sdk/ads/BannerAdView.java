// Stand-in for Heyzap's banner (an ad service, not served here): a plain grey strip, 50dp high, once loaded.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class BannerAdView extends View {
    public BannerAdView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (50 * getResources().getDisplayMetrics().density);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * Requests nothing, unlike the real banner.
     */
    public void load() {
        setBackgroundColor(Color.LTGRAY);
    }

    public void destroy() {
        setBackgroundColor(Color.TRANSPARENT);
    }
}
