/*
 * Turns a JSON response holding an "activities" array into ActivityDepricated items and installs
 * them on the layout's recycler view as a new ActivityAdapter. The layout and context given at
 * construction are used only when the array is present and non-empty. Otherwise the list is left
 * as it was.
 */
package app.features.posts.create.listeners;

import android.content.Context;

import com.fenroza.app.datamodel.ActivityDepricated;
import com.fenroza.app.features.posts.create.ActivitySelectionLayout;

import java.util.ArrayList;

import app.common.api.ResponseCallback;
import retrofit2.Response;

public class ActivitiesLoadCallback extends ResponseCallback {

    public final ActivitySelectionLayout layout;
    public final Context context;

    public ActivitiesLoadCallback(ActivitySelectionLayout layout, Context context) {
        this.layout = layout;
        this.context = context;
    }

    @Override
    public void onSuccess(Object resp, Response response) {
            com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) resp;
            // Gson returns null here when the "activities" key is absent.
            com.google.gson.JsonArray activities = apiResponse.getAsJsonObject().getAsJsonArray("activities");
            if ( activities != null) {
                int equals = activities.size();
                // An empty array is skipped, so the adapter already on the recycler view stays in
                // place.
                if (equals > 0) {
                    ArrayList arrayList = new ArrayList();
                    for (int i = 0; i < equals; i++) {
                        arrayList.add(new ActivityDepricated((com.google.gson.JsonObject) activities.get(i)));
                    }
                    // ActivityAdapter is an inner class of the layout, so it is created through
                    // the layout instance.
                    this.layout.recyclerView.setAdapter(layout.new ActivityAdapter(context,arrayList));
                }
            }
    }

}
