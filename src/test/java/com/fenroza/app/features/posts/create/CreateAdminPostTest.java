/*
 * Checks the admin post form under Robolectric. Before signing in, a phone is named in the
 * backend.admins system property and the cached UserSession.searchResults is cleared, and only
 * then is CreateAdminPostActivity launched. One test submits a title and text and reads the post
 * back with getUserPosts. One shares a PNG through ACTION_SEND and waits for an uploaded URL. One
 * opens an existing post by id and checks that its mention survives loading.
 */
package com.fenroza.app.features.posts.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;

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
        // The user_id from sign-in is kept to look up this user's posts after submitting.
        String userId = SignedIn.as("9400000051").getAsJsonObject().get("user_id").getAsString();
        Activity activity = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CreateAdminPostActivity.class));
        ((EditText) activity.findViewById(R.id.edit_post_title)).setText("Water tank cleaning");
        ((EditText) activity.findViewById(R.id.activity_create_post_edit_text)).setText("No water on Sunday 9 to 12");
        activity.findViewById(R.id.header_submit_button).performClick();
        StartApp.settle();
        assertEquals("Posted successfully!", ShadowToast.getTextOfLatestToast());
        // The first entry of "posts" is read; this phone creates no other post, so that entry is
        // the one just submitted.
        JsonObject post = ServiceManager.fenrozaServices.getUserPosts(userId, 1).execute().body().getAsJsonObject()
                .getAsJsonArray("posts").get(0).getAsJsonObject();
        assertEquals("Water tank cleaning", post.get("title").getAsString());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), next.getComponent().getClassName());
        // A queued PostDetailActivity intent plus a finishing form mean the form closed and handed
        // over to the new post.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void photoSharedFromAnotherAppIsUploaded() throws Exception {
        // Appending keeps admins added earlier in the same JVM. When the property is unset, the
        // empty default gives a leading comma before the phone.
        System.setProperty("backend.admins", System.getProperty("backend.admins", "") + ",9400000052");
        app.data.UserSession.searchResults = null;
        SignedIn.as("9400000052");
        Uri shared = Uri.parse("content://com.example.gallery/photos/41"); // as a gallery app shares it
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8x8 ARGB bitmap compressed to PNG supplies real image bytes behind the shared URI.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The supplier builds a new stream over the same bytes on each call, so the URI can be
        // opened more than once.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(shared, () -> new ByteArrayInputStream(png.toByteArray()));
        CreateAdminPostActivity activity = (CreateAdminPostActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CreateAdminPostActivity.class)
                .setAction(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, shared));
        StartApp.settle();
        // postImageUrl must become an http URL, which shows the image was uploaded rather than
        // kept as the content URI.
        assertTrue(activity.postImageUrl.startsWith("http"));
    }

    @Test
    public void editedAdminPostKeepsItsMention() throws Exception {
        System.setProperty("backend.admins", System.getProperty("backend.admins", "") + ",9400000053");
        app.data.UserSession.searchResults = null;
        SignedIn.as("9400000053");
        // The post is created directly with one mention, Ann with a profile path, in the mention
        // JSON. The remaining arguments are the empty strings, empty collections, "-1" lists and
        // false flags that the service call takes.
        String postId = ServiceManager.fenrozaServices.createPostReco("Water tank", "Ann cleans the tank on Sunday", "[{\"name\":\"Ann\",\"url\":\"/profile/ann/\"}]", "", "", "", "", "", "",
                Collections.emptyList(), "", "", "0", "0", Collections.singletonList("-1"), Collections.singletonList("-1"), Collections.emptyMap(),
                Collections.emptyList(), "", false, "", "", "false", "", false, "", false).execute().body().getAsJsonObject().get("post_id").getAsString();
        CreateAdminPostActivity activity = (CreateAdminPostActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CreateAdminPostActivity.class)
                .putExtra("argPostId", postId));
        StartApp.settle();
        // Opening the post by argPostId must rebuild the mention in the editor, not only its text.
        assertEquals("Ann", activity.postEditText.getMentions().get(0).name);
    }
}
