/*
 * Callback for an unmute request: success shows the mute item instead of unmute and toasts a
 * confirmation, and failure shows unmute again.
 */
package app.meetups.callbacks;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.meetups.LiveMeetupActivity;

import com.google.gson.JsonElement;
import app.common.api.ResponseCallback;
import retrofit2.Call;
import retrofit2.Response;

public class LiveMeetupUnmuteCallback extends ResponseCallback {
  public final LiveMeetupActivity activity;

  public LiveMeetupUnmuteCallback(LiveMeetupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleSuccess(Object o, Response response) {
    JsonElement r = (JsonElement) o;

    activity.muteMenuItem.setVisible(true);
    activity.unmuteMenuItem.setVisible(false);

    // Chat access ADMIN_ONLY, compared ignoring case, is worded as a channel; every other value is
    // worded as a group.
    if (activity.meetup.getChatAccess().equalsIgnoreCase("ADMIN_ONLY"))
      FenrozaApp.showToast(activity.getApplicationContext(), "This channel has been unmuted");
    else
      FenrozaApp.showToast(activity.getApplicationContext(), "This group has been unmuted");
  }

  @Override
  public void onFailure(Call call, Throwable t) {
    // The parent's failure handling runs before the menu items are restored.
    super.onFailure(call, t);

    activity.muteMenuItem.setVisible(false);
    activity.unmuteMenuItem.setVisible(true);
  }
}
