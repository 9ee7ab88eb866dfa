/*
 * Each test signs in under its own number and opens one account screen. It acts through that
 * screen's views or public fields, then reads the outcome back from the server. The read-back goes
 * through settings() or me(), which call the same service interface the app uses and block on
 * execute(). Tests that need a failing server wrap the action in StartApp.withoutBackend. Tests
 * that need a second person sign in again, and from then on every call runs as that person.
 */
package com.fenroza.app.features.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import app.util.SessionPrefs;

import com.fenroza.app.common.activity.UserFeedbackActivity;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** The account screens: settings switches, privacy, status, skills, feedback, sign out, delete and reactivate. */
@RunWith(AppRunner.class)
public class AccountSettingsTest {

    /**
     * Builds an explicit intent for the given activity class against the application context,
     * ready for StartApp.launch.
     */
    private static Intent open(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Fetches the signed-in user's settings synchronously. Tests read push_notification and the
     * result array of privacy rows from it.
     */
    private static JsonObject settings() throws Exception {
        return ServiceManager.fenrozaServices.getUserSettings().execute().body().getAsJsonObject();
    }

    /**
     * Fetches the details of whoever SessionPrefs says is signed in. Tests read users, skills and
     * is_delete_requested from it.
     */
    private static JsonObject me() throws Exception {
        return ServiceManager.fenrozaServices.getUserDetails(SessionPrefs.getUserId()).execute().body().getAsJsonObject();
    }

    @Test
    public void notificationSwitchIsSaved() throws Exception {
        SignedIn.as("9420000011");
        SettingActivity screen = (SettingActivity) StartApp.launch(open(SettingActivity.class));
        CheckBox push = screen.findViewById(R.id.user_account_push_notification);
        // A fresh account starts with push notifications on, so one click turns the switch off and
        // the saved setting to false.
        assertTrue(push.isChecked());
        push.performClick();
        StartApp.settle();
        assertFalse(settings().get("push_notification").getAsBoolean());
    }

    @Test
    public void privacyChoiceHidesTheAgeFromOthers() throws Exception {
        SignedIn.as("9420000012");
        // A birth date is set first so there is an age for the privacy choice to hide.
        ServiceManager.fenrozaServices.updateDOB(15, 0, 1990, true).execute();
        PrivacySettings screen = (PrivacySettings) StartApp.launch(open(PrivacySettings.class));
        LinearLayout rows = screen.findViewById(R.id.linearlayout_settings_container);
        // The first row in the container is taken as the age row. Selecting position 1 there is
        // expected to save ONLY_ME.
        Spinner age = rows.getChildAt(0).findViewById(R.id.spinner);
        age.setSelection(1);
        StartApp.settle();
        assertEquals("ONLY_ME", settings().getAsJsonArray("result").get(0).getAsJsonObject().get("privacy").getAsString());
        String id = SessionPrefs.getUserId();
        // After this line, calls run as another account, which reads the first user's details by
        // id. A hidden age comes back as 0.
        SignedIn.as("9420000013");
        assertEquals(0, ServiceManager.fenrozaServices.getUserDetails(id).execute().body().getAsJsonObject().get("age").getAsInt());
    }

    @Test
    public void privacyChoiceTakenBackIsSaved() throws Exception {
        SignedIn.as("9420000019");
        ServiceManager.fenrozaServices.updateDOB(15, 0, 1990, true).execute();
        String before = settings().getAsJsonArray("result").get(0).getAsJsonObject().get("privacy").getAsString();
        PrivacySettings screen = (PrivacySettings) StartApp.launch(open(PrivacySettings.class));
        Spinner age = ((LinearLayout) screen.findViewById(R.id.linearlayout_settings_container)).getChildAt(0).findViewById(R.id.spinner);
        int shown = age.getSelectedItemPosition();
        // The spinner moves to any position other than the current one and then back. For example,
        // if it shows 0, it goes to 1 and then to 0, and the saved privacy must end up as it was
        // before.
        age.setSelection(shown == 1 ? 0 : 1);
        StartApp.settle();
        age.setSelection(shown);
        StartApp.settle();
        assertEquals(before, settings().getAsJsonArray("result").get(0).getAsJsonObject().get("privacy").getAsString());
    }

    @Test
    public void statusUpdateIsSaved() throws Exception {
        SignedIn.as("9420000014");
        UpdateUserStatusActivity screen = (UpdateUserStatusActivity) StartApp.launch(open(UpdateUserStatusActivity.class).putExtra("USER_STATUS", ""));
        // The screen opens with an empty status in USER_STATUS, and the update button stays
        // disabled until text is entered.
        assertFalse(screen.updateButton.isEnabled());
        screen.statusEditText.setText("Gardening this weekend");
        screen.updateButton.performClick();
        StartApp.settle();
        assertEquals("Gardening this weekend", me().getAsJsonArray("users").get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void typedSkillIsSaved() throws Exception {
        SignedIn.as("9420000015");
        SkillSelectionActivity screen = (SkillSelectionActivity) StartApp.launch(open(SkillSelectionActivity.class));
        EditText search = screen.findViewById(R.id.cfet_SearchSkill);
        search.setText("Carpentry");
        // The IME send action adds the typed text as a skill. The done button then saves it, so
        // Carpentry becomes the first saved skill.
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        screen.findViewById(R.id.tfl_DoneButton).performClick();
        StartApp.settle();
        assertEquals("Carpentry", me().getAsJsonArray("skills").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void feedbackIsSent() throws Exception {
        SignedIn.as("9420000016");
        DontLikeAppFeedbackActivity screen = (DontLikeAppFeedbackActivity) StartApp.launch(open(DontLikeAppFeedbackActivity.class));
        screen.appSlowOption.performClick();
        screen.submitButton.performClick();
        StartApp.settle();
        // Picking a reason and submitting closes the screen. It also stores a feedback row whose
        // created_by_id is this user's id.
        assertTrue(screen.isFinishing());
        assertTrue(AppRunner.BACKEND.rows("feedback").contains("\"created_by_id\":\"" + SessionPrefs.getUserId() + "\""));
    }

    @Test
    public void feedbackThatFailsToSendCanBeSentAgain() throws Exception {
        SignedIn.as("9420000020");
        UserFeedbackActivity screen = (UserFeedbackActivity) StartApp.launch(open(UserFeedbackActivity.class));
        screen.emailEdit.setText("ann@example.com");
        screen.feedbackEdit.setText("The feed loads slowly");
        StartApp.withoutBackend(() -> {
            screen.sendButton.performClick();
            StartApp.settle();
        });
        // When sending fails, the screen must stay open and the send button must be shown again so
        // the user can retry.
        assertFalse(screen.isFinishing());
        assertTrue("send button back", screen.sendButton.isShown());
    }

    @Test
    public void signOutEndsTheSession() throws Exception {
        SignedIn.as("9420000017");
        SettingActivity screen = (SettingActivity) StartApp.launch(open(SettingActivity.class));
        screen.findViewById(R.id.sign_out).performClick();
        // The sign-out popup uses the same yes-button id as the delete-account popup.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_popup_delete_acc_yes).performClick();
        StartApp.settle();
        assertFalse(SessionPrefs.isLoggedIn());
    }

    @Test
    public void deleteAsksForFeedbackAndReactivateUndoesIt() throws Exception {
        SignedIn.as("9420000018");
        String id = SessionPrefs.getUserId();
        SettingActivity screen = (SettingActivity) StartApp.launch(open(SettingActivity.class));
        screen.findViewById(R.id.user_account_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first tap on yes comes with no reason entered. The button must then be disabled
        // until feedback text is typed.
        dialog.findViewById(R.id.btn_popup_delete_acc_yes).performClick();
        // Confirming needs a reason.
        assertFalse(dialog.findViewById(R.id.btn_popup_delete_acc_yes).isEnabled());
        ((EditText) dialog.findViewById(R.id.edittext_popup_delete_acc_feedback)).setText("Moving away");
        dialog.findViewById(R.id.btn_popup_delete_acc_yes).performClick();
        StartApp.settle();
        assertFalse(SessionPrefs.isLoggedIn());

        // Signing in again with the same number must return the same user id, with the deletion
        // still pending on the server.
        SignedIn.as("9420000018");
        assertEquals(id, SessionPrefs.getUserId());
        assertTrue(me().get("is_delete_requested").getAsBoolean());
        // The signed-in start opens the reactivation screen while the deletion is pending.
        Context app = RuntimeEnvironment.getApplication();
        // Starting the app through its launcher intent lands on ReactivateAccountActivity. The
        // cast fails if another screen opens.
        ReactivateAccountActivity again = (ReactivateAccountActivity) StartApp.launch(
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        again.themeFrameLayoutReactivateButton.performClick();
        StartApp.settle();
        assertFalse(me().get("is_delete_requested").getAsBoolean());
    }

    @Test
    public void refusedDeleteClaimsNothingAndTheDialogCanClose() throws Exception {
        SignedIn.as("9420000028");
        SettingActivity screen = (SettingActivity) StartApp.launch(open(SettingActivity.class));
        screen.findViewById(R.id.user_account_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_popup_delete_acc_yes).performClick();
        ((EditText) dialog.findViewById(R.id.edittext_popup_delete_acc_feedback)).setText("Moving away");
        // The session has ended on the server, so the deletion is refused.
        ServiceManager.fenrozaServices.logout().execute();
        dialog.findViewById(R.id.btn_popup_delete_acc_yes).performClick();
        StartApp.settle();
        // After the server refuses the deletion, the no button must be usable again and the
        // success toast must not have been shown.
        assertTrue(dialog.findViewById(R.id.btn_popup_delete_acc_no).isEnabled());
        assertFalse("Your account will be deactivated in 48 hours".equals(ShadowToast.getTextOfLatestToast()));
    }
}
