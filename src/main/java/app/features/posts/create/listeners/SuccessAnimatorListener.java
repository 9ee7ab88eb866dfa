package app.features.posts.create.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fenroza.app.features.posts.create.SubmitNewsSuccessActivity;

/**
 * Once the top section has moved in, the bottom section follows it the same way.
 */
public class SuccessAnimatorListener extends AnimatorListenerAdapter {
    public final SubmitNewsSuccessActivity activity;

    public SuccessAnimatorListener(SubmitNewsSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.linearLayoutBottomSection.animate().alpha(1f).setDuration(300).translationY(0).setListener(null);
    }
}
