/*
 * Checks two behaviors MainActivity inherits from MyAppCompatActivity. After a pause and a resume,
 * the banner container holds exactly one BannerAdView. A result code of 1000 shows an interstitial
 * only when 40 seconds have passed since the time stored in the static durationShowAds.
 */
package vn.lanvetra.language_courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.heyzap.sdk.ads.BannerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import vn.lanvetra.language_courses.fr.R;

@RunWith(RobolectricTestRunner.class)
public class MyAppCompatActivityTest {
    @Test
    public void aScreenKeepsOneBannerAcrossResumes() {
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        // The second resume must not add a second banner.
        launcher.pause().resume();
        ViewGroup banner = launcher.get().findViewById(R.id.banner_ad);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof BannerAdView);
    }

    @Test
    public void interstitialAfterAVideoShowsOnlyWhen40SecondsHavePassed() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 39 s ago is 1 s short, so no ad and the stored time must stay unchanged.
        long waiting = System.currentTimeMillis() - 39000;
        MyAppCompatActivity.durationShowAds = waiting;
        launcher.onActivityResult(1, 1000, new Intent());
        assertEquals(waiting, MyAppCompatActivity.durationShowAds);

        // Exactly 40 s counts as enough.
        MyAppCompatActivity.durationShowAds = System.currentTimeMillis() - 40000;
        long shown = System.currentTimeMillis();
        launcher.onActivityResult(1, 1000, new Intent());
        // the stand-in's ad closes at once, and its close restarts the wait
        assertTrue(MyAppCompatActivity.durationShowAds >= shown);
    }
}
