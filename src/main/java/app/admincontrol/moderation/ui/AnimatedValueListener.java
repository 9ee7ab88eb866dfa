package app.admincontrol.moderation.ui;

import android.animation.ValueAnimator;

import app.ui.topbar.SegmentedLevelDrawable;

public final class AnimatedValueListener implements ValueAnimator.AnimatorUpdateListener {
    public final SegmentedLevelDrawable target;

    public AnimatedValueListener(SegmentedLevelDrawable segmentedLevelDrawable) {
        this.target = segmentedLevelDrawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value is an ARGB colour: it fills the segments, redrawn every frame.
        target.filledColor = (Integer) valueAnimator.getAnimatedValue();
        target.invalidateSelf();
    }
}
