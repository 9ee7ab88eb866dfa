/*
 * Dialog button handler that only dismisses the dialog. The activity passed to the constructor is
 * neither stored nor used.
 */
package app.meetups.callbacks;

import android.content.DialogInterface;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

public class LiveMeetupDialogDismissListener implements DialogInterface.OnClickListener {

    public LiveMeetupDialogDismissListener(LiveMeetupActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
