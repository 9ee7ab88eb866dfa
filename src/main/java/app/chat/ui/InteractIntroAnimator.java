/*
 * Runnable that cross-fades the interact tab: the refresh layout fades in over one second while
 * the given view fades out in half that time.
 */
package app.chat.ui;

import android.view.View;

import com.fenroza.app.features.tabscreen.InteractTabScreen;

public class InteractIntroAnimator implements Runnable {
    public final InteractTabScreen screen;
    public final View view;

    public InteractIntroAnimator(InteractTabScreen screen, View v) {
        this.screen = screen;
        this.view = v;
    }

    @Override
    public void run() {
        screen.swipeRefreshLayout.setAlpha(0);
        screen.swipeRefreshLayout.animate().alpha(1.0f).setDuration(1000L);
        view.animate().alpha(0.0f).setDuration(500L);
        // The view stays in place at zero alpha, so this keeps it from catching taps.
        view.setClickable(false);
    }
}
