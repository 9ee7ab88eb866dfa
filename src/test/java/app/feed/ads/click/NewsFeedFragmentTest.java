/*
 * Tests the news tab's feed against the backend, and gives NewsFeedPagingTest its two helpers.
 * openFeed launches an announcement activity as a FragmentActivity and adds a NewsFeedFragment
 * into the content root, with the category under the fragment's own argument key. It commits at
 * once and settles, then runs two fixed-size layout passes so the list loads and shows its rows.
 * newsTitles reads the titles of only the news-card rows of rv_feed.
 */
package app.feed.ads.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.fenroza.app.features.announcements.AnnouncementActivity;
import com.fenroza.app.features.feed.cardview.SmallerNewsCard;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** The news tab's feed: citizen news that a user sent in is listed as news cards. */
@RunWith(AppRunner.class)
public class NewsFeedFragmentTest {

    /** Opens the news feed of one category, hosted as the news tab hosts it, in one of the app's activities. */
    static View openFeed(String category) throws Exception {
        FragmentActivity host = (FragmentActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(),
                AnnouncementActivity.class).putExtra("id", "").putExtra("title", "News"));
        NewsFeedFragment fragment = new NewsFeedFragment();
        Bundle args = new Bundle();
        // Taking the key from the fragment means the test uses whatever key the fragment itself
        // reads.
        args.putString(fragment.getFeedTypeArgKey(), category);
        fragment.setArguments(args);
        // commitNow creates the view right away, so requireView below does not throw. A plain
        // commit would defer it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        StartApp.settle();
        View root = fragment.requireView();
        // A layout lets the list ask for its next page, as a screen's first frame does; the second shows the result.
        for (int frame = 0; frame < 2; frame++) {
            // The 4000-pixel height lets many cards be laid out as children at once, so more
            // titles are visible to newsTitles.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
            StartApp.settle();
        }
        return root;
    }

    static List<String> newsTitles(View root) {
        List<String> titles = new ArrayList<>();
        ViewGroup list = root.findViewById(R.id.rv_feed);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Other rows, such as headers, footers or other card kinds, are skipped, so only news
            // titles are returned.
            if (list.getChildAt(i) instanceof SmallerNewsCard) {
                titles.add(((SmallerNewsCard) list.getChildAt(i)).txtViewNewsTitle.getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void sentInNewsShowsAsACard() throws Exception {
        SignedIn.as("9000000901");
        ServiceManager.fenrozaServices.createNewsStory("Bridge reopens on Monday", "The old bridge is mended.", "Local",
                "Market road", "", "", false).execute();
        // In this test, category "0" is the one the sent story is expected to appear under.
        View root = openFeed("0");
        assertTrue(newsTitles(root).toString(), newsTitles(root).contains("Bridge reopens on Monday"));
        // When the list has items, the empty card must be gone, not just invisible.
        assertEquals(View.GONE, root.findViewById(R.id.empty_card).getVisibility());
    }

    @Test
    public void aCategoryWithNoNewsShowsTheEmptyCard() throws Exception {
        SignedIn.as("9000000902");
        // No story is sent under this category, so the feed comes back with nothing and the empty
        // card must show.
        View root = openFeed("404404");
        assertEquals(View.VISIBLE, root.findViewById(R.id.empty_card).getVisibility());
        assertTrue(newsTitles(root).isEmpty());
    }
}
