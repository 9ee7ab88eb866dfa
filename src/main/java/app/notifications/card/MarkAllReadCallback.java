/*
 * Callback for the mark-all-read request. The list was already marked read locally before the
 * call, so success needs no work, and the activity argument is ignored.
 */
package app.notifications.card;

import app.common.api.ResponseCallback;

import com.google.gson.JsonElement;

import com.fenroza.app.features.notifications.NotificationListActivity;

import retrofit2.Response;

/** Response callback that does nothing on success. */
public class MarkAllReadCallback extends ResponseCallback<JsonElement> {
    public MarkAllReadCallback(NotificationListActivity context){ }

    @Override
    public void handleSuccess(JsonElement response, Response rawResponse) { }
}
