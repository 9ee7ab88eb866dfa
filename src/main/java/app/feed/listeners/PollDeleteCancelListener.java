/*
 * Cancels a poll deletion prompt by dismissing its dialog; this path sends no request.
 */
package app.feed.listeners;

import android.app.Dialog;
import android.view.View;

public final class PollDeleteCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public PollDeleteCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
