// Stand-in for the YouTube player API (a video renderer, not served here): why the player did not start.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SERVICE_MISSING(true),
    NETWORK_ERROR(false);

    private final boolean userRecoverable;

    YouTubeInitializationResult(boolean userRecoverable) {
        this.userRecoverable = userRecoverable;
    }

    public boolean isUserRecoverableError() {
        return userRecoverable;
    }

    /**
     * Ignores requestCode, unlike the real dialog, which uses it.
     */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage(name()).create();
    }
}
