/*
 * Handles a chat message pushed over the socket for the live meetup screen. It parses the first
 * argument into a MeetupChatMessage and, if chat is active and the message belongs to this room,
 * either replaces a recent copy with the same uuid or appends it. The list adapter and the scroll
 * or "view latest" button are then updated. It changes views and adapter data, so it must run on
 * the UI thread.
 */
package app.meetups.callbacks;

import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.meetups.LiveMeetupActivity;

import org.json.JSONObject;

import app.model.MeetupChatMessage;
import app.util.SessionPrefs;

public final class ChatMessageReceivedRunnable implements Runnable {
    public final LiveMeetupActivity.NewMessageListener listener;

    public final Object[] args;

    public ChatMessageReceivedRunnable(LiveMeetupActivity.NewMessageListener listener, Object[] args) {
        this.listener = listener;
        this.args = args;
    }

    @Override
    public final void run() {
        LiveMeetupActivity activity = this.listener.getActivity();
        JSONObject object = (JSONObject) this.args[0];
        if (object != null && activity.isChatActive) {
            MeetupChatMessage message = new MeetupChatMessage(object);
            if (activity.roomId.equals(message.getRoomId()) && message.getUuid().length() > 0) {
                ChatMessageAdapter adapter = activity.getMessagesAdapter();
                int size = adapter.messages.size();
                boolean isNew = true;
                // Only the most recent messages are searched for an existing copy
                for (int i = size - 1; i > Math.max(-1, size - 50); i--) {
                    if (adapter.messages.get(i).getUuid().equals(message.getUuid())) {
                        adapter.messages.set(i, message);
                        adapter.notifyDataSetChanged();
                        isNew = false;
                        break;
                    }
                }
                if (isNew) {
                    FenrozaApp.trackEvent("NEW_CHAT", "MESSAGE_RECEIVED_IN_SOCKET");
                    ChatMessageAdapter chatAdapter = activity.getMessagesAdapter();
                    chatAdapter.messages.add(message);
                    chatAdapter.notifyDataSetChanged();
                    // Scrolling to the end happens only for the user's own messages. For anyone
                    // else's message the user's place in the list is kept and the "view latest"
                    // button is shown instead.
                    if (SessionPrefs.isSelf(message.getFromUserId())) {
                        int messageCount = chatAdapter.messages.size();
                        activity.messagesListView.setSelection(messageCount);
                    } else {
                        activity.viewLatestButton.setVisibility(View.VISIBLE);
                    }
                    activity.updateEmptyState(false);
                }
            }
        }
    }
}
