/*
 * A response callback whose constructor keeps nothing and whose success handler only casts the
 * body to JsonElement, so a body of any other type throws.
 */
package app.complaints.cardview.listeners;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;

import com.fenroza.app.features.complaints.cardview.ComplaintCardView;

import retrofit2.Response;

// Ignores the response body.
public class NoOpResponseCallback extends ResponseCallback {

    public NoOpResponseCallback(ComplaintCardView cardView) {
    }

    @Override
    public void handleSuccess(Object data, Response response) {
        JsonElement mResponse = (JsonElement) data;
    }
}
