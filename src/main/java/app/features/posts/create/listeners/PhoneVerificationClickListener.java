/*
 * Gates citizen news submission on phone verification. When the stored flag is set, the news is
 * submitted and the upload dialog is closed. Otherwise the verification screen opens in
 * verification mode, and its result comes back to the activity under request code 964.
 */
package app.features.posts.create.listeners;

import android.content.Intent;
import android.view.View;

import app.util.SessionPrefs;

import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;
import com.fenroza.app.features.posts.create.PhoneNumberVerificationActivity;

public class PhoneVerificationClickListener implements View.OnClickListener {

    public final CreateCitizenNewsActivity activity;

    public PhoneVerificationClickListener(CreateCitizenNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A missing preference counts as not verified.
        if (SessionPrefs.prefs.getBoolean("is_phone_number_verified", false)) {
            activity.submitNews();
            activity.imageUploadDialog.dismiss();
        } else {
            // On this path nothing is submitted and the upload dialog stays open.
            Intent intent = new Intent(activity, PhoneNumberVerificationActivity.class);
            intent.putExtra("IN_VERIFICATION_MODE", true);
            activity.startActivityForResult(intent, 964);
        }
    }
}
