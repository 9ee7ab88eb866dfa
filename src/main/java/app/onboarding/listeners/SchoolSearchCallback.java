/*
 * Shows school search results, ignoring replies whose search term no longer matches the school
 * name field. A matching reply's "items" array goes to the school adapter and the list is
 * revealed. A failed call shows the error message as a short toast.
 */
package app.onboarding.listeners;

import android.widget.Toast;

import com.fenroza.app.features.onboarding.CollectSchoolActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import retrofit2.Call;
import retrofit2.Response;

/**
 * School search callback
 *
 */
public class SchoolSearchCallback extends SearchCallback {

    /**
     * parent activity reference
     */
    public final CollectSchoolActivity schoolActivity;

    public SchoolSearchCallback(final CollectSchoolActivity schoolActivity,
                                final String term) {
        super(term);
        this.schoolActivity = schoolActivity;
    }

    @Override
    public void handleSuccess(final JsonElement serviceResponse, Response response) {
        String newTerm = schoolActivity.schoolName.getText().toString();
        // A reply for an earlier term is ignored; for example, one made for "St" is dropped once
        // the field reads "St X", so newer results are never replaced by older ones.
        if (searchTerm.equals(newTerm)) {
            final JsonArray citiesList = serviceResponse.getAsJsonObject().getAsJsonArray("items");
            schoolActivity.schoolAdapter.setItems(schoolActivity.schoolAdapter, citiesList, true);
            schoolActivity.setSchoolListVisible(true);
        }
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        // On failure the school list is left as it was; only the toast appears.
        Toast.makeText(schoolActivity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
