/*
 * Sends and receives messages in a group's live room. openRoom signs in, creates a public group
 * and opens LiveMeetupActivity with the new meetup_id. Two tests type a message and send it with
 * either the send button or the Enter key, then read the room's messages from the chat cache
 * service and look for the quoted text. The third test connects a second socket as another user,
 * emits a meetup_message into the room, and checks the last message in the room's adapter.
 */
package com.fenroza.app.features.meetups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import app.util.SessionPrefs;

import com.fenroza.app.network.ChatServiceManager;
import com.fenroza.app.network.ServiceManager;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** A group's chat room (the live meetup room): a typed message goes over the socket into the room, and another member's message shows up. */
@RunWith(AppRunner.class)
public class LiveMeetupTest {

    private static LiveMeetupActivity openRoom(String phone) throws Exception {
        SignedIn.as(phone);
        List<String> none = Collections.emptyList();
        // createGroup is given empty lists for every list argument; only the meetup_id from its
        // reply is used.
        String id = ServiceManager.fenrozaServices.createGroup("Potluck", "Bring a dish", "http://localhost/p.png", "PUBLIC",
                none, none, "", none, none, none, none, none).execute().body().getAsJsonObject().get("meetup_id").getAsString();
        return (LiveMeetupActivity) StartApp.launch(
                new Intent(RuntimeEnvironment.getApplication(), LiveMeetupActivity.class).putExtra("ARG_MEETUP_ID", id));
    }

    @Test
    public void typedMessageGoesToTheRoom() throws Exception {
        LiveMeetupActivity activity = openRoom("9410000041");
        activity.chatEditText.setText("I will bring rice");
        activity.sendButton.performClick();
        StartApp.settle();

        String messages = ChatServiceManager.cacheServices.getMeetupMessagesFromNetwork(SessionPrefs.getUserId(), activity.roomId, 1)
                .blockingFirst().body().toString();
        // The body is searched for the text with its quotes, so it must appear as a whole JSON
        // string value; the full body is used as the failure message.
        assertTrue(messages, messages.contains("\"I will bring rice\""));
    }

    @Test
    public void enterKeySendsTheMessage() throws Exception {
        LiveMeetupActivity activity = openRoom("9410000044");
        activity.chatEditText.setText("Rice is ready");
        // Both the down and up Enter events are sent, so a listener on either key action sees the
        // key.
        activity.chatEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        activity.chatEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        StartApp.settle();

        String messages = ChatServiceManager.cacheServices.getMeetupMessagesFromNetwork(SessionPrefs.getUserId(), activity.roomId, 1)
                .blockingFirst().body().toString();
        assertTrue(messages, messages.contains("\"Rice is ready\""));
    }

    @Test
    public void otherMembersMessageShowsUp() throws Exception {
        // The first sign-in is used only for its user_id. openRoom then signs in with another
        // number, so the screen runs as a different user from the socket below.
        String other = SignedIn.as("9410000042").getAsJsonObject().get("user_id").getAsString();
        LiveMeetupActivity activity = openRoom("9410000043");
        IO.Options options = new IO.Options();
        // forceNew gives this socket its own connection instead of reusing one to the same
        // backend, and the user_id query names the other user.
        options.forceNew = true;
        options.query = "user_id=" + other;
        Socket socket = IO.socket(AppRunner.BACKEND.url(), options).connect();
        // settle is called between connect and emit, and again after the emit, before the adapter
        // is read.
        StartApp.settle();
        // The message carries the room id, a uuid, and the other user's id as the sender.
        socket.emit("meetup_message", new JSONObject().put("room_id", activity.roomId).put("message", "Dal from me")
                .put("uuid", "u-42").put("from_user_id", other));
        StartApp.settle();
        socket.disconnect();

        // Only the adapter's last message is checked, so the emitted message must be the newest in
        // the list.
        int last = activity.getMessagesAdapter().messages.size() - 1;
        assertEquals("Dal from me", activity.getMessagesAdapter().messages.get(last).getText());
    }
}
