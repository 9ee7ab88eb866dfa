/*
 * Tests the news feed beyond its first page, a refresh, and saving a story from its card. Stories
 * are sent through the service API, and the feed is opened with NewsFeedFragmentTest.openFeed.
 * listed counts the adapter's inner items rather than the laid-out children. The refresh is driven
 * by posting FlagState(true) on the default EventBus. The save test opens the card's menu, fires
 * the save item, and checks the toast, the server's record and the menu.
 */
package app.feed.ads.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import app.chat.ui.FlagState;
import app.ui.topbar.HeaderFooterAdapter;

import com.fenroza.app.features.feed.cardview.SmallerNewsCard;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** The news feed past its first page, after a refresh, and a news card's save item. */
@RunWith(AppRunner.class)
public class NewsFeedPagingTest {

    private static void sendNews(String title) throws Exception {
        ServiceManager.fenrozaServices.createNewsStory(title, "Story of " + title, "Local", "Town hall", "", "", false).execute();
    }

    /**
     * getInnerItemCount leaves out header and footer rows, so the count matches stories only,
     * including those loaded but not laid out.
     */
    private static int listed(View root) {
        return ((HeaderFooterAdapter) ((androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.rv_feed)).getAdapter())
                .getInnerItemCount();
    }

    /**
     * Re-lays only the list, so rows bound after the refresh become children before their titles
     * are read.
     */
    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void loadsTheNextPageThenRefreshesWithNewNews() throws Exception {
        SignedIn.as("9390000051");
        // With eleven stories, passing listed > 10 needs every one of them, and the assertion
        // message ties that to a second page.
        for (int i = 1; i <= 11; i++) {
            sendNews("Council minutes part " + i);
        }
        View root = NewsFeedFragmentTest.openFeed("0");
        assertTrue("the second page is listed too", listed(root) > 10);

        sendNews("Late edition");
        // After the new story is sent, this event should make the fragment reload. settle lets the
        // reload finish before the list is laid out again.
        EventBus.getDefault().post(new FlagState(true));
        StartApp.settle();
        layOut(root.findViewById(R.id.rv_feed));
        // The story sent last must come first, so the refresh has to replace the old order rather
        // than append to it.
        assertEquals("Late edition", NewsFeedFragmentTest.newsTitles(root).get(0));
    }

    @Test
    public void saveANewsStoryFromItsCard() throws Exception {
        SignedIn.as("9390000052");
        sendNews("Library opens late");
        View root = NewsFeedFragmentTest.openFeed("0");
        ViewGroup list = root.findViewById(R.id.rv_feed);
        layOut(list);
        SmallerNewsCard card = null;
        // Searches by title and keeps the last matching news card, since other rows share the
        // list.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof SmallerNewsCard
                    && "Library opens late".contentEquals(((SmallerNewsCard) list.getChildAt(i)).txtViewNewsTitle.getText())) {
                card = (SmallerNewsCard) list.getChildAt(i);
            }
        }
        assertNotNull(NewsFeedFragmentTest.newsTitles(root).toString(), card);
        // Clicking the three-dot view builds the card's popup, so popupMenu exists before its menu
        // is used.
        card.findViewById(R.id.news_three_dot_menu).performClick();
        // Runs the save item's action as if it had been picked from the shown menu.
        card.popupMenu.getMenu().performIdentifierAction(R.id.save_post, 0);
        StartApp.settle();
        assertEquals("Added to saved stories", ShadowToast.getTextOfLatestToast());
        // Asks the server directly, so a toast alone cannot pass the test when nothing was saved.
        assertTrue(ServiceManager.fenrozaServices.getSinglePost(card.postId).execute().body().getAsJsonObject()
                .getAsJsonObject("post").get("is_saved").getAsBoolean());
        // Once the story is saved, the save item is hidden so the same story cannot be saved twice
        // from this menu.
        assertFalse(card.popupMenu.getMenu().findItem(R.id.save_post).isVisible());
    }
}
