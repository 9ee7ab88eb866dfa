/*
 * Makes a click on its view act like the system back button by calling onBackPressed on the phone
 * login activity.
 */
package app.login.handlers;

import android.view.View;

import com.fenroza.app.features.login.PhoneNumberLoginActivity;

public final class PhoneLoginBackListener implements View.OnClickListener {
    public final PhoneNumberLoginActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public PhoneLoginBackListener(PhoneNumberLoginActivity phoneNumberLoginActivity) {
        this.activity = phoneNumberLoginActivity;
    }
}
