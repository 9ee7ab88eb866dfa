/*
 * Toggles the interact screen's feed switch popup with a 200 ms fade when the header bar is
 * tapped. Every tap is logged, but the toggle runs only when a city name is stored in session
 * prefs. A visible popup fades out and the smart top bar comes back. Otherwise the popup fades in
 * from transparent and the top bar is set GONE. What follows each fade is left to
 * FeedPopupHideListener and FeedPopupFadeListener.
 */
package app.chat.ui;

import android.text.TextUtils;
import android.view.View;

import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.app.features.tabscreen.InteractTabScreen;
import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.features.tabscreen.TabScreenHeaderBar;

public final class HeaderBarClickListener implements View.OnClickListener {

    public final TabScreenHeaderBar headerBar;

    public HeaderBarClickListener(TabScreenHeaderBar headerBar) {
        this.headerBar = headerBar;
    }

    @Override
    public final void onClick(View v) {
        // activityCommunicator must be a TabScreenActivity, or this cast throws
        // ClassCastException.
        InteractTabScreen interactScreen = ((TabScreenActivity) headerBar.activityCommunicator).interactScreen;
        AppUtils.logEvent("Clicked on Feed Switch Dropdown");
        if (!TextUtils.isEmpty(SessionPrefs.prefs
                .getString("KEY_CITY_NAME", ""))) {
            if (interactScreen.feedSwitchPopup.getVisibility() == View.VISIBLE) {
                // Alpha is reset to opaque first, so the fade-out always runs over the full range
                // even if an earlier fade stopped partway.
                interactScreen.feedSwitchPopup.setAlpha(1.0f);
                interactScreen.feedSwitchPopup
                        .animate()
                        .setDuration(200)
                        .alpha(0.0f)
                        .setListener(new FeedPopupHideListener(interactScreen))
                        .start();
                interactScreen.hostActivity.smartTopBar.setVisibility(View.VISIBLE);
            } else {
                interactScreen.feedSwitchPopup.setAlpha(0.0f);
                interactScreen.feedSwitchPopup.animate()
                        .setDuration(200)
                        .alpha(1.0f)
                        .setListener(new FeedPopupFadeListener(interactScreen))
                        .start();
                interactScreen.hostActivity.smartTopBar.setVisibility(View.GONE);
            }
        }
    }
}
