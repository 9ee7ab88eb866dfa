package app.onboarding.listeners;

import com.fenroza.app.features.onboarding.CollectWorkplaceActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Designation list callback
 */
public class WorkplaceDesignationCallback extends ResponseCallback<JsonElement> {

    /**
     * parent activity reference
     */
    public final CollectWorkplaceActivity activity;

    public WorkplaceDesignationCallback(final CollectWorkplaceActivity activity) {
        this.activity = activity;
    }

    /**
     * On a passing status, the "designation" array is stored and shown. Any other reply loads
     * the built-in job function list instead.
     */
    @Override
    public void handleSuccess(final JsonElement serviceResponse, Response response) {
        if (ServiceManager.isStatusPass(serviceResponse, response)) {
            activity.jobFunctionItems = serviceResponse.getAsJsonObject().getAsJsonArray("designation");
            activity.jobFunctionAdapter.setItems(activity.jobFunctionItems, false);
        } else {
            CollectWorkplaceActivity.loadDefaultJobFunctions(activity);
        }
    }

    /**
     * super runs first to keep the base failure handling, then the built-in list is loaded.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        super.onFailure(call, t);
        CollectWorkplaceActivity.loadDefaultJobFunctions(activity);
    }
}
