/*
 * Animation update listener that shrinks and fades the activity's typing bar as the animator runs.
 */
package app.features.polls;

import android.animation.ValueAnimator;

import com.fenroza.app.features.polls.PollsDetailActivity;

public class FadeScaleAnimationListener implements ValueAnimator.AnimatorUpdateListener
{
    public final PollsDetailActivity activity;

    public FadeScaleAnimationListener(PollsDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        // The animated value must be a Float. Size is 1 minus it: a value of 0.25 gives scale and
        // alpha 0.75, while 0.8 gives alpha 0.2 with the scale held at the 0.4 floor.
        float elevation = 1 - (float) animation.getAnimatedValue();
        activity.typingBar.setScaleX(Math.max(0.4f, elevation));
        activity.typingBar.setScaleY(Math.max(0.4f, elevation));
        activity.typingBar.setAlpha(elevation);
    }
}
