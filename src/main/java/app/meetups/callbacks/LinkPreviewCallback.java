/*
 * Applies a fetched link preview to the live meetup input. A passing response is dropped when the
 * input is empty or no longer contains the returned url. Otherwise the five preview fields are
 * copied into a new LinkPreviewData, stored on the activity, and then shown or hidden depending on
 * whether that preview reports itself empty.
 */
package app.meetups.callbacks;

import android.view.View;

import com.fenroza.app.features.meetups.LiveMeetupActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;
import retrofit2.Response;

import app.common.api.ResponseCallback;
import app.model.PostDraft;

public class LinkPreviewCallback extends ResponseCallback {

    public final LiveMeetupActivity activity;

    public LinkPreviewCallback(LiveMeetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result, Response response) {
        // A failing status leaves the stored preview and the layout untouched.
        if (ServiceManager.isResponseStatusPass(response)) {
            // If the input was cleared while the request ran, there is nothing left to preview.
            if(activity.chatEditText.getText().length() == 0) {
                return;
            }
            com.google.gson.JsonObject o = ((com.google.gson.JsonElement) result).getAsJsonObject();

            String url = o.getAsJsonPrimitive("url").getAsString();
            // If the link was removed from the input while the request was in flight, the late reply is ignored.
            if (!activity.chatEditText.getText().toString().contains(url)) {
                return;
            }
            String title = o.getAsJsonPrimitive("preview_title").getAsString();
            String domain = o.getAsJsonPrimitive("preview_source").getAsString();
            String imgUrl = o.getAsJsonPrimitive("preview_image_url").getAsString();
            String desc = o.getAsJsonPrimitive("preview_description").getAsString();

            final PostDraft.LinkPreviewData linkPreview2 = new PostDraft.LinkPreviewData();
            linkPreview2.setTitle(title);
            linkPreview2.setSource(domain);
            linkPreview2.setDescription(desc);
            linkPreview2.setUrl(url);
            linkPreview2.setImage_url(imgUrl);
            // The preview is stored even when it is empty, and it replaces any earlier one.
            activity.linkPreviewData.setPreview(linkPreview2);
            if (linkPreview2.isEmpty()) {
                activity.previewLayout.setVisibility(View.GONE);
                activity.shadowImage.setVisibility(View.VISIBLE);
            } else {
                activity.previewLayout.setVisibility(View.VISIBLE);
                activity.shadowImage.setVisibility(View.GONE);
                activity.previewLayout.bindPreview(linkPreview2);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        // Failures only go to the base handler; the current preview and layout stay as they are.
        super.onFailure(call, error);
    }
}
