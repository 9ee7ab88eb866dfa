/*
 * Records the index tapped in the pin-duration dialog into a shared one-element array.
 * TopPostChoiceListener reads that array when OK is pressed.
 */
package app.announcements.actions;

import android.content.DialogInterface;

import com.fenroza.app.features.announcements.AnnouncementPostCardView;

public class SingleChoiceListener implements DialogInterface.OnClickListener {

    public final int[] selected;

    public SingleChoiceListener(final AnnouncementPostCardView card, int[] selected) {
        this.selected = selected;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row's index: 0, 1 or 2 for the three duration labels.
        selected[0] = which;
    }
}
