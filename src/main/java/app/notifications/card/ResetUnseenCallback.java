/*
 * Callback for the reset-unseen-count request sent by MarkAllReadClickListener. Success does
 * nothing, and the activity passed to the constructor is not kept.
 */
package app.notifications.card;

import app.common.api.ResponseCallback;

import com.google.gson.JsonElement;

import com.fenroza.app.features.notifications.NotificationListActivity;

import retrofit2.Response;

/** Response callback that does nothing on success. */
public class ResetUnseenCallback extends ResponseCallback<JsonElement> {
    public ResetUnseenCallback(NotificationListActivity context){}

    @Override
    public void handleSuccess(JsonElement response, Response rawResponse) { }
}
