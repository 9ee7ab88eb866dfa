/*
 * Handles link clicks on the phone-verification screen. Code 0 starts the report-issue screen
 * inside the app. Codes 1 and 2 open the terms or privacy URL stored in SessionPrefs with
 * ACTION_VIEW, so the system picks the handler. Any other code throws.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.SessionPrefs;

import com.fenroza.app.features.login.ReportIssueActivity;
import com.fenroza.app.features.posts.create.PhoneNumberVerificationActivity;

public final class PhoneVerificationClickListener implements View.OnClickListener {
    public final int action;
    public final Object activity;

    public PhoneVerificationClickListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }

    // 0 reports an issue, 1 opens the terms page, 2 opens the privacy page
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    // getString returns the built-in address only when the "privacy_url" key is
                    // absent. A stored value is parsed as it is.
                    Intent privacyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(SessionPrefs.prefs.getString("privacy_url", "https://app.example/privacy/")));
                    ((PhoneNumberVerificationActivity) this.activity).startActivity(privacyIntent);
                    return;
                }
                throw null;
            }
            // The terms link follows the same rule, with the "terms_url" key.
            Intent termsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(SessionPrefs.prefs.getString("terms_url", "https://app.example/terms/")));
            ((PhoneNumberVerificationActivity) this.activity).startActivity(termsIntent);
            return;
        }
        // An explicit intent naming the report-issue class directly.
        Intent reportIssueIntent = new Intent((PhoneNumberVerificationActivity) this.activity, ReportIssueActivity.class);
        ((PhoneNumberVerificationActivity) this.activity).startActivity(reportIssueIntent);
    }
}
