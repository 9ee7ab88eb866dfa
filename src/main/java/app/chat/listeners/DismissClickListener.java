/*
 * Dialog button handler that only dismisses the dialog; the summary view passed in is ignored.
 */
package app.chat.listeners;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(ChatSummaryView view) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
