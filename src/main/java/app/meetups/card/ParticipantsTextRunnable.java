/*
 * Runnable that applies a prebuilt spannable participants text to the card and then refreshes the
 * main action, so both change in the same run.
 */
package app.meetups.card;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.fenroza.app.features.meetups.detailscard.MeetupDetailsCardView;

/**
 * Sets the participants text of the spannable string builder
 */
public final class ParticipantsTextRunnable implements Runnable {
   public final MeetupDetailsCardView card;
   public final SpannableStringBuilder participantsText;

   public ParticipantsTextRunnable(MeetupDetailsCardView card, SpannableStringBuilder participantsText) {
      this.card = card;
      this.participantsText = participantsText;
   }

   @Override
   public final void run() {
      // BufferType.SPANNABLE keeps the builder's spans on the displayed text.
      card.participantsTv.setText(participantsText, TextView.BufferType.SPANNABLE);
      // This runs only after the new text is in place, so the main action is updated against it.
      card.updateMainAction();
   }
}
