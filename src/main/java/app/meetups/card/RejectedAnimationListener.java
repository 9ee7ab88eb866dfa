package app.meetups.card;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

import app.common.share.AnimationAdapter;

import com.fenroza.app.features.meetups.detailscard.MeetupDetailsCardView;
import com.fenroza.moschool.R;

import androidx.core.content.res.ResourcesCompat;

/**
 * Refreshes the card when the animation ends if needed, and shows the joining state on repeat
 */
public class RejectedAnimationListener extends AnimationAdapter {

   /** Meetup card view for which the animation listener was made **/
   public final MeetupDetailsCardView card;

   public RejectedAnimationListener(MeetupDetailsCardView card) {
      this.card = card;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      // Refresh happens only when the join callback flagged it, e.g. after HOUSE_FULL or a failed
      // request.
      if (card.hasPendingAction) {
         card.updateMainAction();
      }
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
      // The joining state shows only while no refresh is pending, so a full or failed join never
      // shows it.
      if (!card.hasPendingAction) {
         Drawable background = card.getResources().getDrawable(R.drawable.invited_card_rejected_bg, null);
         card.mainActionContainer.setBackground(background);
         int textColor = ResourcesCompat.getColor(card.getResources(), R.color.white, null);
         card.btnMainAction.setTextColor(textColor);
         card.btnMainAction.setText(R.string.joining_caps);
         // The container takes clicks again once the joining state is shown.
         card.mainActionContainer.setClickable(true);
      }
   }
}
