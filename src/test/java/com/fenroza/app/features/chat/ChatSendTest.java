package com.fenroza.app.features.chat;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.util.SessionPrefs;

import com.fenroza.app.network.ChatServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** A conversation: text typed and sent goes over the socket to the chat server and stays in the room. */
@RunWith(AppRunner.class)
public class ChatSendTest {

    @Test
    public void typedMessageIsSentToTheRoom() throws Exception {
        String friend = SignedIn.as("9140000001").getAsJsonObject().get("user_id").getAsString();
        SignedIn.as("9140000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("argUserID", friend);
        ChatActivity activity = (ChatActivity) StartApp.launch(intent);
        activity.messageInput.setText("  see you at six ");
        activity.sendButton.performClick();
        StartApp.settle();

        String messages = ChatServiceManager.cacheServices.getMessagesFromNetwork(SessionPrefs.getUserId(), activity.roomId, 1)
                .blockingFirst().body().toString();
        assertTrue(messages, messages.contains("\"see you at six\""));
    }
}
