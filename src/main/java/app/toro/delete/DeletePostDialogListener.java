/*
 * Builds and shows the delete confirmation for the current video post. The dialog is title-less,
 * built from popup_delete_post, and shows the delete-video title and message strings. Its yes
 * button is wired to ConfirmDeleteClickListener and its no button only dismisses. Each click
 * creates a fresh dialog.
 */
package app.toro.delete;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.fenroza.app.features.toro.SinglePlayerActivity;
import com.fenroza.moschool.R;

public final class DeletePostDialogListener implements View.OnClickListener {

    public final SinglePlayerActivity activity;

    public DeletePostDialogListener(final SinglePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The post id is read once, when the dialog opens, so confirming deletes the post that was
        // shown at that moment.
        final int postId = activity.postId;
        final Dialog previewDeletePostDialog = new Dialog(activity);
        // requestWindowFeature must run before setContentView, or Android throws.
        previewDeletePostDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        previewDeletePostDialog.setContentView(R.layout.popup_delete_post);

        final TextView title = previewDeletePostDialog.findViewById(R.id.tv_title);
        final TextView message = previewDeletePostDialog.findViewById(R.id.textView27);
        final Button yes = previewDeletePostDialog.findViewById(R.id.btnYes);

        title.setText(activity.getResources().getString(R.string.delete_video));
        message.setText(activity.getResources().getString(R.string.delete_video_msg));

        yes.setOnClickListener(new ConfirmDeleteClickListener(activity, postId, previewDeletePostDialog));

        final Button no = previewDeletePostDialog.findViewById(R.id.btnNo);
        no.setOnClickListener(new DismissDialogClickListener(previewDeletePostDialog));
        previewDeletePostDialog.show();
    }
}
