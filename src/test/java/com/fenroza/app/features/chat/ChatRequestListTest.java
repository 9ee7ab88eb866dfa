/*
 * Creates a chat request between two fresh users through the service API, then opens the request
 * list as the receiver and accepts the request from the first row. The test checks three things:
 * the count shown, a ChatActivity launch carrying the asker's id, and the friend request status on
 * the server.
 */
package com.fenroza.app.features.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.listeners.ChatRequestListFragment;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** Chat requests: a received request is listed with its count, and accepting it makes friends and opens the chat. */
@RunWith(AppRunner.class)
public class ChatRequestListTest {

    @Test
    public void acceptedRequestOpensTheChat() throws Exception {
        String me = SignedIn.as("9410000101").getAsJsonObject().get("user_id").getAsString();
        String asker = SignedIn.as("9410000102").getAsJsonObject().get("user_id").getAsString();
        // Sent while the asker is signed in, addressed to me; signing in as me again then makes
        // the list show it as a received request.
        ServiceManager.fenrozaServices.sendChatRequest(me, "Hi, neighbour here").execute();
        SignedIn.as("9410000101");
        ChatRequestListActivty activity = (ChatRequestListActivty) StartApp.launch(
                new Intent(RuntimeEnvironment.getApplication(), ChatRequestListActivty.class));
        assertEquals("1", ((TextView) activity.findViewById(R.id.request_count)).getText().toString());
        ChatRequestListFragment list = (ChatRequestListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // the first row after the list's header, bound as the list binds it
        RecyclerView.ViewHolder row = list.adapter.createViewHolder(list.recyclerView, list.adapter.getItemViewType(1));
        // Creating and binding the holder by hand gives a row with its click listeners set without
        // waiting for the list to lay it out.
        list.adapter.bindViewHolder(row, 1);
        row.itemView.findViewById(R.id.accept_chat_request_action).performClick();
        StartApp.settle();

        // Robolectric records started activities instead of running them, so the chat launch is
        // checked on the recorded intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(asker, next.getStringExtra("argUserID"));
        // Read back while signed in as me: accepting must have turned the asker's request into
        // APPROVED on the server.
        assertEquals("APPROVED", ServiceManager.fenrozaServices.getFriendRequestStatus(asker).execute().body()
                .getAsJsonObject().get("friend_request_status").getAsString());
    }
}
