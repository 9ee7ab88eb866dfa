/*
 * Runnable that resets the card's countdown label to the zero reading 00:00. It leaves the ends-in
 * unit label as it is.
 */
package app.meetups.card;

import com.fenroza.app.features.meetups.detailscard.MeetupDetailsCardView;

/**
 * Resets the timer for the meetup view
 */
public final class ResetTimerRunnable implements Runnable {
   public final MeetupDetailsCardView card;

   public ResetTimerRunnable(MeetupDetailsCardView card) {
      this.card = card;
   }

   @Override public final void run() {
      card.endsTimer.setText(
            "00:00");
   }
}
