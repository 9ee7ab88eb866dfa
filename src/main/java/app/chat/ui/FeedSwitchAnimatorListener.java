/*
 * Listens to the feed switch animation and keeps the owning MessageSummaryTab's showingExplore
 * flag true while it runs. When the animation finishes or is cancelled, the layout gets back the
 * shared background drawable, reset to baseColor. Android's Animator calls onAnimationEnd after
 * onAnimationCancel, so a cancelled run also clears the flag and clicks the tab's search header
 * view.
 */
package app.chat.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

public class FeedSwitchAnimatorListener extends AnimatorListenerAdapter {

    public final GradientDrawable background;
    public final int              baseColor;
    public final LinearLayout     layout;
    public final MessageSummaryTab owner;

    public FeedSwitchAnimatorListener(MessageSummaryTab fragment, GradientDrawable background, int baseColor, LinearLayout layout) {
        owner = fragment;
        this.background = background;
        this.baseColor = baseColor;
        this.layout = layout;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        background.setColor(baseColor);
        layout.setBackground(background);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        background.setColor(baseColor);
        layout.setBackground(background);
        owner.showingExplore = false;
        // Clicked after the flag is cleared, so the header's click handler sees showingExplore as
        // false.
        owner.searchHeaderView.performClick();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        owner.showingExplore = true;
    }
}
