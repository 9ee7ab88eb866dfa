/*
 * Pins a feed post as a top post for the duration picked in a dialog. It maps selection[0] to a
 * duration code, calls set_as_top_post with the post id, then closes the dialog.
 */
package app.feed.listeners;

import android.content.DialogInterface;

import com.fenroza.app.features.feed.cardview.FeedPostCardNew;
import com.fenroza.app.network.ServiceManager;

public class FeedPostTopPostListener implements DialogInterface.OnClickListener {

    public final FeedPostCardNew post;
    public final int[] selection;

    public FeedPostTopPostListener(FeedPostCardNew postCard, int[] selection) {
        this.post = postCard;
        this.selection = selection;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Index 0 maps to 6_HOURS and 1 maps to 1_DAY. Any other index, such as 2 or -1, falls
        // back to 3_DAYS.
        String topPostSelection = "3_DAYS";
        if (selection[0] == 0) {
            topPostSelection = "6_HOURS";
        } else if (selection[0] == 1) {
            topPostSelection = "1_DAY";
        }
        ServiceManager.fenrozaServices.set_as_top_post(post.postId, topPostSelection).enqueue(new PinPostCallback(post));
        // Closes right after enqueueing; PinPostCallback handles the result.
        dialogInterface.dismiss();
    }
}
