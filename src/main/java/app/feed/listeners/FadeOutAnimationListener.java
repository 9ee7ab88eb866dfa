/*
 * When the watched animation ends, fades the post card's highlight arrow to fully transparent.
 * Start and repeat events are ignored.
 */
package app.feed.listeners;

import android.view.animation.Animation;

import com.fenroza.app.features.feed.cardview.FeedPostCardNew;

public class FadeOutAnimationListener implements Animation.AnimationListener {

    public final FeedPostCardNew card;

    public FadeOutAnimationListener(FeedPostCardNew feedPostCardNew) {
        this.card = feedPostCardNew;
    }

    @Override // from class: android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // from class: android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }

    @Override // from class: android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        // The fade is a separate view property animation, started only after the first animation
        // ends, and it uses the default duration.
        this.card.highlightArrow.animate().alpha(0.0f).start();
    }
}
