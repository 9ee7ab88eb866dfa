/*
 * Dialog button listener that only dismisses the dialog; the activity passed to the constructor is
 * not kept.
 */
package app.features.postdetails;

import android.content.DialogInterface;

import com.fenroza.app.features.posts.details.NewsDetailsActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(NewsDetailsActivity newsDetailsActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
