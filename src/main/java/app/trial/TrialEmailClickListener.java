/*
 * Builds a mailto intent for the support address stored in SessionPrefs and opens it through a
 * chooser.
 */
package app.trial;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.SessionPrefs;

import com.fenroza.app.features.TrialExperience.TrialExperienceActivity;

/**
 * Opens a chooser to send an email
 */
public final class TrialEmailClickListener implements View.OnClickListener {

    public final TrialExperienceActivity activity;

    public TrialEmailClickListener(TrialExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final Activity activity = this.activity;
        // The address is read on each tap, so a value saved later is used without recreating the
        // listener; a built-in default applies when none is stored.
        final String email = SessionPrefs.getString("KEY_MESSAGING_SUPPORT_EMAIL", "hello@support.example");
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        activity.startActivity(Intent.createChooser(emailIntent, "Send Email"));
    }
}
