/*
 * Sets up a meetup with a creator and a second member who joins through the service API, then
 * opens the details screen as that member. The test opens the header menu and checks that the
 * leave item is visible. It fires that item through the popup menu's listener, confirms in the
 * YesNoDialog, and finally checks both the backend's is_going flag and that the activity is
 * finishing.
 */
package com.fenroza.app.features.meetups;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupMenu;

import app.popup.YesNoDialog;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** Leaving a meetup from the details screen's menu, after confirming, takes the user out of it and closes the screen. */
@RunWith(AppRunner.class)
public class MeetupLeaveTest {

    @Test
    public void memberLeavesFromTheMenu() throws Exception {
        SignedIn.as("9410000011");
        String meetupId = ServiceManager.fenrozaServices.createMeetup("Morning walk", "Round the park", "1", "LOOKING_TO_MEET", "",
                "", "", new ArrayList<>(), "2030-01-01 07:00:00", "", "ALL", 10, "Park", 60, false)
                .execute().body().getAsJsonObject().get("meetup_id").getAsString();
        SignedIn.as("9410000012");
        // Joining through the API before launch means the screen loads for someone who is already
        // a member, and the leave item is asserted for that case.
        ServiceManager.fenrozaServices.joinMeetup(meetupId).execute();
        MeetupDetailsActivity activity = (MeetupDetailsActivity) StartApp.launch(
                new Intent(RuntimeEnvironment.getApplication(), MeetupDetailsActivity.class).putExtra("meetupId", meetupId));
        activity.headerMenuIcon.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(menu.getMenu().findItem(R.id.leave_meetup).isVisible());
        // The listener is taken from the shadow and called with the leave item, which has the same
        // effect as tapping that item.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.leave_meetup));
        ((YesNoDialog) ShadowDialog.getLatestDialog()).yesButton.performClick();
        // settle comes before the backend is queried, so the leave request started by Yes has run.
        StartApp.settle();

        assertFalse(ServiceManager.fenrozaServices.getSingleMeetup(meetupId).execute().body().getAsJsonObject()
                .getAsJsonObject("meetup").get("is_going").getAsBoolean());
        // isFinishing shows that the screen closed itself after the leave.
        assertTrue(activity.isFinishing());
    }
}
