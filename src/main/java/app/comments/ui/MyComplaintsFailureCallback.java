/*
 * Response callback that ignores a successful reply. When the call fails, it shows the generic
 * error toast from the string resources through the detail activity's application context.
 */
package app.comments.ui;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.complaints.activities.ComplaintDetailActivity;
import com.fenroza.moschool.R;

import app.common.api.ResponseCallback;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Response;

public class MyComplaintsFailureCallback extends ResponseCallback<JsonElement> {

    public final ComplaintDetailActivity activity;

    public MyComplaintsFailureCallback(ComplaintDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(JsonElement responseBody, Response<?> response) {

    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        FenrozaApp.showToastResId(activity.getApplicationContext(), R.string.error_occured);
    }
}
