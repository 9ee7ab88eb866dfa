/*
 * Handles taps on the report-issue link in the phone-number entry fragment. It logs the
 * LoginPage_report_issues event and opens ReportIssueActivity from the fragment's host activity.
 */
package app.login.handlers;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.AppUtils;

import com.fenroza.app.features.login.EnterPhoneNumberFragment;
import com.fenroza.app.features.login.ReportIssueActivity;

import java.util.Objects;

public final class PhoneReportIssueClickListener implements View.OnClickListener {
  public final EnterPhoneNumberFragment fragment;

  public PhoneReportIssueClickListener(EnterPhoneNumberFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    Fragment fragment = this.fragment;
    Objects.requireNonNull(fragment);
    AppUtils.logEvent("LoginPage_report_issues");
    // requireActivity throws IllegalStateException if the fragment has been detached before the
    // tap is handled.
    fragment.startActivity(new Intent(fragment.requireActivity(), ReportIssueActivity.class));
  }
}
