/*
 * Runs the meetup details screen against the backend that ServiceManager calls. One user creates a
 * meetup through the service API, the session switches to a second user, and the screen opens for
 * that meetup id. The first test taps the card's main action and reads the meetup back through the
 * meetup helper to check the join took effect. The second recreates the activity while the swap
 * popup is up and then answers it. SignedIn.as decides whose session every later service call and
 * screen uses, so the order of those calls matters.
 */
package com.fenroza.app.features.meetups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.util.SessionPrefs;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.app.popup.GenericPopup;
import com.fenroza.moschool.R;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** Meetup details: another user's open meetup shows a join button, and tapping it makes the user a member. */
@RunWith(AppRunner.class)
public class MeetupDetailsJoinTest {

    @Test
    public void joinButtonJoinsTheMeetup() throws Exception {
        SignedIn.as("9120000001");
        // execute() runs the create call synchronously, so the meetup exists before the other user
        // opens it. Only the meetup_id field of the reply is kept.
        String meetupId = ServiceManager.fenrozaServices.createMeetup("Evening chess", "Bring a board", "1", "LOOKING_TO_MEET", "",
                "", "", new ArrayList<>(), "2030-01-01 18:00:00", "", "ALL", 10, "Park", 90, false)
                .execute().body().getAsJsonObject().get("meetup_id").getAsString();
        // The viewer is switched to someone other than the creator, which is the case where the
        // JOIN label is expected.
        SignedIn.as("9120000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetupDetailsActivity.class).putExtra("meetupId", meetupId);
        MeetupDetailsActivity activity = (MeetupDetailsActivity) StartApp.launch(intent);
        // is_going is read before the tap, so the true reading afterwards can only come from the
        // tap.
        assertFalse(meetup(meetupId).get("is_going").getAsBoolean());

        // the card is the comment list's header
        android.view.View card = activity.cardController.cardView;
        // Upper-casing the label makes the check independent of how the text is cased in
        // resources.
        assertEquals("JOIN", ((android.widget.TextView) card.findViewById(R.id.main_action)).getText().toString().toUpperCase());
        card.findViewById(R.id.main_action_container).performClick();
        // The read-back below comes after settle, so it depends on the work started by the tap
        // having run.
        StartApp.settle();

        JsonObject meetup = meetup(meetupId);
        assertTrue(meetup.get("is_going").getAsBoolean());
        // Two counts the creator plus the user who just joined.
        assertEquals(2, meetup.get("num_going").getAsInt());
    }

    @Test
    public void swapPopupAnsweredAfterRotationClosesWithoutCrash() throws Exception {
        SignedIn.as("9120000003");
        String meetupId = ServiceManager.fenrozaServices.createMeetup("Morning run", "Meet at the gate", "1", "LOOKING_TO_MEET", "",
                "", "", new ArrayList<>(), "2030-01-01 07:00:00", "", "ALL", 10, "Park", 60, false)
                .execute().body().getAsJsonObject().get("meetup_id").getAsString();
        SignedIn.as("9120000004");
        SessionPrefs.saveUserKey("1"); // the user already holds a meetup, so joining asks to swap
        // The activity is built with an ActivityController instead of StartApp.launch because the
        // test needs recreate() on it later.
        ActivityController<MeetupDetailsActivity> controller = Robolectric.buildActivity(MeetupDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MeetupDetailsActivity.class).putExtra("meetupId", meetupId)).setup();
        StartApp.settle();
        controller.get().cardController.cardView.findViewById(R.id.main_action_container).performClick();
        StartApp.settle();

        // recreate destroys and rebuilds the activity as a rotation does. From here on,
        // controller.get() returns the new instance.
        controller.recreate();
        StartApp.settle();
        // The popup is looked up by its tag on the rebuilt activity's fragment manager, so the
        // test needs the fragment to have come back with the activity.
        GenericPopup popup = (GenericPopup) controller.get().getFragmentManager().findFragmentByTag("GenericPopup");
        popup.btnYes.performClick();
        StartApp.settle();
        // After Yes, no fragment with that tag is left, and no exception was thrown while the
        // answer was handled on the rebuilt activity.
        assertNull(controller.get().getFragmentManager().findFragmentByTag("GenericPopup"));
    }

    /**
     * Fetches the meetup again on every call and returns its nested meetup object. is_going is
     * read as seen by whoever is signed in at the time.
     */
    private static JsonObject meetup(String id) throws Exception {
        return ServiceManager.fenrozaServices.getSingleMeetup(id).execute().body().getAsJsonObject().getAsJsonObject("meetup");
    }
}
