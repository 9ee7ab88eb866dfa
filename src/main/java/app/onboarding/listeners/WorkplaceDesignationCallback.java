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
public class WorkplaceDesignationCallback extends ResponseCallback {

    /**
     * parent activity reference
     */
    public final CollectWorkplaceActivity activity;

    public WorkplaceDesignationCallback(final CollectWorkplaceActivity activity) {
        this.activity = activity;
    }

    /**
     * On a passing status, the "designation" array is stored and shown. Any other reply calls
     * loadDesignationOptions again, with no count or delay in this class.
     */
    @Override
    public void handleSuccess(final JsonElement serviceResponse, Response response) {
        if (ServiceManager.isStatusPass(serviceResponse, response)) {
            activity.workplaceItems = serviceResponse.getAsJsonObject().getAsJsonArray("designation");
            CollectWorkplaceActivity.SuggestionAdapter.setItems(activity.jobFunctionAdapter, activity.workplaceItems, false);
        } else {
            CollectWorkplaceActivity.loadDesignationOptions(activity);
        }
    }

    /**
     * super runs first to keep the base failure handling, then the options are requested again.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        super.onFailure(call, t);
        CollectWorkplaceActivity.loadDesignationOptions(activity);
    }
}
