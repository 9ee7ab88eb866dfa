/*
 * Turns a URL preview reply into a link attached to the complaint form. On a passing status it
 * reads url and the optional preview_title, preview_source and preview_image_url fields. It builds
 * an MCPResultItemData marked as a non-video EXTERNAL_SHARE result and stores it as the activity's
 * selectedMcpResult. It then shows the result in selectedResultView and sets placeAttached.
 */
package app.features.posts.create.listeners;

import com.fenroza.app.datamodel.MCPResultItemData;
import com.fenroza.app.features.posts.create.CreateComplaintsActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import retrofit2.Response;

public class ComplaintUrlPreviewCallback extends ResponseCallback {

    public final CreateComplaintsActivity activity;

    public ComplaintUrlPreviewCallback(CreateComplaintsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object resp, Response response) {
        com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) resp;
        if (ServiceManager.isStatusPass( apiResponse, response)) {
            com.google.gson.JsonObject json = apiResponse.getAsJsonObject();


                // The url is required; the other preview fields may be absent or null.
                String url = json.getAsJsonPrimitive("url").getAsString();
                String title = optString(json, "preview_title");
                String source = optString(json, "preview_source");
                String imageUrl = optString(json, "preview_image_url");

                    // The search container is shown before the result item is built and displayed.
                    activity.showSearchContainer(true);
                    MCPResultItemData resultItem = new MCPResultItemData();
                    // preview_source goes to sourceUrl, while source gets the fixed
                    // "EXTERNAL_SHARE" tag.
                    resultItem.sourceUrl = source;
                    resultItem.title = title;
                    // The single preview image URL fills both thumbnail sizes.
                    resultItem.thumbNail = imageUrl;
                    resultItem.thumbNailSmall = imageUrl;
                    resultItem.url = url;
                    resultItem.source = "EXTERNAL_SHARE";
                    // searchQuery holds the shared URL itself, not any typed text.
                    resultItem.searchQuery = url;
                    resultItem.isVideo = false;
                    activity.selectedMcpResult = resultItem;
                    activity.selectedResultView.showMcpResult(resultItem);
                    this.activity.placeAttached = true;

        }
    }

    /**
     * Returns null for a missing key or a JSON null, and otherwise the element's string form; for
     * example {"preview_title": null} gives null and {"preview_title": "News"} gives "News". An
     * object value would make getAsString throw.
     */
    private static String optString(com.google.gson.JsonObject json, String key) {
        com.google.gson.JsonElement element = json.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
