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
        // Every frame resets the highlight to -1, so a highlight set mid-animation lasts only
        // until the next frame.
        target.currentLevel = (Integer) valueAnimator.getAnimatedValue();
        // clear the highlighted segment while animating
        target.highlightedSegment = -1;
    }
}
