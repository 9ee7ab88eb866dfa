/*
 * Runs 100 ms after a popup view's fade starts, posted by PopupAnimatorListener. For a Lottie
 * view, it loads the tick animation into the popup's shared tickAnimation view and plays it with a
 * TickAnimatorListener attached. For any other view, it calls the end callback at once; in
 * FadeInSequenceRunnable's sequence, that starts the fade of the next view.
 */
package app.ui.welcome.animation;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroza.app.features.admincontrol.popup.WelcomePopup;
import com.fenroza.moschool.R;

/**
 * Plays the tick animation if the view is a LottieAnimationView,
 * otherwise notifies the callback
 */
public final class TickAnimationRunnable implements Runnable {
    public final PopupAnimatorListener listener;
    public final View view;
    public final WelcomePopup.AnimationEndListener callback;

    public TickAnimationRunnable(PopupAnimatorListener listener, View view, WelcomePopup.AnimationEndListener callback) {
        this.listener = listener;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void run() {
        // On the Lottie branch, callback is not called here; the added TickAnimatorListener
        // receives the animation's events.
        if (view instanceof LottieAnimationView) {
            listener.popup.tickAnimation.setAnimation(R.raw.tick_animation);
            listener.popup.tickAnimation.addAnimatorListener(new TickAnimatorListener(listener));
            listener.popup.tickAnimation.playAnimation();
        } else {
            callback.onAnimationEnd();
        }

        // clearAnimation runs on both branches, after the tick has started or the callback has
        // run.
        view.clearAnimation();
    }
}
