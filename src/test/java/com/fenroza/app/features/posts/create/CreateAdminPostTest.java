package com.fenroza.app.features.posts.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.fenroza.app.features.posts.details.PostDetailActivity;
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

/** An admin's post: title and text go to the server and the new post opens. */
@RunWith(AppRunner.class)
public class CreateAdminPostTest {

    @Test
    public void adminPostIsCreatedAndOpened() throws Exception {
        System.setProperty("backend.admins", "9400000051");
        // As in a fresh process: the topics the screen caches for the session come from this admin.
        app.data.UserSession.searchResults = null;
        String userId = SignedIn.as("9400000051").getAsJsonObject().get("user_id").getAsString();
        Activity activity = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CreateAdminPostActivity.class));
        ((EditText) activity.findViewById(R.id.edit_post_title)).setText("Water tank cleaning");
        ((EditText) activity.findViewById(R.id.activity_create_post_edit_text)).setText("No water on Sunday 9 to 12");
        activity.findViewById(R.id.header_submit_button).performClick();
        StartApp.settle();
        assertEquals("Posted successfully!", ShadowToast.getTextOfLatestToast());
        JsonObject post = ServiceManager.fenrozaServices.getUserPosts(userId, 1).execute().body().getAsJsonObject()
                .getAsJsonArray("posts").get(0).getAsJsonObject();
        assertEquals("Water tank cleaning", post.get("title").getAsString());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
