/*
 * Turns a click on the bound view into the chat activity's onBackPressed call, giving that view
 * the same effect as pressing back.
 */
package app.chat.listeners;

import android.view.View;

import com.fenroza.app.features.chat.ChatActivity;

public class BackClickListener implements View.OnClickListener {
    public final ChatActivity chatActivity;

    public BackClickListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onClick(View view) {
        chatActivity.onBackPressed();
    }
}
