/*
 * Click handler that turns on the card's loading state and then has the hosting details activity
 * load the page after the highest page it has loaded so far.
 */
package app.meetups.card;

import android.view.View;

import com.fenroza.app.features.meetups.MeetupDetailsActivity;
import com.fenroza.app.features.meetups.detailscard.MeetupDetailsCardView;

/**
 * Shows loading and asks the details activity for the next page
 */
public final class AddGuestClickListener implements View.OnClickListener {
   public final MeetupDetailsCardView card;

   public AddGuestClickListener(MeetupDetailsCardView card) {
      this.card = card;
   }

   @Override
   public final void onClick(View view) {
      // Loading is shown before the request starts. Both casts require the card's context to be a
      // MeetupDetailsActivity, or a ClassCastException is thrown. With maxLoadedPage at 3, page 4
      // is requested.
      card.setLoading(true);
      ((MeetupDetailsActivity) card.getContext()).loadComments(((MeetupDetailsActivity) card.getContext()).maxLoadedPage + 1, null, false);
   }
}
