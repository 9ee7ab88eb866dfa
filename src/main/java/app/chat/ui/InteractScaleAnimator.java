/*
 * Animation listener that shrinks and fades the interact tab's more-posts link as the animated
 * value rises.
 */
package app.chat.ui;

import android.animation.ValueAnimator;

import com.fenroza.app.features.tabscreen.InteractTabScreen;

public class InteractScaleAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final InteractTabScreen screen;

    public InteractScaleAnimator(InteractTabScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        // Scale is one minus the value, floored at 0.4, while alpha has no floor: at value 0.8 the
        // link is drawn at scale 0.4 with alpha 0.2.
        float scale = 1.0f - value;
        screen.morePostsLink.setScaleX(Math.max(0.4f, scale));
        screen.morePostsLink.setScaleY(Math.max(0.4f, scale));
        screen.morePostsLink.setAlpha(scale);
    }

}
