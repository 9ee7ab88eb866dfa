/*
 * Confirmation dialog for removing a member from the meetup: yes sends the removal request, emits
 * a remove_meetup_user socket event for the room, then closes the context bar and clears the
 * message selection.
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

public class RemoveMeetupUserDialog extends YesNoDialog {
  public final LiveMeetupContextHolder contextHolder;
  public final ArrayList selectedUserIds;

  public RemoveMeetupUserDialog(LiveMeetupContextHolder contextHolder, Context context, ArrayList selectedUserIds) {
    super(context);
    this.contextHolder = contextHolder;
    this.selectedUserIds = selectedUserIds;
  }

  @Override
  public void onYesClicked() {
    LiveMeetupActivity activity = contextHolder.activity;
    String meetupId = activity.meetupId;
    // Only the first selected id is removed; the list must be non-empty and hold Strings, or this
    // line throws.
    String userId = (String) selectedUserIds.get(0);
    // Without a meetup id, both the request and the socket event are skipped, but the cleanup
    // still runs.
    if (meetupId != null) {
      ServiceManager.fenrozaServices.removeUserFromMeetup(meetupId, userId).enqueue(new RemoveUserCallback(activity));
      // tell the other room members over the socket
      JSONObject object = new JSONObject();
      try {
        object.put("room_id", activity.roomId);
        object.put("moderator_user_id", SessionPrefs.getUserId());
        // Unlike message deletion, admins are not counted here; only the moderator flag is sent.
        object.put("is_moderator", SessionPrefs.isModerator());
        object.put("remove_user_id", userId);
        io.socket.client.Socket socket = activity.socket;
        if (socket != null) {
          socket.emit("remove_meetup_user", object);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    contextHolder.activity.contextMenuTopBar.fadeOut();
    contextHolder.activity.checkExpiryTimer();
    contextHolder.activity.getMessagesAdapter().clearSelection();
  }

  @Override
  public void onNoClicked() {

  }
}
