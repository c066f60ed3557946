/*
 * Base activity that adds advertising to each screen built on it. On create it starts the ad SDK,
 * stamps the current time, registers an interstitial status listener and fetches an interstitial.
 * On resume it adds a banner once, and on destroy it releases that banner. durationShowAds is
 * static, so all instances share one timestamp: clicks or hides of an interstitial reset it, and
 * onInterstitialDisplay compares against it.
 */
package vn.lanvetra.language_courses;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSettings;
import com.heyzap.sdk.ads.BannerAdView;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.InterstitialAd;

import vn.lanvetra.language_courses.fr.R;
import vn.lanvetra.other.HeyzapHandle;

public class MyAppCompatActivity extends AppCompatActivity {

    protected BannerAdView bannerAdView;
    /**
     * Milliseconds of the last create, click or hide; being static, the 40-second throttle spans
     * every activity that extends this class.
     */
    protected static long durationShowAds = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HeyzapAds.start("YOUR_HEYZAP_PUBLISHER_ID", this);

        // Stamping here means no interstitial can show within 40 seconds after any such activity
        // is created.
        durationShowAds = System.currentTimeMillis();

        InterstitialAd.setOnStatusListener(new HeyzapHandle() {
            @Override
            public void onClick(String s) {
                MyAppCompatActivity.durationShowAds = System.currentTimeMillis();
            }

            @Override
            public void onHide(String s) {
                MyAppCompatActivity.durationShowAds = System.currentTimeMillis();
            }
        });

        onInterstitialFetch();

    }

    protected void loadBanner() {
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        // Only layouts that contain the banner_ad container get a banner; otherwise bannerAdView
        // stays null and the next onResume tries again.
        RelativeLayout root = findViewById(R.id.banner_ad);
        if (root != null) {
            bannerAdView = new BannerAdView(this);
            root.addView(bannerAdView);
            bannerAdView.load();
        }
    }

    public void onInterstitialFetch () {
        InterstitialAd.fetch();

    }

    public void onInterstitialDisplay () {
        // show at most once every 40 seconds
        long diff = System.currentTimeMillis() - durationShowAds;
        // Example: stamp at 100000 ms and a call at 130000 gives diff 30000, so nothing shows; at
        // 140000 diff is 40000 and the ad is displayed. Displaying does not reset the stamp here;
        // the hide and click callbacks do.
        if (diff >= 40000) {
            InterstitialAd.display(this);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The null check loads the banner once per instance rather than on every resume.
        if (bannerAdView == null)
            loadBanner();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (bannerAdView != null)
            bannerAdView.destroy();
    }
}
