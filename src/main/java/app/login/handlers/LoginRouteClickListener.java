/*
 * Routes a tap in a dialog to the right login screen, using the login options from AppUtils
 * instead of activity fields. A LanguageChangedEvent is posted first. The dialog is dismissed at
 * the end of every path, since no branch returns early.
 */
package app.login.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.model2.settings.locale.events.LanguageChangedEvent;
import app.util.AppUtils;

import com.fenroza.app.features.login.EmailLoginActivity;
import com.fenroza.app.features.login.LoginOptionsActivity;
import com.fenroza.app.features.login.NoConnectionActivity;
import com.fenroza.app.features.login.PhoneNumberLoginActivity;
import com.fenroza.app.features.onboarding.LoaderActivity;
import com.fenroza.app.network.ServiceManager;

public final class LoginRouteClickListener implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context launchContext = this.context;
        Dialog promptDialog = this.dialog;
        org.greenrobot.eventbus.EventBus.getDefault().post(new LanguageChangedEvent());
        // Exactly one option plus a network picks a single screen. For example, one option with no
        // network goes to the final else.
        if (AppUtils.getLoginOptions().length() == 1 && ServiceManager.isNetworkConnected(launchContext)) {
            if (AppUtils.hasPhoneNumberLogin()) {
                // The ACCOUNT_KIT mode is started through LoaderActivity, which gets no flags from
                // this method.
                if (AppUtils.getPhoneAuthType().equals("ACCOUNT_KIT")) {
                    LoaderActivity.start(launchContext, "ACCOUNT_KIT");
                } else {
                    Intent intent = new Intent(launchContext, PhoneNumberLoginActivity.class);
                    intent.putExtra("PHONENUMBER_AUTH_TYPE", AppUtils.getPhoneAuthType());
                    // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity,
                    // and Android refuses such a start without it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchContext.startActivity(intent);
                }
            } else if (AppUtils.hasEmailLogin()) {
                Intent emailIntent = new Intent(launchContext, EmailLoginActivity.class);
                emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launchContext.startActivity(emailIntent);
            } else {
                Intent optionsIntent = new Intent(launchContext, LoginOptionsActivity.class);
                optionsIntent.putExtra("isPhoneLoginEnable", AppUtils.hasPhoneNumberLogin());
                optionsIntent.putExtra("isEmailLoginEnable", AppUtils.hasEmailLogin());
                optionsIntent.putExtra("isGoogleLoginEnable", AppUtils.hasGoogleLogin());
                optionsIntent.putExtra("isFacebookLoginEnable", AppUtils.hasFacebookLogin());
                optionsIntent.putExtra("PHONENUMBER_AUTH_TYPE", AppUtils.getPhoneAuthType());
                optionsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launchContext.startActivity(optionsIntent);
            }
        } else if (ServiceManager.isNetworkConnected(launchContext)) {
            Intent allOptionsIntent = new Intent(launchContext, LoginOptionsActivity.class);
            allOptionsIntent.putExtra("isPhoneLoginEnable", AppUtils.hasPhoneNumberLogin());
            allOptionsIntent.putExtra("isEmailLoginEnable", AppUtils.hasEmailLogin());
            allOptionsIntent.putExtra("isGoogleLoginEnable", AppUtils.hasGoogleLogin());
            allOptionsIntent.putExtra("isFacebookLoginEnable", AppUtils.hasFacebookLogin());
            allOptionsIntent.putExtra("PHONENUMBER_AUTH_TYPE", AppUtils.getPhoneAuthType());
            allOptionsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchContext.startActivity(allOptionsIntent);
        } else {
            launchContext.startActivity(new Intent(launchContext, NoConnectionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        promptDialog.dismiss();
    }

    public LoginRouteClickListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }
}
