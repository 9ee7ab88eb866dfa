/*
 * Exercises a feed post card's three-dot menu and comment row against the backend. Each test signs
 * in, creates its posts through the service, then builds the feed list on an announcement screen
 * with feedList and finds the card for its post by id. Menu actions are fired through the card's
 * popup menu, and the resulting toast, server state or started intent is checked. card sets the
 * host field that later reads of started intents use, so it must run before them.
 */
package com.fenroza.app.features.feed.cardview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.adapter.FeedAdapter;
import app.util.SessionPrefs;

import com.fenroza.app.features.announcements.AnnouncementActivity;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonObject;

import im.ene.toro.widget.Container;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** A feed card's actions beyond like: its menu deletes, reports, mutes and shares; its comment row opens the comments. */
@RunWith(AppRunner.class)
public class FeedPostCardMenuTest {

    /**
     * The activity the feed list is attached to; card assigns it, and the tests read started
     * intents from it.
     */
    private Activity host;

    /**
     * Creates a public text post as the signed-in user, with a body of the title prefixed by
     * Details of, and returns the post_id the server assigns.
     */
    private static String newPost(String title) throws Exception {
        return ServiceManager.fenrozaServices.createPost(title, null, null, "Details of " + title, "POST", "PUBLIC", "", "", "",
                Collections.emptyList(), Collections.emptyList()).execute().body().getAsJsonObject().get("post_id").getAsString();
    }

    /**
     * Fetches the post's current record so a test can confirm that a menu action reached the
     * server.
     */
    private static JsonObject serverPost(String id) throws Exception {
        return ServiceManager.fenrozaServices.getSinglePost(id).execute().body().getAsJsonObject();
    }

    /** The signed-in user's feed as the app lists it, in a list laid out on the host at the given height. */
    public static Container feedList(Activity host, int height) throws Exception {
        // The list is filled from page 1 of the ALL/LATEST feed, fetched once here, so later
        // server changes do not reach the cards already bound.
        Container list = new Container(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new FeedAdapter(host, ServiceManager.fenrozaServices.getMyFeed(1, "ALL", "LATEST").execute().body()
                .getAsJsonObject().getAsJsonArray("feed"), list, null));
        // Attaching the list to the host gives its views a window before layout.
        host.addContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // An exact 1080-wide measure at the given height, followed by layout, binds as many cards
        // as fit; a tall height such as 20000 keeps the wanted post among the laid-out children
        // instead of off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        return list;
    }

    /** The signed-in user's feed as the app lists it, and the card of the given post. */
    private FeedPostCardNew card(String id) throws Exception {
        // The announcement screen with an empty id is launched to give the list a live host
        // activity.
        host = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), AnnouncementActivity.class)
                .putExtra("id", "").putExtra("title", "Feed"));
        Container list = feedList(host, 20000);
        // Only laid-out children are searched, so a post that falls below what fits in the list's
        // height is not found and the lookup fails with an AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof FeedPostCardNew && id.equals(((FeedPostCardNew) list.getChildAt(i)).postId)) {
                return (FeedPostCardNew) list.getChildAt(i);
            }
        }
        throw new AssertionError("no card for post " + id);
    }

    /** Opens the card's menu and picks an item, as a tap on the three dots and then on the item does. */
    private static void pick(FeedPostCardNew card, int item) throws Exception {
        card.findViewById(R.id.three_dot_menu).performClick();
        // The item must be visible for the current user, and performIdentifierAction then runs the
        // card's handler for it without showing the popup.
        assertTrue(card.optionsMenu.getMenu().findItem(item).isVisible());
        card.optionsMenu.getMenu().performIdentifierAction(item, 0);
        StartApp.settle();
    }

    private static void confirm() throws Exception {
        // Presses yes on the most recent dialog, the confirmation the delete or report action is
        // expected to open.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        StartApp.settle();
    }

    @Test
    public void authorDeletesThePost() throws Exception {
        SignedIn.as("9390000001");
        String id = newPost("Old sofa to give away");
        FeedPostCardNew card = card(id);
        // As the author, the user must not see report; delete is checked as visible inside pick.
        assertFalse(card.optionsMenu.getMenu().findItem(R.id.report_post).isVisible());
        pick(card, R.id.delete_post);
        confirm();
        assertEquals("Post deleted", ShadowToast.getTextOfLatestToast());
        // After deletion the server is expected to return the post with status FAIL.
        assertEquals("FAIL", serverPost(id).get("status").getAsString());
    }

    @Test
    public void anotherUserReportsThePost() throws Exception {
        SignedIn.as("9390000002");
        String id = newPost("Cheap watches online");
        // Switching user after creating the post makes it someone else's, so report must show and
        // delete must be hidden.
        SignedIn.as("9390000003");
        FeedPostCardNew card = card(id);
        assertFalse(card.optionsMenu.getMenu().findItem(R.id.delete_post).isVisible());
        pick(card, R.id.report_post);
        confirm();
        assertEquals("Post reported for moderation", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void muteThenShareTheLink() throws Exception {
        SignedIn.as("9390000004");
        String id = newPost("Street party on Sunday");
        FeedPostCardNew card = card(id);
        pick(card, R.id.follow_post);
        // One pick of the follow item must leave notifications off for this post on the server.
        assertFalse(serverPost(id).getAsJsonObject("post").get("is_notification_on").getAsBoolean());

        pick(card, R.id.share_post);
        // Sharing starts a chooser; the share intent itself is its EXTRA_INTENT extra, whose text
        // must end with the p_id query for this post.
        Intent chooser = shadowOf(host).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.endsWith("?p_id=" + id));
    }

    @Test
    public void commentRowOpensTheCommentsWithTheKeyboard() throws Exception {
        SignedIn.as("9390000005");
        String id = newPost("Choir needs tenors");
        // Tapping the write-comment row must start the post detail screen with the post id and a
        // flag asking for the keyboard.
        card(id).findViewById(R.id.linearlayout_write_comment_section).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("argPostId"));
        assertTrue(next.getBooleanExtra("ARG_SHOW_KEYBOARD", false));
    }

    @Test
    public void videoCardMenuOpensTheAuthorsProfile() throws Exception {
        SignedIn.as("9390000006");
        String author = SessionPrefs.getUserId();
        // Creates a video post as the first user; the response is not read, so the card is found
        // below by creator id rather than post id.
        ServiceManager.fenrozaServices.createPostReco("Garden tour", "A video tour", "", null, "", "", "", "", "",
                Collections.emptyList(), "", AppRunner.BACKEND.url() + "/media/garden.mp4", "", "", Collections.emptyList(),
                Collections.emptyList(), new HashMap<>(), Collections.singletonList("1"), "", false, "", "", "", "", true, "", false)
                .execute();
        SignedIn.as("9390000007");
        host = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), AnnouncementActivity.class)
                .putExtra("id", "").putExtra("title", "Feed"));
        // Twice the height used for text posts, so more of the feed is bound before the video card
        // is looked for.
        Container list = feedList(host, 40000);
        FeedVideoCard card = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Video cards are matched by view holder rather than view class; the last match wins,
            // and no match leaves card null so the next line throws.
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof FeedVideoCard && author.equals(((FeedVideoCard) holder).creatorId)) {
                card = (FeedVideoCard) holder;
            }
        }
        card.rootView.findViewById(R.id.three_dot_menu).performClick();
        card.optionsMenu.getMenu().performIdentifierAction(R.id.view_profile, 0);
        // The started profile screen must receive the author's id as argUserID.
        assertEquals(author, shadowOf(host).getNextStartedActivity().getStringExtra("argUserID"));
    }
}
