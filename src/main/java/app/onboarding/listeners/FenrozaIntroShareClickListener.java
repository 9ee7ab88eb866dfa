/*
 * Click listener that only records a CLICK_SHARE event in the intro analytics category; the
 * activity argument is not kept.
 */
package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.onboarding.FenrozaIntroActivity;

public class FenrozaIntroShareClickListener implements View.OnClickListener {

    public FenrozaIntroShareClickListener(FenrozaIntroActivity activity) {
    }

    @Override
    public void onClick(View view) {
        FenrozaApp.sendAnalyticsEvent("FENROZA_INTRO", "CLICK_SHARE");
    }
}
