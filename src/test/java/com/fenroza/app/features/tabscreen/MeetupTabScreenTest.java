/*
 * Checks that a meetup created through the service layer shows up in the home screen's meetup
 * feed. The signed-in user creates a meetup dated in the future and reads back its meetup_id. The
 * app is then started through its launcher intent, the first tab is tapped and a refresh is forced
 * before the feed adapter's items are scanned for that id.
 */
package com.fenroza.app.features.tabscreen;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.model.MeetupFeedItem;
import app.model.MeetupItem;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** The meetup tab of the home screen lists the open meetups of the community. */
@RunWith(AppRunner.class)
public class MeetupTabScreenTest {

    @Test
    public void openMeetupIsListed() throws Exception {
        SignedIn.as("9410000151");
        String id = ServiceManager.fenrozaServices.createMeetup("Football", "Five a side", "1", "LOOKING_TO_MEET", "",
                "", "", new ArrayList<>(), "2030-01-01 17:00:00", "", "ALL", 10, "Ground", 60, false)
                .execute().body().getAsJsonObject().get("meetup_id").getAsString();
        Context context = RuntimeEnvironment.getApplication();
        // Uses the package's launch intent, so whatever activity the manifest marks as launcher is
        // opened; the cast fails the test unless it is the tab screen.
        TabScreenActivity home = (TabScreenActivity) StartApp.launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        home.findViewById(R.id.tab_first).performClick();
        StartApp.settle();

        // pulled down to refresh, as the feed's swipe layout does
        home.meetupScreen.reloadAfterLocation();
        StartApp.settle();
        boolean listed = false;
        for (MeetupFeedItem<?> item : home.meetupScreen.feedAdapter.items) {
            // Accumulates with |= so any single matching item makes the flag true; the instanceof
            // check skips items whose payload is not a meetup before the cast.
            listed |= item.getFeedItem() instanceof MeetupItem && id.equals(((MeetupItem) item.getFeedItem()).getId());
        }
        assertTrue(listed);
    }
}
