/*
 * Checks the create-group screen. With an image URL set directly and a title typed in, the
 * header's submit must create the group on the server, open it in the live meetup screen and
 * finish the form. Without a title it must only show an Enter title toast and start nothing.
 */
package com.fenroza.app.features.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.fenroza.app.features.meetups.LiveMeetupActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** Creating a group: the title and image make the header's create button send it, and the group opens. */
@RunWith(AppRunner.class)
public class CreateGroupTest {

    @Test
    public void groupIsCreatedAndOpened() throws Exception {
        SignedIn.as("9110000001");
        CreateGroupActivity activity = (CreateGroupActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CreateGroupActivity.class));
        activity.setGroupImageUrl("http://localhost/group.png"); // as after the image upload
        ((EditText) activity.findViewById(R.id.textview_description)).setText("Sunday runs by the lake");
        ((EditText) activity.findViewById(R.id.edittext_group_title)).setText("Lake runners");
        // The submit text in the header acts as the create button.
        activity.findViewById(R.id.header_submit_text).performClick();
        StartApp.settle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LiveMeetupActivity.class.getName(), next.getComponent().getClassName());
        // The id passed to the meetup screen is used to read the group back, and it must be stored
        // with the typed title and type GROUP.
        JsonObject group = ServiceManager.fenrozaServices.getSingleMeetup(next.getStringExtra("ARG_MEETUP_ID")).execute().body()
                .getAsJsonObject().getAsJsonObject("meetup");
        assertEquals("Lake runners", group.get("title").getAsString());
        assertEquals("GROUP", group.get("type").getAsString());
        // The form must be finishing once the group has opened.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void createWithoutTitleIsRefused() throws Exception {
        SignedIn.as("9110000002");
        CreateGroupActivity activity = (CreateGroupActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CreateGroupActivity.class));
        activity.setGroupImageUrl("http://localhost/group.png");
        // Only the image is set here, and an image alone is not enough to submit.
        activity.findViewById(R.id.header_submit_text).performClick();
        StartApp.settle();

        assertEquals("Enter title", ShadowToast.getTextOfLatestToast());
        // On refusal no activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
