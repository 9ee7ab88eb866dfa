/*
 * Writes the index of the item picked in a dialog's choice list into a one-element array shared
 * with the dialog's creator, which reads the choice later.
 */
package app.feed.listeners;

import android.content.DialogInterface;

import com.fenroza.app.features.feed.cardview.SmallerNewsCard;

public class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final int[] selectedIndex;

    public ChoiceClickListener(SmallerNewsCard smallerNewsCard, int[] selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only slot 0 is used; picking the third item stores 2.
        this.selectedIndex[0] = which;
    }
}
