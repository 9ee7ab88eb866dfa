package com.fenroza.app.features.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.util.SessionPrefs;

import com.fenroza.moschool.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.StartApp;

/** First launch and login: get started, phone number with its one-time code, email with its code. */
@RunWith(AppRunner.class)
public class LoginTest {

    private static void tap(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        StartApp.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The login choices screen as the launcher's get started opens it. */
    private static Activity loginOptions() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity launcher = StartApp.launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        tap(launcher, R.id.linearlayout_splash_get_glynking);
        tap(launcher, R.id.linearlayout_splash_get_glynking);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LoginOptionsActivity.class.getName(), next.getComponent().getClassName());
        return StartApp.launch(next);
    }

    /** Taps a login option and asks for a code for loginId; returns the screen showing the code entry. */
    private static Activity requestCode(int option, String loginId) throws Exception {
        Activity options = loginOptions();
        tap(options, option);
        Activity login = StartApp.launch(shadowOf(options).getNextStartedActivity());
        type(login, option == R.id.sign_in_email ? R.id.email_id : R.id.etv_phonenumber, loginId);
        tap(login, R.id.get_code_btn);
        assertTrue(login.findViewById(R.id.otp_view).isShown());
        return login;
    }

    private static Intent lastStarted(Activity activity) {
        Intent last = null;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    @Test
    public void firstLaunchGetStartedShowsPhoneAndEmailOptions() throws Exception {
        Activity options = loginOptions();
        assertTrue(options.findViewById(R.id.sign_in_phonenumber).isShown());
        assertTrue(options.findViewById(R.id.sign_in_email).isShown());
    }

    @Test
    public void phoneNumberCodeSignsIn() throws Exception {
        Activity login = requestCode(R.id.sign_in_phonenumber, "9000000801");
        type(login, R.id.otp_view, AppRunner.BACKEND.lastCode("9000000801"));
        tap(login, R.id.get_code_btn);
        assertTrue(SessionPrefs.isLoggedIn());
        assertTrue(login.isFinishing());
        assertTrue(lastStarted(login).getComponent().getClassName().contains(".onboarding."));
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        Activity login = requestCode(R.id.sign_in_phonenumber, "9000000802");
        String code = AppRunner.BACKEND.lastCode("9000000802");
        type(login, R.id.otp_view, code.equals("111111") ? "222222" : "111111");
        tap(login, R.id.get_code_btn);
        assertTrue(login.findViewById(R.id.textview_validation_msg).isShown());
        assertFalse(login.findViewById(R.id.get_code_btn).isEnabled());
        assertFalse(SessionPrefs.isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emailCodeSignsIn() throws Exception {
        Activity login = requestCode(R.id.sign_in_email, "t8.login@example.com");
        type(login, R.id.otp_view, AppRunner.BACKEND.lastCode("t8.login@example.com"));
        tap(login, R.id.get_code_btn);
        assertTrue(SessionPrefs.isLoggedIn());
        assertTrue(login.isFinishing());
    }
}
