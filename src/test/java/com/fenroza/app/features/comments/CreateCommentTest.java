/*
 * Opens CreateCommentActivity with different extras and checks how it ends after a send. It
 * finishes once a comment reaches the post, and stays open with its send button shown when sending
 * fails. composer launches the screen with text already typed; send and sendWithoutNetwork tap the
 * button and settle, the latter with the backend cut off. assertCanSendAgain is the shared check
 * for every failing case. The failures covered are no network, an id the server refuses, and a
 * post deleted after the screen opened.
 */
package com.fenroza.app.features.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

import static com.fenroza.app.features.posts.details.PostDetailTest.newPost;

/** The comment screen: a written comment reaches the post; an empty one can't be sent; one that fails can be sent again. */
@RunWith(AppRunner.class)
public class CreateCommentTest {

    @Test
    public void commentIsSentToThePost() throws Exception {
        SignedIn.as("9400000011");
        String postId = newPost("Park benches repainted");
        Activity activity = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CreateCommentActivity.class)
                .putExtra("referenceId", postId));
        // Checked before typing: with an empty box the button starts out disabled.
        assertFalse("empty comment can't be sent", activity.findViewById(R.id.activity_post_create_comment_button).isEnabled());
        ((EditText) activity.findViewById(R.id.activity_post_create_comment_edit_text)).setText("Looks great");
        activity.findViewById(R.id.activity_post_create_comment_button).performClick();
        StartApp.settle();
        assertTrue(activity.isFinishing());
        JsonArray comments = ServiceManager.fenrozaServices.getPostComments(postId, 1).execute().body()
                .getAsJsonObject().getAsJsonArray("post_comments");
        // The new comment is the only one on a freshly made post, so it sits at index 0.
        assertEquals("Looks great", comments.get(0).getAsJsonObject().get("comment").getAsString());
    }

    private static Activity composer(Intent intent) throws Exception {
        // setClass keeps the caller's extras and only sets the target, so each test decides what
        // kind of comment it is by its extras alone.
        Activity activity = StartApp.launch(intent.setClass(RuntimeEnvironment.getApplication(), CreateCommentActivity.class));
        ((EditText) activity.findViewById(R.id.activity_post_create_comment_edit_text)).setText("See you there");
        return activity;
    }

    /** Taps send while the backend can't be reached. */
    private static void sendWithoutNetwork(Activity activity) throws Exception {
        // The click and the settle both run inside withoutBackend, so the request starts and fails
        // while the backend is unreachable.
        StartApp.withoutBackend(() -> {
            activity.findViewById(R.id.activity_post_create_comment_button).performClick();
            StartApp.settle();
        });
    }

    private static void send(Activity activity) throws Exception {
        activity.findViewById(R.id.activity_post_create_comment_button).performClick();
        StartApp.settle();
    }

    private static void assertCanSendAgain(Activity activity) {
        assertFalse(activity.isFinishing());
        // The button must be visible again after the failed send, so the user can tap it a second
        // time.
        assertTrue("send button back", activity.findViewById(R.id.activity_post_create_comment_button).isShown());
    }

    @Test
    public void eventCommentThatFailsToSendCanBeSentAgain() throws Exception {
        SignedIn.as("9400000012");
        // The same commentType and referenceId pattern as the test below, where only the id
        // changes, from 1 to an unknown one.
        Activity activity = composer(new Intent().putExtra("commentType", 22).putExtra("referenceId", "1"));
        sendWithoutNetwork(activity);
        assertCanSendAgain(activity);
    }

    @Test
    public void eventCommentRefusedByTheServerKeepsTheScreen() throws Exception {
        SignedIn.as("9400000013");
        Activity activity = composer(new Intent().putExtra("commentType", 22).putExtra("referenceId", "999999")); // no such event
        send(activity);
        assertCanSendAgain(activity);
    }

    @Test
    public void postCommentAndEditThatFailToSendCanBeSentAgain() throws Exception {
        SignedIn.as("9400000014");
        String postId = newPost("Gym closed for repairs");
        Activity create = composer(new Intent().putExtra("referenceId", postId));
        sendWithoutNetwork(create);
        assertCanSendAgain(create);
        // Adding commentId and commentText opens the same screen to edit a comment instead of
        // creating one; the send fails without reaching the server.
        Activity edit = composer(new Intent().putExtra("referenceId", postId).putExtra("commentId", "1").putExtra("commentText", "Noted"));
        sendWithoutNetwork(edit);
        assertCanSendAgain(edit);
    }

    @Test
    public void commentOnAPostDeletedMeanwhileKeepsTheScreen() throws Exception {
        SignedIn.as("9400000015");
        String postId = newPost("Swimming pool cleaning on Friday");
        Activity activity = composer(new Intent().putExtra("referenceId", postId));
        // The post is deleted after the screen opened, so the screen still holds its id when the
        // server refuses the comment.
        ServiceManager.fenrozaServices.deletePost(postId).execute();
        send(activity);
        assertCanSendAgain(activity);
    }
}
