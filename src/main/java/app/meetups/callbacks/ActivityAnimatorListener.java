/*
 * Shows or hides the create-meetup backdrop as an animation runs. The backdrop becomes visible
 * when a showing animation starts and is hidden when a hiding animation ends, so it stays visible
 * for the whole of either animation.
 */
package app.meetups.callbacks;

import android.animation.Animator;
import android.view.View;

import com.fenroza.app.features.meetups.CreateMeetupActivity;

public class ActivityAnimatorListener implements Animator.AnimatorListener {

    public final CreateMeetupActivity activity;
    public final boolean isShowing;

    public ActivityAnimatorListener(CreateMeetupActivity activity, boolean isShowing) {
        this.activity = activity;
        this.isShowing = isShowing;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Hiding waits for the end so the backdrop is not hidden while the animation is still
        // playing; a cancelled hide does not hide it.
        if (!isShowing) {
            activity.backdropView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (isShowing) {
            activity.backdropView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
