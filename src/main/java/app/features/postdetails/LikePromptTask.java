/*
 * Posted task that plays the like-click prompt animation on the post detail screen, unless the
 * animation view is missing or already busy.
 */
package app.features.postdetails;

import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.moschool.R;

public final class LikePromptTask implements Runnable {
    public final PostDetailActivity activity;

    public LikePromptTask(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The idle check keeps this prompt from cutting into an animation that is already running;
        // progress is reset to zero so playback starts from the first frame.
        if (activity.likeAnimation != null && !activity.likeAnimation.isAnimating()) {
            activity.likeAnimation.setAnimation(R.raw.like_click_prompt);
            activity.likeAnimation.setRepeatCount(1);
            activity.likeAnimation.setProgress(0f);
            activity.likeAnimation.playAnimation();
        }
    }
}
