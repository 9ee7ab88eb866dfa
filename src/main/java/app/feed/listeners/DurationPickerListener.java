/*
 * Records which duration option was picked by writing the clicked index into selection[0]. No
 * request is sent here; the confirm listener reads that slot later.
 */
package app.feed.listeners;

import android.content.DialogInterface;

import com.fenroza.app.features.feed.cardview.FeedVideoCard;

public class DurationPickerListener implements DialogInterface.OnClickListener {
    public final int[] selection;

    public DurationPickerListener(FeedVideoCard card, int[] selection) {
        this.selection = selection;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Each tap overwrites the slot, so only the last choice before confirming counts.
        selection[0] = which;
    }
}
