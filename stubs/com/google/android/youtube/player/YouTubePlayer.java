// Stand-in for the YouTube player API (a video renderer, not served here): the player's interface.
package com.google.android.youtube.player;

/**
 * Declares only the members used here; the real interface also has play, pause and seekToMillis.
 */
public interface YouTubePlayer {
    int FULLSCREEN_FLAG_CUSTOM_LAYOUT = 1;
    int FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE = 4;

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }

    void addFullscreenControlFlag(int flags);

    void setOnFullscreenListener(OnFullscreenListener listener);

    void loadVideo(String videoId);
}
