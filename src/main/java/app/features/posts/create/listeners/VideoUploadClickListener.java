/*
 * Turns a click on the video upload control into the reco activity's media permission request with
 * the label "Clicked on upload Video" and true; the submit listener passes an empty label and
 * false.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.features.posts.create.CreatePostRecoActivity;

public final class VideoUploadClickListener implements View.OnClickListener {
    public final CreatePostRecoActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.requestMediaPermissions("Clicked on upload Video", true);
    }

    public VideoUploadClickListener(CreatePostRecoActivity activity) {
        this.activity = activity;
    }
}
