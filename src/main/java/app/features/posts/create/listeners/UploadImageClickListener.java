/*
 * On click, asks CreatePostRecoActivity to request media permissions, passing an event label and
 * false; the activity decides what follows.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.features.posts.create.CreatePostRecoActivity;

public final class UploadImageClickListener implements View.OnClickListener {
  public final CreatePostRecoActivity activity;

  public UploadImageClickListener(CreatePostRecoActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View view) {
    activity.requestMediaPermissions("Clicked on upload Image" , false);
  }
}
