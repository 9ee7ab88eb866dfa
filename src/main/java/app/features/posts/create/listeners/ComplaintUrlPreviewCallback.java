package app.features.posts.create.listeners;

import com.fenroza.app.datamodel.MCPResultItemData;
import com.fenroza.app.features.posts.create.CreateComplaintsActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import retrofit2.Response;

/**
 * Turns a link preview response into the selected result shown on the complaint form.
 */
public class ComplaintUrlPreviewCallback extends ResponseCallback {

    public final CreateComplaintsActivity activity;

    public ComplaintUrlPreviewCallback(CreateComplaintsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object resp, Response response) {
        c.q.d.q_2 apiResponse = (c.q.d.q_2) resp;
        if (ServiceManager.isStatusPass( apiResponse, response)) {
            c.q.d.s_2 json = apiResponse.g();


                // All four preview fields are read without any presence checks.
                String url = json.z("url").i();
                String title = json.z("preview_title").i();
                String source = json.z("preview_source").i();
                String imageUrl = json.z("preview_image_url").i();

                    activity.showSearchContainer(true);
                    MCPResultItemData resultItem = new MCPResultItemData();
                    resultItem.sourceUrl = source;
                    resultItem.title = title;
                    resultItem.thumbNail = imageUrl;
                    resultItem.thumbNailSmall = imageUrl;
                    resultItem.url = url;
                    // Marked as EXTERNAL_SHARE and never as video. The link URL also serves as the
                    // search query.
                    resultItem.source = "EXTERNAL_SHARE";
                    resultItem.searchQuery = url;
                    resultItem.isVideo = false;
                    activity.selectedMcpResult = resultItem;
                    activity.selectedResultView.showResult(resultItem);
                    // placeAttached is set only after the result has been shown.
                    this.activity.placeAttached = true;

        }
    }
}
