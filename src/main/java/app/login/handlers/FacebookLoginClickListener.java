/*
 * Starts the Facebook SDK login flow from the login options activity when tapped.
 */
package app.login.handlers;

import android.view.View;

import com.facebook.login.LoginManager;
import com.fenroza.app.features.login.LoginOptionsActivity;

import java.util.Arrays;

public final class FacebookLoginClickListener implements View.OnClickListener {
    public final LoginOptionsActivity activity;

    public FacebookLoginClickListener(LoginOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only the "email" read permission is requested.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList(new String[]{"email"}));
    }
}
