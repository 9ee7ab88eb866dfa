/*
 * Runnable that sets the card's ends-in label to the fixed unit suffix " mins" and touches nothing
 * else on the card.
 */
package app.meetups.card;

import com.fenroza.app.features.meetups.detailscard.MeetupDetailsCardView;

public final class EndsInMinsRunnable implements Runnable {
   public final MeetupDetailsCardView card;

   public EndsInMinsRunnable(MeetupDetailsCardView card) {
      this.card = card;
   }

   @Override public final void run() {
      card.endsInText.setText(" mins");
   }
}
