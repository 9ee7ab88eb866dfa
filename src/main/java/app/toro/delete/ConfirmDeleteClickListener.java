/*
 * Yes-button handler of the video delete dialog. It sends deletePost with the post id as a string
 * and passes the reply to DeletePostCallback along with the player activity. It dismisses the
 * dialog immediately rather than after the reply.
 */
package app.toro.delete;

import android.app.Dialog;
import android.view.View;

import com.fenroza.app.features.toro.SinglePlayerActivity;
import com.fenroza.app.network.ServiceManager;

public final class ConfirmDeleteClickListener implements View.OnClickListener {
    public final SinglePlayerActivity activity;
    public final int postId;
    public final Dialog dialog;

    public ConfirmDeleteClickListener(final SinglePlayerActivity activity, final int postId, final Dialog dialog) {
        this.activity = activity;
        this.postId = postId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String postIdText = String.valueOf(postId);
        ServiceManager.fenrozaServices.deletePost(postIdText).enqueue(new DeletePostCallback(activity, postId));
        dialog.dismiss();
    }
}
