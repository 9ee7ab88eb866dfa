package app.chat.listeners;

import com.fenroza.app.features.chat.ChatActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import app.model.PostDraft;

import java.util.Objects;

import c.q.d.q_2;
import c.q.d.s_2;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Stores the link preview from the response and shows either the preview or the shadow image.
 */
public class LinkPreviewCallback extends ResponseCallback {
    public final ChatActivity activity;

    public LinkPreviewCallback(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void handleSuccess(Object obj, Response response) {
        q_2 apiResponse = (q_2) obj;
        // Skipped on a failed status, or when the input was emptied before the response arrived.
        if (ServiceManager.isResponseStatusPass(response) && this.activity.messageInput.getText().length() != 0) {
            s_2 data = apiResponse.g();
            String url = data.z("url").i();
            String title = data.z("preview_title").i();
            String source = data.z("preview_source").i();
            String imageUrl = data.z("preview_image_url").i();
            String description = data.z("preview_description").i();
            PostDraft.LinkPreview2 linkPreview2 = new PostDraft.LinkPreview2();
            linkPreview2.setTitle(title);
            linkPreview2.setSource(source);
            linkPreview2.setDescription(description);
            linkPreview2.setUrl(url);
            linkPreview2.setImage_url(imageUrl);
            // The preview is stored even when empty. An empty preview only changes visibility.
            this.activity.linkPreviewData.setPreview(linkPreview2);
            ChatActivity chatActivity = this.activity;
            Objects.requireNonNull(chatActivity);
            if (linkPreview2.isEmpty()) {
                // 8 is View.GONE and 0 is View.VISIBLE. The preview and the shadow image are never
                // shown together.
                chatActivity.linkPreview.setVisibility(8);
                chatActivity.shadowImage.setVisibility(0);
                return;
            }
            chatActivity.linkPreview.setVisibility(0);
            chatActivity.shadowImage.setVisibility(8);
            chatActivity.linkPreview.showPreview(linkPreview2);
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        super.onFailure(call, th);
        // A network failure clears the stored preview.
        this.activity.linkPreviewData.setPreview(null);
    }
}
