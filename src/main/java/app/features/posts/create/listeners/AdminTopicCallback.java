/*
 * Takes a paged meetup reply. When the reply succeeds with at least one item, it hides the topic
 * info container and fills the event fragment from the first meetup. The rest of the list is
 * ignored, and nothing happens when the event fragment is null or the list is empty.
 */
package app.features.posts.create.listeners;

import android.view.View;

import app.common.api.ResponseCallback;
import app.model.BaseResponse;
import app.model.MeetupItem;
import app.model.PagedResponse;

import com.fenroza.app.features.posts.create.CreateAdminPostActivity;

import java.util.List;

import retrofit2.Response;

public class AdminTopicCallback extends ResponseCallback {
    public final CreateAdminPostActivity activity;

    public AdminTopicCallback(CreateAdminPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object, Response rawResponse) {
        // The reply must be a PagedResponse; any other object makes this cast throw.
        BaseResponse response = (PagedResponse) object;
        if (response.isSuccess()) {
            List items = (List) response.getData();
            if (!items.isEmpty()) {
                MeetupItem mItem = (MeetupItem) items.get(0);
                if (activity.eventFragment != null) {
                    activity.linearLayoutTopicInfoContainer.setVisibility(View.GONE);
                    activity.eventFragment.fillFromMeetup(mItem);
                }
            }
        }
    }
}
