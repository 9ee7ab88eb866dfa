/*
 * Shows the indicator on the second tab unless the user is on the Interact tab. It then schedules
 * a follow-up runnable on the activity's main handler.
 */
package app.chat.ui;

import com.fenroza.app.features.tabscreen.TabItemView;
import com.fenroza.app.features.tabscreen.TabScreenActivity;

public final class NewPostTabIndicatorRunnable implements Runnable {
    public final TabScreenActivity tabScreenActivity;

    public NewPostTabIndicatorRunnable(TabScreenActivity tabScreenActivity) {
        this.tabScreenActivity = tabScreenActivity;
    }

    @Override
    public final void run() {
        tabScreenActivity.tabItems[1].setIndicatorVisible(tabScreenActivity.getCurrentTab() != TabItemView.TabType.Interact);
        // Each run queues NewPostsRunnable 300 milliseconds later on the main thread.
        tabScreenActivity.mainHandler.postDelayed(new NewPostsRunnable(tabScreenActivity), 300L);
    }
}
