/*
 * Bridges the Account Kit login result to the loader activity: on success it passes the SDK's
 * current access token, not the Account argument, to submitOtp.
 */
package app.onboarding.listeners;

import com.facebook.accountkit.Account;
import com.fenroza.app.features.onboarding.LoaderActivity;

public class AccountKitCallback implements com.facebook.accountkit.AccountKitCallback<Account> {

    public final LoaderActivity activity;

    public AccountKitCallback(LoaderActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(Account o) {
        Account account = (Account) o;
        // Assumes a current access token exists once onSuccess runs, since a null token would
        // throw here.
        String token = com.facebook.accountkit.AccountKit.getCurrentAccessToken().getToken();
        activity.submitOtp(token);
    }

    // An error leaves the screen as it is.
    @Override
    public void onError(com.facebook.accountkit.AccountKitError error) {
    }
}
