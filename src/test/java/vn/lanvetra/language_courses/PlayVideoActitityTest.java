/*
 * Robolectric tests of PlayVideoActitity started with a video id and title. The screen shows the
 * title, loads the id into the player view and logs itself. Back and the close button both finish
 * with result 1000, and back also returns the watched minutes. Fullscreen toggles the close button
 * and the player's size. A failed initialization shows a dialog or a toast, and the dialog's
 * result starts the player again.
 */
package vn.lanvetra.language_courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import vn.lanvetra.language_courses.fr.R;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoActitityTest {
    /**
     * Carries the same two extras that MainActivity puts on its play intent.
     */
    private static PlayVideoActitity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideoActitity.class)
                .putExtra("video_id", "abc")
                .putExtra("video_title", "Lesson 1");
        return Robolectric.buildActivity(PlayVideoActitity.class, intent).setup().get();
    }

    /**
     * The player view used here shows a loaded id as a TextView child; null means nothing has
     * loaded.
     */
    private static String shownVideo(Activity activity) {
        ViewGroup player = activity.findViewById(R.id.youtube_view);
        return player.getChildCount() == 0 ? null : ((TextView) player.getChildAt(0)).getText().toString();
    }

    @Test
    public void playsTheVideoAndReportsRoundedMinutesOnBack() {
        PlayVideoActitity activity = start();
        assertEquals("Lesson 1", ((TextView) activity.findViewById(R.id.txt_title_video)).getText().toString());
        assertEquals("abc", shownVideo(activity));
        // The first log under that tag belongs to this screen.
        assertEquals("Screen: PlayVideoActitity", ShadowLog.getLogsForTag("UILApplication").get(0).msg);

        // a minute and a half: rounded, not cut, to 2
        ReflectionHelpers.setField(activity, "startTime", System.currentTimeMillis() - 90000);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // The same code that MainActivity's result handler reacts to.
        assertEquals(1000, shadowOf(activity).getResultCode());
        // The -1 default makes a missing extra fail instead of reading as 0.
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("distance", -1));
    }

    @Test
    public void fullscreenHidesCloseAndFillsTheScreen() {
        PlayVideoActitity activity = start();
        View close = activity.findViewById(R.id.btn_close);
        // The params are captured once, so the checks below pass only if onFullscreen edits this
        // same object and does not set a new one.
        ViewGroup.LayoutParams player = activity.findViewById(R.id.youtube_view).getLayoutParams();

        activity.onFullscreen(true);
        assertEquals(View.GONE, close.getVisibility());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.height);

        activity.onFullscreen(false);
        assertEquals(View.VISIBLE, close.getVisibility());
        // Only the height is checked after leaving fullscreen.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, player.height);
        // Close finishes with the same 1000 as back.
        close.performClick();
        assertEquals(1000, shadowOf(activity).getResultCode());
    }

    @Test
    public void initializationFailureRecoversOrExplains() {
        PlayVideoActitity activity = start();
        // The player view, which also serves as a ViewGroup further down.
        YouTubePlayer.Provider provider = activity.getYouTubePlayerProvider();

        // Recoverable, so a dialog is shown and no toast.
        activity.onInitializationFailure(provider, YouTubeInitializationResult.SERVICE_MISSING);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getLatestToast());

        activity.onInitializationFailure(provider, YouTubeInitializationResult.NETWORK_ERROR);
        // Still one dialog: NETWORK_ERROR adds none and only shows the toast.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("NETWORK_ERROR"));

        ((ViewGroup) provider).removeAllViews();
        // The player was emptied just before, so seeing the id again proves the request-code-1
        // result re-ran initialize.
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals("abc", shownVideo(activity));
    }
}
