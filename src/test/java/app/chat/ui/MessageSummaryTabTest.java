/*
 * Robolectric tests of the conversation list on the chat tab. One test plays both sides of a
 * conversation by signing in as each member in turn. It sends from ChatActivity, then opens the
 * launcher screen as the recipient. The other test gives an adapter two meetup rooms and builds
 * the second row by reusing the first.
 */
package app.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import app.chat.listeners.ChatSummaryAdapter;
import app.chat.listeners.ChatSummaryView;
import app.model.ChatRoom;

import com.fenroza.app.features.chat.ChatActivity;
import com.fenroza.app.features.polls.PollsTest;
import com.fenroza.moschool.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** The home screen's chat tab lists a conversation that another member started, with its last message. */
@RunWith(AppRunner.class)
public class MessageSummaryTabTest {

    @Test
    public void messageFromAnotherMemberIsListed() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The recipient signs in first only to learn its user id. The sender then signs in and
        // addresses ChatActivity to that id through argUserID.
        String reader = SignedIn.as("9140000021").getAsJsonObject().get("user_id").getAsString();
        SignedIn.as("9140000022");
        ChatActivity chat = (ChatActivity) StartApp.launch(new Intent(app, ChatActivity.class).putExtra("argUserID", reader));
        chat.messageInput.setText("Lunch at one?");
        chat.sendButton.performClick();
        StartApp.settle();

        // The home screen is launched as the recipient, whose chat tab must list the message.
        SignedIn.as("9140000021");
        Activity home = StartApp.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        home.findViewById(R.id.tab_friends).performClick();
        StartApp.settle();
        assertTrue(PollsTest.shows(home.findViewById(R.id.msgListView), "Lunch at one?"));
    }

    @Test
    public void recycledRowOfARegularMeetupLosesTheWomenOnlyBorder() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SignedIn.as("9140000023");
        Activity home = StartApp.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ChatSummaryAdapter adapter = new ChatSummaryAdapter(home, null);
        adapter.summaries.add(new ChatRoom(new JSONObject("{\"type\":\"MEETUP\",\"is_women_only\":true,\"meetup_obj\":{\"title\":\"Walk\"}}")));
        adapter.summaries.add(new ChatRoom(new JSONObject("{\"type\":\"MEETUP\",\"meetup_obj\":{\"title\":\"Run\"}}")));
        // The row built for the women-only room is passed back as the convertView for the regular
        // room. The rebind must replace the border colour left by the first bind, ending up white.
        ChatSummaryView row = (ChatSummaryView) adapter.getView(1, adapter.getView(0, null, null), null);
        assertEquals(Color.WHITE, row.profilePicture.borderColor);
    }
}
