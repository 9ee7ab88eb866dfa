/*
 * Exercises the complaint screens against the backend: my complaints list, the create and edit
 * screen, the detail screen with its notes, and a status set by an admin on the post detail card.
 * file creates a complaint straight through the service API and returns its post id, which most
 * tests use to open a screen on an existing complaint. Tests that open the create screen first
 * copy the filtered users list into UserSession.notifications. shows is given the window's decor
 * view and a text, and the assertions rely on it finding that text on screen. Complaint texts
 * differ between tests, so a search for one complaint's text does not match another's.
 */
package com.fenroza.app.features.complaints.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.comments.ui.CommentActionHandler;
import app.data.UserSession;
import app.features.posts.create.listeners.PermissionConstants;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.app.features.posts.create.CreateComplaintsActivity;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.features.posts.details.detailscard.ComplaintsDetailsCardView;
import com.fenroza.moschool.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

import static com.fenroza.app.features.posts.details.PostDetailTest.shows;

/** Complaints: my list shows what I filed; a complaint's screen shows it with its status and notes. */
@RunWith(AppRunner.class)
public class ComplaintsTest {

    /**
     * Files a complaint with its text and "Home", leaving the rest blank or empty, and returns the
     * server's post_id; the text is what the screens are later searched for.
     */
    static String file(String text) throws Exception {
        return ServiceManager.fenrozaServices.createThmComplaint("", text, "Home", "[]", "").execute().body()
                .getAsJsonObject().get("post_id").getAsString();
    }

