/*
 * Stores the tapped dialog choice index into element 0 of a shared array, letting the dialog's
 * owner read it later.
 */
package app.chat.listeners;

import android.content.DialogInterface;

public class MuteDurationSelectListener implements DialogInterface.OnClickListener {
    public final int[] selection;

    public MuteDurationSelectListener(ChatSummaryView view, int[] selection) {
        this.selection = selection;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        selection[0] = which;
    }
}
