package app.login.handlers;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.fenroza.app.features.login.LoginOptionsActivity;
import com.fenroza.app.features.login.ReportIssueActivity;

public final class ReportIssueClickListener2 implements View.OnClickListener {
    public final LoginOptionsActivity activity;

    public ReportIssueClickListener2(LoginOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tap is logged before the report screen opens over login options.
        AppUtils.logEvent("LoginPage_report_issues");
        activity.startActivity(new Intent(activity, ReportIssueActivity.class));
    }
}
