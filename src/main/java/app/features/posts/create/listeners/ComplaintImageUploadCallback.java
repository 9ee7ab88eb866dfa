/*
 * Handles the reply to a complaint image upload. On a passing status it tags the returned "file"
 * object with the local URI it came from, appends it to the activity's complaintTypeList and hands
 * it to uploadMediaFile. On failure it clears uploadInProgress, shows the error message in a toast
 * and hides the media buttons.
 */
package app.features.posts.create.listeners;

import android.widget.Toast;

import app.common.api.ResponseCallback;
import app.util.AppUtils;

import com.fenroza.app.features.posts.create.CreateComplaintsActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;
import retrofit2.Response;

public class ComplaintImageUploadCallback extends ResponseCallback {

  public final CreateComplaintsActivity activity;
  public final String localUri;
  public final boolean flag;

  public ComplaintImageUploadCallback(CreateComplaintsActivity activity, String localUri, boolean flag) {
    this.activity = activity;
    this.localUri = localUri;
    this.flag = flag;
  }

  @Override
  public void onSuccess(Object resp, Response response) {
    com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) resp;
    if (ServiceManager.isStatusPass( apiResponse, response)) {

      com.google.gson.JsonObject data = apiResponse.getAsJsonObject();
      com.google.gson.JsonElement item = data.get("file");

      if( item != null) {
        // The localUri tag is what ComplaintUploadProgressListener.onError matches against to
        // remove this entry if the later media upload fails.
        item.getAsJsonObject().addProperty("localUri", localUri);
        activity.complaintTypeList.add(item);
        activity.uploadMediaFile(item, localUri);
      }

      // The event is logged on any passing status, even when no file came back.
      AppUtils.logEvent("Added Image");
    }
  }


  @Override
  public void onFailure(Call call, Throwable t) {
    super.onFailure(call, t);
    activity.uploadInProgress = false;
    Toast.makeText(activity, new StringBuilder("failed + ").append(t.getMessage()).toString(), Toast.LENGTH_SHORT).show();
    activity.setMediaButtonsVisible(false);
  }
}
