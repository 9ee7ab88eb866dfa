/*
 * Handles the response that lists the communities the user may announce in. On success it hides
 * the activity's loader and reveals the add button when the activity's feedId is one of the
 * returned ids. A network failure shows the loader's error state instead.
 */
package app.announcements.actions;

import android.text.TextUtils;
import android.view.View;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.announcements.AnnouncementActivity;

import app.model.BaseResponse;
import app.model.Community;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Response callback for the activity's load request
 */
public class AnnouncementsLoadCallback extends ResponseCallback {

    public final AnnouncementActivity activity;

    public AnnouncementsLoadCallback(final AnnouncementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object o, Response response) {
        // Unchecked cast; the request this callback is enqueued on must return a BaseResponse
        // wrapping a list of communities.
        BaseResponse<List<Community>> feedResponse = (BaseResponse<List<Community>>) o;

        // When isSuccess is false, nothing on screen changes.
        if (feedResponse.isSuccess()) {

            List<Community> communityList = feedResponse.getData();
            activity.loaderView.hide();

            for (int i = 0; i < communityList.size(); i++) {

                // Ids are compared as strings, so community id 42 becomes "42" and matches a
                // feedId of "42".
                String feedId = String.valueOf(communityList.get(i).getId());

                // The options are those the user may announce in; the add button shows on their page.
                if (!TextUtils.isEmpty(activity.feedId) && activity.feedId.equals(feedId)) {
                    activity.fabAdd.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.loaderView.showError();
    }
}
