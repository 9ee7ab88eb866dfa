package app.features.posts.create.listeners;

import app.common.api.ResponseCallback;

import com.fenroza.app.datamodel.MCPResultItemData;
import com.fenroza.app.features.posts.create.CreateAdminPostActivity;
import com.fenroza.app.network.ServiceManager;

import c.q.d.q_2;
import c.q.d.s_2;

import retrofit2.Response;

/**
 * Turns a link preview from the server into the admin post's selected result.
 */
public class ExternalSharePreviewCallback extends ResponseCallback {
    public final CreateAdminPostActivity activity;

    public ExternalSharePreviewCallback(CreateAdminPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response, Response rawResponse) {
        q_2 apiresponse = (q_2) response;
        // On a non-passing status nothing is shown and no field is changed.
        if (ServiceManager.isStatusPass(apiresponse, rawResponse)) {
            s_2 object = apiresponse.g();
            String url = object.z("url").i();
            String previewTitle = object.z("preview_title").i();
            String previewSource = object.z("preview_source").i();
            String previewImageUrl = object.z("preview_image_url").i();

            activity.showSelectedResult(true);
            MCPResultItemData resultItem = new MCPResultItemData();
            resultItem.sourceUrl = previewSource;
            resultItem.title = previewTitle;
            resultItem.thumbNail = previewImageUrl;
            resultItem.thumbNailSmall = previewImageUrl;
            resultItem.url = url;
            // "EXTERNAL_SHARE" marks the result as a shared link. The url doubles as searchQuery,
            // and the preview image fills both thumbnail sizes.
            resultItem.source = "EXTERNAL_SHARE";
            resultItem.searchQuery = url;
            resultItem.isVideo = false;
            activity.selectedSearchResult = resultItem;
            activity.selectedResultView.showMcpResult(resultItem);
        }
    }
}
