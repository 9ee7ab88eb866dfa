/*
 * Drives the event card's main action button during its animation. Repeats show a joining state
 * while the card is still loading. The end of the animation rebuilds the button from the card's
 * state once loading has finished.
 */
package app.feed.listeners;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

import com.fenroza.app.features.feed.cardview.FeedEventCardView;
import com.fenroza.moschool.R;

import app.common.share.AnimationAdapter;
import androidx.core.content.res.ResourcesCompat;

public class InvitedCardAnimationListener extends AnimationAdapter {
    public final FeedEventCardView card;

    public InvitedCardAnimationListener(FeedEventCardView card) {
        this.card = card;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Nothing happens at the end while isLoaded is false, so a still-loading card keeps the
        // joining look.
        if (card.isLoaded) { card.updateActionButton();}
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Once loaded, repeats stop restyling, leaving the button to updateActionButton.
        if (card.isLoaded) return;

        int color = ResourcesCompat.getColor(card.getResources(), R.color.white, null);
        Drawable background = card.getResources().getDrawable(R.drawable.invited_card_rejected_bg, null);

        card.mainActionContainer.setBackground(background);
        card.btnMainAction.setTextColor(color);
        // White text on the invited_card_rejected_bg background with the joining label marks the
        // pending state.
        card.btnMainAction.setText(R.string.joining_caps);
    }
}
