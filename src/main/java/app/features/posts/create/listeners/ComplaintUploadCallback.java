/*
 * Receives the result of one media upload for the complaint form. A 204 response counts as
 * success; any other code, a null response or a network failure posts a failed UploadResultEvent
 * on the default EventBus. Successes are counted on the activity, and when the count reaches
 * pendingUploadCount the form switches to its uploaded state.
 */
package app.features.posts.create.listeners;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.posts.create.CreateComplaintsActivity;

import app.model2.UploadResultEvent;
import com.google.gson.JsonElement;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplaintUploadCallback implements Callback<JsonElement> {

    public final CreateComplaintsActivity activity;

    public ComplaintUploadCallback(CreateComplaintsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        if (response == null || response.code() != HttpsURLConnection.HTTP_NO_CONTENT) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new UploadResultEvent(false, "Something went wrong. Try again"));
        } else {

            // The counter is shared by all uploads of the activity. With pendingUploadCount 3, the
            // third 204 shows the toast and ends the loading state, while the first two only keep
            // it on.
            if (++activity.uploadRetryCount == activity.pendingUploadCount) {
                if (!activity.isDestroyed()) {
                    FenrozaApp.showToast(activity, "Uploaded successfully");
                }
                activity.complaintTypeRequired = true;
                activity.updateSubmitButton();
                activity.headerFragment.setPostLoading(false);
                activity.setMediaButtonsVisible(false);
            } else {
                activity.headerFragment.setPostLoading(true);
            }
            activity.uploadInProgress = false;
        }
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new UploadResultEvent(false, "Something went wrong. Try again"));
    }

}
