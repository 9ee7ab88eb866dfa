/*
 * Handles the reply to a single-program request on the program detail screen. The loading page is
 * hidden on every successful reply. When the status check passes, the first entry of the
 * "programs" array is parsed into a TvProgram, stored on the activity and bound, and the loading
 * view is set to GONE. A network failure shows the loading page's error state.
 */
package app.live.listeners;

import android.view.View;

import app.common.api.ResponseCallback;
import app.model.TvProgram;

import com.google.gson.internal.Primitives;

import com.fenroza.app.features.live.streaming.ProgramDetailActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Call;
import retrofit2.Response;

public class ProgramLoadCallback extends ResponseCallback {
    public final ProgramDetailActivity activity;

    public ProgramLoadCallback(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object body, Response response) {
        final com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) body;
        activity.loadingPage.hide();
        if (ServiceManager.isStatusPass(apiResponse, response)) {
            // The body must hold a "programs" array whose first entry is an object. A missing key
            // or an empty array throws here.
            final com.google.gson.JsonObject programObj = apiResponse.getAsJsonObject()
                    .get("programs")
                    .getAsJsonArray()
                    .get(0)
                    .getAsJsonObject();
            final Object parsed = new com.google.gson.Gson().fromJson(programObj, TvProgram.class);
            activity.currentProgram = (TvProgram) Primitives.wrap(TvProgram.class).cast(parsed);
            activity.bindProgram(activity.currentProgram);
            activity.findViewById(R.id.loading_page).setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.loadingPage.showError();
    }
}
