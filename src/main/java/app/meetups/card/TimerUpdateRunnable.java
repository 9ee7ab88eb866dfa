/*
 * Runnable that writes a timer string built elsewhere to the card, together with a unit label
 * chosen from the minutes and seconds it was given.
 */
package app.meetups.card;

import com.fenroza.app.features.meetups.detailscard.MeetupDetailsCardView;

/**
 * Updates the timer of the meetup
 */
public final class TimerUpdateRunnable implements Runnable {
   public final MeetupDetailsCardView card;
   public final int minutes;
   public final int seconds;
   public final StringBuilder timerText;

   public TimerUpdateRunnable(MeetupDetailsCardView card, int minutes, int seconds, StringBuilder timerString) {
      this.card = card;
      this.minutes = minutes;
      this.seconds = seconds;
      this.timerText = timerString;
   }

   @Override public final void run() {
      // A seconds value of exactly 0 with non-negative minutes gives " mins", as with (5, 0). Any
      // other pair, such as (5, 30) or (-1, 0), gives " hrs".
      if (minutes >= 0 && seconds == 0) {
         card.endsInText.setText(" mins");
      } else {
         card.endsInText.setText(" hrs");
      }
      // The builder is held by reference, so the text shown is whatever it contains when run
      // executes.
      card.endsTimer.setText(timerText);
   }
}
