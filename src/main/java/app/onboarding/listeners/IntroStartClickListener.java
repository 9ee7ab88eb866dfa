/*
 * Leaves the intro screen for the tab screen. It opens on the tab saved under
 * KEY_NEW_USER_LANDING_SCREEN and marks the launch as an app start.
 */
package app.onboarding.listeners;

import android.content.Intent;
import android.view.View;

import app.util.SessionPrefs;

import com.fenroza.app.features.onboarding.FenrozaIntroActivity;
import com.fenroza.app.features.tabscreen.TabScreenActivity;

public class IntroStartClickListener implements View.OnClickListener {


    public final FenrozaIntroActivity activity;

    public IntroStartClickListener(FenrozaIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int defaultTabposition = 0;
        // The preference holds the tab index as a string, so "2" opens tab 2. A missing key reads
        // as "0", and a value that will not parse is caught, which leaves tab 0.
        try {
            defaultTabposition = Integer.parseInt(SessionPrefs.preferences.getString("KEY_NEW_USER_LANDING_SCREEN", "0"));
        } catch (Exception e) {
        }

        Intent intent = new Intent(activity, TabScreenActivity.class);
        intent.putExtra("app_start_flag", true);
        intent.putExtra("keyWhichTab", defaultTabposition);
        activity.startActivity(intent);
    }
}
