/*
 * Starts the GIF pick flow on the recommendation post form by calling requestMediaPermissions with
 * a label for the tap and false as its second argument.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.features.posts.create.CreatePostRecoActivity;

public final class GifUploadClickListener implements View.OnClickListener {
    public final CreatePostRecoActivity activity;

    public GifUploadClickListener(CreatePostRecoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.requestMediaPermissions("Clicked on upload GIF", false);
    }
}
