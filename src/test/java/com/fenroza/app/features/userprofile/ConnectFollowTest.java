/*
 * Covers the profile's connect button, the following list and the blacklist screen. Each test
 * makes users with the user helper, which signs in as a phone number, sets a name and returns that
 * session's user id. The user made last therefore stays signed in and is the one who acts next.
 * profile opens the profile screen for a user id, and status reads the friend request status the
 * signed-in user has toward another user.
 */
package com.fenroza.app.features.userprofile;

import static com.fenroza.app.features.tabscreen.TabScreenTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.util.SessionPrefs;

import com.fenroza.app.features.chat.ChatActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** Friend requests sent and accepted from a profile's connect button, the list of whom a user follows, an admin's blacklisting. */
@RunWith(AppRunner.class)
public class ConnectFollowTest {

    private static String user(String phone, String first) throws Exception {
        SignedIn.as(phone);
        ServiceManager.fenrozaServices.updateUserName(first, "Test").execute();
        // Read after the sign-in, so the id belongs to the phone just signed in.
        return SessionPrefs.getUserId();
    }

    private static UserProfileActivity profile(String userId) throws Exception {
        return (UserProfileActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class).putExtra("argUserID", userId));
    }

    private static String status(String other) throws Exception {
        return ServiceManager.fenrozaServices.getFriendRequestStatus(other).execute().body().getAsJsonObject().get("friend_request_status").getAsString();
    }

    @Test
    public void sentRequestIsSeenAndAcceptedOnTheProfile() throws Exception {
        String kiran = user("9440000001", "Kiran");
        // Made last, so the request below is sent by this second user to the first.
        String lata = user("9440000002", "Lata");
        UserProfileActivity toKiran = profile(kiran);
        toKiran.connectCta.performClick();
        StartApp.settle();
        // Once the request is sent, the button reads the cancel-request text.
        assertEquals(toKiran.getString(R.string.cancel_request), toKiran.connectText.getText().toString());
        assertEquals("REQUESTED", status(kiran));

        // Switches to the first user, the receiver, who then sees the request on the sender's
        // profile.
        SignedIn.as("9440000001");
        UserProfileActivity fromLata = profile(lata);
        assertEquals("Accept Request", fromLata.connectText.getText().toString());
        fromLata.connectCta.performClick();
        StartApp.settle();
        // Accepting starts the chat screen and turns the status to APPROVED.
        assertEquals(ChatActivity.class.getName(), shadowOf(fromLata).getNextStartedActivity().getComponent().getClassName());
        assertEquals("APPROVED", status(lata));
    }

    @Test
    public void connectIsHiddenForAUserWhoTakesNoChatRequests() throws Exception {
        String uma = user("9440000005", "Uma");
        // Turned off while the first user is still signed in, before the second user is made and
        // views that profile.
        ServiceManager.fenrozaServices.updateReceiveChatRequest("false").execute();
        user("9440000006", "Vik");
        assertEquals(View.GONE, profile(uma).connectCta.getVisibility());
    }

    @Test
    public void followingListShowsWhomTheUserFollows() throws Exception {
        String omar = user("9440000003", "Omar");
        String pia = user("9440000004", "Pia");
        // Sent as the second user, who is signed in last, so that user's following list must show
        // the first.
        ServiceManager.fenrozaServices.followUser(omar).execute();
        ListUserFollowingActivity following = (ListUserFollowingActivity) StartApp.launch(
                new Intent(RuntimeEnvironment.getApplication(), ListUserFollowingActivity.class).putExtra("argUserID", pia));
        assertTrue(shows(following, "Omar"));
    }

    @Test
    public void followingListOfSomeoneWhoFollowsNobodySaysSo() throws Exception {
        String quinn = user("9440000007", "Quinn");
        // Built with create() alone, then loadFollowing is called directly to reproduce that early
        // request.
        ListUserFollowingActivity following = Robolectric.buildActivity(ListUserFollowingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ListUserFollowingActivity.class).putExtra("argUserID", quinn)).create().get();
        following.loadFollowing(); // the scroll listener asks for page 2 before page 1 is back
        StartApp.settle();
        // For a user who follows nobody, the empty view must be visible once the request settles.
        assertEquals(View.VISIBLE, following.findViewById(R.id.no_following).getVisibility());
    }

    @Test
    public void blacklistOpensWithoutAFirstName() throws Exception {
        String troll = user("9440000013", "Troll");
        // The intent carries only the user id and no first_name extra; the screen must still open
        // and keep the id in userId.
        BlackListUserActivity screen = (BlackListUserActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), BlackListUserActivity.class)
                .putExtra("argUserID", troll));
        assertEquals(troll, screen.userId);
    }

    @Test
    public void adminBlacklistsAUserWithTheChosenReason() throws Exception {
        String troll = user("9440000012", "Troll");
        // Sets backend.admins to the phone that signs in next, the admin in this test.
        System.setProperty("backend.admins", "9440000011");
        SignedIn.as("9440000011");
        BlackListUserActivity screen = (BlackListUserActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), BlackListUserActivity.class)
                .putExtra("argUserID", troll).putExtra("first_name", "Troll"));
        // Picks the offensive-content reason before submitting.
        screen.findViewById(R.id.ll_posting_offensive_contentt).performClick();
        screen.submitButton.performClick();
        StartApp.settle();
        assertTrue(screen.isFinishing());
        // The users rows must contain the reason text from the string resource, so the check
        // follows whatever that resource holds.
        assertTrue(AppRunner.BACKEND.rows("users").contains(screen.getString(R.string.save_blacklist_reason_posting_offensive_content)));
    }

    @Test
    public void refusedBlacklistKeepsTheScreenOpen() throws Exception {
        String troll = user("9440000014", "Troll");
        // A different phone from the blacklisted one signs in; after submit the screen must stay
        // open.
        SignedIn.as("9440000015");
        BlackListUserActivity screen = (BlackListUserActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), BlackListUserActivity.class)
                .putExtra("argUserID", troll).putExtra("first_name", "Troll"));
        screen.findViewById(R.id.ll_posting_offensive_contentt).performClick();
        screen.submitButton.performClick();
        StartApp.settle();
        assertFalse(screen.isFinishing());
    }
}
