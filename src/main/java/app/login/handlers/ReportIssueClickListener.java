/*
 * Handles taps on the report-issue link on the referral-code screen. It logs the
 * LoginPage_report_issues event and opens ReportIssueActivity from that activity.
 */
package app.login.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.fenroza.app.features.login.CollectReferralCodeActivity;
import com.fenroza.app.features.login.ReportIssueActivity;

import java.util.Objects;

public final class ReportIssueClickListener implements View.OnClickListener {
  public final CollectReferralCodeActivity activity;

  public ReportIssueClickListener(CollectReferralCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Activity activity = this.activity;
    Objects.requireNonNull(activity);
    AppUtils.logEvent("LoginPage_report_issues");
    // Uses the activity itself as the context, so no attachment check is needed here, unlike the
    // fragment-based variants.
    activity.startActivity(new Intent(activity, ReportIssueActivity.class));
  }
}
