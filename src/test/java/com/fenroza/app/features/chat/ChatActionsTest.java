/*
 * Makes two accounts friends through the service, then opens ChatActivity as the first account
 * with the friend's id. One test deletes the chat and checks that both the adapter's list and the
 * stored messages no longer hold the sent text. The other unfriends and checks that the screen
 * closes and the friend status reads BLANK. Each action is confirmed through the latest
 * YesNoDialog, then settled before the asserts.
 */
package com.fenroza.app.features.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.popup.YesNoDialog;
import app.util.SessionPrefs;

import com.fenroza.app.network.ChatServiceManager;
import com.fenroza.app.network.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** A friend's conversation: deleting the chat empties it for the user, and unfriending ends the friendship. */
@RunWith(AppRunner.class)
public class ChatActionsTest {

    private static ChatActivity chatBetweenFriends(String mine, String theirs) throws Exception {
        // Both accounts sign in once to get their user ids. The second account, signed in last,
        // sends a chat request to the first, which then signs in again and approves it.
        String me = SignedIn.as(mine).getAsJsonObject().get("user_id").getAsString();
        String friend = SignedIn.as(theirs).getAsJsonObject().get("user_id").getAsString();
        ServiceManager.fenrozaServices.sendChatRequst(me).execute();
        SignedIn.as(mine);
        ServiceManager.fenrozaServices.approveChatRequst(friend).execute();
        // The chat opens as the first account, and argUserID names the friend.
        return (ChatActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("argUserID", friend));
    }

    @Test
    public void deletedChatIsEmptied() throws Exception {
        ChatActivity activity = chatBetweenFriends("9410000091", "9410000092");
        activity.messageInput.setText("Old news");
        activity.sendButton.performClick();
        StartApp.settle();
        activity.deleteChatButton.performClick();
        ((YesNoDialog) ShadowDialog.getLatestDialog()).yesButton.performClick();
        StartApp.settle();

        assertTrue(activity.getMessageAdapter().messages.isEmpty());
        // Page 1 of this room's messages is fetched from the network and must no longer contain
        // the deleted text, not just be missing from the screen.
        String stored = ChatServiceManager.cacheServices.getMessagesFromNetwork(SessionPrefs.getUserId(), activity.roomId, 1)
                .blockingFirst().body().toString();
        assertTrue(stored, !stored.contains("Old news"));
    }

    @Test
    public void unfriendEndsTheFriendship() throws Exception {
        ChatActivity activity = chatBetweenFriends("9410000093", "9410000094");
        activity.blockButton.performClick();
        ((YesNoDialog) ShadowDialog.getLatestDialog()).yesButton.performClick();
        StartApp.settle();

        assertTrue(activity.isFinishing());
        // After unfriending, the friend request status for the other user must read BLANK.
        assertEquals("BLANK", ServiceManager.fenrozaServices.getFriendRequestStatus(activity.remoteUserId).execute().body()
                .getAsJsonObject().get("friend_request_status").getAsString());
    }
}
