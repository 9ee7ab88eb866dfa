/*
 * Checks in through the service API, opens the place screen for that place id, posts a message
 * from its input, and then checks out through the confirmation dialog. Server reads after each
 * step confirm that the message joined the place's conversation and that nobody is left checked
 * in.
 */
package com.fenroza.app.features.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.popup.YesNoDialog;

import com.fenroza.app.network.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** A checked-in place: the user's message joins the place's conversation, and checking out leaves the place. */
@RunWith(AppRunner.class)
public class BusinessPlaceTest {

    @Test
    public void talkAtThePlaceThenCheckOut() throws Exception {
        SignedIn.as("9410000131");
        // The check-in happens before launch, so the screen opens for a place the user is already
        // at, and its name must match the one given here.
        ServiceManager.fenrozaServices.checkIn("corner-cafe", "Corner Cafe", "").execute();
        BusinessPlaceActivity activity = (BusinessPlaceActivity) StartApp.launch(
                new Intent(RuntimeEnvironment.getApplication(), BusinessPlaceActivity.class).putExtra("argPlaceId", "corner-cafe"));
        assertEquals("Corner Cafe", activity.placeNameView.getText().toString());
        activity.messageEditText.setText("Great coffee today");
        activity.sendButton.performClick();
        StartApp.settle();
        // Read from the server's first page of the place's conversations, so the check is on what
        // was stored.
        assertTrue(ServiceManager.fenrozaServices.getPlaceConversations("corner-cafe", 1).execute().body().toString()
                .contains("Great coffee today"));

        activity.checkoutAction.performClick();
        ((YesNoDialog) ShadowDialog.getLatestDialog()).yesButton.performClick();
        StartApp.settle();
        assertTrue(activity.isFinishing());
        // Zero users means this user's check-in is gone, given that nobody else is checked in at
        // this place id.
        assertEquals(0, ServiceManager.fenrozaServices.getCheckedInPeople("corner-cafe", 1).execute().body()
                .getAsJsonObject().getAsJsonArray("users").size());
    }
}
