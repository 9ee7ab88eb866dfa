/*
 * Dialog button handler for the post detail screen that closes the dialog and does nothing else.
 */
package app.features.postdetails;

import android.content.DialogInterface;

import com.fenroza.app.features.posts.details.PostDetailActivity;

public class PostDetailDismissDialogListener implements DialogInterface.OnClickListener {
    public PostDetailDismissDialogListener(PostDetailActivity postDetailActivity) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        // Any button dismisses the dialog; which is not checked, and the activity passed in is not
        // kept.
        dialogInterface.dismiss();
    }
}
