/*
 * Dialog confirm handler that turns the mute choice stored in a shared one-element array into a
 * duration code. It asks the server to mute the meetup group for that long, lets
 * MuteStatusCallback handle the reply and closes the dialog.
 */
package app.meetups.callbacks;

import android.content.DialogInterface;

import com.fenroza.app.features.meetups.LiveMeetupActivity;
import com.fenroza.app.network.ServiceManager;

public class LiveMeetupMuteChoiceListener implements DialogInterface.OnClickListener {

    public final LiveMeetupActivity activity;
    public final int[] selection;

    public LiveMeetupMuteChoiceListener(LiveMeetupActivity activity, int[] selection) {
        this.activity = activity;
        this.selection = selection;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Index 0 maps to 1_HOUR and 1 maps to 8_HOUR; any other value, such as 2 or -1, maps to
        // 1_WEEK.
        String duration = selection[0] == 0 ? "1_HOUR" : selection[0] == 1 ? "8_HOUR" : "1_WEEK";
        ServiceManager.fenrozaServices.muteGroup(activity.meetupId, duration).enqueue(new MuteStatusCallback(activity));
        dialogInterface.dismiss();
    }
}
