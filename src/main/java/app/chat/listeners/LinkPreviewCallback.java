/*
 * Receives the link-preview response for the text being typed in a ChatActivity and stores it in
 * the activity's linkPreviewData. It then shows either the preview card or the shadow image. A
 * failed call clears the stored preview.
 */
package app.chat.listeners;

import android.view.View;

import com.fenroza.app.features.chat.ChatActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import app.model.PostDraft;

import java.util.Objects;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import retrofit2.Call;
import retrofit2.Response;

public class LinkPreviewCallback extends ResponseCallback {
    public final ChatActivity activity;

    public LinkPreviewCallback(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void handleSuccess(Object obj, Response response) {
        JsonElement apiResponse = (JsonElement) obj;
        // A passing response is used only while the input still has text, so no preview is
        // attached after the message box has been emptied.
        if (ServiceManager.isResponseStatusPass(response) && this.activity.messageInput.getText().length() != 0) {
            JsonObject data = apiResponse.getAsJsonObject();
            // All five fields must be present. A missing one makes getAsJsonPrimitive return null,
            // and the read throws.
            String url = data.getAsJsonPrimitive("url").getAsString();
            String title = data.getAsJsonPrimitive("preview_title").getAsString();
            String source = data.getAsJsonPrimitive("preview_source").getAsString();
            String imageUrl = data.getAsJsonPrimitive("preview_image_url").getAsString();
            String description = data.getAsJsonPrimitive("preview_description").getAsString();
            PostDraft.LinkPreviewData linkPreview2 = new PostDraft.LinkPreviewData();
            linkPreview2.setTitle(title);
            linkPreview2.setSource(source);
            linkPreview2.setDescription(description);
            linkPreview2.setUrl(url);
            linkPreview2.setImage_url(imageUrl);
            // The preview is stored even when empty; isEmpty below only decides what is shown.
            this.activity.linkPreviewData.setPreview(linkPreview2);
            ChatActivity chatActivity = this.activity;
            Objects.requireNonNull(chatActivity);
            if (linkPreview2.isEmpty()) {
                // The preview and the shadow image are never shown together.
                chatActivity.linkPreview.setVisibility(View.GONE);
                chatActivity.shadowImage.setVisibility(View.VISIBLE);
                return;
            }
            chatActivity.linkPreview.setVisibility(View.VISIBLE);
            chatActivity.shadowImage.setVisibility(View.GONE);
            chatActivity.linkPreview.showPreview(linkPreview2);
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // The base class handles the failure first. The stored preview is then set to null, and
        // the preview views are left as they were.
        super.onFailure(call, th);
        this.activity.linkPreviewData.setPreview(null);
    }
}
