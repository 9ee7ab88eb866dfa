/*
 * Response handler that stores the people_to_meet array from the JSON body in the static
 * UserSession follow data once the reply passes the service status check.
 */
package app.chat.ui;

import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import app.data.UserSession;
import com.google.gson.JsonElement;
import retrofit2.Response;

public class PeopleToMeetCallback extends ResponseCallback {

    /**
     * The activity argument is not kept.
     */
    public PeopleToMeetCallback(TabScreenActivity activity) {
    }

    @Override
    public void handleSuccess(Object data, Response response) {
        JsonElement base = (JsonElement) data;
        if (ServiceManager.isStatusPass(base, response)) {
            // A reply that fails the check leaves the earlier follow data in place.
            UserSession.followData = base.getAsJsonObject().getAsJsonArray("people_to_meet");
        }
    }

}
