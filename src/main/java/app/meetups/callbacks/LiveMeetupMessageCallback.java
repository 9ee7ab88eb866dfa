/*
 * Runs after the server accepts a live meetup chat message, then forwards that message to the room
 * over the activity's socket. Before it is emitted as "meetup_message", the message in
 * messageObject may get a "post" from the reply. A user's first message also updates the cached
 * meetup state. A socket found disconnected after the emit triggers an issue report, and a
 * rejected reply does nothing.
 */
package app.meetups.callbacks;

import app.util.SessionPrefs;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import app.ui.util.UiHelpers;

import com.fenroza.app.features.meetups.LiveMeetupActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;

import java.util.Objects;

import org.json.JSONObject;

import io.socket.client.Socket;

import retrofit2.Response;

public class LiveMeetupMessageCallback extends ResponseCallback<JsonElement> {

    public final LiveMeetupActivity activity;
    public final JSONObject messageObject;

    public LiveMeetupMessageCallback(LiveMeetupActivity activity, JSONObject messageObject) {
        this.activity = activity;
        this.messageObject = messageObject;
    }

    @Override
    public void onSuccess(JsonElement data, Response raw) {
        if (ServiceManager.isStatusPass(data, raw)) {
            JsonObject jsonData = data.getAsJsonObject();
            // When the response has a "post" that is not an JsonNull, it is parsed again and attached
            // to the outgoing message under "post". If attaching fails, the error is logged and
            // the message is sent without it.
            if (jsonData.has("post")) {
                JsonElement post = jsonData.get("post");
                Objects.requireNonNull(post);
                if (!(post instanceof JsonNull)) {
                    // The Gson post is written out as text and read back as an org.json
                    // JSONObject, because messageObject, the value given to the socket, uses
                    // org.json types.
                    post = JsonParser.parseString(jsonData.get("post").getAsJsonObject().toString()).getAsJsonObject();
                    try {
                        JSONObject postSelfMentioned = new JSONObject(post.toString());
                        this.messageObject.put("post", postSelfMentioned);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            Socket socket = this.activity.socket;
            if (socket != null) {
                socket.emit("meetup_message", this.messageObject);
                if (this.activity.meetup != null) {
                    // Only the first successful message sets hasMessaged, marks the request status
                    // "APPROVED" and refreshes the expiry display and upload button. Later
                    // messages skip this block.
                    if (!this.activity.meetup.isHasMessaged()) {
                        this.activity.meetup.setHasMessaged(true);
                        this.activity.meetup.setMeetupRequestStatus("APPROVED");
                        this.activity.updateExpiryVisibility();
                        this.activity.showUploadButton();
                    }
                }
            }

            // This check runs after emit, so the message is emitted even while disconnected. The
            // report includes the room id, user id and full message.
            if(socket != null && !socket.connected()){
                ServiceManager.sendIssueReport("CHAT_ISSUE : Socket disconnected",UiHelpers.createBuilder("\nRoom Id : ").append(activity.roomId).append("\nUser Id : ").append(SessionPrefs.getUserId())
                        .append("\nMessage Object : ").append(messageObject.toString()).toString());
            }
        }
    }

}
