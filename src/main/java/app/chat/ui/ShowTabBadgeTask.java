/*
 * Runnable that hides the indicator on the activity's tab item at index 1. tabItems must hold at
 * least two entries.
 */
package app.chat.ui;

import com.fenroza.app.features.tabscreen.TabScreenActivity;

public final class ShowTabBadgeTask implements Runnable {
    public final TabScreenActivity activity;

    public ShowTabBadgeTask(TabScreenActivity tabScreenActivity) {
        this.activity = tabScreenActivity;
    }

    @Override
    public final void run() {
        this.activity.tabItems[1].setIndicatorVisible(false);
    }
}
