/*
 * Updates the live meetup menu after a mute request: success swaps the mute item for unmute and
 * shows a toast, and failure restores the mute item.
 */
package app.meetups.callbacks;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.meetups.LiveMeetupActivity;

import retrofit2.Call;
import retrofit2.Response;

import app.common.api.ResponseCallback;

public class MuteStatusCallback extends ResponseCallback {

    public final LiveMeetupActivity activity;

    public MuteStatusCallback(LiveMeetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result, Response response) {
            activity.muteMenuItem.setVisible(false);
            activity.unmuteMenuItem.setVisible(true);
            // ADMIN_ONLY chat access, matched ignoring case, calls the chat a channel; any other
            // value calls it a group.
            if (activity.meetup.getChatAccess().equalsIgnoreCase("ADMIN_ONLY")) {
                FenrozaApp.showToast(activity.getApplicationContext(), "This channel has been muted");
            } else {
                FenrozaApp.showToast(activity.getApplicationContext(), "This group has been muted");
            }
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        // Runs the base failure handling first, then resets the menu.
        super.onFailure(call, error);
        activity.muteMenuItem.setVisible(true);
        activity.unmuteMenuItem.setVisible(false);
    }
}
