/*
 * Turns a link-preview response into the form's selected result. On a passing status it reads url,
 * preview_title, preview_source and preview_image_url, and builds an MCPResultItemData whose
 * source is EXTERNAL_SHARE. It stores that item as selectedMcpResult, shows it, and sets
 * mcpResultSelected. CreatePostClickListener later sends the fields of this item with the post. A
 * non-passing status changes nothing on the form.
 */
package app.features.posts.create.listeners;

import com.fenroza.app.datamodel.MCPResultItemData;
import com.fenroza.app.features.posts.create.CreatePostRecoActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import retrofit2.Response;

public class RecoExternalSharePreviewCallback extends ResponseCallback {

    public final CreatePostRecoActivity activity;

    public RecoExternalSharePreviewCallback(CreatePostRecoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response, Response rawResponse) {
        com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) response;
        if (ServiceManager.isStatusPass(apiResponse, rawResponse)) {
            com.google.gson.JsonObject result = apiResponse.getAsJsonObject();
            String url = result.getAsJsonPrimitive("url").getAsString();
            String title = result.getAsJsonPrimitive("preview_title").getAsString();
            String source = result.getAsJsonPrimitive("preview_source").getAsString();
            String previewImageUrl = result.getAsJsonPrimitive("preview_image_url").getAsString();
            activity.showSelectedResult(true);
            MCPResultItemData mcpResultItemData = new MCPResultItemData();
            // preview_source goes into sourceUrl, while source is fixed to EXTERNAL_SHARE, and
            // that fixed value is what CreatePostClickListener sends in its sourceUrl slot.
            mcpResultItemData.sourceUrl = source;
            mcpResultItemData.title = title;
            mcpResultItemData.thumbNail = previewImageUrl;
            mcpResultItemData.thumbNailSmall = previewImageUrl;
            mcpResultItemData.url = url;
            mcpResultItemData.source = "EXTERNAL_SHARE";
            // The url doubles as the search query, and the same preview image URL fills both
            // thumbnail sizes.
            mcpResultItemData.searchQuery = url;
            mcpResultItemData.isVideo = false;
            activity.selectedMcpResult = mcpResultItemData;
            activity.selectedResultView.showMcpResult(mcpResultItemData);
            activity.mcpResultSelected = true;
        }
    }
}
