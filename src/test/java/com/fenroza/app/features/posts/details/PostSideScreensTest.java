/*
 * Opens three screens that a post leads to, each with a single extra: news details for a story
 * made through the API, the likers list for a post this user liked, and the suggest-changes form.
 * Each test checks one visible result, or the toast and the finish that follow a send.
 */
package com.fenroza.app.features.posts.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** The screens a post opens: a news story's details, who liked a post, a suggested change. */
@RunWith(AppRunner.class)
public class PostSideScreensTest {

    /**
     * Launches the given screen with one string extra under the given key.
     */
    static Activity launch(Class<? extends Activity> screen, String key, String value) throws Exception {
        return StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value));
    }

    @Test
    public void newsDetailsShowTheStory() throws Exception {
        SignedIn.as("9400000041");
        String id = ServiceManager.fenrozaServices.createNewsStory("Flooded underpass on 5th", "Water knee deep since morning",
                "", "5th street", "", "[]", false).execute().body().getAsJsonObject().get("post_id").getAsString();
        Activity activity = launch(NewsDetailsActivity.class, "argPostId", id);
        assertTrue("headline shown", PostDetailTest.shows(activity.getWindow().getDecorView(), "Flooded underpass on 5th"));
    }

    @Test
    public void likersAreListed() throws Exception {
        SignedIn.as("9400000042");
        String id = PostDetailTest.newPost("Lost keys found at the gate");
        ServiceManager.fenrozaServices.likePost(id).execute();
        // KEY_LIST_TYPE set to KEY_POST_LIKE selects the list of a post's likers.
        Activity activity = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), UsersListActivity.class)
                .putExtra("postId", id).putExtra("KEY_LIST_TYPE", "KEY_POST_LIKE"));
        // The single like made above is expected to show on screen as "(1)".
        assertTrue("like count shown", PostDetailTest.shows(activity.getWindow().getDecorView(), "(1)"));
    }

    @Test
    public void suggestedChangeIsSent() throws Exception {
        SignedIn.as("9400000043");
        Activity activity = launch(SuggestChangesActivity.class, "postText", "Meeting at 5");
        // The send button starts disabled while the feedback box holds no text of the user's.
        assertTrue(!activity.findViewById(R.id.send_feedback_button).isEnabled());
        ((EditText) activity.findViewById(R.id.user_feedback_edit_text)).setText("Meeting at 6, not 5");
        activity.findViewById(R.id.send_feedback_button).performClick();
        StartApp.settle();
        assertEquals("Change has been suggested", ShadowToast.getTextOfLatestToast());
        // A successful send shows the toast and then closes the form.
        assertTrue(activity.isFinishing());
    }
}
