/*
 * Dialog choice handler that stores the tapped item's index in the first slot of a shared
 * one-element array, so the code that owns the array can read the choice later. The activity
 * argument is not kept.
 */
package app.meetups.callbacks;

import android.content.DialogInterface;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

public class LiveMeetupChoiceListener implements DialogInterface.OnClickListener {

    public final int[] selectedIndex;

    public LiveMeetupChoiceListener(LiveMeetupActivity activity, int[] selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        selectedIndex[0] = which;
    }
}
