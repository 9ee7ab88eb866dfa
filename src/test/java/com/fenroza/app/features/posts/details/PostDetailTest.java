/*
 * Checks that PostDetailActivity shows a post with its comments, and that liking and commenting
 * from the screen are stored on the server. Posts and comments are created through the API before
 * the screen opens, and each effect is confirmed by reading the post or its comments back. Its
 * static helpers newPost, open and shows are also used by CommentMenuTest, ListUserViewingPostTest
 * and PostSideScreensTest, so changing them affects those tests too.
 */
package com.fenroza.app.features.posts.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonObject;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** A post's details: the post with its comments; commenting and liking reach the server. */
@RunWith(AppRunner.class)
public class PostDetailTest {

    /**
     * Creates a post as the signed-in user with only its text set, both coordinates "0" and empty
     * lists, and returns the post_id from the reply.
     */
    public static String newPost(String text) throws Exception {
        return ServiceManager.fenrozaServices.createPost("", "", "", text, "", "", "", "0", "0",
                Collections.emptyList(), Collections.emptyList()).execute().body().getAsJsonObject().get("post_id").getAsString();
    }

    /**
     * Launches the detail screen on one post, whose id is passed under argPostId.
     */
    public static Activity open(String postId) throws Exception {
        return StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("argPostId", postId));
    }

    /**
     * Searches the view tree depth first for a shown TextView whose text contains the given
     * string, returning at the first match. isShown also requires every ancestor to be visible, so
     * hidden rows do not count. Because String.contains("") is true, an empty string matches any
     * shown TextView.
     */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void showsThePostAndItsComments() throws Exception {
        SignedIn.as("9100000011");
        String postId = newPost("Water supply cut on Monday");
        ServiceManager.fenrozaServices.createPostComment(postId, "Which streets?", "", "[]", "", false, "").execute();
        Activity activity = open(postId);
        View root = activity.getWindow().getDecorView();
        assertTrue("post text shown", shows(root, "Water supply cut on Monday"));
        assertTrue("comment shown", shows(root, "Which streets?"));
    }

    @Test
    public void commentAndLikeReachTheServer() throws Exception {
        SignedIn.as("9100000012");
        String postId = newPost("Library opens late today");
        Activity activity = open(postId);
        // One tap on the like view must make the server report the post as liked by this user,
        // with one like.
        activity.findViewById(R.id.like_click_view).performClick();
        StartApp.settle();
        JsonObject post = ServiceManager.fenrozaServices.getSinglePost(postId).execute().body().getAsJsonObject();
        assertTrue(post.get("liked_by_user").getAsBoolean());
        assertEquals(1, post.get("num_likes").getAsInt());

        ((EditText) activity.findViewById(R.id.emojicon_edit_text)).setText("Thanks for the notice");
        activity.findViewById(R.id.comment_action_send).performClick();
        StartApp.settle();
        // The sent comment must appear on screen at once and also be the first stored comment.
        assertTrue("new comment shown", shows(activity.getWindow().getDecorView(), "Thanks for the notice"));
        JsonObject comments = ServiceManager.fenrozaServices.getPostComments(postId, 1).execute().body().getAsJsonObject();
        assertEquals("Thanks for the notice", comments.getAsJsonArray("post_comments").get(0).getAsJsonObject().get("comment").getAsString());

    }
}
