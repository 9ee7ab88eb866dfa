/*
 * Confirms with a toast which members may send messages after a permission change on the live
 * meetup.
 */
package app.meetups.callbacks;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.meetups.LiveMeetupActivity;

import retrofit2.Call;
import retrofit2.Response;

import app.common.api.ResponseCallback;

public class SendPermissionCallback extends ResponseCallback {

    public final LiveMeetupActivity activity;
    public final String type;

    public SendPermissionCallback(LiveMeetupActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSuccess(Object result, Response response) {
        // The type ALL, in any case, means every member; any other value is reported as admins
        // only.
        if (type.equalsIgnoreCase("ALL")) {
            FenrozaApp.showToast(activity.getApplicationContext(), "All members of the group can send message.");
        }
        else {
            FenrozaApp.showToast(activity.getApplicationContext(), "Only group admins can send message.");
        }
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        // Failures show a generic toast and skip the base handler.
        FenrozaApp.showToast(activity.getApplicationContext(), "Error");
    }
}
