/*
 * Applies an edit to a chat message already shown on the live meetup screen. It parses the first
 * argument and scans the adapter from the oldest entry for the first message with the same uuid in
 * the same room. It removes that message if the current user sent it and replaces it otherwise.
 * Messages not in the list are ignored.
 */
package app.meetups.callbacks;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

import org.json.JSONObject;

import app.model.MeetupChatMessage;
import app.util.SessionPrefs;

public final class ChatMessageUpdatedRunnable implements Runnable {
    public final LiveMeetupActivity.MessageUpdatedListener listener;

    public final Object[] args;

    public ChatMessageUpdatedRunnable(LiveMeetupActivity.MessageUpdatedListener listener, Object[] args) {
        this.listener = listener;
        this.args = args;
    }

    @Override
    public final void run() {
        LiveMeetupActivity activity = this.listener.getActivity();
        JSONObject object = (JSONObject) this.args[0];
        // Unlike the received handler, this does not check the payload for null before parsing it.
        MeetupChatMessage message = new MeetupChatMessage(object);
        if (activity.roomId.equals(message.getRoomId()) && message.getUuid().length() > 0) {
            ChatMessageAdapter adapter = activity.getMessagesAdapter();
            for (int i = 0; i < adapter.messages.size(); i++) {
                if (adapter.messages.get(i).getUuid().equals(message.getUuid())) {
                    // Own messages are removed, others are replaced by the update
                    if (SessionPrefs.isSelf(message.getFromUserId())) {
                        adapter.messages.remove(i);
                    } else {
                        adapter.messages.set(i, message);
                    }
                    adapter.notifyDataSetChanged();
                    // Returning after the first match means any later entry with the same uuid is
                    // left as it is.
                    return;
                }
            }
        }
    }
}
