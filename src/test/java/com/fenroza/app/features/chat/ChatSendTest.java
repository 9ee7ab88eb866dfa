package com.fenroza.app.features.chat;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.common.keyboard.EmojiCategories;
import app.common.keyboard.EmojiPopup;
import app.util.SessionPrefs;

import com.fenroza.app.custom.emoji.KeyBoardSwitchButton;
import com.fenroza.app.custom.widgets.SlidingTabLayout;
import com.fenroza.app.network.ChatServiceManager;
import com.fenroza.moschool.R;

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

    @Test
    public void emojiPickedFromTheEmojiKeyboardIsSent() throws Exception {
        String friend = SignedIn.as("9140000003").getAsJsonObject().get("user_id").getAsString();
        SignedIn.as("9140000004");
        ChatActivity activity = (ChatActivity) StartApp.launch(
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("argUserID", friend));
        KeyBoardSwitchButton smiley = activity.findViewById(R.id.keyboard_switch_action);
        EmojiPopup popup = ((EmojiPopup.KeyboardChangeHandler) smiley.listener).popup;
        popup.keyboardVisible = true; // the soft keyboard is up; the host has none to measure
        smiley.performClick();
        StartApp.settle();
        View food = ((SlidingTabLayout) popup.getContentView().findViewById(R.id.tabs)).mTabStrip.getChildAt(3);
        assertTrue("food tab shown", food.isShown() && food.getHeight() > 0);
        food.performClick();
        StartApp.settle();
        View first = ((EmojiPopup.EmojiPagerAdapter) popup.pager.getAdapter()).pageViews.get(3).gridView.getChildAt(0);
        assertTrue("emoji shown", first.isShown() && first.getHeight() > 0);
        first.performClick();
        activity.sendButton.performClick();
        StartApp.settle();

        String messages = ChatServiceManager.cacheServices.getMessagesFromNetwork(SessionPrefs.getUserId(), activity.roomId, 1)
                .blockingFirst().body().toString();
        assertTrue(messages, messages.contains("\"" + EmojiCategories.food[0].emoji + "\""));
    }
}
