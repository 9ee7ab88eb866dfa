/*
 * Handles the JSON reply to a profile picture request. When ServiceManager.isStatusPass accepts
 * the element and response, the reply's profile_pictures array replaces the activity's profilePics
 * and refreshPicViews redraws it. A failing status changes nothing.
 */
package app.account.ui;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.account.EditProfilePicActivity;
import com.fenroza.app.network.ServiceManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Response;

public class EditProfilePicCallback extends ResponseCallback {
    public final EditProfilePicActivity activity;

    public EditProfilePicCallback(EditProfilePicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result, Response response) {
        JsonElement element = (JsonElement) result;
        if (ServiceManager.isStatusPass(element, response)) {
            JsonObject res = element.getAsJsonObject();
            // getAsJsonArray returns null if the key is absent, so refreshPicViews can then see a
            // null list.
            activity.profilePics = res.getAsJsonArray("profile_pictures");
            activity.refreshPicViews();
        }
    }
}