    @Test
    public void myComplaintsListsTheOneFiled() throws Exception {
        SignedIn.as("9400000001");
        file("Broken street lamp near the park");
        Activity activity = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), MyComplaintsActivity.class));
        assertTrue("complaint listed", shows(activity.getWindow().getDecorView(), "Broken street lamp near the park"));
        // The empty-state card must be hidden once a complaint exists.
        assertTrue(!activity.findViewById(R.id.empty_card).isShown());
    }

    @Test
    public void complaintFiledFromMyListIsListed() throws Exception {
        SignedIn.as("9400000003");
        // The home screen loads the post categories before any create screen opens.
        UserSession.notifications = ServiceManager.fenrozaServices.getUsersFilteredByUserInfo().execute().body().getData();
        Activity list = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), MyComplaintsActivity.class));
        list.findViewById(R.id.fab_create_complaint).performClick();
        // The fab's intent is taken from the shadow and launched by hand, so its result can later
        // be handed back to the list under the same intent.
        Intent createIntent = shadowOf(list).getNextStartedActivity();
        Activity create = StartApp.launch(createIntent);
        create.findViewById(R.id.header_submit_button).performClick(); // nothing written: not sent
        StartApp.settle();
        // With no text the submit is refused and the screen stays open.
        assertTrue(!create.isFinishing());
        ((EditText) create.findViewById(R.id.activity_create_post_edit_text)).setText("Water leaking from the main pipe");
        create.findViewById(R.id.header_submit_button).performClick();
        StartApp.settle();
        assertTrue(create.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        // Robolectric does not deliver results by itself, so the create screen's OK is passed to
        // the list here; the list must then show the new complaint.
        shadowOf(list).receiveResult(createIntent, Activity.RESULT_OK, null);
        StartApp.settle();
        assertTrue("new complaint listed", shows(list.getWindow().getDecorView(), "Water leaking from the main pipe"));
    }

    @Test
    public void complaintWithAPhotoCarriesIt() throws Exception {
        String userId = SignedIn.as("9400000004").getAsJsonObject().get("user_id").getAsString();
        UserSession.notifications = ServiceManager.fenrozaServices.getUsersFilteredByUserInfo().execute().body().getData();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pothole.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 bitmap saved as PNG gives the picker result a real image file to read.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Every permission in PermissionConstants.permissions is granted, so the upload click
        // starts the picker whose intent is read next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.permissions);
        Activity create = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CreateComplaintsActivity.class)
                .putExtra("argPeopleToMeetId", ""));
        create.findViewById(R.id.image_upload_button).performClick();
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        StartApp.settle();
        // The photo title field being shown proves the picked image was taken into the form.
        assertTrue("photo title shown", ((CreateComplaintsActivity) create).selectedResultView.getEditableView().isShown());
        ((EditText) create.findViewById(R.id.activity_create_post_edit_text)).setText("Pothole at the school gate");
        create.findViewById(R.id.header_submit_button).performClick();
        StartApp.settle();
        assertTrue(create.isFinishing());
        JsonObject post = ServiceManager.fenrozaServices.getUserPosts(userId, 1).execute().body().getAsJsonObject()
                .getAsJsonArray("posts").get(0).getAsJsonObject();
        assertEquals("Pothole at the school gate", post.get("text").getAsString());
        // A non-empty image value on the first post of the user's first page shows the photo was
        // uploaded with it.
        assertTrue("photo attached", !post.get("image").getAsString().isEmpty());
    }

    @Test
    public void filedComplaintOpensForEditingWithItsText() throws Exception {
        SignedIn.as("9400000005");
        UserSession.notifications = ServiceManager.fenrozaServices.getUsersFilteredByUserInfo().execute().body().getData();
        // Apart from the text, the empty mentions array and the single-item topic list, the
        // arguments are blanks, zeros and false.
        String id = ServiceManager.fenrozaServices.createComplaintPost("", "Street flooded after the rain", "[]", "", "", "", "", "", "", "",
                "0", "0", "", new java.util.HashMap<>(), java.util.Collections.singletonList("2"), "", false, "", "", "false", "", "", false)
                .execute().body().getAsJsonObject().get("post_id").getAsString(); // one topic, as a complaint has
        Activity edit = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CreateComplaintsActivity.class)
                .putExtra("argPostId", id));
        // Settling lets the screen load the post named by argPostId before its text is read.
        StartApp.settle();
        assertEquals("Street flooded after the rain",
                ((EditText) edit.findViewById(R.id.activity_create_post_edit_text)).getText().toString());
    }

    @Test
    public void filedComplaintOpensForEditingWithItsMention() throws Exception {
        SignedIn.as("9400000009");
        UserSession.notifications = ServiceManager.fenrozaServices.getUsersFilteredByUserInfo().execute().body().getData();
        // The mentions argument is a JSON array with one name and profile url; the edit screen
        // must turn it back into a mention named Ann.
        String id = ServiceManager.fenrozaServices.createComplaintPost("", "Ann saw the flooding", "[{\"name\":\"Ann\",\"url\":\"/profile/ann/\"}]", "", "", "", "", "", "", "",
                "0", "0", "", new java.util.HashMap<>(), java.util.Collections.singletonList("2"), "", false, "", "", "false", "", "", false)
                .execute().body().getAsJsonObject().get("post_id").getAsString();
        CreateComplaintsActivity edit = (CreateComplaintsActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CreateComplaintsActivity.class)
                .putExtra("argPostId", id));
        StartApp.settle();
        // Reads the first mention held by the description field, so the edit screen must have
        // rebuilt at least one.
        assertEquals("Ann", edit.descriptionEditText.getMentions().get(0).name);
    }

    @Test
    public void complaintDetailShowsItsUpdates() throws Exception {
        SignedIn.as("9400000002");
        String id = file("Garbage not collected for a week");
        // The note is added through the API before launch, so the detail screen finds it already
        // there.
        ServiceManager.fenrozaServices.createPostComment(id, "The truck comes tomorrow", "", "[]", "", false, "").execute();
        Activity activity = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), ComplaintDetailActivity.class)
                .putExtra("argPostId", id));
        // The complaint's own text is expected first, at the top of the screen.
        assertTrue("complaint shown", shows(activity.getWindow().getDecorView(), "Garbage not collected for a week"));
        RecyclerView updates = activity.findViewById(R.id.postCommentsListView);
        updates.scrollToPosition(updates.getAdapter().getItemCount() - 1); // below the complaint's card
        StartApp.settle();
        assertTrue("update shown", shows(activity.getWindow().getDecorView(), "The truck comes tomorrow"));
    }

    @Test
    public void complaintOpensFromALink() throws Exception {
        SignedIn.as("9400000006");
        String id = file("Stray dogs near the bus stop");
        // Only the p_id query value identifies the complaint, so the screen has to take its id
        // from the link's data.
        Activity activity = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), ComplaintDetailActivity.class)
                .setData(Uri.parse("https://fenroza.example/post?p_id=" + id))); // a link carries no extras
        assertTrue("complaint shown", shows(activity.getWindow().getDecorView(), "Stray dogs near the bus stop"));
    }

    @Test
    public void noteTypedOnTheComplaintIsAdded() throws Exception {
        SignedIn.as("9400000004");
        String id = file("Water leaking in the lobby");
        Activity activity = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), ComplaintDetailActivity.class)
                .putExtra("argPostId", id));
        EditText note = activity.findViewById(R.id.emojicon_edit_text);
        assertTrue("note field shown", note.isShown());
        note.setText("Plumber called for Monday");
        // Sends the typed note from the detail screen itself, not through the API.
        activity.findViewById(R.id.comment_action_send).performClick();
        StartApp.settle();
        RecyclerView updates = activity.findViewById(R.id.postCommentsListView);
        // Scrolling to the last item brings the new note into the laid-out rows before it is
        // searched for.
        updates.scrollToPosition(updates.getAdapter().getItemCount() - 1);
        StartApp.settle();
        assertTrue("note shown", shows(activity.getWindow().getDecorView(), "Plumber called for Monday"));
    }

    @Test
    public void noteOpenedForEditingKeepsItsMention() throws Exception {
        SignedIn.as("9400000008");
        String id = file("Broken gate at the entrance");
        ComplaintDetailActivity activity = (ComplaintDetailActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(),
                ComplaintDetailActivity.class).putExtra("argPostId", id));
        // startEditing is called directly with comment id 1, its text and a mentions array, and
        // must fill the activity's commentInput.
        new CommentActionHandler(activity).startEditing(id, "1", "Thanks Ann, fixed now",
                JsonParser.parseString("[{\"name\":\"Ann\",\"url\":\"/profile/ann/\"}]").getAsJsonArray(), 0);
        // Exactly one mention must come through, with its name intact.
        assertEquals(1, activity.commentInput.getMentions().size());
        assertEquals("Ann", activity.commentInput.getMentions().get(0).name);
    }

    @Test
    public void statusPickedByTheAdminIsShownOnReopening() throws Exception {
        // Appends this number to the backend.admins system property, keeping any admins already
        // listed, so the sign-in below is as an admin.
        System.setProperty("backend.admins", System.getProperty("backend.admins", "") + ",9400000007");
        SignedIn.as("9400000007");
        String id = file("Lift stuck on the third floor");
        Intent details = new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("argPostId", id);
        // The complaint opens in PostDetailActivity, and the cast expects its details card to be a
        // ComplaintsDetailsCardView.
        ComplaintsDetailsCardView card = (ComplaintsDetailsCardView) ((PostDetailActivity) StartApp.launch(details)).detailsCardHolder.card;
        card.statusContainer.performClick();
        card.statusPopup.performItemClick(1); // Assigned
        StartApp.settle();
        // A second launch with the same intent builds a fresh card, so the status shown has to
        // come from what was saved, not from the first card.
        card = (ComplaintsDetailsCardView) ((PostDetailActivity) StartApp.launch(details)).detailsCardHolder.card;
        assertEquals("Assigned", card.complaintStatus.getText().toString());
    }
}
