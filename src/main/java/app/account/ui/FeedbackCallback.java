package app.account.ui;

import android.widget.Toast;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.account.DontLikeAppFeedbackActivity;
import com.fenroza.app.network.ServiceManager;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Response;

public class FeedbackCallback extends ResponseCallback {
    public final DontLikeAppFeedbackActivity activity;

    public FeedbackCallback(DontLikeAppFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result, Response response) {
        // The toast and finish happen only when the status passes. On failure the activity stays
        // open, no message is shown and submit is enabled again.
        if (ServiceManager.isStatusPass((JsonElement) result, response)) {
            Toast.makeText(activity, "Thanks for the feedback", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            activity.setSubmitEnabled(true);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.setSubmitEnabled(true);
    }
}
