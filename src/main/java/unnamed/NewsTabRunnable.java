/*
 * Animates the news tab screen's footer in when run. Actions 0 and 1 make the same call, and any
 * other code throws NullPointerException.
 */
package unnamed;

import com.fenroza.app.features.tabscreen.NewsTabScreen;

public final class NewsTabRunnable implements Runnable {
    public final int action;
    /**
     * Must be a NewsTabScreen.
     */
    public final Object screen;

    public NewsTabRunnable(int action, Object screen) {
        this.action = action;
        this.screen = screen;
    }

    public final void run() {
        int i = this.action;
        if (i == 0) {
            NewsTabScreen.animateFooterIn((NewsTabScreen) this.screen);
        } else if (i == 1) {
            NewsTabScreen.animateFooterIn((NewsTabScreen) this.screen);
        } else {
            throw null;
        }
    }
}
