/*
 * Stores the tapped dialog item's index in slot 0 of a shared one-element array, so the confirming
 * listener can read the choice later.
 */
package app.features.postdetails;

import android.content.DialogInterface;

import com.fenroza.app.features.posts.details.NewsDetailsActivity;

public class DialogSelectionListener implements DialogInterface.OnClickListener {
    public final int[] selection;

    public DialogSelectionListener(NewsDetailsActivity newsDetailsActivity, int[] iArr) {
        this.selection = iArr;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.selection[0] = which;
    }
}
