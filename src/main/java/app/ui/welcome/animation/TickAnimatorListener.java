package app.ui.welcome.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the tick animation of a popup view ends, hands on to the next animation of the sequence.
 */
public final class TickAnimatorListener extends AnimatorListenerAdapter {
    public final PopupAnimatorListener listener;

    public TickAnimatorListener(PopupAnimatorListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.callback.onAnimationEnd();
    }
}
