/*
 * Follows one follow notification along two paths. A second user follows the first through the
 * service API. Back as the first user, the notification list screen must show the follow text,
 * which the test finds with the shows helper from TabScreenTest. The test then takes that
 * notification's stored text from the cache service and delivers it as a data message to
 * MyFirebaseMessagingService. Finally it checks the posted system notification's text and that its
 * content intent opens the follower's profile.
 */
package com.fenroza.app.features.notifications;

import static com.fenroza.app.features.tabscreen.TabScreenTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.util.SessionPrefs;

import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.app.service.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** Notifications: a follow reaches the followed user's list, and a push about it shows a system notification. */
@RunWith(AppRunner.class)
public class NotificationListTest {

    @Test
    public void followShowsInTheListAndAsAPush() throws Exception {
        SignedIn.as("9420000031");
        // The id is read right after signing in because SessionPrefs holds the current session's
        // id, and the next SignedIn.as replaces it.
        String me = SessionPrefs.getUserId();
        SignedIn.as("9420000032");
        // The follower's name is set before the follow, and the follows-you text asserted below
        // expects that name in it.
        ServiceManager.fenrozaServices.updateUserName("Kiran", "Das").execute();
        String kiran = SessionPrefs.getUserId();
        // This call runs as the second user, so the first user is the one being followed.
        ServiceManager.fenrozaServices.followUser(me).execute();
        SignedIn.as("9420000031");

        NotificationListActivity list = (NotificationListActivity) StartApp.launch(
                new Intent(RuntimeEnvironment.getApplication(), NotificationListActivity.class));
        assertTrue(shows(list, "Kiran follows you"));

        // The push that tells of the same notification opens the follower's profile.
        JsonObject stored = ServiceManager.cacheServices.getNotificationsFromNetwork(1).blockingFirst().body().getAsJsonObject()
                .getAsJsonArray("notifications").get(0).getAsJsonObject();
        // setupService creates the service, so that onMessageReceived can be called directly with
        // a message built in the test.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The title differs from the follow text, so the EXTRA_TEXT check below shows the body
        // becomes the notification text. intent_arg carries a JSON object holding the follower's
        // id.
        service.onMessageReceived(new RemoteMessage.Builder("community").addData("type", "PUSH")
                .addData("title", "Milo").addData("body", stored.get("text").getAsString())
                .addData("intent_activity", "UserProfile")
                .addData("intent_arg", "{\"user_id\":\"" + kiran + "\",\"from_user_profile_picture\":\"\"}").build());
        StartApp.settle();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) relies on this being the only notification posted in the test.
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Kiran follows you", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The saved intent inside the PendingIntent is what tapping the notification would start.
        // Its argUserID must equal the user_id given in intent_arg.
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(UserProfileActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(kiran, opens.getStringExtra("argUserID"));
    }
}
