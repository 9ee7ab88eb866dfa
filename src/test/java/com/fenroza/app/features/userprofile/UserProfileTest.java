/*
 * Tests profile screens: one's own profile with its add-photo control, and another user's profile
 * whose follow button changes its label and puts the viewer on the followers list. Further tests
 * cover an empty followers list and the report screen with and without a first name. The user
 * helper signs in, sets a first and last name and returns the session's user id, so the user made
 * last is the one acting. open builds an intent carrying a user id as argUserID.
 */
package com.fenroza.app.features.userprofile;

import static com.fenroza.app.features.tabscreen.TabScreenTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.util.SessionPrefs;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** Profiles: one's own, another's with follow and the followers list, and reporting a user. */
@RunWith(AppRunner.class)
public class UserProfileTest {

    private static String user(String phone, String first, String last) throws Exception {
        SignedIn.as(phone);
        ServiceManager.fenrozaServices.updateUserName(first, last).execute();
        return SessionPrefs.getUserId();
    }

    private static Intent open(Class<?> screen, String userId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("argUserID", userId);
    }

    @Test
    public void ownProfileShowsTheNameAndThePhotoButton() throws Exception {
        String me = user("9420000021", "Ravi", "Menon");
        UserProfileActivity profile = (UserProfileActivity) StartApp.launch(open(UserProfileActivity.class, me));
        assertTrue(shows(profile, "Ravi"));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.add_profile_pic).getVisibility());
    }

    @Test
    public void followingAnotherUserListsYouAmongTheirFollowers() throws Exception {
        String asha = user("9420000022", "Asha", "Kumar");
        // Made last, so this user is signed in and views and follows the first user's profile.
        user("9420000023", "Bilal", "Shah");
        UserProfileActivity profile = (UserProfileActivity) StartApp.launch(open(UserProfileActivity.class, asha));
        assertTrue(shows(profile, "Asha"));
        // The add-photo control is hidden on someone else's profile, unlike on one's own.
        assertEquals(View.GONE, profile.findViewById(R.id.add_profile_pic).getVisibility());
        profile.followCta.performClick();
        StartApp.settle();
        // After the follow settles, the button reads the following text.
        assertEquals(profile.getString(R.string.following_caps), profile.followText.getText().toString());

        ListUserFollowerActivity followers = (ListUserFollowerActivity) StartApp.launch(open(ListUserFollowerActivity.class, asha));
        // The follower, signed in as the second user, must appear on the first user's followers
        // list.
        assertTrue(shows(followers, "Bilal"));
    }

    @Test
    public void followersListOfSomeoneWithNoFollowersSaysSo() throws Exception {
        String lone = user("9420000026", "Lone", "Wolf");
        // Built with create() alone, then loadFollowers is called directly to reproduce that early
        // request.
        ListUserFollowerActivity followers = Robolectric.buildActivity(ListUserFollowerActivity.class, open(ListUserFollowerActivity.class, lone)).create().get();
        followers.loadFollowers(); // the scroll listener asks for page 2 before page 1 is back
        StartApp.settle();
        // For a user with no followers, the empty view must be visible once the request settles.
        assertEquals(View.VISIBLE, followers.findViewById(R.id.no_follower).getVisibility());
    }

    @Test
    public void reportOpensWithoutAFirstName() throws Exception {
        String spammer = user("9420000027", "Sam", "Ads");
        // The intent has no first_name extra; the screen must still open and keep the id in
        // userId.
        ReportUserActivity report = (ReportUserActivity) StartApp.launch(open(ReportUserActivity.class, spammer));
        assertEquals(spammer, report.userId);
    }

    @Test
    public void reportSendsTheChosenReason() throws Exception {
        String spammer = user("9420000024", "Sam", "Ads");
        // Made last, so the reporter is signed in when the report is sent.
        user("9420000025", "Neha", "Rao");
        ReportUserActivity report = (ReportUserActivity) StartApp.launch(open(ReportUserActivity.class, spammer).putExtra("first_name", "Sam"));
        assertTrue(shows(report, "What's the issue with Sam?"));
        // Submit stays disabled until a reason is picked.
        assertTrue(!report.submitView.isEnabled());
        report.findViewById(R.id.linear_layout_report_promotional_purpose).performClick();
        report.submitView.performClick();
        StartApp.settle();
        // The reports rows must contain the sentence for the chosen reason.
        assertTrue(AppRunner.BACKEND.rows("reports").contains("They're using it for promotional purposes."));
    }
}
