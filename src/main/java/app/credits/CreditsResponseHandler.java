/*
 * Handles the credits API reply. When the status check passes, it reads the total and remaining
 * credit counts from the JSON body, stores both in the session preferences and writes them into
 * the credits screen's two text views. A failed check leaves the stored values and the views
 * unchanged.
 */
package app.credits;

import app.common.api.ResponseCallback;
import app.util.SessionPrefs;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.features.credits.CreditsActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

public class CreditsResponseHandler extends ResponseCallback {

    public final CreditsActivity activity;

    public CreditsResponseHandler(final CreditsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(Object body, Response response) {

        JsonElement objectApiResponse = (JsonElement) body;
        if (ServiceManager.isStatusPass(objectApiResponse, response)) {

            JsonObject data = objectApiResponse.getAsJsonObject();
            // Both keys must be present in a passing reply: Gson's get returns null for a missing
            // key, and getAsInt on it then fails.
            int total = data.get("credits").getAsInt();
            int remaining = data.get("remaining_credits").getAsInt();

            SessionPrefs.editor.putInt("KEY_TOTAL_CREDITS", total);
            SessionPrefs.editor.putInt("KEY_REMAINING_CREDITS", remaining);
            // commit writes the preferences synchronously before the views are updated.
            SessionPrefs.editor.commit();
            activity.totalCredits.setText(total + "");
            activity.remainingCredits.setText(remaining + "");
        }
    }
}
