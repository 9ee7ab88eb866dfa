/*
 * Animation end handler for SmartTopBar. It shows the first queued notification, fades its content
 * in over 600 ms and schedules hiding after 4000 ms. If any of these steps throws, it shows recent
 * users instead. The other callbacks do nothing.
 */
package app.ui.topbar;

import android.animation.Animator;

import com.fenroza.app.custom.widgets.SmartTopBar;

public class TopBarAnimatorListener implements Animator.AnimatorListener {
    public final SmartTopBar topBar;

    public TopBarAnimatorListener(SmartTopBar topBar) {

        this.topBar = topBar;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

        try {
            // If reading the first notification throws, the catch falls back to the recent users
            // view.
            SmartTopBar.showNotification(topBar, topBar.notifications.get(0));
            topBar.notificationLayoutContent
                    .animate()
                    .alpha(1)
                    .setListener(null)
                    .setDuration(600)
                    .start();

            topBar.hideAfterDelay(4000);

        } catch (Exception e) {
            topBar.showRecentUsers();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {

    }
}
