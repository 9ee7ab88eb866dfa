/*
 * Ends the loading state of the date-of-birth screen when its request completes, whether a
 * response arrives or the network call fails.
 */
package app.onboarding.listeners;

import com.fenroza.app.features.onboarding.CollectDobActivity;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import retrofit2.Call;
import retrofit2.Response;

public class DobResponseCallback extends ResponseCallback {
    public final CollectDobActivity activity;

    public DobResponseCallback(CollectDobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object body, Response response) {
        JsonElement res = (JsonElement) body;
        activity.setLoading(false);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.setLoading(false);
    }
}
