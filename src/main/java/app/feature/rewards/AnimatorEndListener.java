/*
 * Runs when the card's shrink animation ends. It switches the card to its redeemed face with
 * showRedeemedCard while the card is squeezed to zero width, then starts the expand animator so
 * the new face grows back in.
 */
package app.feature.rewards;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

public class AnimatorEndListener extends AnimatorListenerAdapter {
    public final RedeemCallback callback;
    public final ObjectAnimator reverseAnimator;

    public AnimatorEndListener(RedeemCallback callback, ObjectAnimator reverseAnimator) {
        this.callback = callback;
        this.reverseAnimator = reverseAnimator;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        callback.cardView.showRedeemedCard();
        reverseAnimator.start();
    }
}
