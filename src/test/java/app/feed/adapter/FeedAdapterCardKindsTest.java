/*
 * Checks that the home feed renders a post, a video post and a poll as three different card
 * classes, and that the rate-us card's two-step prompt ends in a store link. The first test seeds
 * the backend through the service API, opens the announcement screen as the feed host, and gathers
 * the classes found in the feed list. The second test skips the server and builds a FeedAdapter by
 * hand over a one-item JSON array. It attaches the list to the activity window and then taps
 * through the card with the layOut and tap helpers.
 */
package app.feed.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;


import com.fenroza.app.features.announcements.AnnouncementActivity;
import com.fenroza.app.features.feed.cardview.FeedPostCardNew;
import com.fenroza.app.features.feed.cardview.FeedRateUsCardView;
import com.fenroza.app.features.feed.cardview.FeedVideoCard;
import com.fenroza.app.features.feed.cardview.PollsCard;
import com.fenroza.app.network.ServiceManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import im.ene.toro.widget.Container;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** The home feed from the server shows a post, a video post and a poll each as its own kind of card; the rate-us card asks step by step and leads to the store. */
@RunWith(AppRunner.class)
public class FeedAdapterCardKindsTest {

    @Test
    public void postVideoAndPollGetTheirCards() throws Exception {
        SignedIn.as("9390000061");
        // The empty third argument and the far-future end date keep the poll open while the feed
        // loads it.
        ServiceManager.fenrozaServices.createPolls("Best day for the fair?", Arrays.asList("Saturday", "Sunday"), "", "31/12/2099", true).execute();
        // The only media URL given is a video path on the test backend, which is what should make
        // the feed choose a video card for this post.
        ServiceManager.fenrozaServices.createPostReco("Fair walkthrough", "A video tour", "", null, "", "", "", "", "",
                Collections.emptyList(), "", AppRunner.BACKEND.url() + "/media/tour.mp4", "", "", Collections.emptyList(),
                Collections.emptyList(), new HashMap<>(), Collections.singletonList("1"), "", false, "", "", "", "", true, "", false)
                .execute();
        ServiceManager.fenrozaServices.createPost("Fair volunteers", null, null, "Sign up at the gate", "POST", "PUBLIC", "", "", "",
                Collections.emptyList(), Collections.emptyList()).execute();

        Activity host = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), AnnouncementActivity.class)
                .putExtra("id", "").putExtra("title", "Feed"));
        // Reuses the feed lookup from FeedPostCardMenuTest, passing 40000 as its limit, so both
        // tests read the list the same way.
        Container list = com.fenroza.app.features.feed.cardview.FeedPostCardMenuTest.feedList(host, 40000);
        Set<Class<?>> kinds = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            kinds.add(list.getChildAt(i).getClass());
            // Both the child view's class and its view holder's class are collected, so a card
            // counts whether it is the row view itself or is carried by a holder.
            kinds.add(list.getChildViewHolder(list.getChildAt(i)).getClass());
        }
        // containsAll passes even when other kinds appear too. On failure, the message prints
        // every class that was found.
        assertTrue(kinds.toString(), kinds.containsAll(Arrays.asList(FeedPostCardNew.class, FeedVideoCard.class, PollsCard.class)));
    }

    @Test
    public void rateUsCardAsksThenOpensTheStore() throws Exception {
        SignedIn.as("9390000062");
        Activity host = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), AnnouncementActivity.class)
                .putExtra("id", "").putExtra("title", "Feed"));
        JsonObject rateUs = new JsonObject();
        rateUs.addProperty("type", "SHOW_RATE_US");
        JsonArray items = new JsonArray();
        items.add(rateUs);
        // A hand-built Container with a linear layout manager holds exactly the one item, with no
        // server paging involved.
        Container list = new Container(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new FeedAdapter(host, items, list, null));
        // Adding the list to the activity's content puts it in the window, so the isShown checks
        // below can pass.
        host.addContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layOut(host);
        FeedRateUsCardView card = (FeedRateUsCardView) list.getChildAt(0);
        // Before the first answer, the second-step button is not shown, so the card asks one
        // question at a time.
        assertFalse(card.ratingYes.isShown());
        tap(host, card.enjoyingYes);
        tap(host, card.ratingYes);
        // The store intent is whatever activity the second tap started. If nothing started, this
        // is null and the next line fails.
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().startsWith("https://play.google.com/"));
    }

    /**
     * Measures the decor view at an exact 1080 by 1920 and lays it out at those bounds. Without
     * this, the children would keep zero sizes and the tap check would fail.
     */
    private static void layOut(Activity host) {
        View root = host.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Lays the screen out and taps the view, which must be shown with a size. */
    private static void tap(Activity host, View view) {
        layOut(host);
        // performClick would run listeners even on a hidden or unsized view, so this check keeps a
        // tap to what a user could actually touch.
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }
}
