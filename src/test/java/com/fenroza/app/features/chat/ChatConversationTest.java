/*
 * Drives a ChatActivity against a second, raw socket client that plays the other user. Each test
 * can then push an event into the room and check what the screen or the server shows. open signs
 * both users in, starts the activity with the other user's id, connects the extra socket and joins
 * it to the activity's room. close disconnects that socket after every test. The fields other and
 * otherId are set by open and read by the tests, so open must run first in each test.
 */
package com.fenroza.app.features.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.model.ChatMessage;
import app.util.SessionPrefs;

import com.fenroza.app.network.ChatServiceManager;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** A conversation over the socket: the other user's message arrives and is marked seen, their typing shows, and they see ours. */
@RunWith(AppRunner.class)
public class ChatConversationTest {
    private Socket other;
    private String otherId;

    private ChatActivity open(String mine, String theirs) throws Exception {
        // The first sign-in only yields the other user's id; signing in as mine afterwards makes
        // mine the user the activity runs as.
        otherId = SignedIn.as(theirs).getAsJsonObject().get("user_id").getAsString();
        SignedIn.as(mine);
        ChatActivity activity = (ChatActivity) StartApp.launch(
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("argUserID", otherId));
        IO.Options options = new IO.Options();
        // forceNew gives this client its own connection rather than one shared with the activity's
        // socket in the same process, so the two users really are two clients.
        options.forceNew = true;
        options.query = "user_id=" + otherId;
        other = IO.socket(AppRunner.BACKEND.url(), options).connect();
        // Joining the activity's own room lets this client's emits reach it; the settle below
        // gives the join time to finish before any test emits.
        other.emit("join_chat", new JSONObject().put("room_id", activity.roomId).put("user_id", otherId));
        StartApp.settle();
        return activity;
    }

    @After
    public void close() {
        other.disconnect();
    }

    private static ChatMessage last(ChatActivity activity) {
        List<ChatMessage> messages = activity.getMessageAdapter().messages;
        // Assumes at least one message is listed; with an empty list the index is -1 and get
        // throws.
        return messages.get(messages.size() - 1);
    }

    @Test
    public void incomingMessageShowsAndIsMarkedSeen() throws Exception {
        ChatActivity activity = open("9410000081", "9410000082");
        other.emit("new_message", new JSONObject().put("room_id", activity.roomId).put("message", "Are you coming?")
                .put("from_user_id", otherId).put("to_user_id", SessionPrefs.getUserId()).put("uuid", "u-81"));
        StartApp.settle();

        assertEquals("Are you coming?", last(activity).getText());
        // Reads the room's first page back from the server as a JSON string, so the check is on
        // the stored status, not only on what the screen shows.
        String stored = ChatServiceManager.cacheServices.getMessagesFromNetwork(SessionPrefs.getUserId(), activity.roomId, 1)
                .blockingFirst().body().toString();
        assertTrue(stored, stored.contains("\"status\":\"SEEN\""));
    }

    @Test
    public void typingOfTheOtherUserShows() throws Exception {
        ChatActivity activity = open("9410000083", "9410000084");
        other.emit("typing", new JSONObject().put("room_id", activity.roomId).put("from_user_id", otherId));
        StartApp.settle();

        assertEquals(View.VISIBLE, activity.typingFrame.getVisibility());
    }

    @Test
    public void sentMessageTurnsSeen() throws Exception {
        ChatActivity activity = open("9410000085", "9410000086");
        activity.messageInput.setText("On my way");
        activity.sendButton.performClick();
        StartApp.settle();
        // The seen mark names the id of the message just sent, which last returns because the send
        // was settled first.
        other.emit("mark_message_seen", new JSONObject().put("message_id", last(activity).getId()).put("user_id", otherId));
        StartApp.settle();

        assertEquals("On my way", last(activity).getText());
        assertEquals(ChatMessage.SEEN, last(activity).getStatus());
    }
}
