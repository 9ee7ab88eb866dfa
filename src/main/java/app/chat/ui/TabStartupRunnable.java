/*
 * Hides the indicator on the first tab when run. It changes nothing else on the activity.
 */
package app.chat.ui;

import com.fenroza.app.features.tabscreen.TabScreenActivity;

public final class TabStartupRunnable implements Runnable {
    public final TabScreenActivity tabScreenActivity;

    public TabStartupRunnable(TabScreenActivity tabScreenActivity) {
        this.tabScreenActivity = tabScreenActivity;
    }

    @Override
    public final void run() {
        this.tabScreenActivity.tabItems[0].setIndicatorVisible(false);
    }
}
