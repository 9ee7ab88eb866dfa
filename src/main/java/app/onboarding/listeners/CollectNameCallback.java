/*
 * Ends the name screen's loading state when a web service call returns. handleSuccess and
 * onFailure each do only one thing: call setLoading(false) on the held activity, reading nothing
 * from the reply or the error.
 */
package app.onboarding.listeners;

import com.fenroza.app.features.onboarding.CollectNameActivity;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import retrofit2.Call;
import retrofit2.Response;

/**
 * web service callback
 */
public class CollectNameCallback extends ResponseCallback<JsonElement> {

    /**
     * parent activity reference
     */
    public final CollectNameActivity activity;

    /**
     * Keeps the activity so that either callback path can reach it after the request finishes.
     */
    public CollectNameCallback(final CollectNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(final JsonElement serviceResponse, Response response) {
        activity.setLoading(false);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.setLoading(false);
    }
}
