/*
 * Confirms making a post a top post for a chosen duration and sends that request for the card's
 * post.
 */
package app.feed.listeners;

import android.content.DialogInterface;

import com.fenroza.app.features.feed.cardview.BiggerNewsCard;
import com.fenroza.app.network.ServiceManager;

public class BiggerNewsTopPostListener implements DialogInterface.OnClickListener {
    public final BiggerNewsCard card;
    /**
     * One-element array shared with the choice listener, so the latest pick is read when the user
     * confirms.
     */
    public final int[] selection;

    public BiggerNewsTopPostListener(BiggerNewsCard card, int[] selection) {
        this.card = card;
        this.selection = selection;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // 0 maps to 6_HOURS, 1 to 1_DAY and any other value, such as 2 or -1, to 3_DAYS.
        String duration = selection[0] == 0 ? "6_HOURS" : (selection[0] == 1 ? "1_DAY" : "3_DAYS");
        // The request runs asynchronously with BiggerNewsFollowCallback handling the reply, and
        // the dialog closes without waiting for it.
        ServiceManager.fenrozaServices.set_as_top_post(card.postId, duration).enqueue(new BiggerNewsFollowCallback(card));
        dialog.dismiss();
    }
}
