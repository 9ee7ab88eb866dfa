/*
 * Animation update listener that shrinks and fades the new-comments bar as the animator advances.
 */
package app.features.polls;

import android.animation.ValueAnimator;

import com.fenroza.app.features.polls.PollsDetailActivity;

public class ScaleAnimationListener implements ValueAnimator.AnimatorUpdateListener
{
    public final PollsDetailActivity activity;

    public ScaleAnimationListener(PollsDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        // An animated value of 0.3 scales and fades the bar to 0.7. Above 0.6 the scale stays at
        // 0.4 while alpha keeps falling toward 0.
        float elevation = 1 - (float) animation.getAnimatedValue();
        activity.newCommentsBar.setScaleX(Math.max(0.4f, elevation));
        activity.newCommentsBar.setScaleY(Math.max(0.4f, elevation));
        activity.newCommentsBar.setAlpha(elevation);
    }
}
