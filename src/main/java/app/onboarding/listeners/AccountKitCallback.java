package app.onboarding.listeners;

import com.facebook.accountkit.Account;
import com.fenroza.app.features.onboarding.LoaderActivity;

/**
 * On success, passes a token string to submitOtp. The Account itself is not read.
 */
public class AccountKitCallback implements c.m.u.b<Account> {

    public final LoaderActivity activity;

    public AccountKitCallback(LoaderActivity activity) {
        this.activity = activity;
    }


    public void a(Object o) {
        Account account = (Account) o;
        String token = c.m.u.s.c_2.c().d_3;
        activity.submitOtp(token);
    }
}
