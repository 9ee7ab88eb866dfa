package app.ui.welcome.animation;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

import com.fenroza.app.features.admincontrol.popup.WelcomePopup;

/**
 * Animation callback for a view of the popup
 */
public class PopupAnimatorListener implements Animator.AnimatorListener {
    /**
     * The popup being animated
     */
    public final WelcomePopup popup;
    /**
     * The view being animated
     */
    public final View view;
    /**
     * Callback to another animation that should
     * be triggered when this one ends.
     */
    public final WelcomePopup.AnimationEndListener callback;

    /**
     * Constructor
     *
     * @param popup    The popup being animated
     * @param view     The view being animated
     * @param callback The callback to trigger at the end of the animation
     */
    public PopupAnimatorListener(WelcomePopup popup, View view, WelcomePopup.AnimationEndListener callback) {
        this.popup = popup;
        this.view = view;
        this.callback = callback;
    }

    @Override
    /**
     * When the animation starts, posts the tick animation runnable
     * with a delay of 100 ms.
     */
    public void onAnimationStart(Animator animator) {
        // The tick runnable is posted on the popup's handler 100 ms after the animation starts. It
        // runs later on that handler's thread, not inside this callback.
        popup.handler.postDelayed(new TickAnimationRunnable(this, view, callback), 100);

    }

    @Override
    /**
     * NOOP
     */
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    /**
     * NOOP
     */
    public void onAnimationCancel(Animator animator) {
    }

    /**
     * The chain is advanced from the posted TickAnimationRunnable, not from here.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
    }

}
