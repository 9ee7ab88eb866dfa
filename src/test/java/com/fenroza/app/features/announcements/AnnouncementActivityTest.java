/*
 * Announcements are created straight through the service by accounts that announce() adds to the
 * backend's admin list. A member or admin then opens AnnouncementActivity for a category id,
 * either directly or by tapping the category tile on the home feed. shownPostIds lays out the
 * feed's list at a fixed size and collects the ids of the post cards bound, so the tests can
 * compare them with the ids the service returned.
 */
package com.fenroza.app.features.announcements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fenroza.app.features.feed.cardview.FeedPostCardNew;
import com.fenroza.app.features.posts.create.CreatePostActivity;
import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.features.tabscreen.TabScreenTest;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** A category's announcements page, opened from its tile on the home feed: its announcements, and the add button for those who may announce there. */
@RunWith(AppRunner.class)
public class AnnouncementActivityTest {

    private static AnnouncementActivity open(String categoryId) throws Exception {
        // The id extra picks the category, and the title extra is always General here.
        AnnouncementActivity activity = (AnnouncementActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(),
                AnnouncementActivity.class).putExtra("id", categoryId).putExtra("title", "General"));
        return activity;
    }

    private static List<String> shownPostIds(AnnouncementActivity activity) throws Exception {
        // The feed is taken as the activity's first fragment. Measuring and laying out its
        // RecyclerView at 1080 by 8000 pixels makes it bind its children, which a test cannot do
        // on its own.
        AnnouncementFeedFragment feed = (AnnouncementFeedFragment) activity.getSupportFragmentManager().getFragments().get(0);
        feed.rvFeed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        feed.rvFeed.layout(0, 0, 1080, 8000);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < feed.rvFeed.getChildCount(); i++) {
            // Only post cards give ids, so any other child views are skipped.
            if (feed.rvFeed.getChildAt(i) instanceof FeedPostCardNew) {
                ids.add(((FeedPostCardNew) feed.rvFeed.getChildAt(i)).postId);
            }
        }
        return ids;
    }

    /** An admin of the community announces in the category; the announcement's id. */
    private static String announce(String admin, String title, String text, String category) throws Exception {
        // The admin is appended to a comma-separated list, so admins from earlier tests stay. With
        // no earlier value the result is ",9390000011", which starts with a comma.
        System.setProperty("backend.admins", System.getProperty("backend.admins", "") + "," + admin);
        SignedIn.as(admin);
        return ServiceManager.fenrozaServices.createAdminPostReco(title, text, "",
                Collections.singletonList(category)).execute().body().getAsJsonObject().get("post_id").getAsString();
    }

    @Test
    public void adminAnnouncesInTheCategoryAndMembersReadIt() throws Exception {
        String general = announce("9390000011", "Water cut on Tuesday", "From 9 to 5.", "1");
        // This runs still signed in as the same admin and posts in category 4. It must not show on
        // category 1's page.
        String events = ServiceManager.fenrozaServices.createAdminPostReco("Flea market", "Bring a stall.", "",
                Collections.singletonList("4")).execute().body().getAsJsonObject().get("post_id").getAsString();

        AnnouncementActivity activity = open("1");
        assertEquals(View.VISIBLE, activity.fabAdd.getVisibility());
        activity.fabAdd.performClick();
        Intent create = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreatePostActivity.class.getName(), create.getComponent().getClassName());
        // The add button opens post creation with the category passed as an int. The id "1"
        // arrives as 1, and -1 would mean the extra is missing.
        assertEquals(1, create.getIntExtra("ARG_PEOPLE_TO_MEET_ID", -1));

        SignedIn.as("9390000012");
        AnnouncementActivity member = open("1");
        // A member without admin rights gets no add button but still sees category 1's
        // announcement.
        assertEquals(View.GONE, member.fabAdd.getVisibility());
        List<String> shown = shownPostIds(member);
        assertTrue(shown.toString(), shown.contains(general) && !shown.contains(events));
    }

    @Test
    public void memberTapsTheCategoryTileOnTheHomeFeed() throws Exception {
        String post = announce("9390000013", "Gate shut on Friday", "Use the side gate.", "1");

        SignedIn.as("9390000014");
        TabScreenActivity home = (TabScreenActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), TabScreenActivity.class));
        // Switching to the interact tab and settling builds the home feed. Its announcements row
        // holds the category tile as its first child.
        home.findViewById(R.id.tab_interract).performClick();
        StartApp.settle();
        View tile = home.interactScreen.feedAdapter.announcementView.announcementsRV.getChildAt(0);
        assertTrue(tile.isShown() && tile.getWidth() > 0 && tile.getHeight() > 0 && TabScreenTest.shows(tile, "General"));
        tile.performClick();
        // Robolectric only records the started intent, so the test launches it itself to reach the
        // announcements page.
        AnnouncementActivity page = (AnnouncementActivity) StartApp.launch(shadowOf(home).getNextStartedActivity());
        assertEquals("General", page.tvPageTitle.getText().toString());
        assertTrue(shownPostIds(page).contains(post));
    }
}
