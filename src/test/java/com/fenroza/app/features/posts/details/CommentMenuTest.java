/*
 * Drives a comment's popup menu on PostDetailActivity. A post and one comment are created through
 * the API, and the post is opened with the PostDetailTest helpers. The author then edits the
 * comment and deletes it. After each step the server's comment list is read back, and after the
 * delete the window is also searched for the edited text.
 */
package com.fenroza.app.features.posts.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** A comment's menu on the post's screen: its author edits it, then deletes it. */
@RunWith(AppRunner.class)
public class CommentMenuTest {

    /**
     * Returns the post_comments array from page 1 of the post's comments as the server now holds
     * them.
     */
    static JsonArray comments(String postId) throws Exception {
        return ServiceManager.fenrozaServices.getPostComments(postId, 1).execute().body().getAsJsonObject().getAsJsonArray("post_comments");
    }

    /**
     * Opens the comment's menu and asserts that the requested item is visible, so a hidden edit or
     * delete fails here. It then calls the menu's click listener with that item, as a tap would,
     * and settles. findViewById returns the first comment_menu, which is enough because each post
     * here has one comment.
     */
    static void pick(Activity activity, int item) throws Exception {
        activity.findViewById(R.id.comment_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(menu.getMenu().findItem(item).isVisible());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        StartApp.settle();
    }

    @Test
    public void authorEditsThenDeletesAComment() throws Exception {
        SignedIn.as("9400000021");
        String postId = PostDetailTest.newPost("Bus stop moved to the corner");
        ServiceManager.fenrozaServices.createPostComment(postId, "Which corner?", "", "[]", "", false, "").execute();
        Activity activity = PostDetailTest.open(postId);

        // Edit puts the comment's current text into the reply box, and send then stores the
        // changed text as that comment.
        pick(activity, R.id.edit);
        EditText input = activity.findViewById(R.id.emojicon_edit_text);
        assertEquals("Which corner?", input.getText().toString());
        input.setText("Which corner, north or south?");
        activity.findViewById(R.id.comment_action_send).performClick();
        StartApp.settle();
        assertEquals("Which corner, north or south?", comments(postId).get(0).getAsJsonObject().get("comment").getAsString());

        pick(activity, R.id.delete);
        // Delete first asks for confirmation, and the yes button of the latest dialog is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        StartApp.settle();
        // The post had one comment, so an empty list means that comment itself was removed.
        assertEquals(0, comments(postId).size());
        // The edited text must also be gone from every shown view in the window.
        assertFalse(PostDetailTest.shows(activity.getWindow().getDecorView(), "north or south"));
    }
}
