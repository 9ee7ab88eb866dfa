/*
 * On each repeat of the card's action animation, it restyles the main action button as "deleting"
 * or "leaving" and makes its container clickable again.
 */
package app.meetups.card;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

import androidx.core.content.res.ResourcesCompat;

import app.common.share.AnimationAdapter;

import com.fenroza.app.features.meetups.detailscard.MeetupDetailsCardView;
import com.fenroza.moschool.R;

public class DeletingAnimationListener extends AnimationAdapter {

    public final MeetupDetailsCardView cardView;
    /**
     * Picks the button text: true shows the deleting label and false shows the leaving label.
     */
    public final boolean isDeleting;

    public DeletingAnimationListener(MeetupDetailsCardView cardView, boolean isDeleting) {
        this.cardView = cardView;
        this.isDeleting = isDeleting;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Restyling is skipped once a failed action is pending, but the container is made clickable
        // again either way.
        if (!cardView.hasPendingAction) {

            // The rejected-style background is used for both deleting and leaving.
            Drawable button_drawable = cardView.getResources().getDrawable(R.drawable.invited_card_rejected_bg, null);
            cardView.mainActionContainer.setBackground(button_drawable);

            if (isDeleting) {
                cardView.btnMainAction.setText(R.string.deleting_caps);
            } else {
                cardView.btnMainAction.setText(R.string.leaving_caps);
            }
            int whiteColor = ResourcesCompat.getColor(cardView.getResources(), R.color.white, null);
            cardView.btnMainAction.setTextColor(whiteColor);
        }

        // This runs outside the pending-action check, so the container becomes clickable again
        // even when restyling was skipped.
        cardView.mainActionContainer.setClickable(true);
    }
}
