package com.fenroza.app.features.live.streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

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

/** The live tab's programme list shows a video post as a programme card, and a tap opens its details. */
@RunWith(AppRunner.class)
public class LiveVideoFragmentTest {

    @Test
    public void programmeListOpensTheProgrammeDetails() throws Exception {
        SignedIn.as("9000000941");
        ServiceManager.fenrozaServices.createPostReco("Evening bulletin", "Today's headlines", "", null, "", "", "", "", "",
                Collections.emptyList(), "", AppRunner.BACKEND.url() + "/media/bulletin.mp4", "", "", Collections.emptyList(),
                Collections.emptyList(), new HashMap<>(), Collections.emptyList(), "", false, "", "", "", "", true, "", false)
                .execute();

        FragmentActivity host = (FragmentActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(),
                AnnouncementActivity.class).putExtra("id", "").putExtra("title", "Live"));
        LiveVideoFragment fragment = new LiveVideoFragment();
        Bundle args = new Bundle();
        args.putString("people_to_meet_id", "0");
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        StartApp.settle();
        fragment.liveProgramFeedList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        fragment.liveProgramFeedList.layout(0, 0, 1080, 8000);
        TVProgramCard card = null;
        for (int i = 0; i < fragment.liveProgramFeedList.getChildCount(); i++) {
            View child = fragment.liveProgramFeedList.getChildAt(i);
            if (child instanceof TVProgramCard && "Evening bulletin".contentEquals(((TVProgramCard) child).tvProgramTitle.getText())) {
                card = (TVProgramCard) child;
            }
        }
        assertNotNull("the programme's card", card);

        card.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ProgramDetailActivity.class.getName(), next.getComponent().getClassName());
        ProgramDetailActivity details = (ProgramDetailActivity) StartApp.launch(next);
        assertEquals("Evening bulletin", details.programInfoView.ttvTitle.getText().toString());
    }
}
