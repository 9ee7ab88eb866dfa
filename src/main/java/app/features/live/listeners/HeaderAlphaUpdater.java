package app.features.live.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.fenroza.app.features.live.streaming.ProgramDetailActivity;

/**
 * Fades the "new comments" indicator out as the animator runs from 0 to 1, and takes it out of
 * the layout at the end.
 */
public final class HeaderAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ProgramDetailActivity activity;

    public HeaderAlphaUpdater(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        activity.newCommentsView.setAlpha(1.0F - value);
        if (value >= 1.0F) {
            activity.newCommentsView.setVisibility(View.GONE);
        }
    }
}
