/*
 * Click handler for a single joinee circle that opens the list of users joining the card's meetup.
 * The meetup id is read from card.meetup at click time, so a meetup swapped in later is the one
 * opened.
 */
package app.meetups.card;

import android.view.View;

import com.fenroza.app.features.meetups.UsersJoiningMeetupActivity;
import com.fenroza.app.features.meetups.detailscard.MeetupDetailsCardView;

public final class JoineeClickListener implements View.OnClickListener {
   public final MeetupDetailsCardView card;

   public JoineeClickListener(MeetupDetailsCardView card) {
      this.card = card;
   }

   @Override
   public final void onClick(View view) {
      UsersJoiningMeetupActivity.start(card.getContext(), card.meetup.getId());
   }
}
