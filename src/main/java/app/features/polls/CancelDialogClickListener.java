/*
 * Closes the given dialog on click. PollMenuItemClickListener uses it as the "No" button of the
 * delete-poll confirmation.
 */
package app.features.polls;

import android.app.Dialog;
import android.view.View;

public final class CancelDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final Dialog dialog = this.dialog;
        dialog.dismiss();
    }
}
