/*
 * Checks ListUserViewingPostActivity. A first user sets a name and marks itself online, and a
 * second user then opens the list with the first user's id as the room id and type 11. The title,
 * the count of "1" and the shown name confirm that the online member is listed.
 */
package com.fenroza.app.features.posts.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** Who is viewing a post: the room's members who are online are listed and counted. */
@RunWith(AppRunner.class)
public class ListUserViewingPostTest {

    @Test
    public void onlineViewersAreListed() throws Exception {
        // The first user's id is kept because it is passed as KEY_ARG_ROOM_ID below.
        String viewer = SignedIn.as("9450000021").getAsJsonObject().get("user_id").getAsString();
        ServiceManager.fenrozaServices.updateUserName("Meena", "Iyer").execute();
        ServiceManager.fenrozaServices.setOnline().execute();
        // Switching users means the listed viewer is someone other than the user looking at the
        // list.
        SignedIn.as("9450000022");
        Activity activity = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), ListUserViewingPostActivity.class)
                .putExtra("KEY_ARG_ROOM_ID", viewer).putExtra("KEY_ARG_TYPE", (byte) 11));
        assertEquals("People currently viewing this post", ((TextView) activity.findViewById(R.id.activity_post_following_title)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.activity_post_following_count)).getText().toString());
        assertTrue("viewer shown", PostDetailTest.shows(activity.getWindow().getDecorView(), "Meena"));
    }
}
