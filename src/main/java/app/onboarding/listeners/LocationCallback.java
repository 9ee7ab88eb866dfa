package app.onboarding.listeners;

import android.graphics.Color;
import android.view.View;

import com.fenroza.app.features.onboarding.SinglePageOnBoardingActivity;
import com.fenroza.app.network.ServiceManager;

import c.q.d.q_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationCallback implements Callback<q_2> {

    public final SinglePageOnBoardingActivity activity;

    public LocationCallback(SinglePageOnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<q_2> call, Throwable t) {
        activity.locationLoader.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<q_2> call, Response<q_2> response) {
        // The loader is hidden on both outcomes.
        activity.locationLoader.setVisibility(View.GONE);
        final boolean isStatusPass = ServiceManager.isStatusPass(response.body(), response);
        // A passing status with no body still returns early.
        if (!isStatusPass || response.body() == null) {
            return;
        }
        q_2 apiResponse = response.body();
        // Reads the city name from data.city.name. The text colour changes only when a city
        // arrives.
        String city = apiResponse.g().y("city").z("name").i();
        activity.cityNameTV.setTextColor(Color.parseColor("#4A434E"));
        activity.cityNameTV.setText(city);
    }

}
