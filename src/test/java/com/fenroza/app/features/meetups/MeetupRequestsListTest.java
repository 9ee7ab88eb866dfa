/*
 * Exercises the creator's list of join requests for a PRIVATE meetup. pendingCard builds the whole
 * situation: the creator makes the meetup, the asker sets a name and requests to join, and the
 * session returns to the creator before the requests screen opens. It then checks the pending
 * count and returns the view of the single request card. Each test taps accept or reject on that
 * card and reads the meetup back through meetup(), which uses the id that pendingCard stored in
 * the field.
 */
package com.fenroza.app.features.meetups;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import app.people.adapters.MeetupRequestCardView;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** Join requests: the creator of a private meetup sees the pending request; accepting lets the user in, rejecting keeps them out. */
@RunWith(AppRunner.class)
public class MeetupRequestsListTest {
    /**
     * This field is set by pendingCard and read by meetup(), so every test must call pendingCard
     * first.
     */
    private String meetupId;

    private MeetupRequestCardView pendingCard(String creator, String asker) throws Exception {
        SignedIn.as(creator);
        // PRIVATE access is the case under test here: getting in goes through a request that the
        // creator handles.
        meetupId = ServiceManager.fenrozaServices.createMeetup("Book club", "Chapter five", "1", "LOOKING_TO_MEET", "",
                "", "", new ArrayList<>(), "2030-01-01 18:00:00", "", "PRIVATE", 10, "Library", 60, false)
                .execute().body().getAsJsonObject().get("meetup_id").getAsString();
        SignedIn.as(asker);
        // The asker's name is set before the request because the card check at the end of this
        // helper expects that name, which ties the card to this asker.
        ServiceManager.fenrozaServices.updateUserName("Asha", "Rao").execute();
        ServiceManager.fenrozaServices.requestJoinMeetup(meetupId).execute();
        // The session returns to the creator, who is the one viewing and handling the requests.
        SignedIn.as(creator);
        MeetupRequestsListActivity activity = (MeetupRequestsListActivity) StartApp.launch(
                new Intent(RuntimeEnvironment.getApplication(), MeetupRequestsListActivity.class).putExtra("meetupId", meetupId));
        assertEquals("1", ((TextView) activity.findViewById(R.id.pending_count_text)).getText().toString());
        ListView list = activity.listView;
        // header, the REQUESTS label, then the card
        MeetupRequestCardView card = (MeetupRequestCardView) list.getAdapter().getView(2, null, list);
        // The name on the card is checked before the card is handed back, so a test acts on the
        // request it expects.
        assertEquals("Asha Rao", card.userNameTv.getText().toString());
        return card;
    }

    private JsonObject meetup() throws Exception {
        return ServiceManager.fenrozaServices.getSingleMeetup(meetupId).execute().body().getAsJsonObject().getAsJsonObject("meetup");
    }

    @Test
    public void pendingRequestIsAccepted() throws Exception {
        // actionView is the accept control. Afterwards num_going becomes two: the creator plus the
        // accepted asker.
        pendingCard("9410000021", "9410000022").actionView.performClick();
        StartApp.settle();

        assertEquals(2, meetup().get("num_going").getAsInt());
        // Once accepted, the request no longer counts as pending.
        assertEquals(0, meetup().get("pending_requests_count").getAsInt());
    }

    @Test
    public void rejectedRequestStaysOut() throws Exception {
        pendingCard("9410000023", "9410000024").findViewById(R.id.action_remove).performClick();
        StartApp.settle();

        // The toast confirms the rejection on screen. num_going stays at one, the creator alone,
        // and the pending count still drops to zero.
        assertEquals("Request rejected", ShadowToast.getTextOfLatestToast());
        assertEquals(1, meetup().get("num_going").getAsInt());
        assertEquals(0, meetup().get("pending_requests_count").getAsInt());
    }
}
