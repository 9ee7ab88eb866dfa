/*
 * Each test opens a login-area screen through StartApp and drives it with view clicks and typed
 * text. It then checks the next started intent, the screen's own state or the rows on the shared
 * test backend. Tests that change community settings on the backend restore them in a finally
 * block, so later tests see the defaults again. The tap helper settles background work, then
 * advances the main looper by one second so that delayed posts also run.
 */
package com.fenroza.app.features.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.fenroza.moschool.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.AppRunner;
import start.StartApp;

/** The screens around login: invite code, force update, no connection, report an issue, terms. */
@RunWith(AppRunner.class)
public class LaunchTest {

    private static void tap(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        StartApp.settle();
        // Advancing the looper one second runs main-thread tasks posted with delays up to that
        // long, such as delayed screen changes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Activity launcher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package's launch intent starts the same entry screen the device launcher would.
        return StartApp.launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    private static Activity open(Class<? extends Activity> type) throws Exception {
        return StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    @Test
    public void communityInviteCodeLetsTheUserOnToTheLauncher() throws Exception {
        Activity invite = open(InviteCodeActivity.class);
        ((TextView) invite.findViewById(R.id.refferal_code)).setText("fen roza");
        // The code typed above has a space and lower case, and the test still expects it to be
        // accepted and the launcher to start.
        tap(invite, R.id.next_action);
        assertEquals(AppLauncherActivity.class.getName(), shadowOf(invite).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownInviteCodeIsRefused() throws Exception {
        Activity invite = open(InviteCodeActivity.class);
        ((TextView) invite.findViewById(R.id.refferal_code)).setText("NOPE42");
        tap(invite, R.id.next_action);
        assertTrue(invite.findViewById(R.id.textview_validation_msg).isShown());
        // A null result means no screen was started after the refusal.
        assertEquals(null, shadowOf(invite).getNextStartedActivity());
    }

    @Test
    public void anAppBelowTheMinimumVersionMustUpdate() throws Exception {
        // The minimum version is set to a value the test expects the running app to fall below, so
        // the launcher must divert to the force update screen.
        AppRunner.BACKEND.setCommunity("min_app_version", "395");
        try {
            Activity update = launcher();
            assertEquals(ForceUpdateActivity.class, update.getClass());
            assertEquals("Update required", ((TextView) update.findViewById(R.id.update_title)).getText().toString());
            tap(update, R.id.update_now_btn);
            assertEquals(Intent.ACTION_VIEW, shadowOf(update).getNextStartedActivity().getAction());
        } finally {
            // The backend is shared across tests, so the low minimum is restored even when an
            // assertion fails.
            AppRunner.BACKEND.setCommunity("min_app_version", "1");
        }
    }

    @Test
    public void noConnectionScreenStaysUntilTheNetworkIsBack() throws Exception {
        Activity screen = open(NoConnectionActivity.class);
        ConnectivityManager manager = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be put back at the second tap.
        android.net.NetworkInfo network = manager.getActiveNetworkInfo();
        // A null active network makes the screen see no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        tap(screen, R.id.network_error_view);
        // Without a network the screen must stay open and show the toast.
        assertFalse(screen.isFinishing());
        assertEquals("No Network connection.", ShadowToast.getTextOfLatestToast());
        shadowOf(manager).setActiveNetworkInfo(network);
        tap(screen, R.id.network_error_view);
        // Once the network is back, the same tap finishes the screen with RESULT_OK.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void reportedIssueReachesTheBackend() throws Exception {
        Activity report = open(ReportIssueActivity.class);
        // The issue type is chosen before the email is typed and the report is sent.
        tap(report, R.id.linear_layout_report_issue_login_failed);
        ((TextView) report.findViewById(R.id.activity_report_issue_email)).setText("t8.issue@example.com");
        tap(report, R.id.linearlayout_report_issue);
        assertTrue(report.findViewById(R.id.activity_report_issue_confirm_view).isShown());
        // The feedback rows on the backend must contain the typed address, proving the report was
        // sent.
        assertTrue(AppRunner.BACKEND.rows("feedback").contains("t8.issue@example.com"));
    }

    @Test
    public void termsAndPrivacyLinksOpenInTheBrowser() throws Exception {
        Activity launcher = launcher();
        tap(launcher, R.id.ttv_terms);
        Intent terms = shadowOf(launcher).getNextStartedActivity();
        tap(launcher, R.id.ttv_privacy);
        Intent privacy = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // The two links must lead to different addresses.
        assertFalse(terms.getData().equals(privacy.getData()));
    }

    @Test
    public void firstLaunchAsksForTheLanguageAndKeepsTheChoice() throws Exception {
        String english = "{\"language_code\":\"en\",\"name\":\"English\",\"native_text\":\"English\",\"is_default\":true}";
        // Two languages are offered, with English marked as the default.
        AppRunner.BACKEND.setCommunity("languages", "[" + english + ",{\"language_code\":\"hi\",\"name\":\"Hindi\",\"native_text\":\"Hindi\"}]");
        try {
            launcher();
            com.fenroza.app.popup.SelectLanguageDialog dialog = (com.fenroza.app.popup.SelectLanguageDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // Measuring and laying out the list creates its view holders. Without them the lookup
            // by position would return null.
            dialog.languageListView.measure(0, 0);
            dialog.languageListView.layout(0, 0, 1000, 1000);
            // Position 1 is the second language in the configured list, Hindi.
            dialog.languageListView.findViewHolderForAdapterPosition(1).itemView.performClick();
            dialog.okButton.performClick();
            StartApp.settle();
            assertEquals("hi", app.language.AppLanguageManager.INSTANCE.getAppLanguage());
        } finally {
            // The single-language list and English are restored, so other tests do not start with
            // Hindi or with the dialog.
            AppRunner.BACKEND.setCommunity("languages", "[" + english + "]");
            app.language.AppLanguageManager.INSTANCE.setAppLanguage(RuntimeEnvironment.getApplication(), "en", new app.util.ThemeManager.ThemeListener() {
                @Override
                public void onThemeApplied() {
                }

                @Override
                public void onThemeFailed() {
                }
            });
        }
    }
}
