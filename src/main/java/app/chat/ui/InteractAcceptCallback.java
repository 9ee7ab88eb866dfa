/*
 * Network callback for the interact tab that refreshes the tab's feed only when the response
 * passes the service's status check.
 */
package app.chat.ui;

import com.fenroza.app.features.tabscreen.InteractTabScreen;
import com.fenroza.app.network.ServiceManager;
import app.common.api.ResponseCallback;

import retrofit2.Response;

public class InteractAcceptCallback extends ResponseCallback {
    public final InteractTabScreen screen;

    public InteractAcceptCallback(InteractTabScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onSuccess(Object o, Response response) {
       // The body is cast to a Gson JsonElement, so any other body type throws here.
       if (ServiceManager.isStatusPass((com.google.gson.JsonElement) o, response)) {
           screen.refreshFeed();
        }
    }
}
