/*
 * On success, records is_notification_on true in the detail activity's in-memory post data.
 */
package app.features.postdetails;

import app.common.api.ResponseCallback;
import com.fenroza.app.features.posts.details.PostDetailActivity;

import retrofit2.Response;

public class PostNotificationOnCallback extends ResponseCallback {

    public final PostDetailActivity activity;

    public PostNotificationOnCallback(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object result, Response response) {
        // No status check or view update happens here; only the JSON flag changes.
        activity.postData.addProperty("is_notification_on", true);
    }
}
