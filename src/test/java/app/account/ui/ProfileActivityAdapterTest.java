/*
 * Robolectric tests of the activity list on the profile tab. profileList launches the home screen,
 * opens the profile tab and lays its RecyclerView out at a fixed size, so the tests can inspect
 * bound rows. The first two tests sign in with their own number and create content through the
 * service calls before calling it. The third binds one card several times in a row to check what
 * each rebind clears.
 */
package app.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.UserActivity;

import com.fenroza.app.features.feed.cardview.ProfileUserActivityCard;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.features.tabscreen.TabScreenTest;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** The account tab's activity list, for a user with a post and a comment on a poll, opens and lists the post; a tap on a posted activity opens the post. */
@RunWith(AppRunner.class)
public class ProfileActivityAdapterTest {

    @Test
    public void profileWithAPollCommentListsThePost() throws Exception {
        SignedIn.as("9470000002");
        // The poll's id is read from poll_id in the response, because the comment below is made on
        // that poll.
        String poll = ServiceManager.fenrozaServices.createPolls("Picnic on Sunday?", Arrays.asList("Yes", "No"), "", "01/01/2030", false)
                .execute().body().getAsJsonObject().get("poll_id").getAsString();
        ServiceManager.fenrozaServices.createPost("", "", "", "Bring your own plates", "POST", "PUBLIC", "", "0", "0",
                Collections.emptyList(), Collections.emptyList()).execute();
        // The comment on the poll adds another activity entry to the list. The assertion only
        // needs the post's text to be listed among them.
        ServiceManager.fenrozaServices.createPollComment(poll, "Count me in", "", "").execute();
        RecyclerView list = profileList();
        assertTrue(TabScreenTest.shows(list, "Bring your own plates"));
    }

    @Test
    public void tapOnAPostedActivityOpensThePost() throws Exception {
        SignedIn.as("9470000003");
        String id = ServiceManager.fenrozaServices.createPost("", "", "", "Lost cat near the gate", "POST", "PUBLIC", "", "0", "0",
                Collections.emptyList(), Collections.emptyList()).execute().body().getAsJsonObject().get("post_id").getAsString();
        RecyclerView list = profileList();
        View body = null;
        // Keeps the body of the last card that shows the text. It stays null when no card matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof ProfileUserActivityCard && TabScreenTest.shows(list.getChildAt(i), "Lost cat near the gate")) {
                body = list.getChildAt(i).findViewById(R.id.linearlayout_feed_post_layout);
            }
        }
        // body != null is checked first, so a missing card fails the assertion instead of
        // throwing. The height check makes sure the click reaches a laid-out view.
        assertTrue(body != null && body.isShown() && body.getHeight() > 0);
        body.performClick();
        // Robolectric records the activities started through the application, and the next one
        // must be the post detail screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), next.getComponent().getClassName());
        // The post's id must travel under the argPostId extra.
        assertEquals(id, next.getStringExtra("argPostId"));
    }

    @Test
    public void aReboundCardDropsTheMediaOfTheVideoItShowedBefore() throws Exception {
        SignedIn.as("9470000004");
        ProfileUserActivityCard card = new ProfileUserActivityCard(StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), TabScreenActivity.class)));
        String liked = "{\"activity_type\":\"LIKE_POST\",\"post\":{\"layout_type\":\"POST\",\"created_by\":{\"id\":\"u1\",\"first_name\":\"Ann\"}";
        // The same card is bound three times: a video liked post as FEED_VIDEO, then a plain
        // image, then text only. Each bind must undo what the one before it showed.
        card.bindActivity(new Gson().fromJson(liked + ",\"image\":\"https://x/v.jpg\",\"is_video\":true}}", UserActivity.class), "FEED_VIDEO", false);
        card.bindActivity(new Gson().fromJson(liked + ",\"image\":\"https://x/p.jpg\"}}", UserActivity.class), "FEED_GENERIC", false);
        // After the image post, the play icon left over from the video must be gone.
        assertEquals(View.GONE, card.ivUserActivityOnPostMediaPlayIcon.getVisibility());
        card.bindActivity(new Gson().fromJson(liked + ",\"text\":\"No picture\"}}", UserActivity.class), "FEED_GENERIC", false);
        // With no image at all, the whole media frame is hidden.
        assertEquals(View.GONE, card.flUserActivityOnPostMediaFrame.getVisibility());
    }

    /** The home screen's profile tab, its list laid out at phone width. */
    private static RecyclerView profileList() throws Exception {
        TabScreenActivity home = (TabScreenActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), TabScreenActivity.class));
        home.findViewById(R.id.tab_profile).performClick();
        StartApp.settle();
        RecyclerView list = home.userAccountScreen.myProfileRecycler;
        // Measured exactly 1080 wide and 20000 tall, so the RecyclerView lays out every row that
        // fits in that height. Without a layout pass it would have no children to inspect.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }
}
