/*
 * Shows the city returned by the location request on the onboarding screen and hides the location
 * loader once the call finishes.
 */
package app.onboarding.listeners;

import android.graphics.Color;
import android.view.View;

import com.fenroza.app.features.onboarding.SinglePageOnBoardingActivity;
import com.fenroza.app.network.ServiceManager;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationCallback implements Callback<JsonElement> {

    public final SinglePageOnBoardingActivity activity;

    public LocationCallback(SinglePageOnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        activity.locationLoader.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        activity.locationLoader.setVisibility(View.GONE);
        final boolean isStatusPass = ServiceManager.isStatusPass(response.body(), response);
        // A failed status or an empty body leaves the city text and its color unchanged.
        if (!isStatusPass || response.body() == null) {
            return;
        }
        JsonElement apiResponse = response.body();
        // Reads city.name from the body. The text color is set only together with the name, so it
        // changes only when a city is shown.
        String city = apiResponse.getAsJsonObject().getAsJsonObject("city").getAsJsonPrimitive("name").getAsString();
        activity.cityNameTV.setTextColor(Color.parseColor("#4A434E"));
        activity.cityNameTV.setText(city);
    }

}
