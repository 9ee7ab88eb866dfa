/*
 * Observes one media upload of a complaint, identified by the local URI in query. Each completion
 * or error increments the activity's uploadRetryCount, and once it equals pendingUploadCount the
 * batch counts as finished: complaintTypeRequired is set, loading stops and the submit button is
 * re-evaluated. An error also removes the matching entries from complaintTypeList and
 * mediaAttachments.
 */
package app.features.posts.create.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.media.model.MediaItem;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.posts.create.CreateComplaintsActivity;

import retrofit2.Response;

public class ComplaintUploadProgressListener implements io.reactivex.rxjava3.core.Observer {

  public final CreateComplaintsActivity activity;
  public final String query;

  public ComplaintUploadProgressListener(CreateComplaintsActivity activity, String query) {
    this.activity = activity;
    this.query = query;
  }

  @Override
  public void onComplete() {
    activity.uploadRetryCount++;
    // Example: with pendingUploadCount 3, the first two completions keep loading shown, and the
    // third shows the success toast, sets complaintTypeRequired, stops loading and hides the media
    // buttons.
    if (activity.uploadRetryCount == activity.pendingUploadCount) {
      // The toast is skipped for a destroyed activity, but the state updates below still run.
      if (!activity.isDestroyed())
        FenrozaApp.showToast(activity, "Uploaded successfully");
      activity.complaintTypeRequired = true;
      activity.updateSubmitButton();
      activity.headerFragment.setPostLoading(false);
      activity.setMediaButtonsVisible(false);
    } else {
      activity.headerFragment.setPostLoading(true);
    }
    activity.uploadInProgress = false;
  }

  @Override
  public void onError(Throwable io) {
    if (!activity.isDestroyed())
      Toast.makeText(activity, "Some of your pictures failed to upload. Please submit again.", Toast.LENGTH_SHORT).show();
    activity.uploadInProgress = false;
    // Drop the uploaded file entry belonging to the failed local file
    for (int i = 0; i < activity.complaintTypeList.size(); i++) {
      // Only entries whose non-empty localUri equals query are removed; entries without the tag
      // are kept.
      com.google.gson.JsonObject item = activity.complaintTypeList.get(i).getAsJsonObject();
      if (item.has("localUri")) {
        if (!TextUtils.isEmpty(item.get("localUri").getAsString())) {
          if (item.get("localUri").getAsString().equals(query)) {
            activity.complaintTypeList.remove(item);
          }
        }
      }
    }
    if (activity.mediaAttachments != null) {
      for (int index = 0; index < activity.mediaAttachments.getCount(); index++) {
        MediaItem media = activity.mediaAttachments.getMedia(index);
        if (media != null) {
          // Attachments whose local URI string equals query are removed, and the result view is
          // redrawn with the media that remain.
          if (media.getLocalUri().toString().equals(query)) {
            activity.mediaAttachments.removeMedia(activity.mediaAttachments.getAllMedia().indexOf(media));
            activity.selectedResultView.setMediaItems(activity.mediaAttachments.getAllMedia(), activity, true);
          }
        }
      }
    }
    activity.uploadRetryCount++;
    // The finishing rule matches onComplete: complaintTypeRequired becomes true, and loading and
    // the media buttons turn off, only when this error was the last pending upload.
    activity.complaintTypeRequired = activity.uploadRetryCount == activity.pendingUploadCount;
    activity.updateSubmitButton();
    activity.headerFragment.setPostLoading(activity.uploadRetryCount != activity.pendingUploadCount);
    activity.setMediaButtonsVisible(activity.uploadRetryCount != activity.pendingUploadCount);

    // Once no attachments remain, the result view is hidden.
    if (activity.mediaAttachments.getCount() == 0) {
      if (activity.selectedResultView != null) {
        activity.selectedResultView.setVisibility(View.GONE);
      } else {
        activity.selectedResultView.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * No reference to the subscription is kept, so the upload cannot be disposed from here.
   */
  @Override
  public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable bean) {

  }

  @Override
  public void onNext(Object streamBuilder) {
    Response response = (Response) streamBuilder;
  }
}
