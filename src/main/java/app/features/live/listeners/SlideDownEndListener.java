/*
 * Listens to the suggestions row's slide-down animation. Only the end callback does anything; the
 * start and repeat callbacks are empty.
 */
package app.features.live.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.fenroza.moschool.R;
import com.fenroza.app.features.live.streaming.ProgramDetailActivity;

/**
 * Hides the comment suggestions row once its slide-down animation has finished.
 */
public final class SlideDownEndListener implements Animation.AnimationListener {
    public final ProgramDetailActivity activity;

    public SlideDownEndListener(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The row is found by id each time, and GONE removes it from the layout so it takes no
        // space after sliding away.
        activity.findViewById(R.id.comment_suggestion_ll).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
