// Stand-in for the YouTube player API (a video renderer, not served here): in place of the video,
// the player shows the id that loadVideo got as text inside this view.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void addFullscreenControlFlag(int flags) {
                // the stand-in has no fullscreen controls of its own
            }

            @Override
            public void setOnFullscreenListener(OnFullscreenListener listener) {
                // nor a fullscreen button to report
            }

            @Override
            public void loadVideo(String videoId) {
                TextView video = new TextView(getContext());
                video.setText(videoId);
                removeAllViews();
                addView(video);
            }
        }, false);
    }
}
