/*
 * Loads workplace locations from a service reply. On a passing status it sets
 * isNotWorkingSelected, stores the "workplace_locations" array, hands it to the location adapter,
 * and shows the location field, bottom bar and second drop-down. Any other reply changes nothing.
 */
package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.features.onboarding.CollectWorkplaceActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import retrofit2.Response;

/**
 * Workplace location callback
 */
public class WorkplaceLocationCallback extends ResponseCallback<JsonElement> {

    /**
     * Parent activity reference
     */
    public final CollectWorkplaceActivity activity;

    public WorkplaceLocationCallback(final CollectWorkplaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(final JsonElement serviceResponse, Response response) {
        if (ServiceManager.isStatusPass(serviceResponse, response)) {
            activity.isNotWorkingSelected = true;
            activity.jobLocationItems = serviceResponse.getAsJsonObject().getAsJsonArray("workplace_locations");
            // The adapter receives the same array reference that was just stored on the activity.
            activity.jobLocationAdapter.setItems(activity.jobLocationItems, false);

            // The location controls become visible only here, so they stay as they were unless a
            // passing reply arrives.
            activity.jobLocation.setVisibility(View.VISIBLE);

            activity.bottomBar3.setVisibility(View.VISIBLE);
            activity.dropDown2.setVisibility(View.VISIBLE);
        }
    }
}
