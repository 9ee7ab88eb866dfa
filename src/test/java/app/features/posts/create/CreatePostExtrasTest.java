package app.features.posts.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import app.features.posts.create.listeners.MediaPermissions;
import app.util.SessionPrefs;

import com.fenroza.app.custom.mention.MentionEditText;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.posts.create.CreatePostActivity;
import com.fenroza.app.features.posts.create.PostMediaViewerWidget;
import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.features.tabscreen.TabScreenTest;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** A post's extras: a mentioned member, a link preview, a video or a document. */
@RunWith(AppRunner.class)
public class CreatePostExtrasTest {

    static Activity open() throws Exception {
        SessionPrefs.editor.putBoolean("is_onboarded", true).commit();
        return StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CreatePostActivity.class));
    }

    static JsonObject submit(Activity activity, String userId) throws Exception {
        ((LinearLayout) activity.findViewById(R.id.ll_MyInterestLayout)).getChildAt(0).performClick();
        activity.findViewById(R.id.tv_CreatePostSubmit).performClick();
        StartApp.settle();
        return ServiceManager.fenrozaServices.getUserPosts(userId, 1).execute().body().getAsJsonObject()
                .getAsJsonArray("posts").get(0).getAsJsonObject();
    }

    @Test
    public void pickedMemberIsMentionedInThePost() throws Exception {
        SignedIn.as("9450000001");
        ServiceManager.fenrozaServices.updateUserName("Asha", "Rao").execute();
        String userId = SignedIn.as("9450000002").getAsJsonObject().get("user_id").getAsString();
        Activity activity = open();
        MentionEditText text = activity.findViewById(R.id.tv_PostDescription);
        for (char c : "Thanks @".toCharArray()) { // typed key by key
            text.append(String.valueOf(c));
        }
        StartApp.settle();
        assertTrue("members listed", text.popupWindow.isShowing() && text.adapter.getCount() > 0);
        User member = (User) text.adapter.getItem(0);
        assertEquals("Asha", member.firstName);
        text.popupWindow.performItemClick(0);
        text.append("for the help");
        JsonObject post = submit(activity, userId);
        assertTrue(post.get("text").getAsString().contains(">" + member.firstName + "</a>"));
        assertEquals(member.firstName, post.getAsJsonArray("user_mentions").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void linkInTheTextIsPreviewedAndSent() throws Exception {
        String userId = SignedIn.as("9450000003").getAsJsonObject().get("user_id").getAsString();
        Activity activity = open();
        ((MentionEditText) activity.findViewById(R.id.tv_PostDescription)).setText("Road works https://example.org/roads.jpg");
        StartApp.settle();
        assertTrue("preview shown", ((PostMediaViewerWidget) activity.findViewById(R.id.pmvw_PostMediaViewer)).hasLinkPreview());
        JsonObject post = submit(activity, userId);
        assertEquals("https://example.org/roads.jpg", post.get("preview_link").getAsString());
        assertEquals("https://example.org/roads.jpg", post.get("preview_image").getAsString());
    }

    @Test
    public void pickedDocumentIsPostedAndShownInTheFeed() throws Exception {
        String userId = SignedIn.as("9450000004").getAsJsonObject().get("user_id").getAsString();
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "timetable.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 exam timetable".getBytes());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MediaPermissions.INSTANCE.getPermissions());
        Activity activity = open();
        View pick = activity.findViewById(R.id.document_upload_button);
        assertTrue(pick.isShown() && pick.getWidth() > 0);
        pick.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(pdf)));
        ((MentionEditText) activity.findViewById(R.id.tv_PostDescription)).setText("Exam timetable");
        JsonObject post = submit(activity, userId);
        assertEquals("Exam timetable", post.get("text").getAsString());
        JsonObject doc = post.getAsJsonArray("media").get(0).getAsJsonObject();
        assertEquals("DOCUMENT", doc.get("type").getAsString());
        assertEquals("timetable.pdf", doc.get("name").getAsString());

        Activity home = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), TabScreenActivity.class));
        home.findViewById(R.id.tab_interract).performClick();
        StartApp.settle();
        assertTrue("document post in the feed", TabScreenTest.shows(home, "timetable.pdf"));
    }
}
