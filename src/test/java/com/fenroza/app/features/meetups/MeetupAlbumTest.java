/*
 * Sends a captioned photo in a meetup's live room and checks the album. A meetup is created, its
 * live room is opened, and a file is handed to the room as a picked-image result. The caption
 * screen the room starts is built by hand with the room as its caller, given a caption, and its
 * result is passed back to the room. The test then polls the room's messages until the caption
 * appears, and opens the album screen to check that it counts one photo.
 */
package com.fenroza.app.features.meetups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import app.util.SessionPrefs;

import com.fenroza.app.network.ChatServiceManager;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** The meetup album: a photo picked in the live room gets a caption, goes to the album and the room, and the album shows it. */
@RunWith(AppRunner.class)
public class MeetupAlbumTest {

    @Test
    public void captionedPhotoReachesAlbumAndRoom() throws Exception {
        SignedIn.as("9410000051");
        String id = ServiceManager.fenrozaServices.createMeetup("Picnic", "Hill top", "1", "LOOKING_TO_MEET", "",
                "", "", new ArrayList<>(), "2030-01-01 10:00:00", "", "ALL", 10, "Hill", 60, false)
                .execute().body().getAsJsonObject().get("meetup_id").getAsString();
        LiveMeetupActivity room = (LiveMeetupActivity) StartApp.launch(
                new Intent(RuntimeEnvironment.getApplication(), LiveMeetupActivity.class).putExtra("ARG_MEETUP_ID", id));
        // The decoded bytes are written to the app's cache directory so the room can be handed a
        // file Uri.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "view.png");
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        // as the image picker hands back the chosen photo
        room.onActivityResult(553, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        ShadowActivity.IntentForResult toCaption = shadowOf(room).getNextStartedActivityForResult();
        ActivityController<AddCaptionActivity> started = Robolectric.buildActivity(AddCaptionActivity.class, toCaption.intent);
        // The calling activity is set on the shadow before setup runs the caption screen's
        // lifecycle; the result code and intent are read from the shadow after send.
        shadowOf(started.get()).setCallingActivity(new ComponentName(room, LiveMeetupActivity.class));
        AddCaptionActivity caption = started.setup().get();
        caption.messageEdit.setText("View from the top");
        caption.sendButton.performClick();
        // The caption's result is handed back by hand, with the request code the room used when it
        // started the caption screen.
        room.onActivityResult(toCaption.requestCode, shadowOf(caption).getResultCode(), shadowOf(caption).getResultIntent());
        // The upload and the socket's connection may take a while on a busy machine.
        String messages;
        // Polls at most six times. tries is only incremented while the caption is missing, so the
        // loop stops as soon as the caption appears or after the sixth read.
        int tries = 0;
        do {
            StartApp.settle();
            messages = ChatServiceManager.cacheServices.getMeetupMessagesFromNetwork(SessionPrefs.getUserId(), room.roomId, 1)
                    .blockingFirst().body().toString();
        } while (!messages.contains("\"View from the top\"") && ++tries < 6);
        // Both the caption and an image_url must be in the body, which shows the photo went up
        // together with the caption.
        assertTrue(messages, messages.contains("\"View from the top\"") && messages.contains("image_url"));
        MeetupAlbumViewActivity album = (MeetupAlbumViewActivity) StartApp.launch(
                new Intent(RuntimeEnvironment.getApplication(), MeetupAlbumViewActivity.class).putExtra("KEY_MEETUP_ID", id));
        // The count text reads 1 photos for a single photo, matching the one entry in the album's
        // photos list.
        assertEquals("1 photos", ((TextView) album.findViewById(R.id.photo_count)).getText().toString());
        assertEquals(1, album.photos.size());
    }
}
