/*
 * Each test here signs in under its own phone number through SignedIn. It then drives a screen
 * through StartApp.launch, clicks and StartApp.settle, and checks either the views or the rows and
 * settings of AppRunner.BACKEND. Several tests seed data straight through
 * ServiceManager.fenrozaServices before the screen opens, so the screen loads it on launch. Some
 * state lives on in the JVM past a single test: the backend.admins system property, the stored
 * referral code, the community's language list and the app language. The language test restores
 * the last two.
 */
package com.fenroza.app.features.account;

import static com.fenroza.app.features.tabscreen.TabScreenTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.language.AppLanguageManager;
import app.popup.YesNoDialog;

import com.fenroza.app.popup.SelectLanguageDialog;

import com.fenroza.moschool.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

import com.fenroza.app.network.ServiceManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** Account jobs: verifying a work email, an admin notifying the community of a poll, narrowing its audience by profession, one's submitted stories, changing the app's language and icon, adding a profile picture. */
@RunWith(AppRunner.class)
public class AccountExtrasTest {

    @Test
    public void workEmailIsSentForVerification() throws Exception {
        // Signing in first matters, because the email is saved on this user's row in the backend's
        // users table.
        SignedIn.as("9440000021");
        SettingActivity host = (SettingActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        // The dialog is hosted by a launched SettingActivity because it needs a fragment manager.
        // StartApp.settle then runs the pending work so the dialog is attached before its fields
        // are touched.
        VerifyEmailDialogFragment dialog = VerifyEmailDialogFragment.newInstance(host.getSupportFragmentManager(), true, true);
        StartApp.settle();
        dialog.emailEditText.setText("asha@companyname.com");
        dialog.verifyCta.performClick();
        StartApp.settle();
        // After a successful send, the dialog's message text switches to the resend prompt, and
        // the address appears in the users rows.
        assertEquals("RESEND EMAIL", dialog.verifyMessage.getText().toString());
        assertTrue(AppRunner.BACKEND.rows("users").contains("asha@companyname.com"));
    }

    @Test
    public void adminNotifiesTheCommunityOfAPoll() throws Exception {
        // The test backend reads this property as the list of admin numbers, so this account must
        // be named an admin before it signs in. The property is not cleared afterwards.
        System.setProperty("backend.admins", "9440000022");
        SignedIn.as("9440000022");
        // The poll is made through the service, not the UI, only to get a poll_id. The screen
        // reads that id from its ARG_POLL_ID extra.
        String poll = ServiceManager.fenrozaServices.createPolls("Street lights on Elm?", Arrays.asList("Yes", "No"), "", "01/01/2030", false)
                .execute().body().getAsJsonObject().get("poll_id").getAsString();
        NotifyCommunityActivity screen = (NotifyCommunityActivity) StartApp.launch(
                new Intent(RuntimeEnvironment.getApplication(), NotifyCommunityActivity.class).putExtra("ARG_POLL_ID", poll));
        ((EditText) screen.findViewById(R.id.eet_NotifyCommunityText)).setText("Vote on the lights");
        screen.findViewById(R.id.header_submit_button).performClick();
        // Submitting raises a YesNoDialog, and the test works on the latest dialog shown. The
        // notification row is checked only after the tap and a settle.
        YesNoDialog confirm = (YesNoDialog) ShadowDialog.getLatestDialog();
        confirm.noButton.performClick();
        StartApp.settle();
        assertTrue(AppRunner.BACKEND.rows("notifications").contains("Vote on the lights"));
    }

    @Test
    public void choosingAProfessionNarrowsTheAudience() throws Exception {
        // A second account sets its workplace profession to Engineer, so at least one engineer
        // exists in the audience for the account that opens the screen next.
        SignedIn.as("9410000201");
        ServiceManager.fenrozaServices.updateWorkplace("", "Millgate Works", "", "Engineer", "Millgate", true).execute();
        SignedIn.as("9410000202");
        NotifyCommunityActivity screen = (NotifyCommunityActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), NotifyCommunityActivity.class));
        // Choosing the custom audience and settling fills tv_AudienceCount. Before any profession
        // is picked, that count is taken as the whole audience.
        screen.findViewById(R.id.pvcv_Custom).performClick();
        StartApp.settle();
        int everyone = Integer.parseInt(((TextView) screen.findViewById(R.id.tv_AudienceCount)).getText().toString());
        MaterialSpinner professions = screen.findViewById(R.id.ms_Profession);
        professions.expand();
        ListView list = professions.getListView();
        int engineer = 0;
        // This is a linear search for the unticked Engineer entry, the pair ("Engineer", false).
        // If no entry matches, engineer ends equal to the item count, and the assert below fails
        // with the spinner's items as its message.
        while (engineer < list.getAdapter().getCount() && !list.getAdapter().getItem(engineer).equals(new kotlin.Pair<>("Engineer", false))) {
            engineer++;
        }
        assertTrue(professions.getItems().toString(), engineer < list.getAdapter().getCount());
        list.getAdapter().getView(engineer, null, list).performClick(); // taps the row, which ticks its box
        StartApp.settle();
        int engineers = Integer.parseInt(((TextView) screen.findViewById(R.id.tv_AudienceCount)).getText().toString());
        // The count must shrink but stay above zero. For example, 10 then 3 passes, while 10 then
        // 10, or 10 then 0, fails.
        assertTrue(everyone + " then " + engineers, engineers > 0 && engineers < everyone);
    }

    @Test
    public void yourStoriesListsTheSubmittedStory() throws Exception {
        SignedIn.as("9440000023");
        // The story is created before the screen launches, so it is already in the user's stories
        // when the list first loads.
        ServiceManager.fenrozaServices.createNewsStory("Library opens late", "Story of the library", "Local", "Town hall", "", "", false).execute();
        YourStoriesActivity screen = (YourStoriesActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), YourStoriesActivity.class));
        assertTrue(shows(screen, "Library opens late"));
    }

    @Test
    public void pickedLanguageIsSavedOnTheAccount() throws Exception {
        SignedIn.as("9440000024");
        // With English at index 0 and Hindi at index 1, tapping adapter position 1 in the dialog
        // picks Hindi.
        AppRunner.BACKEND.setCommunity("languages", "[{\"language_code\": \"en\", \"native_text\": \"English\"}, {\"language_code\": \"hi\", \"native_text\": \"Hindi\"}]");
        SettingActivity screen = (SettingActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        screen.findViewById(R.id.ll_language).performClick();
        SelectLanguageDialog dialog = (SelectLanguageDialog) ShadowDialog.getLatestDialog();
        StartApp.settle();
        // The rows exist only after the settle above lets the dialog's list load and bind.
        dialog.languageListView.findViewHolderForAdapterPosition(1).itemView.performClick();
        dialog.okButton.performClick();
        StartApp.settle();
        try {
            assertEquals("hi", AppLanguageManager.getAppLanguage());
            assertTrue(AppRunner.BACKEND.rows("users").contains("\"language_code\":\"hi\""));
        } finally { // the language and the community's list outlive this test in the JVM
            // The list is put back to a single default English entry, and the app language is set
            // back to en. The settle lets that change finish before the next test starts.
            AppRunner.BACKEND.setCommunity("languages", "[{\"language_code\": \"en\", \"name\": \"English\", \"native_text\": \"English\", \"is_default\": true}]");
            AppLanguageManager.setAppLanguage(screen, "en", new app.util.ThemeManager.ThemeListener() {
                public void onThemeApplied() { }
                public void onThemeFailed() { }
            });
            StartApp.settle();
        }
    }

    @Test
    public void confirmedAppIconEnablesTheCommunityLauncher() throws Exception {
        SignedIn.as("9440000025");
        // This referral code is stored before the screen opens. With it in place, the test expects
        // the icon dialog titled for that community.
        app.util.PreferenceStore.editor.putString("KEY_REFERRAL_CODE", "NESTIES").commit();
        SettingActivity screen = (SettingActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        screen.findViewById(R.id.app_icon).performClick();
        StartApp.settle();
        // The icon dialog is a child fragment of the settings screen's fragment, so it is found by
        // its tag in that child fragment manager, not the activity's.
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) screen.fragment.getChildFragmentManager().findFragmentByTag("ChangeAppIconDialog");
        assertEquals("Nesties app icon", ((android.widget.TextView) dialog.requireView().findViewById(R.id.tv_AppIconTitle)).getText().toString());
        dialog.requireView().findViewById(R.id.tv_Yes).performClick();
        // Confirming with tv_Yes must leave that launcher component enabled in the PackageManager.
        assertEquals(android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED, screen.getPackageManager().getComponentEnabledSetting(new android.content.ComponentName(
                screen, "com.communities.neighborhood.dynamicappmodule.AppLauncherActivityNestaway")));
    }

    @Test
    public void croppedPhotoIsUploadedAsAProfilePicture() throws Exception {
        SignedIn.as("9440000026");
        app.data.UserSession.getLoggedUserJson();
        EditProfilePicActivity screen = (EditProfilePicActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), EditProfilePicActivity.class));
        // An 8x8 PNG written to the cache directory stands for the cropped image whose Uri is
        // passed back.
        java.io.File photo = new java.io.File(screen.getCacheDir(), "crop.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // onActivityResult is called directly with request code 73, RESULT_OK and the file Uri, as
        // if the crop step had returned. The settle then lets the upload finish.
        screen.onActivityResult(73, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        StartApp.settle();
        assertEquals("Photo uploaded successfully!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(1, screen.profilePics.size());
        // The user sent with the online status and restored by the tab screen carries the new picture.
        String url = app.util.SessionPrefs.getProfilePicture();
        // The stored picture URL must not be empty. It must also match profile_picture in the
        // session's user JSON, so both copies hold the new picture.
        assertTrue(url, !url.isEmpty());
        assertEquals(url, app.data.UserSession.getLoggedUserJson().optString("profile_picture"));
    }

    @Test
    public void branchThatFailsToSaveKeepsTheScreenOpen() throws Exception {
        SignedIn.as("9440000027");
        GetCommunityBranch screen = (GetCommunityBranch) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), GetCommunityBranch.class)
                .putExtra("ARG_VIEW_TYPE", "VIEW_EDIT"));
        screen.branchName.setText("Mechanical");
        // withoutBackend runs the click and the settle while the backend cannot be reached. A
        // failed save must leave the screen open rather than finishing it.
        StartApp.withoutBackend(() -> {
            screen.nextButton.performClick();
            StartApp.settle();
        });
        assertFalse(screen.isFinishing());
    }
}
