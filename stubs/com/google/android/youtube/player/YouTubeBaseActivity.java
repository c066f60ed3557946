// Stand-in for the YouTube player API (a video renderer, not served here): the player's host activity.
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Unlike the real class, manages no player views.
 */
public class YouTubeBaseActivity extends Activity {
}
