/*
 * Closes the dialog whose button was tapped, whatever the button's index, and takes no other
 * action.
 */
package app.feed.listeners;

import android.content.DialogInterface;

import com.fenroza.app.features.feed.cardview.FeedPostCardNew;

public class DialogDismissListener  implements DialogInterface.OnClickListener {

    public DialogDismissListener(FeedPostCardNew card) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
