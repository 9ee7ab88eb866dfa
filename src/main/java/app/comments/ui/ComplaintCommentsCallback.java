/*
 * Handles the server reply after a new comment is posted from the complaint detail screen. A
 * passing status clears the input, raises the activity's comment count, appends the returned
 * comment to the adapter and refreshes the count the video helper shows. A failing status shows a
 * toast and clears the input, and a failed call only resets the comment state. Every reset targets
 * the adapter's current item count, so it happens only while an adapter exists.
 */
package app.comments.ui;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.complaints.activities.ComplaintDetailActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Response;

public class ComplaintCommentsCallback extends ResponseCallback {
    public final ComplaintDetailActivity activity;

    public ComplaintCommentsCallback(ComplaintDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object data, Response response) {
        JsonElement mResponse = (JsonElement) data;
        if (ServiceManager.isResponseStatusPass(response)) {
            activity.commentInput.setText("");
            // Raised before the adapter check, so the count grows even when no adapter is attached
            // yet.
            activity.commentCount += 1;
            if (activity.adapter != null) {
                // Complaints carry the new comment under "comments", other posts under "comment".
                if (activity.isComplaint) {
                    activity.adapter.addComment(mResponse.getAsJsonObject().get("comments"));
                } else {
                    activity.adapter.addComment(mResponse.getAsJsonObject().get("comment"));
                }
                activity.videoHelper.updateCount(activity.commentCount, activity.adapter.getInnerItemCount());
                ComplaintDetailActivity.resetCommentState(activity, activity.adapter.getInnerItemCount());
            }
        } else {
            FenrozaApp.showToast(activity, "Something went wrong. Try again.");
            activity.commentInput.setText("");
            if (activity.adapter != null) {
                ComplaintDetailActivity.resetCommentState(activity, activity.adapter.getInnerItemCount());
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (activity.adapter != null) {
            ComplaintDetailActivity.resetCommentState(activity, activity.adapter.getInnerItemCount());
        }
    }
}
