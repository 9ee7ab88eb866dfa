/*
 * Applies the chat-access choice from a single-choice dialog in LiveMeetupActivity. It reads the
 * chosen index from slot 0 of an array that the caller also passes to the listener recording taps,
 * then sends the request and closes the dialog.
 */
package app.meetups.callbacks;

import android.content.DialogInterface;

import com.fenroza.app.features.meetups.LiveMeetupActivity;
import com.fenroza.app.network.ServiceManager;

public class ChatAccessDialogClickListener implements DialogInterface.OnClickListener {

    public final LiveMeetupActivity activity;
    public final int[] selectedIndex;

    public ChatAccessDialogClickListener(LiveMeetupActivity liveMeetupActivity, int[] selectedIndex) {
        this.activity = liveMeetupActivity;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        String access = "";
        // Index 0 maps to ALL and index 1 to ADMIN_ONLY; any other value leaves access as the
        // empty string.
        if (this.selectedIndex[0] == 0) {
            access = "ALL";
        } else if (this.selectedIndex[0] == 1) {
            access = "ADMIN_ONLY";
        }
        // The local meetup model is updated before the request is sent, without waiting for its
        // reply.
        this.activity.meetup.setChatAccess(access);
        ServiceManager.fenrozaServices.freezeChat(this.activity.meetupId, access).enqueue(new SendPermissionCallback(this.activity, access));
        dialogInterface.dismiss();
    }
}
