/*
 * Shrinks and fades the activity's new-comments view as a ValueAnimator advances; the animated
 * value must be a Float, or the cast throws.
 */
package app.features.postdetails;

import android.animation.ValueAnimator;

import com.fenroza.app.features.posts.details.PostDetailActivity;

public class PostCollapseAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final PostDetailActivity activity;

    public PostCollapseAnimatorListener(PostDetailActivity postDetailActivity) {
        this.activity = postDetailActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The value is inverted, so an animator running 0 to 1 takes the view from shown to
        // hidden.
        float animatedFraction = 1.0f - ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // Scale is floored at 0.4 while alpha is not, so value 0.75 draws the view at 40% size and
        // 25% opacity.
        this.activity.newCommentsView.setScaleX(Math.max(0.4f, animatedFraction));
        this.activity.newCommentsView.setScaleY(Math.max(0.4f, animatedFraction));
        this.activity.newCommentsView.setAlpha(animatedFraction);
    }
}
