/*
 * Confirms the pin-to-top dialog of a smaller news card. It maps the selected index in
 * dayOptions[0] to a duration string, enqueues set_as_top_post for the card's post, and dismisses
 * the dialog without waiting for the reply.
 */
package app.feed.listeners;

import android.content.DialogInterface;

import com.fenroza.app.features.feed.cardview.SmallerNewsCard;
import com.fenroza.app.network.ServiceManager;

public class PinTopPostDialogListener implements DialogInterface.OnClickListener {

    public final SmallerNewsCard card;
    /**
     * Read at click time, so a value written into the array after construction is the one sent.
     */
    public final int[] dayOptions;

    public PinTopPostDialogListener(SmallerNewsCard card, int[] dayOptions) {
        this.card = card;
        this.dayOptions = dayOptions;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        String duration = "";
        // 0 maps to 6_HOURS and 1 maps to 1_DAY; any other value, such as 2, maps to 3_DAYS.
        if (dayOptions[0] == 0) {
            duration = "6_HOURS";
        } else if (dayOptions[0] == 1) {
            duration = "1_DAY";
        } else {
            duration = "3_DAYS";
        }
        ServiceManager.fenrozaServices.set_as_top_post(card.postId, duration)
                .enqueue(new SmallerNewsUpdateCallback(card));
        dialog.dismiss();
    }
}
