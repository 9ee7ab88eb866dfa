/*
 * Handles a tap on the phone login option. It tracks an analytics event tagged with the activity's
 * phoneAuthType, then routes on that type. "ACCOUNT_KIT" goes to LoaderActivity. Any other value
 * opens PhoneNumberLoginActivity with a shared-element transition, passing the auth type and a
 * flag that the launch came from the login options screen.
 */
package app.login.handlers;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import app.util.AppUtils;

import com.fenroza.app.features.login.LoginOptionsActivity;
import com.fenroza.app.features.login.PhoneNumberLoginActivity;
import com.fenroza.app.features.onboarding.LoaderActivity;

import java.util.Collections;

public final class PhoneLoginOptionClickListener implements View.OnClickListener {
    public final LoginOptionsActivity activity;
    public final Pair<View, String> sharedElement1;
    public final Pair<View, String> sharedElement2;

    public PhoneLoginOptionClickListener(LoginOptionsActivity activity, Pair<View, String> sharedElement1, Pair<View, String> sharedElement2) {
        this.activity = activity;
        this.sharedElement1 = sharedElement1;
        this.sharedElement2 = sharedElement2;
    }

    @Override
    public void onClick(View v) {
        AppUtils.trackEvent("LoginPage_phone", Collections.singletonMap("Loign Type", activity.phoneAuthType));
        // phoneAuthType must be non-null, since equals is called on it. Its value is forwarded
        // unchanged as the PHONENUMBER_AUTH_TYPE extra.
        if (activity.phoneAuthType.equals("ACCOUNT_KIT")) {
            LoaderActivity.start(activity,"ACCOUNT_KIT");
        } else {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement1, sharedElement2);
            Intent loginIntent = new Intent(activity, PhoneNumberLoginActivity.class);
            loginIntent.putExtra("PHONENUMBER_AUTH_TYPE", activity.phoneAuthType);
            loginIntent.putExtra("THROUGH_LOGIN_OPTIONS", true);
            activity.startActivity(loginIntent, options.toBundle());
        }
    }
}
