/*
 * When the user removes a link preview, hides the activity's preview view and sets its preview
 * data to null.
 */
package app.chat.listeners;

import android.view.View;

import com.fenroza.app.custom.widgets.LinkPreview;
import com.fenroza.app.features.chat.ChatActivity;

public class LinkPreviewListener implements LinkPreview.OnRemoveListener {
    public final ChatActivity chatActivity;

    public LinkPreviewListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onRemove() {
        chatActivity.linkPreview.setVisibility(View.GONE);
        chatActivity.linkPreviewData.setPreview(null);
    }
}
