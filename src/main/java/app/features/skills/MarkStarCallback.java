/*
 * Applies the result of marking the viewed user as a star. On success it swaps the menu so only
 * the unmark item shows, tags the user CELEBRITY, refreshes the profile card badge when the card
 * exists and shows a toast. On a transport failure it shows the mark item again.
 */
package app.features.skills;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.moschool.R;

import retrofit2.Call;
import retrofit2.Response;

public class MarkStarCallback extends ResponseCallback {

  public final UserProfileActivity activity;

  public MarkStarCallback(UserProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleSuccess(Object o, Response response) {
    JsonElement apiResponse = (JsonElement) o;
    activity.markCelebrityItem.setVisible(false);
    activity.unmarkCelebrityItem.setVisible(true);
    activity.user.setUserTag("CELEBRITY");
    // The profile card may be null, and then the badge refresh is skipped.
    if (activity.profileCard != null) {
      activity.profileCard.updateCelebrityBadge();
    }
    FenrozaApp.showToast(activity, activity.getString(R.string.mark_as_star_toast_msg));
  }

  @Override
  public void onFailure(Call call, Throwable t) {
    activity.markCelebrityItem.setVisible(true);
    activity.unmarkCelebrityItem.setVisible(false);

  }

}
