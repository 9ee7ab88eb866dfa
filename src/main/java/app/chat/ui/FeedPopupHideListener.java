/*
 * Animator listener that takes the feed switch popup out of the layout once its animation ends or
 * is cancelled.
 */
package app.chat.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.fenroza.app.features.tabscreen.InteractTabScreen;

public class FeedPopupHideListener extends AnimatorListenerAdapter {

    public final InteractTabScreen screen;

    public FeedPopupHideListener (InteractTabScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        screen.feedSwitchPopup.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // Android calls onAnimationEnd after onAnimationCancel as well, so GONE may be set twice,
        // which has no further effect.
        screen.feedSwitchPopup.setVisibility(View.GONE);

    }

}
