/*
 * Response callback used for the comment delete call. It keeps no reference to the activity it is
 * given and does nothing on success, so the reply is dropped.
 */
package app.comments.ui;

import com.fenroza.app.features.complaints.activities.ComplaintDetailActivity;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;

import retrofit2.Response;

public class ComplaintDetailCallback extends ResponseCallback<JsonElement> {

    public ComplaintDetailCallback(final ComplaintDetailActivity activity) {
    }

    @Override
    public void handleSuccess(JsonElement responseBody, Response<?> response) {
    }
}
