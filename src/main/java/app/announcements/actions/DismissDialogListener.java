/*
 * Dialog button handler whose only effect is dismissing the dialog that was clicked.
 */
package app.announcements.actions;

import android.content.DialogInterface;

import com.fenroza.app.features.announcements.AnnouncementPostCardView;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    /**
     * The card argument is accepted but not stored.
     */
    public DismissDialogListener(final AnnouncementPostCardView card) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
