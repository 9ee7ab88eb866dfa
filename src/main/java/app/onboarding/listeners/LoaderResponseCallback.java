/*
 * Stores localized strings from the community-messaging reply: when the status passes, the whole
 * response object goes to SessionPrefs.saveLocalizedStrings, and otherwise nothing is saved.
 */
package app.onboarding.listeners;

import com.fenroza.app.features.onboarding.LoaderActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import app.util.SessionPrefs;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import retrofit2.Response;

public class LoaderResponseCallback extends ResponseCallback {

    public LoaderResponseCallback(LoaderActivity activity) {

    }

    @Override
    public void handleSuccess(Object body, Response response) {
        JsonElement res = (JsonElement) body;
        // The conversion runs before the status check, so a body that is not a JSON object throws
        // even when the status fails.
        JsonObject data = res.getAsJsonObject();
        if (ServiceManager.isStatusPass(res, response)) {
            SessionPrefs.saveLocalizedStrings(data);
        }

    }
}
