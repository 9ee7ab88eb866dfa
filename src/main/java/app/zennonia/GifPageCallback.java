/*
 * Appends one page of custom GIFs from the server to the selection grid. A non-empty page is added
 * to the end of the adapter list and reported as an inserted range, while an empty page falls back
 * to loading Tenor GIFs. Either way the loading page is hidden; a failed call shows its error
 * state instead.
 */
package app.zennonia;

import app.common.api.ResponseCallback;
import app.model.GifData;
import app.model.PagedResponse;

import com.fenroza.app.features.zennonia.GifSelectionActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class GifPageCallback extends ResponseCallback {

    public final GifSelectionActivity activity;

    public GifPageCallback(GifSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object value, Response response) {
        PagedResponse res = (PagedResponse) value;
        if (((PagedResponse<List<GifData>>) response.body()).getData().size() > 0) {
            // Read before addAll; e.g. 24 items and a page of 12 notify inserts at positions 24 to
            // 35.
            int positionStart = activity.adapter.items.size();
            activity.adapter.items.addAll(((PagedResponse<List<GifData>>) response.body()).getData());
            activity.adapter.notifyItemRangeInserted(positionStart, ((PagedResponse<List<GifData>>) response.body()).getData().size());
        } else {
            activity.loadTenorGifs();
        }
        activity.loadingPage.hide();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.loadingPage.showError();
    }
}
