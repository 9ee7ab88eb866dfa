/*
 * Handles the paged members response for a live meetup: on success it shows the member count and
 * rebuilds the row of avatar circles from the returned page.
 */
package app.meetups.callbacks;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.meetups.LiveMeetupActivity;

import java.util.List;

import app.common.api.ResponseCallback;
import app.features.postdetails.OnlineUserViews;
import app.model.PagedResponse;
import retrofit2.Response;

public class LiveMeetupMembersCallback extends ResponseCallback {
  public final LiveMeetupActivity activity;

  public LiveMeetupMembersCallback(LiveMeetupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleSuccess(Object o, Response response) {
    PagedResponse<List<User>> res = (PagedResponse) o;
    if (res.isSuccess()) {
      List<User> userList = res.getData();
      if (userList != null && !userList.isEmpty()) {
        // The count comes from the response total, not the page size, so it can exceed the number
        // of avatars drawn.
        int totalUseres = res.getTotalUsers();
        activity.groupChatMembersCount.setText(String.valueOf(totalUseres));

        // Old avatars are removed first so repeated responses do not stack, and each new one is
        // inserted at index 0, so users A, B, C show as C, B, A.
        activity.groupChatMembers.removeAllViews();
        for (User user : userList) {
          OnlineUserViews.OnlineUserCircleView userCircleView = activity.mentionHelper.new OnlineUserCircleView(activity, user);
          activity.groupChatMembers.addView(userCircleView, 0);
        }
      } else {
        // A null or empty page shows 0 but leaves any earlier avatars in place.
        activity.groupChatMembersCount.setText("0");
      }
    }
  }
}
