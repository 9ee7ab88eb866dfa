package app.credits;

import app.common.api.ResponseCallback;
import app.util.SessionPrefs;
import data.json.model.ApiResponse;
import data.json.model.DataObject;

import com.fenroza.app.features.credits.CreditsActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

/**
 * Stores the credit counts from the server in session preferences and shows them on the credits
 * screen.
 */
public class CreditsResponseHandler extends ResponseCallback {

    public final CreditsActivity activity;

    public CreditsResponseHandler(final CreditsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(Object body, Response response) {

        ApiResponse objectApiResponse = (ApiResponse) body;
        // Preferences and views change only when the response passes the status check.
        if (ServiceManager.isStatusPass(objectApiResponse, response)) {

            DataObject data = objectApiResponse.asObject();
            int total = data.get("credits").asInt();
            int remaining = data.get("remaining_credits").asInt();

            // Both counts are written before the views update, so the stored values match what is
            // shown.
            SessionPrefs.editor.putInt("KEY_TOTAL_CREDITS", total);
            SessionPrefs.editor.putInt("KEY_REMAINING_CREDITS", remaining);
            SessionPrefs.editor.commit();
            // The count is made a String first, because setText(int) would look it up as a string
            // resource id.
            activity.totalCredits.setText(total + "");
            activity.remainingCredits.setText(remaining + "");
        }
    }
}
