/*
 * Opens the GIF selection screen through GifSelectionActivity.launch, with the chat activity as
 * the caller, each time the bound view is clicked.
 */
package app.chat.listeners;

import android.view.View;

import com.fenroza.app.features.chat.ChatActivity;
import com.fenroza.app.features.zennonia.GifSelectionActivity;

public final class ChatGifClickListener
implements View.OnClickListener {
    public final ChatActivity chatActivity;

    @Override
    public final void onClick(View view) {
        GifSelectionActivity.launch(chatActivity);
    }

    public ChatGifClickListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }
}
