/*
 * Click handler for the main action that chooses one toast from the meetup's state and the
 * logged-in user's gender. The checks run in order and the first match wins: expired, already
 * going, a male user on a women-only meetup, a female user on a men-only meetup, and otherwise the
 * already-on-meetup message. It only informs the user; it never changes the card or sends a
 * request.
 */
package app.meetups.card;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.data.UserSession;
import app.ui.util.UiHelpers;

import com.fenroza.app.features.meetups.detailscard.MeetupDetailsCardView;
import com.fenroza.moschool.R;

/**
 * Takes action according to the user type
 */
public final class MainActionClickListener implements View.OnClickListener {

   public final MeetupDetailsCardView card;

   public MainActionClickListener(MeetupDetailsCardView card) {
      this.card = card;
   }

   @Override
   public final void onClick(View v) {
      // equals is called on gender and privacy, so both must be non-null once the expired and
      // going checks have passed.
      String gender = UserSession.getLoggedUser().gender;
      String privacy = card.meetup.getPrivacy();
      if (card.meetup.isExpired()) {
         UiHelpers.showMeetupToast(card,
               card.getResources().getString(R.string.expired_meetup_toast),
               Toast.LENGTH_SHORT);
      } else if (card.meetup.isGoing()) {
         // The going branch shows the house-full text and builds its own toast so the message can
         // be centered.
         String text = card.getResources().getString(R.string.house_full_meetup_toast);
         Toast toast = Toast.makeText(card.getContext(), text, Toast.LENGTH_SHORT);

         //centering text
         TextView messageView = (TextView) toast.getView().findViewById(android.R.id.message);
         // The toast layout may not contain the standard message view, so centering is skipped in
         // that case instead of failing.
         if (messageView != null) messageView.setGravity(Gravity.CENTER);
         toast.show();
      } else if (gender.equals("male") && privacy.equals("WOMEN_ONLY")) {
         UiHelpers.showMeetupToast(card,
               card.getResources().getString(R.string.women_only_meetup_toast),
               Toast.LENGTH_SHORT);
      } else if (gender.equals("female") && privacy.equals("MEN_ONLY")) {
         UiHelpers.showMeetupToast(card,
               card.getResources().getString(R.string.men_only_meetup_toast),
               Toast.LENGTH_SHORT);
      } else {
         // This branch is reached, for example, by a female user who is not going to a WOMEN_ONLY
         // meetup, or by any user who is not going to a meetup with another privacy value.
         UiHelpers.showMeetupToast(card,
               card.getResources().getString(R.string.already_on_meetup_toast),
               Toast.LENGTH_SHORT);
      }
   }
}
