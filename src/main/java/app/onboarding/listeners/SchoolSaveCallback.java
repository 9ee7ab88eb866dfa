/*
 * Fills the school screen from a saved-school reply. On an HTTP success it re-enables the text
 * watcher, reads the school name, the year and can_delete, sets up the edit header from
 * can_delete, and then passes the name and year to restoreSavedSchool.
 */
package app.onboarding.listeners;

import com.fenroza.app.features.onboarding.CollectSchoolActivity;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import retrofit2.Response;

/**
 * web service callback
 */
public class SchoolSaveCallback extends ResponseCallback<JsonElement> {

    /**
     * parent activity reference
     */
    public final CollectSchoolActivity activity;

    public SchoolSaveCallback(final CollectSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(final JsonElement serviceResponse, Response response) {
        if (response.isSuccessful()) {
            activity.suppressTextWatcher = false;
            // The name sits inside a nested "school" object, while "year" and "can_delete" sit at
            // the top level of the reply.
            final String name = serviceResponse.getAsJsonObject().get("school").getAsJsonObject().get("name").getAsString();
            final String startYear = serviceResponse.getAsJsonObject().get("year").getAsString();

            final String canDelete = serviceResponse.getAsJsonObject().get("can_delete").getAsString();
            // can_delete is compared as text, so a JSON true or the string "true" enables the
            // header action and shows the header; any other value disables the action but leaves
            // the header's visibility as it was.
            if (canDelete.equals("true")) {
                activity.editHeaderActionEnabled = true;
                activity.setEditHeaderVisible(true);
            } else {
                activity.editHeaderActionEnabled = false;
            }

            activity.restoreSavedSchool(name, startYear);
        }
    }
}
