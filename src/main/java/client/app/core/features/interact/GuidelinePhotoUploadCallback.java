package client.app.core.features.interact;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.tabscreen.InteractTabScreen;
import com.fenroza.app.network.ServiceManager;
import com.google.gson.JsonElement;

import retrofit2.Response;

/**
 * Once the guideline photo is posted, the feed reloads from page 1 so that it shows.
 */
public final class GuidelinePhotoUploadCallback extends ResponseCallback<JsonElement> {
    public final InteractTabScreen screen;

    public GuidelinePhotoUploadCallback(InteractTabScreen screen) {
        this.screen = screen;
    }

    @Override
    public void handleSuccess(JsonElement body, Response<?> response) {
        if (ServiceManager.isStatusPass(body, response)) {
            screen.refreshFeed();
        }
    }
}
