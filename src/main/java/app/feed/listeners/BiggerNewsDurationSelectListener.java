package app.feed.listeners;

import android.content.DialogInterface;

import com.fenroza.app.features.feed.cardview.BiggerNewsCard;

/**
 * Records the tapped dialog item by writing its index into selection[0], so code holding the same
 * one-element array can read the choice later.
 */
public class BiggerNewsDurationSelectListener implements DialogInterface.OnClickListener {

    public final int[] selection;

    public BiggerNewsDurationSelectListener(BiggerNewsCard card, int[] selection) {
        this.selection = selection;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        selection[0] = which;
    }
}
