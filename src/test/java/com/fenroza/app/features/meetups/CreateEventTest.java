/*
 * Creates an event through the event form in CreateEventActivity. fill sets the form's title,
 * description, location, start and end fields directly, then taps the header submit button. With
 * an end of 12:00 on the same day as a 10:00 start, the new event's details screen opens and the
 * server holds its title and address. With an end of 09:00, a toast refuses the event and nothing
 * is started.
 */
package com.fenroza.app.features.meetups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenroza.app.features.meetups.event.CreateEventActivity;
import com.fenroza.app.features.posts.create.CreateEventFragment;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** Creating an event: a filled form is sent and the new event opens; an end before the start is refused. */
@RunWith(AppRunner.class)
public class CreateEventTest {

    /**
     * Only the end time changes between tests. Start and end share one date, so the end time alone
     * decides whether the end comes before the start: for example, 09:00:00 is before 10:00:00.
     */
    private static CreateEventActivity fill(String end) throws Exception {
        CreateEventActivity activity = (CreateEventActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CreateEventActivity.class));
        CreateEventFragment form = activity.createEventFragment;
        form.editTextTitle.setText("Book fair");
        form.editTextDescription.setText("Old books for sale");
        // as the date, time and location pickers leave them
        form.latLng = new LatLng(12.9, 77.6);
        form.textViewLocation.setText("Town hall");
        // The dates are strings in yyyy-MM-dd form and the times in HH:mm:ss form.
        form.startDate = "2030-03-01";
        form.startTime = "10:00:00";
        form.endDate = "2030-03-01";
        form.endTime = end;
        activity.findViewById(R.id.header_submit_button).performClick();
        StartApp.settle();
        return activity;
    }

    @Test
    public void filledEventIsCreatedAndOpened() throws Exception {
        SignedIn.as("9150000001");
        CreateEventActivity activity = fill("12:00:00");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MeetupDetailsActivity.class.getName(), next.getComponent().getClassName());
        // meetupId from the started intent names the created event, which is read back under the
        // meetup key.
        JsonObject event = ServiceManager.fenrozaServices.getSingleMeetup(next.getStringExtra("meetupId")).execute().body()
                .getAsJsonObject().getAsJsonObject("meetup");
        assertEquals("Book fair", event.get("title").getAsString());
        assertEquals("Town hall", event.get("address").getAsString());
    }

    @Test
    public void endBeforeStartIsRefused() throws Exception {
        SignedIn.as("9150000002");
        CreateEventActivity activity = fill("09:00:00");
        assertEquals("End date cannot be before start date", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
