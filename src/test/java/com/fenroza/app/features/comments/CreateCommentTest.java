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

/** The comment screen: a written comment reaches the post; an empty one can't be sent. */
@RunWith(AppRunner.class)
public class CreateCommentTest {

    @Test
    public void commentIsSentToThePost() throws Exception {
        SignedIn.as("9400000011");
        String postId = newPost("Park benches repainted");
        Activity activity = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CreateCommentActivity.class)
                .putExtra("referenceId", postId));
        assertFalse("empty comment can't be sent", activity.findViewById(R.id.activity_post_create_comment_button).isEnabled());
        ((EditText) activity.findViewById(R.id.activity_post_create_comment_edit_text)).setText("Looks great");
        activity.findViewById(R.id.activity_post_create_comment_button).performClick();
        StartApp.settle();
        assertTrue(activity.isFinishing());
        JsonArray comments = ServiceManager.fenrozaServices.getPostComments(postId, 1).execute().body()
                .getAsJsonObject().getAsJsonArray("post_comments");
        assertEquals("Looks great", comments.get(0).getAsJsonObject().get("comment").getAsString());
    }
}
