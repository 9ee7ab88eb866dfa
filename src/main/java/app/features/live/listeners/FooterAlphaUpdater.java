package app.features.live.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.fenroza.app.features.live.streaming.ProgramDetailActivity;

/**
 * Fades the "someone is typing" indicator out as the animator runs from 0 to 1, and takes it out
 * of the layout at the end.
 */
public final class FooterAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ProgramDetailActivity activity;

    public FooterAlphaUpdater(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        activity.someoneTypingView.setAlpha(1.0F - value);
        if (value >= 1.0F) {
            activity.someoneTypingView.setVisibility(View.GONE);
        }
    }
}
