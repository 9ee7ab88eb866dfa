/*
 * Handles the welcome screen's start button: it logs a Get Started event and then calls
 * openNextStep on the activity. The event is logged before navigation, so every tap is recorded.
 */
package app.onboarding.listeners;

import android.view.View;

import app.util.AppUtils;

import com.fenroza.app.features.onboarding.WelcomeScreenActivity;

/**
 * Lets the user get started and continue with the onboarding flow
 */
public final class WelcomeGetStartedClickListener implements View.OnClickListener {

    public final WelcomeScreenActivity activity;

    public WelcomeGetStartedClickListener(WelcomeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final WelcomeScreenActivity activity = this.activity;
        AppUtils.logEvent("Get Started");
        activity.openNextStep();
    }
}
