/*
 * Handles a tap on the email login option: it logs an analytics event, then opens
 * EmailLoginActivity with a shared-element transition built from the two stored view/name pairs.
 * It also marks the launch as coming from the login options screen.
 */
package app.login.handlers;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import app.util.AppUtils;

import com.fenroza.app.features.login.EmailLoginActivity;
import com.fenroza.app.features.login.LoginOptionsActivity;

public final class EmailLoginClickListener implements View.OnClickListener {

    public final LoginOptionsActivity activity;
    public final Pair<View, String> sharedElement1;
    public final Pair<View, String> sharedElement2;


    public EmailLoginClickListener(LoginOptionsActivity activity, Pair<View, String> sharedElement1, Pair<View, String> sharedElement2) {
        this.activity = activity;
        this.sharedElement1 = sharedElement1;
        this.sharedElement2 = sharedElement2;
    }

    @Override
    public void onClick(View view) {
        AppUtils.logEvent("LoginPage_email");
        // Both pairs go into one scene transition; each pairs a view on this activity with its
        // transition name.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement1, sharedElement2);
        Intent intent = new Intent(activity, EmailLoginActivity.class);
        intent.putExtra("THROUGH_LOGIN_OPTIONS", true);
        activity.startActivity(intent, options.toBundle());
    }
}
