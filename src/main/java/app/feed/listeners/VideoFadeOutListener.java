/*
 * Fades a video card's highlight arrow to fully transparent when the animation it listens to ends.
 * Start and repeat events are ignored.
 */
package app.feed.listeners;

import android.view.animation.Animation;

import com.fenroza.app.features.feed.cardview.FeedVideoCard;

public class VideoFadeOutListener implements Animation.AnimationListener {
    public final FeedVideoCard card;

    public VideoFadeOutListener(FeedVideoCard card) {
        this.card = card;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The view property animator runs this fade as a separate animation after the finished
        // one.
        this.card.highlightArrow.animate().alpha(0.0f).start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
