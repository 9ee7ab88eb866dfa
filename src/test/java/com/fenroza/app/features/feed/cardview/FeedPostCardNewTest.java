/*
 * Checks two card actions against the server. The like test builds the feed list the same way as
 * the menu tests, finds the new post's card by id and taps like twice, expecting the count and the
 * server's liked flag and total to go to 1 and back to 0. The complaint test binds a complaint
 * card directly to a post fetched from the server and expects the status label it picks to be
 * saved as its code.
 */
package com.fenroza.app.features.feed.cardview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.feed.adapter.FeedAdapter;

import com.fenroza.app.features.announcements.AnnouncementActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import im.ene.toro.widget.Container;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** A post card of the feed: its like button likes the post on the server, and a second tap unlikes it. */
@RunWith(AppRunner.class)
public class FeedPostCardNewTest {

    /**
     * Returns the object nested under post in the single-post response; each call is a new
     * request, so it reflects the latest server state.
     */
    private static JsonObject post(String id) throws Exception {
        return ServiceManager.fenrozaServices.getSinglePost(id).execute().body().getAsJsonObject().getAsJsonObject("post");
    }

    @Test
    public void likeFromTheCardThenUnlike() throws Exception {
        SignedIn.as("9000000911");
        String id = ServiceManager.fenrozaServices.createPost("Lost keys", null, null, "Blue key ring near the park",
                "POST", "PUBLIC", "", "", "", Collections.emptyList(), Collections.emptyList()).execute().body()
                .getAsJsonObject().get("post_id").getAsString();
        // The feed is fetched after the post is created so that the new post is part of it.
        JsonArray feed = ServiceManager.fenrozaServices.getMyFeed(1, "ALL", "LATEST").execute().body().getAsJsonObject()
                .getAsJsonArray("feed");

        Activity host = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), AnnouncementActivity.class)
                .putExtra("id", "").putExtra("title", "Feed"));
        Container list = new Container(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new FeedAdapter(host, feed, list, null));
        host.addContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A tall exact measure of 20000 lets many cards bind, so the new post's card is among the
        // children searched below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        FeedPostCardNew card = null;
        // The last matching child is kept; no match leaves card null and fails the check that
        // follows.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof FeedPostCardNew && id.equals(((FeedPostCardNew) list.getChildAt(i)).postId)) {
                card = (FeedPostCardNew) list.getChildAt(i);
            }
        }
        assertNotNull("the new post's card", card);

        card.likeClickView.performClick();
        StartApp.settle();
        // The card's own count is checked first, then the server must agree: liked by this user,
        // one like in total.
        assertEquals("1", card.likeCountView.getText().toString());
        assertEquals(true, post(id).get("liked_by_user").getAsBoolean());
        assertEquals(1, post(id).get("num_likes").getAsInt());

        // A second tap on the same view unlikes, bringing the total back to 0.
        card.likeClickView.performClick();
        StartApp.settle();
        assertEquals(false, post(id).get("liked_by_user").getAsBoolean());
        assertEquals(0, post(id).get("num_likes").getAsInt());
    }

    @Test
    public void complaintStatusPickedOnTheCardIsSavedAsItsCode() throws Exception {
        SignedIn.as("9000000912");
        String id = ServiceManager.fenrozaServices.createThmComplaint("", "Leaking tap in block B", "Home", "[]", "")
                .execute().body().getAsJsonObject().get("post_id").getAsString();
        Activity host = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), AnnouncementActivity.class)
                .putExtra("id", "").putExtra("title", "Feed"));
        // Wraps the post under a post key, the nesting the card's bindPost is given here.
        JsonObject item = new JsonObject();
        item.add("post", post(id));
        FeedComplaintsCard card = new FeedComplaintsCard(host, 2);
        card.bindPost(item, false, 0);

        // The status is passed as the displayed string from resources, and the server must store
        // the code ASSIGNED, so the card maps the label to its code.
        card.changeStatus(host.getString(R.string.complaint_status_assigned));
        StartApp.settle();
        assertEquals("ASSIGNED", post(id).get("complaint_status").getAsString());
    }
}
