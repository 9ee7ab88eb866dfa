/*
 * Click handler whose only effect is a short meetup toast with the house-full message, shown
 * through UiHelpers with the card as its anchor.
 */
package app.meetups.card;

import android.view.View;
import android.widget.Toast;

import com.fenroza.app.features.meetups.detailscard.MeetupDetailsCardView;
import com.fenroza.moschool.R;

import app.ui.util.UiHelpers;

/**
 * Shows a toast saying that the house is full
 */
public final class HouseFullClickListener implements View.OnClickListener {
   public final MeetupDetailsCardView card;

   public HouseFullClickListener(MeetupDetailsCardView card) {
      this.card = card;
   }

   @Override
   public final void onClick(View v) {
      // The message is read from resources on every click rather than cached, so it follows the
      // current configuration.
      UiHelpers.showMeetupToast(card,
            card.getResources().getString(R.string.house_full_meetup_toast),
            Toast.LENGTH_SHORT);
   }

}
