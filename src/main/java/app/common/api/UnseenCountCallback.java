/*
 * Handles the unseen-count response. When ServiceManager.isStatusPass accepts the JSON, it reads
 * two integer counters and posts them on the default EventBus, as an UnseenCount and as a
 * ChatRefreshEvent with refresh set to false. Failures are ignored.
 */
package app.common.api;

import com.fenroza.app.network.ServiceManager;

import app.model2.ChatRefreshEvent;
import app.model2.UnseenCount;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import retrofit2.Call;
import retrofit2.Response;

public final class UnseenCountCallback extends ResponseCallback {
    @Override
    public void handleSuccess(Object obj, Response response) {
        JsonElement jsonElement = (JsonElement) obj;
        if (ServiceManager.isStatusPass(jsonElement, response)) {
            JsonObject asJsonObject = jsonElement.getAsJsonObject();
            // Both fields must be present as numbers; if either is missing or invalid, the handler
            // throws before posting anything.
            int unseenNotifications = asJsonObject.getAsJsonPrimitive("unseen_notifications").getAsInt();
            int unseenMessages = asJsonObject.getAsJsonPrimitive("unseen_messages").getAsInt();
            org.greenrobot.eventbus.EventBus.getDefault().post(new UnseenCount(unseenNotifications));
            org.greenrobot.eventbus.EventBus.getDefault().post(new ChatRefreshEvent(unseenMessages, false));
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
    }
}
