/*
 * Closes the given dialog when the view it is attached to is clicked. The profile card passed to
 * the constructor is not kept.
 */
package app.feed.listeners;

import android.app.Dialog;
import android.view.View;

import com.fenroza.app.features.feed.cardview.ProfileUserActivityCard;

public class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(ProfileUserActivityCard card, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
