// Stand-in for the YouTube Android Player API's YouTubeInitializationResult, written for this
// project.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SUCCESS, NETWORK_ERROR, INVALID_APPLICATION_SIGNATURE, INTERNAL_ERROR;

    public boolean isUserRecoverableError() {
        return this == NETWORK_ERROR;
    }

    /** A dialog that tells the user what went wrong. */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("The video player could not start: " + name())
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
