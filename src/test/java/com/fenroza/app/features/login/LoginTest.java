/*
 * Drives the login screens against the test backend. The emailScreen helper launches the app,
 * opens the email login screen as if reached from the login options, types an address and asks for
 * a code. The communityCodeScreen helper reads the code the backend issued, submits it, and opens
 * the community code screen that a new address is sent to. The tests then check SessionPrefs login
 * state, the next started intent or data read back from the backend. The tap helper settles
 * background work and then advances the main looper by two seconds.
 */
package com.fenroza.app.features.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

/** First launch and login: get started, email with its one-time code, a wrong code. */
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

    /**
     * The email screen as the login choices open it after the launcher, with a code asked for
     * email. (The phone
     * screen asks Google's SMS retriever to listen first, which play-services-base 17.6.0 can't do
     * beside basement 17.0.0: see the report.)
     */
    private static Activity emailScreen(String email) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StartApp.launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        Activity login = StartApp.launch(new Intent(context, EmailLoginActivity.class)
                .putExtra("THROUGH_LOGIN_OPTIONS", true));
        type(login, R.id.email_id, email);
        // The same button that asks for a code also submits the typed code later.
        tap(login, R.id.get_code_btn);
        return login;
    }

    @Test
    public void firstLaunchGetStartedOffersPhoneAndEmail() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity launcher = StartApp.launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        tap(launcher, R.id.linearlayout_splash_get_glynking);
        tap(launcher, R.id.linearlayout_splash_get_glynking);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LoginOptionsActivity.class.getName(), next.getComponent().getClassName());
        // The options intent must enable both phone and email login and name CUSTOM_SMS as the
        // phone auth type.
        assertTrue(next.getBooleanExtra("isPhoneLoginEnable", false));
        assertTrue(next.getBooleanExtra("isEmailLoginEnable", false));
        assertEquals("CUSTOM_SMS", next.getStringExtra("PHONENUMBER_AUTH_TYPE"));
    }

    /** A new address's code asks for the community's code on the next screen. */
    private static Activity communityCodeScreen(String email) throws Exception {
        Activity login = emailScreen(email);
        // lastCode returns the code the backend issued for this address. That lets the test type
        // the real code.
        type(login, R.id.otp_view, AppRunner.BACKEND.lastCode(email));
        tap(login, R.id.get_code_btn);
        // A correct code alone does not sign in a new address. Login state stays false until the
        // community code is accepted.
        assertFalse(SessionPrefs.isLoggedIn());
        assertTrue(login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        // The login type travels to the next screen as the ARG_BACKEND_LOGIN_TYPE extra.
        assertEquals("CUSTOM_EMAIL", next.getStringExtra("ARG_BACKEND_LOGIN_TYPE"));
        Activity code = StartApp.launch(next);
        assertEquals(CollectReferralCodeActivity.class, code.getClass());
        return code;
    }

    @Test
    public void emailCodeAndCommunityCodeSignUpAndStartOnboarding() throws Exception {
        Activity code = communityCodeScreen("t8.login@example.com");
        type(code, R.id.refferal_code, "FENROZA");
        tap(code, R.id.next_action);
        // Only after the community code is accepted does the session count as logged in.
        assertTrue(SessionPrefs.isLoggedIn());
        assertEquals("com.fenroza.app.features.onboarding.CollectNameActivity",
                shadowOf(code).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void communityCodeSignUpIsForTheAddressThatGotTheCode() throws Exception {
        Activity code = communityCodeScreen("t8.owner@example.com");
        type(code, R.id.refferal_code, "FENROZA");
        tap(code, R.id.next_action);
        // The account's email is read from the app init reply, to confirm the sign-up belongs to
        // the address that received the code.
        assertEquals("t8.owner@example.com", com.fenroza.app.network.ServiceManager.fenrozaServices.initApp(394).execute()
                .body().getAsJsonObject().getAsJsonObject("user").get("email").getAsString());
    }

    @Test
    public void addressWithALongDomainEndingGetsACode() throws Exception {
        emailScreen("t8.asha@mail.example");
        // A non-null lastCode shows the backend issued a code, so an address with a long domain
        // ending passed the screen's checks.
        assertTrue(AppRunner.BACKEND.lastCode("t8.asha@mail.example") != null);
    }

    @Test
    public void unknownCommunityCodeDoesNotSignUp() throws Exception {
        Activity code = communityCodeScreen("t8.nocode@example.com");
        type(code, R.id.refferal_code, "NOSUCHCODE");
        tap(code, R.id.next_action);
        assertFalse(SessionPrefs.isLoggedIn());
        // A refused community code starts no next screen.
        assertNull(shadowOf(code).getNextStartedActivity());
    }

    @Test
    public void phoneCodeAsksANewNumberForTheCommunityCode() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StartApp.launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        Activity options = StartApp.launch(new Intent(context, LoginOptionsActivity.class)
                .putExtra("isPhoneLoginEnable", true).putExtra("PHONENUMBER_AUTH_TYPE", "CUSTOM_SMS"));
        tap(options, R.id.sign_in_phonenumber);
        Activity login = StartApp.launch(shadowOf(options).getNextStartedActivity());
        type(login, R.id.etv_phonenumber, "9380000999");
        tap(login, R.id.get_code_btn);
        type(login, R.id.otp_view, AppRunner.BACKEND.lastCode("9380000999"));
        tap(login, R.id.get_code_btn);
        assertEquals(CollectReferralCodeActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyCookieOfASignInReplyIsKept() {
        // A Retrofit success response is built with two Set-Cookie headers. Both must survive into
        // the preferences under cookie_key.
        com.fenroza.app.network.ServiceManager.saveCookies(retrofit2.Response.success(null, okhttp3.Headers.of(
                "Set-Cookie", "sessionid=s1; Path=/", "Set-Cookie", "csrftoken=c1; Path=/")));
        // The empty default makes a missing key fail both contains checks.
        String cookies = SessionPrefs.preferences.getString("cookie_key", "");
        assertTrue(cookies, cookies.contains("sessionid=s1") && cookies.contains("csrftoken=c1"));
    }

    @Test
    public void malformedEmailIsRefused() throws Exception {
        Activity login = emailScreen("t8.no-at-sign.example.com");
        assertTrue(login.findViewById(R.id.validation_msg).isShown());
        // A null result means the code entry field was never shown for an invalid address.
        assertNull(login.findViewById(R.id.otp_view));
        // The backend must hold no code for the address, showing no request was sent.
        assertNull(AppRunner.BACKEND.lastCode("t8.no-at-sign.example.com"));
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        Activity login = emailScreen("t8.wrong@example.com");
        String code = AppRunner.BACKEND.lastCode("t8.wrong@example.com");
        // The typed code is chosen to differ from the real one. For example, if the issued code is
        // 111111, then 222222 is typed; otherwise 111111 is.
        type(login, R.id.otp_view, code.equals("111111") ? "222222" : "111111");
        tap(login, R.id.get_code_btn);
        assertTrue(login.findViewById(R.id.textview_validation_msg).isShown());
        // After a wrong code the submit button is disabled, the screen stays open and the session
        // stays logged out.
        assertFalse(login.findViewById(R.id.get_code_btn).isEnabled());
        assertFalse(SessionPrefs.isLoggedIn());
        assertFalse(login.isFinishing());
    }
}
