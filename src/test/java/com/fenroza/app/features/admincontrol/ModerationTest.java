/*
 * Each test makes one account the community admin through admin(), opens ModerationActivity, and
 * moves between its pager tabs with tab(). Content to moderate is set up first under other
 * accounts through the service interface, then viewed as the admin. Tab indexes used here are 0
 * for polls, 1 for reported posts, 2 for reported messages, 3 for keywords and 4 for the
 * blacklist. Controls are checked with sized(), so a button that is gone or was never laid out
 * fails the test.
 */
package com.fenroza.app.features.admincontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.fenroza.app.features.admincontrol.cardview.ModerationControlCardView;
import com.fenroza.app.features.admincontrol.contentmoderation.ModerationActivity;
import com.fenroza.app.features.admincontrol.contentmoderation.PollsModerationFragment;
import com.fenroza.app.features.admincontrol.fragments.AdminBlackListFragment;
import com.fenroza.app.features.admincontrol.fragments.AdminStatusFragment;
import com.fenroza.app.features.admincontrol.fragments.KeywordsModerationFragment;
import com.fenroza.app.features.polls.PollsTest;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** Moderation for the community's admins: keywords hold back polls that use them, the admin removes one; reported posts; blacklist; stats. */
@RunWith(AppRunner.class)
public class ModerationTest {
    /**
     * The only number admin() names in backend.admins. Any earlier value of the property is
     * replaced.
     */
    private static final String ADMIN = "9430000901";

    @Test
    public void keywordHoldsBackAPollThatTheAdminRemoves() throws Exception {
        admin();
        ModerationActivity activity = (ModerationActivity) StartApp.launch(intent(ModerationActivity.class));
        KeywordsModerationFragment keywords = (KeywordsModerationFragment) tab(activity, 3);
        keywords.etKeywords.setText("lottery");
        // The done action on the keyword field adds the keyword. The second identical entry below
        // must be refused with a toast, not added twice.
        keywords.etKeywords.onEditorAction(EditorInfo.IME_ACTION_DONE);
        StartApp.settle();
        assertTrue(PollsTest.shows(keywords.flowLayoutKeywords, "lottery"));
        keywords.etKeywords.setText("lottery");
        keywords.etKeywords.onEditorAction(EditorInfo.IME_ACTION_DONE);
        StartApp.settle();
        assertEquals("Keyword already added", ShadowToast.getTextOfLatestToast());

        SignedIn.as("9430000031");
        // A poll using the keyword is created under another account. The admin session is restored
        // only after it exists.
        ServiceManager.fenrozaServices.createPolls("Join the lottery club?", Arrays.asList("Yes", "No"), "", "01/01/2030", false).execute();
        admin();
        activity = (ModerationActivity) StartApp.launch(intent(ModerationActivity.class));
        PollsModerationFragment polls = (PollsModerationFragment) tab(activity, 0);
        // The delete button is looked up from the root view of the poll's text, not from that text
        // view itself.
        View delete = PollsTest.find(polls.getView(), "Join the lottery club?").getRootView().findViewById(R.id.btn_delete);
        assertTrue(sized(delete));
        PollsTest.tap(delete);
        // Page 1 of the polls, with no filter, must no longer contain the removed poll.
        assertFalse(ServiceManager.fenrozaServices.getPolls(Collections.emptyList(), 1).execute().body().toString()
                .contains("Join the lottery club?"));
    }

    @Test
    public void reportedPostBlacklistedUserAndStatsShowToTheAdmin() throws Exception {
        // SignedIn.as returns the sign-in response, and its user_id is later blacklisted by the
        // admin.
        String user = SignedIn.as("9430000032").getAsJsonObject().get("user_id").getAsString();
        String post = ServiceManager.fenrozaServices.createPost("", "", "", "Cheap watches for sale", "POST", "PUBLIC", "", "0", "0",
                Collections.emptyList(), Collections.emptyList()).execute().body().getAsJsonObject().get("post_id").getAsString();
        ServiceManager.fenrozaServices.reportSpanPost(post).execute();
        admin();
        ServiceManager.fenrozaServices.addToBlackList(user, "Spam links").execute();
        ModerationActivity activity = (ModerationActivity) StartApp.launch(intent(ModerationActivity.class));
        AdminBlackListFragment blacklist = (AdminBlackListFragment) tab(activity, 4);
        assertTrue(PollsTest.shows(blacklist.blackList, "Spam links"));
        View reported = tab(activity, 1).getView();
        assertTrue(PollsTest.shows(reported, "Cheap watches for sale"));
        assertTrue(sized(reported.findViewById(R.id.btn_delete)) && sized(reported.findViewById(R.id.btn_ignore)) && sized(reported.findViewById(R.id.btn_blacklist_user)));

        // The post count is read from the service before the stats screen opens. The screen must
        // then show that same string somewhere in its view tree.
        String posts = ServiceManager.fenrozaServices.getStats("ALL").execute().body().getAsJsonObject().get("num_posts").getAsString();
        Activity stats = StartApp.launch(intent(StatsActivity.class));
        assertTrue(PollsTest.shows(stats.getWindow().getDecorView(), posts));
    }

    @Test
    public void reportedMessageAndTodaysStatusShowToTheAdmin() throws Exception {
        SignedIn.as("9470000001");
        String id = ServiceManager.fenrozaServices.sendMessage("meetup_1", "Buy followers here", 0).execute().body()
                .getAsJsonObject().get("id").getAsString();
        // The report call takes a mutable list of message ids, so the single id is copied into an
        // ArrayList.
        ServiceManager.fenrozaServices.reportMeetupMessages(new java.util.ArrayList<>(Collections.singletonList(id))).execute();
        admin();
        ModerationActivity activity = (ModerationActivity) StartApp.launch(intent(ModerationActivity.class));
        assertTrue(PollsTest.shows(tab(activity, 2).getView(), "Buy followers here"));

        AdminStatusFragment status = new AdminStatusFragment();
        // The status fragment is not one of the pager's tabs. It is added to the content view with
        // commitNow so its views exist before the assert reads statusContainer.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, status).commitNow();
        assertTrue(PollsTest.shows(status.statusContainer, "New Signups"));
    }

    @Test
    public void reportedPostWhoseAuthorIsGoneStillBinds() throws Exception {
        admin();
        ModerationActivity activity = (ModerationActivity) StartApp.launch(intent(ModerationActivity.class));
        // The card is built and bound directly from JSON whose created_by is null. Binding must
        // still fill postId and the moderation reason.
        ModerationControlCardView card = new ModerationControlCardView(activity, "TYPE_POST");
        JsonObject post = JsonParser.parseString(
                "{\"id\": \"41\", \"moderation_reason\": \"Spam\", \"created_by\": null}").getAsJsonObject();
        card.bind(post);
        assertEquals("41", card.postId);
        assertEquals("Spam", card.tvModerationReason.getText().toString());
    }

    /** A control a person can tap: shown, with a width and a height. */
    private static boolean sized(View view) {
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    private static void admin() throws Exception {
        // The property must be set before signing in so the sign-in is treated as an admin's.
        System.setProperty("backend.admins", ADMIN);
        SignedIn.as(ADMIN);
    }

    private static androidx.fragment.app.Fragment tab(ModerationActivity activity, int index) throws Exception {
        // The settle after changing the page lets the tab's fragment create its view. The fragment
        // is then taken from the adapter's fragments list at the same index.
        activity.viewPager.setCurrentItem(index);
        StartApp.settle();
        return ((ModerationActivity.TabPagerAdapter) activity.viewPager.getAdapter()).fragments.get(index);
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }
}
