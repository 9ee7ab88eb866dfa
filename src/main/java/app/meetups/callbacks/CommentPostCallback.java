/*
 * Handles the server reply to posting a meetup comment. On a passing status it adds a local copy
 * of the comment, built from session data, to the comments adapter, resets the input, signals send
 * completion and relays the comment over the socket. On a failing status or a network failure it
 * shows a toast and resets the input the same way.
 */
package app.meetups.callbacks;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.meetups.MeetupDetailsActivity;
import com.fenroza.app.network.ServiceManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.api.ResponseCallback;
import app.model.MessageStatus;
import app.util.AppUtils;
import app.util.SessionPrefs;
import retrofit2.Call;
import retrofit2.Response;

public class CommentPostCallback extends ResponseCallback {
    public final MeetupDetailsActivity activity;
    /**
     * Mention list attached to the locally shown comment.
     */
    public final List mentions;

    public CommentPostCallback(MeetupDetailsActivity activity, List mentions) {
        this.activity = activity;
        this.mentions = mentions;
    }

    @Override
    public void onSuccess(Object result, Response response) {
        com.google.gson.JsonElement element = (com.google.gson.JsonElement) result;
        if(ServiceManager.isStatusPass(element, response)) {
            com.google.gson.JsonObject data = element.getAsJsonObject();
            try {
                JSONObject message = new JSONObject(data.getAsJsonObject("comment").toString());
                // Adds the room id to the server's comment object so the socket event names its
                // room.
                message.put("room_id", activity.roomId);
                // With no adapter yet, the local copy is skipped, but the input reset and the
                // socket emit still run.
                if(activity.commentsAdapter != null) {
                    MessageStatus status = new MessageStatus();
                    status.setUserId(SessionPrefs.getUserId());
                    status.setName(SessionPrefs.getFullName());
                    status.setUserPic(SessionPrefs.getProfilePicture());
                    status.setMessage(message.getString("text"));
                    status.setType("");
                    status.setMentions(mentions);
                    status.setTimestampStr(AppUtils.getUtcTimestamp());
                    activity.commentsAdapter.messages.add(status);
                    activity.commentsAdapter.notifyDataSetChanged();
                }
                activity.commentEditText.setText("");
                MeetupDetailsActivity.onSendComplete(activity);

                activity.socket.emit("offline_meetup_message", message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            FenrozaApp.showToast(activity, "Something went wrong. Try again");
            activity.commentEditText.setText("");
            MeetupDetailsActivity.onSendComplete(activity);
        }
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        super.onFailure(call, error);
        FenrozaApp.showToast(activity, "Something went wrong. Try again");
        activity.commentEditText.setText("");
        MeetupDetailsActivity.onSendComplete(activity);
    }
}
