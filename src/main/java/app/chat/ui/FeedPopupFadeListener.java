/*
 * Animator listener for the feed switch popup: it makes the popup visible as the animation starts
 * and restores full opacity if the animation is cancelled.
 */
package app.chat.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.fenroza.app.features.tabscreen.InteractTabScreen;

public class FeedPopupFadeListener extends AnimatorListenerAdapter {

    public final InteractTabScreen screen;

    public FeedPopupFadeListener(InteractTabScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        screen.feedSwitchPopup.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // A cancel can stop a fade at partial alpha; resetting to 1 leaves the popup fully opaque.
        screen.feedSwitchPopup.setAlpha(1f);
    }
}
