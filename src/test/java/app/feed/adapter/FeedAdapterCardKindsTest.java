package app.feed.adapter;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;


import com.fenroza.app.features.announcements.AnnouncementActivity;
import com.fenroza.app.features.feed.cardview.FeedPostCardNew;
import com.fenroza.app.features.feed.cardview.FeedVideoCard;
import com.fenroza.app.features.feed.cardview.PollsCard;
import com.fenroza.app.network.ServiceManager;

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

/** The home feed from the server shows a post, a video post and a poll each as its own kind of card. */
@RunWith(AppRunner.class)
public class FeedAdapterCardKindsTest {

    @Test
    public void postVideoAndPollGetTheirCards() throws Exception {
        SignedIn.as("9390000061");
        ServiceManager.fenrozaServices.createPolls("Best day for the fair?", Arrays.asList("Saturday", "Sunday"), "", "31/12/2099", true).execute();
        ServiceManager.fenrozaServices.createPostReco("Fair walkthrough", "A video tour", "", null, "", "", "", "", "",
                Collections.emptyList(), "", AppRunner.BACKEND.url() + "/media/tour.mp4", "", "", Collections.emptyList(),
                Collections.emptyList(), new HashMap<>(), Collections.singletonList("1"), "", false, "", "", "", "", true, "", false)
                .execute();
        ServiceManager.fenrozaServices.createPost("Fair volunteers", null, null, "Sign up at the gate", "POST", "PUBLIC", "", "", "",
                Collections.emptyList(), Collections.emptyList()).execute();

        Activity host = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), AnnouncementActivity.class)
                .putExtra("id", "").putExtra("title", "Feed"));
        Container list = com.fenroza.app.features.feed.cardview.FeedPostCardMenuTest.feedList(host, 40000);
        Set<Class<?>> kinds = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            kinds.add(list.getChildAt(i).getClass());
            kinds.add(list.getChildViewHolder(list.getChildAt(i)).getClass());
        }
        assertTrue(kinds.toString(), kinds.containsAll(Arrays.asList(FeedPostCardNew.class, FeedVideoCard.class, PollsCard.class)));
    }
}
