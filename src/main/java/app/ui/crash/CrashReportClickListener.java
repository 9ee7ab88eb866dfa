package app.ui.crash;

import android.content.DialogInterface;

import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.app.features.crashactivity.CustomCrashActivity;
import com.fenroza.app.network.ServiceManager;

/**
 * Dialog button handler that sends a crash report. Error details from the crash activity's intent
 * are prefixed with the user id, community name and device name, giving "User id: <id> Community:
 * <name> Device: <device>", a newline, then the details. The report is posted as feedback of type
 * "CRASH", and CrashFeedbackCallback handles the reply.
 */
public final class CrashReportClickListener implements DialogInterface.OnClickListener {
    public final CustomCrashActivity activity;

    public CrashReportClickListener(CustomCrashActivity customCrashActivity) {
        this.activity = customCrashActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button argument is ignored, so any button wired to this listener sends the report.
        CustomCrashActivity customCrashActivity = this.activity;
        String device = cat.ereza.customactivityoncrash.CustomActivityOnCrash.getAllErrorDetailsFromIntent(customCrashActivity, customCrashActivity.getIntent());
        String errorId = new StringBuilder("User id: ").append(SessionPrefs.getUserId()).append(" Community: ").append(SessionPrefs.getCommunityName())
                .append(" Device: ").append(AppUtils.getDeviceName()).append('\n').append(device).toString();
        ServiceManager.fenrozaServices.writeFeedback(errorId, AppUtils.getDeviceName(), "CRASH")
                .enqueue(new CrashFeedbackCallback(customCrashActivity));
    }
}
