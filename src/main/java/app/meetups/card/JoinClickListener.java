/*
 * Click handler for joining a meetup. It logs the event and then checks the meetup key saved in
 * SessionPrefs. A non-empty key means the user already holds a meetup, so a confirmation popup is
 * shown, and its listener performs the swap. An empty key sends the join request at once, with
 * JoinCallback handling the reply, and fades the main action button while the request runs.
 */
package app.meetups.card;

import android.app.Activity;
import android.view.View;

import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.app.features.meetups.detailscard.MeetupDetailsCardView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.app.popup.GenericPopup;
import com.fenroza.moschool.R;

/**
 * Joins the meetup, or asks the user to confirm a swap when a meetup key is already stored
 */
public final class JoinClickListener implements View.OnClickListener {

   public final MeetupDetailsCardView card;

   public JoinClickListener(MeetupDetailsCardView card) {
      this.card = card;
   }

   @Override
   public final void onClick(View v) {
      AppUtils.logEvent("Joined Meetup");
      String meetupId = SessionPrefs.getUserKey();

      if (!meetupId.isEmpty()) {
         // The user is switching the meetup
         GenericPopup popup = GenericPopup
               .newInstance(R.drawable.swap_meetup_popup_icon,
                     card.getResources().getString(R.string.swap_meetup_message),
                     card.getResources().getString(R.string.swap_meetup_positive),
                     card.getResources().getString(R.string.swap_meetup_negative),
                     new JoinConfirmListener(card));
         // The card's context must be an Activity, because the popup is shown through the
         // framework fragment manager.
         popup.show(((Activity) card.getContext()).getFragmentManager(), "GenericPopup");

      } else {
         ServiceManager.fenrozaServices.joinMeetup(card.meetup.getId()).enqueue(new JoinCallback(card));
         // The fade starts together with the request. Its listener shows the joining state on
         // repeat, and on end it refreshes the card if a reply has already set hasPendingAction.
         AppUtils.fadeView(card.btnMainAction, 0, 200, true, new RejectedAnimationListener(card));
         // The button is made unclickable so a second tap cannot send another join while this one
         // is pending.
         card.btnMainAction.setClickable(false);
      }
   }
}
