/*
 * Creates meetups through CreateMeetupActivity. submit signs in, stores the is_apartment flag in
 * the session preferences, and starts the screen with the first activity from the server as the
 * home screen would. It then types a description and location and taps post. The tests check the
 * started details screen and the stored meetup, and the toast for a short location when
 * is_apartment is true. They also check that a post with no picked activity starts nothing, that a
 * refused photo upload does not block posting, and that a time saved in the date dialog reaches
 * the activity's selected date and time.
 */
package com.fenroza.app.features.meetups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.meetups.callbacks.CreateMeetupImageCallback;
import app.meetups.callbacks.SetMeetupDateDialog;
import app.model.PostActivity;
import app.util.SessionPrefs;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** Creating a meetup: the activity picked on the home screen and the typed details are sent and the meetup opens; in an apartment community a too short location is refused. */
@RunWith(AppRunner.class)
public class CreateMeetupTest {
    /**
     * Holds the activity sent by the last submit, or the one set by the upload test, so stored
     * activity_id values can be compared against its id.
     */
    private PostActivity picked;

    private CreateMeetupActivity submit(String phone, String location, boolean apartment) throws Exception {
        SignedIn.as(phone);
        // commit writes the flag synchronously, so the screen launched below reads the value just
        // set.
        SessionPrefs.prefs.edit().putBoolean("is_apartment", apartment).commit();
        picked = ServiceManager.fenrozaServices.getActivitiesSerialise().execute().body().getData().get(0);
        // as the home screen's activity picker starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateMeetupActivity.class)
                .putExtra("ARG_SELECTED_ACTIVITY", picked).putExtra("ARG_FOR_CREATE_MEETUP", true);
        CreateMeetupActivity activity = (CreateMeetupActivity) StartApp.launch(intent);
        activity.descriptionEditText.setText("Doubles by the lake at six");
        // The typed location decides the apartment case: A1 is refused when is_apartment is true,
        // while Lake gate passes when it is false.
        activity.locationEditText.setText(location);
        activity.findViewById(R.id.activity_create_post_button).performClick();
        StartApp.settle();
        return activity;
    }

    @Test
    public void meetupIsCreatedAndOpened() throws Exception {
        CreateMeetupActivity activity = submit("9410000001", "Lake gate", false);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeetupDetailsActivity.class.getName(), next.getComponent().getClassName());
        JsonObject meetup = ServiceManager.fenrozaServices.getSingleMeetup(next.getStringExtra("meetupId")).execute().body()
                .getAsJsonObject().getAsJsonObject("meetup");
        assertEquals("Doubles by the lake at six", meetup.get("text").getAsString());
        // activity_id is compared as a string, so the picked id is turned into its string form.
        assertEquals(String.valueOf(picked.getId()), meetup.get("activity_id").getAsString());
        assertEquals("Lake gate", meetup.get("address").getAsString());
    }

    @Test
    public void shortLocationIsRefusedInAnApartment() throws Exception {
        CreateMeetupActivity activity = submit("9410000002", "A1", true);

        assertEquals("Please add a location for the meetup…", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void postWithoutAPickedActivityDoesNotCrash() throws Exception {
        SignedIn.as("9410000003");
        // as an announcement's create-meetup button starts it, with no activity picked yet
        CreateMeetupActivity activity = (CreateMeetupActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CreateMeetupActivity.class));
        activity.descriptionEditText.setText("Doubles by the lake at six");
        // No location is typed and no activity extra was passed; the test only requires that
        // tapping post starts nothing and does not throw.
        activity.findViewById(R.id.activity_create_post_button).performClick();
        StartApp.settle();

        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void refusedPhotoUploadStillLetsTheMeetupBePosted() throws Exception {
        SignedIn.as("9410000004");
        picked = ServiceManager.fenrozaServices.getActivitiesSerialise().execute().body().getData().get(0);
        CreateMeetupActivity activity = (CreateMeetupActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CreateMeetupActivity.class)
                .putExtra("ARG_SELECTED_ACTIVITY", picked).putExtra("ARG_FOR_CREATE_MEETUP", true));
        // as the photo upload starts it; the server refuses an upload without an image
        activity.isUploadingImage = true;
        // A null image part is sent so the server's refusal reaches CreateMeetupImageCallback.
        // isUploadingImage was set first, as a real upload would set it. Posting must still go
        // through after this failed callback.
        ServiceManager.fenrozaServices.uploadImageString(ServiceManager.createTextBody("POST"), ServiceManager.createTextBody(""),
                ServiceManager.createTextBody("image"), null).enqueue(new CreateMeetupImageCallback(activity));
        StartApp.settle();
        activity.descriptionEditText.setText("Doubles by the lake at six");
        activity.locationEditText.setText("Lake gate");
        activity.findViewById(R.id.activity_create_post_button).performClick();
        StartApp.settle();

        assertEquals(MeetupDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void timePickedInTheDateDialogIsSaved() throws Exception {
        SignedIn.as("9410000005");
        CreateMeetupActivity activity = (CreateMeetupActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CreateMeetupActivity.class));
        SetMeetupDateDialog dialog = activity.activityListener;
        // The new hour and minute are shifted from the dialog's current values and wrapped. For
        // example, hour 22 becomes (22 + 3) % 24 = 1 and minute 55 becomes (55 + 7) % 60 = 2, so
        // both always differ from the starting values.
        int hour = (dialog.selectedHour + 3) % 24;
        int minute = (dialog.selectedMinute + 7) % 60;
        // The set-time button is clicked before the picker's hour and minute are changed, and save
        // is clicked after, in the order a user would.
        dialog.findViewById(R.id.btnSetTime).performClick();
        dialog.timePicker.setHour(hour);
        dialog.timePicker.setMinute(minute);
        dialog.findViewById(R.id.btnSave).performClick();

        assertEquals(hour, activity.selectedDateTime.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, activity.selectedDateTime.get(Calendar.MINUTE));
    }
}
