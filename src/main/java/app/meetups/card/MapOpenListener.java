/*
 * Click handler that asks the system to open an app for a geo URI both centred on and querying the
 * stored coordinates.
 */
package app.meetups.card;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenroza.app.features.meetups.detailscard.MeetupDetailsCardView;

/**
 * Opens a map app at the given location
 */
public final class MapOpenListener implements View.OnClickListener {
   public final MeetupDetailsCardView card;
   public final double latitude;
   public final double longitude;

   public MapOpenListener(MeetupDetailsCardView card, double latitude, double longitude) {
      this.card = card;
      this.latitude = latitude;
      this.longitude = longitude;
   }

   @Override
   public final void onClick(View view) {
      try {
         // The coordinates appear twice, once as the point and once as the q query, so 12.5 and
         // 77.25 give geo:12.5,77.25?q=12.5,77.25 using Java's default double formatting.
         card.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
               Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude)));
      } catch (ActivityNotFoundException e) {
         // If no app can handle the intent, the click does nothing beyond printing the stack
         // trace.
         e.printStackTrace();
      }
   }
}
