/*
 * Confirmation dialog for deleting the selected chat messages: yes asks the server to remove them,
 * emits one socket event per message so other room members can update, then hides the context bar
 * and clears the selection.
 */
package app.meetups.callbacks;

import android.content.Context;

import app.popup.YesNoDialog;
import app.util.SessionPrefs;

import com.fenroza.app.features.meetups.LiveMeetupActivity;
import com.fenroza.app.network.ServiceManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteMeetupMessagesDialog extends YesNoDialog {
  public final LiveMeetupContextHolder contextHolder;

  public DeleteMeetupMessagesDialog(LiveMeetupContextHolder contextHolder, Context context) {
    super(context);
    this.contextHolder = contextHolder;
  }

  @Override
  public void onYesClicked() {
    LiveMeetupActivity activity = contextHolder.activity;
    String meetupId = activity.meetupId;
    ArrayList<String> messageIds = activity.getMessagesAdapter().getSelectedIds();
    // Without a meetup id, neither the request nor any socket event is sent, but the cleanup below
    // still runs.
    if (meetupId != null) {
      ServiceManager.fenrozaServices.removeMeetupMessages(meetupId, messageIds).enqueue(new LiveMeetupNoopCallback(activity));
      // tell the other room members over the socket, one event per message
      for (String messageId : messageIds) {
        JSONObject object = new JSONObject();
        try {
          object.put("room_id", activity.roomId);
          object.put("from_user_id", SessionPrefs.getUserId());
          // Admins are reported as moderators in this flag too.
          object.put("is_moderator", SessionPrefs.isAdmin() || SessionPrefs.isModerator());
          object.put("message_id", messageId);
          io.socket.client.Socket socket = activity.socket;
          if (socket != null) {
            socket.emit("delete_meetup_message", object);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
    // Cleanup runs at once, without waiting for the enqueued request, and after the selected ids
    // were read above.
    contextHolder.activity.contextMenuTopBar.fadeOut();
    contextHolder.activity.checkExpiryTimer();
    contextHolder.activity.getMessagesAdapter().clearSelection();
  }

  @Override
  public void onNoClicked() {

  }
}
