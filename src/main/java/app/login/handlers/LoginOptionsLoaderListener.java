/*
 * Hides the login options activity's loader view once a social sign-up ends, whether it succeeded
 * or failed. It reaches the activity through the SocialLoginCallback holder. INVISIBLE keeps the
 * loader's layout space, so surrounding views do not shift.
 */
package app.login.handlers;

import android.view.View;

import com.fenroza.app.features.login.LoginOptionsActivity;

public class LoginOptionsLoaderListener implements SocialSignUpHelper.SignUpResultListener {

    public final LoginOptionsActivity.SocialLoginCallback holder;

    public LoginOptionsLoaderListener(LoginOptionsActivity.SocialLoginCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onSignUpFailed() {
        holder.loginOptionsActivity.fenrozaLoaderView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onSignUpSucceeded() {
        holder.loginOptionsActivity.fenrozaLoaderView.setVisibility(View.INVISIBLE);
    }
}
