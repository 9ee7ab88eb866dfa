/*
 * Animation callback that, on each repeat, restyles the card's main action as a blue invite button
 * and adds the logged-in user's picture to the overlapping joinee row. It removes the count bubble
 * first and re-adds it after the new circle, so the count stays last in the row. It then refreshes
 * the participants line and the remaining-spots text, and it calls updateMainAction last. It works
 * directly on the card's shared fields meetup, joineeCountView and the card's views, and it
 * overrides only the repeat callback.
 */
package app.meetups.card;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import app.common.share.AnimationAdapter;
import app.data.UserSession;
import app.util.AppUtils;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.features.meetups.detailscard.MeetupDetailsCardView;
import com.fenroza.moschool.R;

import androidx.core.content.res.ResourcesCompat;

/**
 * Shows the current user among the joinees and switches the main action to invite
 */
public class InviteAnimationListener extends AnimationAdapter {

   /** The meetup card view for which the animation listener was made **/
   public final MeetupDetailsCardView card;

   public InviteAnimationListener(MeetupDetailsCardView card) {
      this.card = card;
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
      Drawable color = card.getResources().getDrawable(R.drawable.rounded_blue_bg_themed, null);
      card.mainActionContainer.setBackground(color);
      int textColor = ResourcesCompat.getColor(card.getResources(), R.color.white, null);
      card.btnMainAction.setTextColor(textColor);
      card.btnMainAction.setText(R.string.invite_caps);

      // The count view is taken out before the user's circle is appended, and it is added back
      // below, so it always ends up after the circle.
      card.overlappingQueueLayout.removeView(card.joineeCountView);

      LayoutInflater inflater = LayoutInflater.from(card.getContext());
      View joineeView = inflater.inflate(R.layout.meetup_joinee_user_circle, card.overlappingQueueLayout, false);
      // The border width is 2 dp, converted to pixels by AppUtils.dpToPx for the card's resources.
      int borderWidth = AppUtils.dpToPx(card.getResources(), 2);

      CircularImageView imageViewFeedMeetupJoinees = (CircularImageView) joineeView.findViewById(R.id.user_pic);
      imageViewFeedMeetupJoinees.setBorderWidth(borderWidth);
      imageViewFeedMeetupJoinees.setBorderColor(ResourcesCompat.getColor(card.getResources(), R.color.status_bar, null));
      // Tapping the user's own new circle opens the same joinee list as the other circles.
      imageViewFeedMeetupJoinees.setOnClickListener(new JoineeClickListener(card));

      String imageUrl = UserSession.getLoggedUser().profilePicture;
      String userId = UserSession.getLoggedUser().id;

      // The picture gets the same square size as the other joinee circles. Its own layout params
      // are edited in place before the row lays it out.
      int pic_dimen = (int) card.getResources().getDimension(R.dimen.others_attending_meetup_dimen);
      ViewGroup.LayoutParams params = imageViewFeedMeetupJoinees.getLayoutParams();
      params.width = pic_dimen;
      params.height = pic_dimen;

      joineeView.setTag(userId);

      AppUtils.loadImageSimple(imageViewFeedMeetupJoinees, imageUrl);

      card.overlappingQueueLayout.addView(joineeView);
      int numGoing = card.meetup.getNumGoing();
      // The count bubble appears only when more than two people are going. For example, 5 going
      // adds a bubble reading 5, while 2 going leaves only the circles. The bubble view is
      // inflated once and reused on later repeats.
      if (numGoing > 2) {
         if(card.joineeCountView == null) {
            card.joineeCountView = LayoutInflater.from(card.getContext())
                  .inflate(R.layout.meetup_joinee_count_text, card.overlappingQueueLayout, false);
         }
         TextView joineeCountTV =
               (TextView) card.joineeCountView.findViewById(R.id.textview_feed_meetup_attendee_count);
         joineeCountTV.setText(String.valueOf(numGoing));
         card.overlappingQueueLayout.addView(card.joineeCountView);
      }
      // A going count of exactly 1 uses the creator-only text. Any other count uses the general
      // participants text.
      if (card.meetup.getNumGoing() == 1) {
         card.updateCreatorOnlyText();
      } else {
         card.updateParticipantsText();
      }
      // The subtraction runs before the string concatenation, so a maximum of 8 with 3 going gives
      // "5 more". The text is built in code and is not a string resource.
      String me = card.meetup.getMaxNumOfParticipants() - numGoing + " more";
      card.participatingMembers.setText(me);
      // This runs after the row and the texts are updated, so the main action reflects the new
      // state.
      card.updateMainAction();
   }

}
