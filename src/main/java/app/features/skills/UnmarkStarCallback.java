/*
 * Applies the result of removing the star mark from the viewed user. On success it shows only the
 * mark item, sets the user tag to an empty string, refreshes the profile card badge when the card
 * exists and shows a toast. On a transport failure it shows the unmark item again.
 */
package app.features.skills;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.moschool.R;

import retrofit2.Call;
import retrofit2.Response;

public class UnmarkStarCallback extends ResponseCallback {

  public final UserProfileActivity activity;

  public UnmarkStarCallback(UserProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleSuccess(Object o, Response response) {
    JsonElement apiResponse = (JsonElement) o;
    activity.markCelebrityItem.setVisible(true);
    activity.unmarkCelebrityItem.setVisible(false);
    activity.user.setUserTag("");
    if (activity.profileCard != null) {
      activity.profileCard.updateCelebrityBadge();
    }
    FenrozaApp.showToast(activity, activity.getString(R.string.unmark_as_star_toast_msg));
  }

  @Override
  public void onFailure(Call call, Throwable t) {
    activity.markCelebrityItem.setVisible(false);
    activity.unmarkCelebrityItem.setVisible(true);

  }

}
