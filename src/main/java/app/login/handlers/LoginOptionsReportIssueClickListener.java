/*
 * Logs a report-issue tap on the login options screen, then starts ReportIssueActivity from that
 * activity with an explicit intent.
 */
package app.login.handlers;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.fenroza.app.features.login.LoginOptionsActivity;
import com.fenroza.app.features.login.ReportIssueActivity;

public final class LoginOptionsReportIssueClickListener implements View.OnClickListener {
    public final LoginOptionsActivity activity;

    public LoginOptionsReportIssueClickListener(LoginOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tap is logged before the report screen opens over login options.
        AppUtils.logEvent("LoginPage_report_issues");
        // The intent carries no extras, so the report screen gets no data from login options.
        activity.startActivity(new Intent(activity, ReportIssueActivity.class));
    }
}
