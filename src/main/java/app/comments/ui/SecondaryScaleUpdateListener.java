/*
 * Fades and shrinks the activity's typing indicator while the animator runs, using 1 minus the
 * animated value.
 */
package app.comments.ui;

import android.animation.ValueAnimator;

import com.fenroza.app.features.complaints.activities.ComplaintDetailActivity;

public class SecondaryScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ComplaintDetailActivity activity;

    public SecondaryScaleUpdateListener(ComplaintDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // An animated value of 0.2 gives 0.8, so scale and alpha are both 0.8; scale never falls
        // below 0.4 while alpha can reach 0.
        float value = 1 - (float) animation.getAnimatedValue();
        activity.typingView.setScaleX(Math.max(0.4f, value));
        activity.typingView.setScaleY(Math.max(0.4f, value));
        activity.typingView.setAlpha(value);
    }
}
