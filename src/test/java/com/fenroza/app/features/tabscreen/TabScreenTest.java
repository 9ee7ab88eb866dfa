/*
 * Exercises the home screen. Tab taps move the view pager, and the header bar's icons start the
 * notification and settings screens. Session flags decide which pages exist. Further tests cover
 * the live tab's error handling, the upload bar driven by local broadcasts, the notification
 * ribbon, saved stories, the welcome dialog and the profile refresh spinner. Tests that set flags
 * in SessionPrefs remove them in a finally block, so later tests start with the default pages. The
 * two shows helpers, also used by other test classes, search the shown text views of a screen laid
 * out at 1080 by 1920.
 */
package com.fenroza.app.features.tabscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.model.ChatRoom;
import app.util.SessionPrefs;

import com.fenroza.app.features.account.SettingActivity;
import com.fenroza.app.features.notifications.NotificationListActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** The home screen: each tab shows its page, the header bar opens its screens; saved stories. */
@RunWith(AppRunner.class)
public class TabScreenTest {

    @Test
    public void tabsShowTheirPagesAndTheHeaderBarOpensItsScreens() throws Exception {
        SignedIn.as("9420000001");
        TabScreenActivity home = (TabScreenActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), TabScreenActivity.class));
        // With no tab flags set, page 0 is the meetup screen.
        assertTrue(home.tabScreens[0] instanceof MeetupTabScreen);
        // Tab buttons in page order; the loop expects the tap on the i-th button to make page i
        // current, e.g. the profile button is page 3.
        int[] tabs = {R.id.tab_first, R.id.tab_interract, R.id.tab_friends, R.id.tab_profile};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            StartApp.settle();
            assertEquals(i, home.viewPager.getCurrentItem());
        }
        home.headerBar.findViewById(R.id.notfication_icon).performClick();
        // getNextStartedActivity takes the intent Robolectric recorded, so each header tap is
        // checked against the screen it started.
        assertEquals(NotificationListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.headerBar.findViewById(R.id.account_setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newsAndLiveVideoTabsWhenTheCommunityTurnsThemOn() throws Exception {
        SignedIn.as("9420000002");
        // Both flags are committed before launch so they are in place when the home screen starts;
        // with both set, the test expects the live page in slot 0 and news in slot 1.
        SessionPrefs.editor.putBoolean("enable_news_tab", true).putBoolean("enable_live_tab", true).commit();
        try {
            TabScreenActivity home = (TabScreenActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), TabScreenActivity.class));
            assertTrue(home.tabScreens[0] instanceof LiveVideoTabScreen);
            assertTrue(home.tabScreens[1] instanceof NewsTabScreen);
            home.findViewById(R.id.tab_interract).performClick();
            StartApp.settle();
            assertEquals(1, home.viewPager.getCurrentItem());
        } finally {
            // Runs even when an assertion fails, so the flags never leak into other tests.
            SessionPrefs.editor.remove("enable_news_tab").remove("enable_live_tab").commit();
        }
    }

    @Test
    public void liveTabShowsTheNetworkErrorWhenItsCommunitiesCannotLoad() throws Exception {
        SignedIn.as("9420003606");
        SessionPrefs.editor.putBoolean("enable_live_tab", true).commit();
        try {
            // With the backend out of reach, the live page's communities cannot load and its
            // loading page must show the network error view.
            StartApp.withoutBackend(() -> {
                TabScreenActivity home = (TabScreenActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), TabScreenActivity.class));
                assertEquals(View.VISIBLE, ((LiveVideoTabScreen) home.tabScreens[0]).loadingPage.networkErrorView.getVisibility());
            });
        } finally {
            SessionPrefs.editor.remove("enable_live_tab").commit();
        }
    }

    @Test
    public void aFailedMatchOnTheLiveTabLeavesTheHomeScreenRunning() throws Exception {
        SignedIn.as("9420003601");
        SessionPrefs.editor.putBoolean("enable_live_tab", true).commit();
        try {
            TabScreenActivity home = (TabScreenActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), TabScreenActivity.class));
            // no match came back, so the loader reports an error to its listeners
            home.infinityLoaderAnimation.updateStatus();
            StartApp.settle();
            // The test passes when that error leaves the activity running rather than finishing
            // it.
            assertFalse(home.isFinishing());
        } finally {
            SessionPrefs.editor.remove("enable_live_tab").commit();
        }
    }

    @Test
    public void theNewsTabIsShownAgainWhenTheHomeScreenIsRecreated() throws Exception {
        SignedIn.as("9420003602");
        SessionPrefs.editor.putBoolean("enable_news_tab", true).commit();
        try {
            // Built through an ActivityController rather than StartApp.launch so the test can call
            // recreate on it later.
            ActivityController<TabScreenActivity> home = Robolectric.buildActivity(TabScreenActivity.class).setup();
            StartApp.settle();
            home.get().findViewById(R.id.tab_interract).performClick();
            StartApp.settle();
            // recreate tears the activity down and builds it again; home.get() then returns the
            // new instance, which must come back on page 1 rather than page 0.
            home.recreate();
            StartApp.settle();
            assertEquals(1, home.get().viewPager.getCurrentItem());
        } finally {
            SessionPrefs.editor.remove("enable_news_tab").commit();
        }
    }

    @Test
    public void finishedUploadShowsItsSuccessBarUntilItFades() throws Exception {
        SignedIn.as("9420003604");
        TabScreenActivity home = (TabScreenActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), TabScreenActivity.class));
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(home);
        // A start broadcast for temporary post id -5 with an empty preview, then a success
        // broadcast carrying the same -5 as ARG_POST_ID_TEMP and real id 7.
        broadcasts.sendBroadcast(new Intent("com.fenroza.moschool.CreatePostStart").putExtra("ARG_POST_ID", -5).putExtra("ARG_PREVIEW_IMAGE", Uri.EMPTY));
        broadcasts.sendBroadcast(new Intent("com.fenroza.moschool.CreatePostSuccess").putExtra("ARG_POST_ID_TEMP", -5).putExtra("ARG_POST_ID", 7));
        // Runs the queued main-looper work so both broadcasts are handled before the visibility
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.smartTopBar.createPostBar.getVisibility());
        assertEquals(View.VISIBLE, home.smartTopBar.createPostSuccessLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // shown, then faded out
        assertEquals(View.GONE, home.smartTopBar.createPostBar.getVisibility());
    }

    @Test
    public void firstChatNotificationBeforeAnyRotationIsShown() throws Exception {
        SignedIn.as("9420003605");
        TabScreenActivity home = (TabScreenActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), TabScreenActivity.class));
        // A chat room built from an empty JSON object is enough to push a notification into the
        // top bar.
        home.smartTopBar.addNotification(new ChatRoom(new org.json.JSONObject()));
        // Checked with no looper idling, so the view state must already be 102 when
        // addNotification returns.
        assertEquals(102, home.smartTopBar.viewState);
    }

    @Test
    public void closedHomeScreenStopsItsNotificationRibbon() throws Exception {
        SignedIn.as("9420003606");
        ActivityController<TabScreenActivity> home = Robolectric.buildActivity(TabScreenActivity.class).setup();
        StartApp.settle();
        home.get().smartTopBar.addNotification(new ChatRoom(new org.json.JSONObject()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the ribbon is shown and waits 4 s
        // Tears the activity down one second in, while the ribbon's wait is still running; the 5 s
        // idle that follows runs past the end of that wait.
        home.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // One notification still queued after the wait means nothing scheduled before destroy
        // removed it.
        assertEquals(1, home.get().smartTopBar.notifications.size());
    }

    @Test
    public void savedStoriesListTheSavedPost() throws Exception {
        SignedIn.as("9420000003");
        // Creates a public post as the signed-in user and reads post_id from the JSON body; saving
        // that id gives the saved-stories screen one entry to show.
        String id = ServiceManager.fenrozaServices.createPost("Lost keys near the gate", "", "", "Found by the gate", "POST", "PUBLIC", "", "0", "0",
                Collections.emptyList(), Collections.emptyList()).execute().body().getAsJsonObject().get("post_id").getAsString();
        ServiceManager.fenrozaServices.savePost(id).execute();
        SavedStoriesActivity saved = (SavedStoriesActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), SavedStoriesActivity.class));
        assertTrue(shows(saved, "Lost keys near the gate"));
    }

    @Test
    public void savedStoriesShowTheEmptyCardWhenNothingIsSaved() throws Exception {
        SignedIn.as("9420003603");
        SavedStoriesActivity saved = (SavedStoriesActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), SavedStoriesActivity.class));
        // An account that saved nothing must show the empty-state text.
        assertTrue(shows(saved, "Nothing saved yet"));
    }

    @Test
    public void newMemberIsWelcomedOnTheFirstHomeScreen() throws Exception {
        SignedIn.as("9420000004");
        ServiceManager.fenrozaServices.updateUserName("Asha", "Rao").execute();
        // The second sign-in comes after the name change and before launch, so the session in
        // place at launch started after the name was set.
        SignedIn.as("9420000004");
        TabScreenActivity home = (TabScreenActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), TabScreenActivity.class));
        // getLatestDialog returns the most recent dialog Robolectric saw, here the welcome dialog
        // shown on launch.
        android.app.Dialog welcome = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The View overload of shows is used here, so the dialog's decor view is searched as it
        // stands, without the phone-sized layout step.
        assertTrue(shows(welcome.getWindow().getDecorView(), "Welcome Asha"));
        View ok = welcome.findViewById(R.id.okay_gotit_ok);
        // A nonzero width and height show the OK button was laid out with room to tap, not merely
        // present in the tree.
        assertTrue(ok.getWidth() > 0 && ok.getHeight() > 0);
        ok.performClick();
        assertFalse(welcome.isShowing());
    }

    @Test
    public void profileRefreshWithoutNetworkStopsTheSpinner() throws Exception {
        SignedIn.as("9420000005");
        TabScreenActivity home = (TabScreenActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), TabScreenActivity.class));
        home.findViewById(R.id.tab_profile).performClick();
        StartApp.settle();
        UserAccountTabScreen profile = (UserAccountTabScreen) home.tabScreens[3];
        // withoutBackend runs the block with the backend out of reach, so the profile request made
        // by refreshProfile fails.
        StartApp.withoutBackend(() -> {
            profile.swipeRefreshLayout.setRefreshing(true); // as a pull does before it asks for the refresh
            profile.refreshProfile();
            StartApp.settle();
        });
        // The spinner must be off again after the failed refresh.
        assertFalse(profile.swipeRefreshLayout.isRefreshing());
    }

    /** Whether the screen, laid out on a phone-sized window, shows the text. */
    public static boolean shows(android.app.Activity screen, String text) {
        // The decor view holds the whole window content, so text anywhere on the screen is
        // searched.
        View root = screen.getWindow().getDecorView();
        // Measures the decor view at exactly 1080 by 1920 and lays it out at that size, so the
        // tree is arranged as on a phone before its text is searched.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return shows(root, text);
    }

    /** Whether a shown text view of this tree holds the text. */
    public static boolean shows(View view, String text) {
        // A text view counts only while isShown is true, so it and all its ancestors must be
        // visible; the match is a substring, so a greeting matches inside longer text.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        // Recurses depth first into view groups only; the instanceof check in the loop condition
        // ends the loop at once for leaf views, and the first match returns true.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        // Reached when no shown text view in this subtree holds the text.
        return false;
    }
}
