/*
 * Checks two member-list screens against a meetup that holds only its creator and one joiner. The
 * meetupWithTwo helper builds that meetup through the service API and leaves the session on the
 * joiner, so each screen opens as a member. Each test then checks the size of the screen's
 * adapter. For the people-joining screen it also checks the count shown in the header.
 */
package com.fenroza.app.features.meetups;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** The members of a meetup: the people-joining list and the live room's members list show who joined. */
@RunWith(AppRunner.class)
public class MeetupMembersTest {

    /**
     * Returns the new meetup id. Afterwards the session belongs to the second phone, not to the
     * creator.
     */
    private static String meetupWithTwo(String first, String second) throws Exception {
        SignedIn.as(first);
        String id = ServiceManager.fenrozaServices.createMeetup("Chess", "Blitz", "1", "LOOKING_TO_MEET", "",
                "", "", new ArrayList<>(), "2030-01-01 18:00:00", "", "ALL", 10, "Cafe", 60, false)
                .execute().body().getAsJsonObject().get("meetup_id").getAsString();
        SignedIn.as(second);
        ServiceManager.fenrozaServices.joinMeetup(id).execute();
        return id;
    }

    @Test
    public void peopleJoiningListsTheMembers() throws Exception {
        String id = meetupWithTwo("9410000031", "9410000032");
        UsersJoiningMeetupActivity activity = (UsersJoiningMeetupActivity) StartApp.launch(
                new Intent(RuntimeEnvironment.getApplication(), UsersJoiningMeetupActivity.class).putExtra("meetupId", id));
        // The number in brackets counts both members, the creator included.
        assertEquals("People joining (2)", ((TextView) activity.findViewById(R.id.header_text)).getText().toString());
        assertEquals(2, activity.adapter.users.size());
    }

    @Test
    public void liveRoomMembersListsTheMembers() throws Exception {
        String id = meetupWithTwo("9410000033", "9410000034");
        LiveMeetupMembersActivity activity = (LiveMeetupMembersActivity) StartApp.launch(
                new Intent(RuntimeEnvironment.getApplication(), LiveMeetupMembersActivity.class).putExtra("KEY_MEETUP_ID", id));
        assertEquals(2, activity.membersAdapter.items.size());
    }
}
