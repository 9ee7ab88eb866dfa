/*
 * Receives the credits response for a side-pane screen. When the status passes, it reads the total
 * and remaining credit counts, saves both to the session preferences and shows the remaining count
 * in the activity's credits view. SidePaneActivity enqueues it on every menu refresh and reads the
 * saved remaining count again in initViews.
 */
package app.common.listeners;

import android.content.SharedPreferences;

import app.common.api.ResponseCallback;
import app.util.SessionPrefs;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

/**
 * Handles credits response for side pane menu.
 */
public class CreditsCallback extends ResponseCallback {

  public final SidePaneActivity activity;

  public CreditsCallback(SidePaneActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void handleSuccess(Object body, Response response) {
    JsonElement apiResponse = (JsonElement) body;
    if (ServiceManager.isStatusPass(apiResponse, response)) {
      JsonObject data = apiResponse.getAsJsonObject();
      int totalCredits = data.getAsJsonPrimitive("credits").getAsInt();
      int remainingCredits = data.getAsJsonPrimitive("remaining_credits").getAsInt();
      SharedPreferences.Editor edit = SessionPrefs.editor;
      edit.putInt("KEY_TOTAL_CREDITS", totalCredits);
      edit.putInt("KEY_REMAINING_CREDITS", remainingCredits);
      // commit writes synchronously, so a side-pane screen built right after this reads the new
      // remaining count in initViews.
      edit.commit();
      activity.creditsCountView.setText(String.valueOf(remainingCredits));
    }
  }
}
