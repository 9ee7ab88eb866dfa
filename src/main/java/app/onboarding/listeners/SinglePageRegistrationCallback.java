/*
 * Completes the registration request of the single-page onboarding screen. The loader is hidden on
 * either outcome, a failed call shows a generic toast, and a response moves on through
 * openNextStep only when ServiceManager reports a passing status.
 */
package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.onboarding.SinglePageOnBoardingActivity;
import com.fenroza.app.network.ServiceManager;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SinglePageRegistrationCallback implements Callback<JsonElement> {

    public final SinglePageOnBoardingActivity activity;

    public SinglePageRegistrationCallback(SinglePageOnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        activity.fenrozaLoaderView.setVisibility(View.GONE);
        FenrozaApp.showToast(activity.getApplicationContext(), "Sorry! Something went wrong.");
    }

    @Override
    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        activity.fenrozaLoaderView.setVisibility(View.GONE);
        final boolean isStatusPass = ServiceManager.isStatusPass(response.body(), response);
        // A response with a failing status hides the loader but shows no message here, and the
        // screen stays where it is.
        if (isStatusPass) {
            activity.openNextStep();
        }
    }

}
