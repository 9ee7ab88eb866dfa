/*
 * Runnable for the scroll idle handler: when auto refresh is on, it fades in the more-posts link
 * and removes its own pending posts. When auto refresh is off, it cancels the screen's scroll idle
 * runnable instead.
 */
package app.chat.ui;

import com.fenroza.app.features.tabscreen.InteractTabScreen;

public class PopupAutoHideRunnable implements Runnable {

    public final InteractTabScreen screen;

    public PopupAutoHideRunnable (InteractTabScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        if (!screen.autoRefreshEnabled) {
            screen.scrollIdleHandler.removeCallbacks(screen.scrollIdleRunnable);
            return;
        }
        InteractTabScreen.fadeInMorePostsLink(screen);
        // Removing this runnable drops any copies of it still queued on the handler.
        screen.scrollIdleHandler.removeCallbacks(this);
    }

}
