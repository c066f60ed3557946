/*
 * Plays one video in an embedded player, taking its id and title from the launching intent's
 * extras. onCreate starts player initialization, and onInitializationSuccess then locks portrait,
 * takes over fullscreen layout and loads the video. The fullscreen flag is set by the player's
 * callback and drives doLayout, which is also reapplied on configuration changes. Closing by back
 * press or by the close button returns the minutes spent on the screen to the caller.
 */
package vn.lanvetra.language_courses;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import vn.lanvetra.language_courses.fr.R;
import vn.lanvetra.other.UILApplication;

public class PlayVideoActitity extends YouTubeFailureRecoveryActivity implements YouTubePlayer.OnFullscreenListener {
    private YouTubePlayerView playerView;
    /**
     * Sensor portrait also allows upside-down portrait; API levels below Gingerbread fall back to
     * fixed portrait.
     */
    private static final int PORTRAIT_ORIENTATION = Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD
            ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
    private boolean fullscreen;
    private String videoId = "";

    /**
     * Wall-clock creation time, used by closeActivity to report minutes watched.
     */
    private long startTime = 0;

    private ImageButton btn_close;
    private TextView txt_title_video;

    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startTime = System.currentTimeMillis();

        // The extras bundle is read without a check, so the screen must be launched with video_id
        // and video_title extras.
        Bundle data = getIntent().getExtras();
        videoId = data.getString("video_id");


        setContentView(R.layout.layout_play_video);

        btn_close = findViewById(R.id.btn_close);

        playerView = findViewById(R.id.youtube_view);
        playerView.initialize("YOUR_YOUTUBE_API_KEY", this);

        txt_title_video = findViewById(R.id.txt_title_video);
        txt_title_video.setText(data.getString("video_title"));

        // Runs once with fullscreen false, so the close button is visible before the player
        // reports any state.
        doLayout();
    }

    private void doLayout() {
        RelativeLayout.LayoutParams playerParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();

        if (fullscreen) {
            btn_close.setVisibility(View.GONE);
            // Fullscreen makes the player fill its parent and hides the close button; the other
            // branch sets only the height back to wrap content.
            playerParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            playerParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        } else {
            btn_close.setVisibility(View.VISIBLE);
            playerParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        setRequestedOrientation(PORTRAIT_ORIENTATION);
        // With the custom-layout flag the player leaves resizing to onFullscreen, and landscape
        // always switches it to fullscreen.
        player.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE
                | YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT);
        player.setOnFullscreenListener(this);

        // A restored player already holds its video, so videoId is loaded only on a fresh start.
        if (!wasRestored) {
            player.loadVideo(videoId);
        }
    }

    @Override
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return playerView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        UILApplication.logActivityScreen(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    public void onCloseWindow(View view) {
        closeActivity();
    }

    private void closeActivity() {
        Intent intent = new Intent();
        // Elapsed time is rounded to whole minutes: 150000 ms is 2.5, which rounds to 3, and
        // anything under 30 seconds gives 0.
        intent.putExtra("distance", Math.round((System.currentTimeMillis() - startTime) / 60000f));
        // The caller receives result code 1000 together with the distance extra.
        setResult(1000, intent);
        finish();
    }

    @Override
    public void onFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        // The layout is redone each time the player enters or leaves fullscreen.
        doLayout();
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // When this callback runs, the layout is reapplied for the current fullscreen state.
        doLayout();
    }
}
