/*
 * Turns a click into the reco activity's media permission request with an empty label and false;
 * the video upload listener passes a label and true instead.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.features.posts.create.CreatePostRecoActivity;

public final class RecoSubmitClickListener implements View.OnClickListener {
    public final CreatePostRecoActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.requestMediaPermissions("", false);
    }

    public RecoSubmitClickListener(CreatePostRecoActivity activity) {
        this.activity = activity;
    }
}
