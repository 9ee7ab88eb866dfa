/*
 * Handles a paged posts response for PhotoPreviewActivity. It takes the Post out of each
 * UserActivity, appends the posts to the activity's list and refreshes its adapter, while updating
 * the isLoading and isEndReached flags.
 */
package app.features.skills;

import app.common.api.ResponseCallback;

import app.model.PagedResponse;
import app.model.Post;
import app.model.UserActivity;

import com.fenroza.app.features.userprofile.PhotoPreviewActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class PostsCallback extends ResponseCallback {

    public final PhotoPreviewActivity activity;

    public PostsCallback(PhotoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object data, Response response) {

        PagedResponse pagedResponse = (PagedResponse) data;
        activity.isLoading = false;

        if (pagedResponse.isSuccess()) {

            // A page shorter than the page size marks the end: with 20 per page, 12 items sets
            // isEndReached, while a full 20 leaves it false so another page is asked for.
            activity.isEndReached = pagedResponse.getItemsPerPage() > ((ArrayList) pagedResponse.getData()).size();
            ArrayList<Post> posts = new ArrayList<>();

            // Inside this loop activity names the UserActivity and shadows the field, which is why
            // the lines after it use this.activity.
            for (UserActivity activity : (ArrayList<UserActivity>)pagedResponse.getData()) {
                posts.add(activity.getPost());
            }


            if (this.activity.userActivities == null) {
                this.activity.userActivities = posts;
            } else {
                this.activity.userActivities.addAll(posts);
            }

            this.activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.isLoading = false;
    }
}
