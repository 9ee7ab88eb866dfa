/*
 * Stores the zero-based index of the option tapped in a single-choice dialog in slot 0 of a
 * caller-owned array, so another listener given the same array can read it later.
 */
package app.meetups.callbacks;

import android.content.DialogInterface;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

public class LiveMeetupOptionClickListener implements DialogInterface.OnClickListener {

    public final int[] selectedIndex;


    public LiveMeetupOptionClickListener(LiveMeetupActivity liveMeetupActivity, int[] selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.selectedIndex[0] = which;
    }
}
