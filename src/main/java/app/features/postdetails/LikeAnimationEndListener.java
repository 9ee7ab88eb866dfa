/*
 * Resets the post detail like animation once it finishes, so that the view rests on a frame
 * matching the post's liked state.
 */
package app.features.postdetails;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.moschool.R;

public class LikeAnimationEndListener extends AnimatorListenerAdapter {
    public final PostDetailActivity activity;

    public LikeAnimationEndListener(PostDetailActivity postDetailActivity) {
        this.activity = postDetailActivity;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Read from the activity's post data when the animation ends, not when the listener is
        // built.
        boolean liked = this.activity.postData.get("liked_by_user").getAsBoolean();
        // Liked posts show the static selected frame, and unliked posts load the click animation.
        // Zero repeats and progress 0 then leave it unplayed at its first frame.
        this.activity.likeAnimation.setAnimation(liked ? R.raw.like_selected_static_frame : R.raw.like_on_click);
        this.activity.likeAnimation.setRepeatCount(0);
        this.activity.likeAnimation.setProgress(0.0f);
    }
}
