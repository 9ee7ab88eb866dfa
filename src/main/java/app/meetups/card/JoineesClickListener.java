/*
 * Click handler that starts the joining-users screen for the card's current meetup. It reads the
 * id from card.meetup on every click rather than at construction, so later changes to the card's
 * meetup are followed.
 */
package app.meetups.card;

import android.view.View;

import com.fenroza.app.features.meetups.UsersJoiningMeetupActivity;
import com.fenroza.app.features.meetups.detailscard.MeetupDetailsCardView;

/**
 * Creates and opens UsersJoiningMeetupActivity
 */
public final class JoineesClickListener implements View.OnClickListener {
   public final MeetupDetailsCardView card;

   public JoineesClickListener(MeetupDetailsCardView card) {
      this.card = card;
   }

   @Override
   public final void onClick(View view) {
      UsersJoiningMeetupActivity.start(card.getContext(), card.meetup.getId());
   }
}
