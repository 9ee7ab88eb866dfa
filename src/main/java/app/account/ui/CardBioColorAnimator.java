/*
 * Animation listener that leaves a profile card's bio background at one final color, whether its
 * color animation ends or is canceled.
 */
package app.account.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.GradientDrawable;

import com.fenroza.app.features.account.ProfileCard;

public class CardBioColorAnimator extends AnimatorListenerAdapter {

    public final ProfileCard card;
    public final GradientDrawable drawable;
    public final int color;

    public CardBioColorAnimator(ProfileCard card, GradientDrawable drawable, int color) {
        this.card = card;
        this.drawable = drawable;
        this.color = color;
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel when an animator is canceled, so both
     * run then; setting the same color twice is harmless.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        // The drawable is set as the background again so the container shows the new color.
        drawable.setColor(color);
        card.bioContainer.setBackground(drawable);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        drawable.setColor(color);
        card.bioContainer.setBackground(drawable);
    }
}
