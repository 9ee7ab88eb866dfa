/*
 * Copies each animated value of a ValueAnimator into the progress of MeetupTabScreen's shake
 * animation, so the animator drives its playback frame by frame.
 */
package app.chat.ui;

import android.animation.ValueAnimator;

import com.fenroza.app.features.tabscreen.MeetupTabScreen;

public final class MeetupShakeListener implements ValueAnimator.AnimatorUpdateListener {

    public final MeetupTabScreen lottieHost;

    public MeetupShakeListener(MeetupTabScreen lottieHost) {

        this.lottieHost = lottieHost;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values; any other type throws ClassCastException here.
        lottieHost.lottieShakeAnim.setProgress((Float) animation.getAnimatedValue());
    }
}
