/*
 * Yes/no dialog for reporting the messages selected in the live meetup's messages adapter. No
 * closes the dialog and clears the selection. Yes sends the selected message ids to the report
 * endpoint, and MeetupReportCallback then shows a toast and clears the selection.
 */
package app.meetups.callbacks;

import android.content.Context;

import app.popup.YesNoDialog;

import com.fenroza.app.features.meetups.LiveMeetupActivity;
import com.fenroza.app.network.ServiceManager;

import java.util.ArrayList;

public class LiveMeetupReportDialog extends YesNoDialog {

    public final LiveMeetupActivity activity;

    public LiveMeetupReportDialog(LiveMeetupActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNoClicked() {
        dismiss();
        this.activity.getMessagesAdapter().clearSelection();
    }

    @Override
    public void onYesClicked() {
        ArrayList<String> messageIds = this.activity.getMessagesAdapter().getSelectedIds();
        ServiceManager.fenrozaServices.reportMeetupMessages(messageIds).enqueue(new MeetupReportCallback(this.activity));
    }
}
