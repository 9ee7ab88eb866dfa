/*
 * Ends the loading state of the college-relation screen when its request completes, whether a
 * response arrives or the network call fails.
 */
package app.onboarding.listeners;

import com.fenroza.app.features.onboarding.CollectCollegeRelationActivity;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import retrofit2.Call;
import retrofit2.Response;

public class CollegeRelationCallback extends ResponseCallback {
    public final CollectCollegeRelationActivity activity;

    public CollegeRelationCallback(CollectCollegeRelationActivity activity) {
        this.activity = activity;
    }


    @Override
    public void handleSuccess(Object body, Response response) {
        JsonElement res = (JsonElement) body;
        activity.setLoading(false);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // This override does not call super, so setLoading(false) is the only thing that runs on a
        // failure.
        activity.setLoading(false);
    }
}
