package app.features.posts.create.listeners;

import android.widget.Toast;

import app.common.api.ResponseCallback;
import app.util.AppUtils;

import com.fenroza.app.features.posts.create.CreateComplaintsActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles the upload response for one local image. localUri links the returned file entry back to
 * the device file.
 */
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
    c.q.d.q_2 apiResponse = (c.q.d.q_2) resp;
    if (ServiceManager.isStatusPass( apiResponse, response)) {

      c.q.d.s_2 data = apiResponse.g();
      c.q.d.q_2 item = data.p("file");

      if( item != null) {
        // localUri is stored on the returned entry so that a failed follow-up upload can find and
        // remove it by that key.
        item.g().n("localUri", localUri);
        activity.complaintTypeList.a.add(item);
        activity.uploadMediaFile(item, localUri);
      }

      // Logged whenever the status passes, even if the response has no file entry.
      AppUtils.logEvent("Added Image");
    }
  }


  @Override
  public void onFailure(Call call, Throwable t) {
    super.onFailure(call, t);
    // Clears the in-progress flag so another upload can start after a failure.
    activity.uploadInProgress = false;
    Toast.makeText(activity, new StringBuilder("failed + ").append(t.getMessage()).toString(), Toast.LENGTH_SHORT).show();
    activity.setMediaButtonsVisible(false);
  }
}
