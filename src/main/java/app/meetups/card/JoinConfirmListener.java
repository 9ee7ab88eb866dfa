package app.meetups.card;

import app.popup.GenericPopupListener;
import app.util.AppUtils;

import com.fenroza.app.features.meetups.detailscard.MeetupDetailsCardView;

/**
 * Takes care of various actions the user can take once the popup opens
 */
public class JoinConfirmListener implements GenericPopupListener {

   /** Related card view to which the popup was originally attached */
   public final MeetupDetailsCardView card;

   /**
    * Initializes the join confirm listener
    *
    * @param card The card of the meetup
    */
   public JoinConfirmListener(MeetupDetailsCardView card) {
      this.card = card;
   }

   @Override public void onNo() {
      // Declining only logs; no request is sent, and the stored key stays.
      AppUtils.logEvent("NOT NOW on Meetup Confirmation");
   }

   @Override public void onYes() {
      AppUtils.logEvent("JOIN THIS on Meetup Confirmation");
      // Confirming logs first and then joins through the card.
      card.swapMeetup();
   }
}
