/*
 * Opens the terms page in whatever app handles ACTION_VIEW when tapped. It uses the "terms_url"
 * value from session preferences and falls back to a built-in default address when none is stored.
 */
package app.login.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.SessionPrefs;

import com.fenroza.app.features.login.LoginOptionsActivity;

public final class TermsClickListener implements View.OnClickListener {
    public final LoginOptionsActivity activity;

    public TermsClickListener(LoginOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(SessionPrefs.preferences.getString("terms_url", "https://app.example/terms/"))));
    }
}
