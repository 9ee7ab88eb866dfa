/*
 * Appends one page of the viewed user's posts to the profile list. It records the page number,
 * adds the items and shows the section header only when the adapter holds something. A short or
 * empty page removes the loading footer, while a full page adds one if none exists yet. Finally it
 * hides the loading view and shows the list.
 */
package app.features.skills;

import android.view.View;

import app.common.api.ResponseCallback;
import app.model.PagedResponse;
import app.util.AppUtils;
import com.fenroza.app.features.userprofile.UserProfileActivity;

import java.util.List;

import retrofit2.Response;

public class UserPostsPageCallback extends ResponseCallback {
  public final UserProfileActivity activity;

  public UserPostsPageCallback(UserProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleSuccess(Object response, Response retrofitResponse) {
    PagedResponse userPostResponse = (PagedResponse)response;
    // An unsuccessful page changes nothing, and the loading view stays as it is.
    if (!userPostResponse.isSuccess()) {
      return;
    }

    List userPostList = (List)userPostResponse.getData();

    activity.lastPageNumber = userPostResponse.getPage();
    activity.sectionAdapter.addItems(userPostList);

    activity.sectionHeaderView.setVisibility(activity.sectionAdapter.items.size() > 0 ? View.VISIBLE : View.INVISIBLE);
    // A short page means there is nothing more to load
    if (userPostList.isEmpty() || userPostList.size() < userPostResponse.getItemsPerPage()) {
      // Example: page 1 with no posts removes the header from its container entirely, while an
      // empty later page keeps it.
      if (userPostList.isEmpty() && userPostResponse.getPage() == 1) {
        activity.sectionContainer.removeView(activity.sectionHeaderView);
      }
      activity.sectionAdapter.removeFooterView(activity.placeholderView);
    } else if (activity.placeholderView == null) {
      activity.placeholderView = AppUtils.createLoaderFooter(activity);
      activity.sectionAdapter.addFooterView(activity.placeholderView);
    }

    activity.loadingPage.hide();
    activity.myProfileRecycler.setVisibility(View.VISIBLE);
  }
}
