/*
 * Loads complaint types for the complaint form. A passing reply with a non-empty "complaint_type"
 * array is shown through showComplaintTypes with true. A network failure calls it with false and
 * null. A failed status, a missing key or an empty array calls nothing.
 */
package app.features.posts.create.listeners;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.posts.create.CreateComplaintsActivity;
import com.fenroza.app.network.ServiceManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

public class ComplaintTypeCallback extends ResponseCallback {
    public final CreateComplaintsActivity activity;

    public ComplaintTypeCallback(CreateComplaintsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response, Response rawResponse) {
        JsonElement apiresponse = (JsonElement) response;
        if (ServiceManager.isStatusPass(apiresponse, rawResponse)) {
            JsonObject object = apiresponse.getAsJsonObject();
            if (object.has("complaint_type")) {
                JsonArray array = object.getAsJsonArray("complaint_type");
                // An empty array is treated the same as a missing key.
                if (array != null && array.size() > 0) {
                    CreateComplaintsActivity.showComplaintTypes(activity, true, array);
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        super.onFailure(call, t);
        CreateComplaintsActivity.showComplaintTypes(activity, false, null);
    }
}
