/*
 * Runs ChatActivity for a signed-in user chatting with a freshly signed-in friend, and sends
 * content through its real input paths: the send button, the Enter key, the emoji popup, and the
 * attach button followed by the caption screen. Each check reads the room's first page back from
 * the chat server with getMessagesFromNetwork, so a message counts as sent only once the server
 * holds it. Sending goes over a socket, so several tests settle and fetch repeatedly, up to six
 * times, before asserting. showsVideo and lastRow inspect the newest row of the message list.
 */
package com.fenroza.app.features.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import app.common.keyboard.EmojiCategories;
import app.features.posts.create.CreatePostExtrasTest;
import app.common.keyboard.EmojiPopup;
import app.util.SessionPrefs;

import com.fenroza.app.custom.emoji.KeyBoardSwitchButton;
import com.fenroza.app.custom.widgets.SlidingTabLayout;
import com.fenroza.app.features.meetups.AddCaptionActivity;
import com.fenroza.app.network.ChatServiceManager;
import com.fenroza.moschool.R;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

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
        // The spaces are typed on purpose: the check looks for the quoted value "see you at six",
        // so it only passes if the stored text has its leading and trailing spaces removed.
        activity.messageInput.setText("  see you at six ");
        activity.sendButton.performClick();

        String messages = "";
        // At most six settle-and-fetch rounds; the loop stops as soon as the body holds the
        // message, so on a quick run a single round is enough.
        for (int i = 0; i < 6 && !messages.contains("\"see you at six\""); i++) {
            StartApp.settle();
            messages = ChatServiceManager.cacheServices.getMessagesFromNetwork(SessionPrefs.getUserId(), activity.roomId, 1)
                    .blockingFirst().body().toString();
        }
        assertTrue(messages, messages.contains("\"see you at six\""));
    }

    @Test
    public void typedMessageIsSentWithTheEnterKey() throws Exception {
        String friend = SignedIn.as("9140000007").getAsJsonObject().get("user_id").getAsString();
        SignedIn.as("9140000008");
        ChatActivity activity = (ChatActivity) StartApp.launch(
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("argUserID", friend));
        activity.messageInput.setText("on my way");
        // The press is sent as a down event followed by an up event, the pair a hardware key
        // delivers.
        activity.messageInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        activity.messageInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

        // The socket may still be connecting on a loaded machine: wait for the message, not a fixed time.
        String messages = "";
        for (int i = 0; i < 6 && !messages.contains("\"on my way\""); i++) {
            StartApp.settle();
            messages = ChatServiceManager.cacheServices.getMessagesFromNetwork(SessionPrefs.getUserId(), activity.roomId, 1)
                    .blockingFirst().body().toString();
        }
        assertTrue(messages, messages.contains("\"on my way\""));
    }

    @Test
    public void enterInAnEmptyBoxSendsNothing() throws Exception {
        String friend = SignedIn.as("9140000009").getAsJsonObject().get("user_id").getAsString();
        SignedIn.as("9140000010");
        ChatActivity activity = (ChatActivity) StartApp.launch(
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("argUserID", friend));
        // The count before the key press is the baseline; Enter in an empty box must leave it
        // unchanged after settling.
        int shown = activity.getMessageAdapter().messages.size();
        activity.messageInput.setText("");
        activity.messageInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        activity.messageInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        StartApp.settle();

        // Compared with the count from before, so messages already loaded for the room do not
        // matter.
        assertEquals(shown, activity.getMessageAdapter().messages.size());
    }

    @Test
    public void emojiPickedFromTheEmojiKeyboardIsSent() throws Exception {
        String friend = SignedIn.as("9140000003").getAsJsonObject().get("user_id").getAsString();
        SignedIn.as("9140000004");
        ChatActivity activity = (ChatActivity) StartApp.launch(
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("argUserID", friend));
        KeyBoardSwitchButton smiley = activity.findViewById(R.id.keyboard_switch_action);
        // The popup is reached through the switch button's listener so the test can set its
        // keyboard state directly.
        EmojiPopup popup = ((EmojiPopup.KeyboardChangeHandler) smiley.listener).popup;
        popup.keyboardVisible = true; // the soft keyboard is up; the host has none to measure
        smiley.performClick();
        StartApp.settle();
        // Tab 3 here and page 3 below must be the same category, since the sent emoji is checked
        // against EmojiCategories.food[0].
        View food = ((SlidingTabLayout) popup.getContentView().findViewById(R.id.tabs)).mTabStrip.getChildAt(3);
        // isShown together with a height above zero proves the tab was laid out and visible, not
        // just attached.
        assertTrue("food tab shown", food.isShown() && food.getHeight() > 0);
        food.performClick();
        StartApp.settle();
        View first = ((EmojiPopup.EmojiPagerAdapter) popup.pager.getAdapter()).pageViews.get(3).gridView.getChildAt(0);
        assertTrue("emoji shown", first.isShown() && first.getHeight() > 0);
        // Picking the emoji fills the input, so the ordinary send button then sends it.
        first.performClick();
        activity.sendButton.performClick();
        StartApp.settle();

        String messages = ChatServiceManager.cacheServices.getMessagesFromNetwork(SessionPrefs.getUserId(), activity.roomId, 1)
                .blockingFirst().body().toString();
        // The emoji must appear as a whole quoted JSON value, so the message was exactly that one
        // emoji.
        assertTrue(messages, messages.contains("\"" + EmojiCategories.food[0].emoji + "\""));
    }

    @Test
    public void pickedVideoIsUploadedAndShowsInTheConversation() throws Exception {
        String friend = SignedIn.as("9140000005").getAsJsonObject().get("user_id").getAsString();
        String me = SignedIn.as("9140000006").getAsJsonObject().get("user_id").getAsString();
        // Granted before the chat starts, so the attach click runs as for a user who already
        // allowed the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        ChatActivity chat = (ChatActivity) StartApp.launch(
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("argUserID", friend));
        assertTrue("attach shown", chat.imageUploadButton.isShown() && chat.imageUploadButton.getWidth() > 0);
        chat.imageUploadButton.performClick();
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "goal.mp4");
        // "a clip" is 6 bytes, so the file holds 6 × 400 = 2400 bytes; these same bytes are
        // compared with the uploaded copy at the end.
        Files.write(video.toPath(), "a clip".repeat(400).getBytes());
        CreatePostExtrasTest.decodable(video);
        // as the picker hands back the chosen video
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // The picked video makes ChatActivity start AddCaptionActivity for a result; that request
        // is caught here and built by hand.
        ShadowActivity.IntentForResult toCaption = shadowOf(chat).getNextStartedActivityForResult();
        ActivityController<AddCaptionActivity> started = Robolectric.buildActivity(AddCaptionActivity.class, toCaption.intent);
        // Setting the calling activity gives the caption screen ChatActivity as its caller, as a
        // real start for result would.
        shadowOf(started.get()).setCallingActivity(new ComponentName(chat, ChatActivity.class));
        AddCaptionActivity caption = started.setup().get();
        caption.messageEdit.setText("Our goal");
        assertTrue("send shown", caption.sendButton.isShown() && caption.sendButton.getWidth() > 0);
        caption.sendButton.performClick();
        // Passes the caption screen's result code and intent back to the chat under the same
        // request, completing a round trip Robolectric does not run by itself.
        shadowOf(chat).receiveResult(toCaption.intent, shadowOf(caption).getResultCode(), shadowOf(caption).getResultIntent());
        StartApp.settle();
        // Up to six more settles; the loop ends as soon as the last row shows both the play icon
        // and a frame.
        for (int i = 0; i < 6 && !showsVideo(lastRow(chat)); i++) {
            StartApp.settle(); // the upload and the video's frame can take longer on a busy machine
        }

        assertTrue("sender sees the video", showsVideo(lastRow(chat)));
        // The test relies on index 0 of the first page being the message just sent.
        JsonObject sent = ChatServiceManager.cacheServices.getMessagesFromNetwork(me, chat.roomId, 1).blockingFirst().body()
                .getAsJsonObject().getAsJsonArray("messages").get(0).getAsJsonObject();
        assertEquals("Our goal", sent.get("message").getAsString());
        // Downloads the stored video and compares it byte for byte with the picked file, proving
        // the upload kept the content.
        try (InputStream in = new URL(sent.get("video_url").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(video.toPath()), in.readAllBytes());
        }
        // Signing in as the friend and opening a chat with me shows the receiving side of the same
        // room.
        SignedIn.as("9140000005");
        assertTrue("receiver sees the video", lastRow((ChatActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(),
                ChatActivity.class).putExtra("argUserID", me))).findViewById(R.id.imageview_play_icon).isShown());
    }

    private static boolean showsVideo(View row) {
        // Both must hold: the play icon marks a video row, and a non-null drawable in chat_media
        // means its frame was loaded.
        return row.findViewById(R.id.imageview_play_icon).isShown() && ((ImageView) row.findViewById(R.id.chat_media)).getDrawable() != null;
    }

    private static View lastRow(ChatActivity chat) {
        // Uses the last child laid out in messageList, not the adapter's last item, so it reflects
        // what the screen actually shows.
        return chat.messageList.getChildAt(chat.messageList.getChildCount() - 1);
    }
}
