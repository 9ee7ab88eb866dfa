/*
 * Handles OK in the pin-duration dialog. It converts the shared selected index into a duration
 * code, requests that the card's post be pinned, and closes the dialog.
 */
package app.announcements.actions;

import android.content.DialogInterface;

import com.fenroza.app.features.announcements.AnnouncementPostCardView;
import com.fenroza.app.network.ServiceManager;

public class TopPostChoiceListener implements DialogInterface.OnClickListener {
    public final AnnouncementPostCardView card;
    public final int[] selected;

    public TopPostChoiceListener(final AnnouncementPostCardView card, int[] selected) {
        this.card = card;
        this.selected = selected;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Mapping: 0 gives 6_HOURS, 1 gives 1_DAY, and any other index gives 3_DAYS.
        String duration = "6_HOURS";
        if (selected[0] == 0)
            duration = "6_HOURS";
        else if (selected[0] == 1)
            duration = "1_DAY";
        else
            duration = "3_DAYS";

        // PinPostCallback marks the card as pinned only once the request succeeds.
        ServiceManager.fenrozaServices.set_as_top_post(card.postId, duration).enqueue(new PinPostCallback(card) );

        dialog.dismiss();

    }
}
