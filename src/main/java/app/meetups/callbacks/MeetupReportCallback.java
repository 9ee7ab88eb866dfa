/*
 * Handles the server's reply to a message report from the live meetup screen. On success it shows
 * a singular or plural toast depending on how many messages are selected and clears the selection.
 * On failure it runs the default handling and then clears the selection.
 */
package app.meetups.callbacks;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.meetups.LiveMeetupActivity;

import app.common.api.ResponseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class MeetupReportCallback extends ResponseCallback {

    public final LiveMeetupActivity activity;

    public MeetupReportCallback(LiveMeetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response, Response retrofitResponse) {
        com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) response;
        // The toast text depends on selectedCount: 1 gives "Message reported.", 3 gives "Messages
        // reported.", and 0 shows nothing and leaves the selection as it is.
        if (activity.getMessagesAdapter().selectedCount == 1) {
            FenrozaApp.showToast(this.activity, "Message reported.");
            activity.getMessagesAdapter().clearSelection();
        } else if (activity.getMessagesAdapter().selectedCount > 1) {
            FenrozaApp.showToast(this.activity, "Messages reported.");
            activity.getMessagesAdapter().clearSelection();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        super.onFailure(call, t);
        activity.getMessagesAdapter().clearSelection();
    }
}
