/*
 * Closes the dialog it is attached to when its button is clicked; the LiveMeetupActivity argument
 * is not stored.
 */
package app.meetups.callbacks;

import android.content.DialogInterface;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {

    public DialogDismissListener(LiveMeetupActivity liveMeetupActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
