package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.onboarding.SinglePageOnBoardingActivity;
import com.fenroza.app.network.ServiceManager;

import c.q.d.q_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the registration call. The loader is hidden on every outcome.
 */
public class SinglePageRegistrationCallback implements Callback<q_2> {

    public final SinglePageOnBoardingActivity activity;

    public SinglePageRegistrationCallback(SinglePageOnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<q_2> call, Throwable t) {
        activity.fenrozaLoaderView.setVisibility(View.GONE);
        FenrozaApp.showToast(activity.getApplicationContext(), "Sorry! Something went wrong.");
    }

    @Override
    public void onResponse(Call<q_2> call, Response<q_2> response) {
        activity.fenrozaLoaderView.setVisibility(View.GONE);
        // Only a passing status moves on. A failing status leaves the user on the page with no
        // toast, unlike a network failure.
        final boolean isStatusPass = ServiceManager.isStatusPass(response.body(), response);
        if (isStatusPass) {
            activity.openNextStep();
        }
    }

}
