/*
 * Confirm handler for deleting a photo post. It sends the post id as text to deletePost, with
 * PhotoDeleteCallback handling the reply. It then dismisses the dialog at once, without waiting
 * for the server.
 */
package app.features.skills;

import android.app.Dialog;
import android.view.View;

import com.fenroza.app.features.userprofile.PhotoPreviewFragment;
import com.fenroza.app.network.ServiceManager;

public final class PhotoPreviewDeleteClickListener implements View.OnClickListener {
    public final PhotoPreviewFragment fragment;
    public final int postId;
    public final Dialog dialog;

    public PhotoPreviewDeleteClickListener(final PhotoPreviewFragment fragment, final int postId, final Dialog dialog) {
        this.fragment = fragment;
        this.postId = postId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // deletePost takes the id as a string; for example, postId 42 is sent as "42".
        String postIdText = String.valueOf(postId);
        ServiceManager.fenrozaServices.deletePost(postIdText).enqueue(new PhotoDeleteCallback(fragment, postId));
        dialog.dismiss();
    }
}
