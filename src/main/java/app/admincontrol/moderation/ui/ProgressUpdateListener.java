/*
 * Moves the guideline card's progress bar to each value a ValueAnimator produces, one frame at a
 * time.
 */
package app.admincontrol.moderation.ui;

import android.animation.ValueAnimator;

import com.fenroza.app.features.admincontrol.cardview.GuidelineCardView;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final GuidelineCardView cardView;

    public ProgressUpdateListener(GuidelineCardView guidelineCardView) {
        this.cardView = guidelineCardView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast assumes an integer animator, such as one from ValueAnimator.ofInt. A float or
        // colour animator would throw here.
        int progress = (Integer) valueAnimator.getAnimatedValue();
        cardView.progressBar.setProgress(progress);
    }
}
