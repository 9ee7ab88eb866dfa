/*
 * Drives the live programme list inside an announcement screen against the test backend.
 * Programmes are posted through the service API and the fragment is attached by hand. The first
 * test measures and lays out the list so its card views exist before it searches them. The second
 * test posts 21 programmes, lets the next-page request fail while the backend is cut off, and then
 * scrolls again with the backend back.
 */
package com.fenroza.app.features.live.streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroza.app.features.announcements.AnnouncementActivity;
import com.fenroza.app.features.feed.cardview.TVProgramCard;
import com.fenroza.app.network.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** The live tab's programme list shows a video post as a programme card, and a tap opens its details; a page that failed to load is asked again on the next scroll. */
@RunWith(AppRunner.class)
public class LiveVideoFragmentTest {

    @Test
    public void programmeListOpensTheProgrammeDetails() throws Exception {
        SignedIn.as("9000000941");
        postProgramme("Evening bulletin");

        // The announcement screen serves as the FragmentActivity that the fragment is added to.
        // Its extras are an empty id and the title Live.
        FragmentActivity host = (FragmentActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(),
                AnnouncementActivity.class).putExtra("id", "").putExtra("title", "Live"));
        LiveVideoFragment fragment = showProgrammes(host);
        // A RecyclerView creates child views only when it is measured and laid out. Without these
        // two steps getChildCount would be 0 and the card would stay null. The 8000 px height
        // leaves room for many cards.
        fragment.liveProgramFeedList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        fragment.liveProgramFeedList.layout(0, 0, 1080, 8000);
        TVProgramCard card = null;
        // Children that are not the posted programme's card are skipped. When more than one
        // matches, the last one is kept.
        for (int i = 0; i < fragment.liveProgramFeedList.getChildCount(); i++) {
            View child = fragment.liveProgramFeedList.getChildAt(i);
            if (child instanceof TVProgramCard && "Evening bulletin".contentEquals(((TVProgramCard) child).tvProgramTitle.getText())) {
                card = (TVProgramCard) child;
            }
        }
        // The message names what is missing if the post never appeared in the laid-out area.
        assertNotNull("the programme's card", card);

        card.performClick();
        // The click is only recorded, so the next line launches the intent explicitly to inspect
        // the details screen.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ProgramDetailActivity.class.getName(), next.getComponent().getClassName());
        ProgramDetailActivity details = (ProgramDetailActivity) StartApp.launch(next);
        assertEquals("Evening bulletin", details.programInfoView.ttvTitle.getText().toString());
    }

    @Test
    public void programmePageThatFailedToLoadIsAskedAgainOnTheNextScroll() throws Exception {
        SignedIn.as("9000000942");
        for (int i = 1; i <= 21; i++) {
            postProgramme("Programme " + i); // more than two pages, so the page after those shown has programmes
        }
        LiveVideoFragment fragment = showProgrammes((FragmentActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(),
                AnnouncementActivity.class).putExtra("id", "").putExtra("title", "Live")));
        RecyclerView list = fragment.liveProgramFeedList;
        // The scroll and its settle both run inside the block. This makes the page request happen,
        // and fail, while the backend is unreachable.
        StartApp.withoutBackend(() -> {
            // The last adapter position is the count minus one. Scrolling there reaches the end of
            // the list.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1); // to the end, which asks for the next page
            StartApp.settle();
        });
        // This count after the failed page is the baseline. The final assertion needs strictly
        // more cards than this.
        int shown = fragment.feedAdapter.cards.size();
        // This small upward scroll is the only event the test relies on to make the fragment
        // request the failed page again.
        list.scrollBy(0, -100); // scrolling on once the network is back
        StartApp.settle();
        assertTrue("the page that failed, asked again", fragment.feedAdapter.cards.size() > shown);
    }

    /**
     * Creates a post whose video URL points at the test backend's media path, and blocks until the
     * reply arrives. The arguments are positional in the service call.
     */
    private static void postProgramme(String title) throws Exception {
        ServiceManager.fenrozaServices.createPostReco(title, "Today's headlines", "", null, "", "", "", "", "",
                Collections.emptyList(), "", AppRunner.BACKEND.url() + "/media/bulletin.mp4", "", "", Collections.emptyList(),
                Collections.emptyList(), new HashMap<>(), Collections.emptyList(), "", false, "", "", "", "", true, "", false)
                .execute();
    }

    /** Adds the live tab's programme list to the screen, as the live tab does, and lets its first page arrive. */
    private static LiveVideoFragment showProgrammes(FragmentActivity host) throws Exception {
        LiveVideoFragment fragment = new LiveVideoFragment();
        Bundle args = new Bundle();
        // The arguments include people_to_meet_id set to "0", matching the opening comment's note
        // that the fragment is added as the live tab does.
        args.putString("people_to_meet_id", "0");
        fragment.setArguments(args);
        // commitNow attaches the fragment synchronously, so its view exists before settle lets the
        // first page load.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        StartApp.settle();
        return fragment;
    }
}
