/*
 * Turns a link-preview reply into the admin form's selected result. On a passing status it reads
 * the URL, title, source and image, then shows the result area. It builds a link result tagged
 * "EXTERNAL_SHARE" that uses the URL as its search query and one image for both thumbnails, stores
 * it as the activity's selection and displays it. A failed status changes nothing.
 */
package app.features.posts.create.listeners;

import app.common.api.ResponseCallback;

import com.fenroza.app.datamodel.MCPResultItemData;
import com.fenroza.app.features.posts.create.CreateAdminPostActivity;
import com.fenroza.app.network.ServiceManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Response;

public class ExternalSharePreviewCallback extends ResponseCallback {
    public final CreateAdminPostActivity activity;

    public ExternalSharePreviewCallback(CreateAdminPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response, Response rawResponse) {
        JsonElement apiresponse = (JsonElement) response;
        if (ServiceManager.isStatusPass(apiresponse, rawResponse)) {
            JsonObject object = apiresponse.getAsJsonObject();
            // All four keys must be present as primitives; a missing one throws before the result
            // area is shown.
            String url = object.getAsJsonPrimitive("url").getAsString();
            String previewTitle = object.getAsJsonPrimitive("preview_title").getAsString();
            String previewSource = object.getAsJsonPrimitive("preview_source").getAsString();
            String previewImageUrl = object.getAsJsonPrimitive("preview_image_url").getAsString();

            activity.showSelectedResult(true);
            MCPResultItemData resultItem = new MCPResultItemData();
            resultItem.sourceUrl = previewSource;
            resultItem.title = previewTitle;
            resultItem.thumbNail = previewImageUrl;
            resultItem.thumbNailSmall = previewImageUrl;
            resultItem.url = url;
            resultItem.source = "EXTERNAL_SHARE";
            resultItem.searchQuery = url;
            resultItem.isVideo = false;
            activity.selectedSearchResult = resultItem;
            activity.selectedResultView.showMcpResult(resultItem);
        }
    }
}
