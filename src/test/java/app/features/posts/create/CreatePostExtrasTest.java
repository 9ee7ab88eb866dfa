/*
 * Robolectric tests that build posts through CreatePostActivity with each kind of extra, then
 * check the result on the server and in the feed. open starts the screen; submit taps the first
 * interest chip, presses the post button, lets pending work settle and reads a post of the user
 * back. Media tests grant the media permissions, press a pick button and answer the picker's
 * started intent with files written to the cache directory. Two tests look only at the
 * notifications left after a media file cannot be read.
 */
package app.features.posts.create;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.features.posts.create.listeners.MediaPermissions;
import app.util.SessionPrefs;

import com.fenroza.app.custom.mention.MentionEditText;
import com.fenroza.app.custom.widgets.MultipleImageView;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.announcements.AnnouncementActivity;
import com.fenroza.app.features.feed.cardview.FeedPostCardMenuTest;
import com.fenroza.app.features.feed.cardview.FeedPostCardNew;
import com.fenroza.app.features.feed.cardview.FeedVideoCard;
import com.fenroza.app.features.posts.create.CreatePostActivity;
import com.fenroza.app.features.posts.create.PostMediaViewerWidget;
import com.fenroza.app.features.tabscreen.InteractTabScreen;
import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.features.tabscreen.TabScreenTest;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import im.ene.toro.widget.Container;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** A post's extras: a mentioned member, a link preview, photos, a video or a document. */
@RunWith(AppRunner.class)
public class CreatePostExtrasTest {

    /**
     * Launched with no ARG_POST_ID, so each call gives a new screen that creates a post instead of
     * editing one.
     */
    static Activity open() throws Exception {
        SessionPrefs.editor.putBoolean("is_onboarded", true).commit();
        return StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CreatePostActivity.class));
    }

    static JsonObject submit(Activity activity, String userId) throws Exception {
        ((LinearLayout) activity.findViewById(R.id.ll_MyInterestLayout)).getChildAt(0).performClick();
        activity.findViewById(R.id.tv_CreatePostSubmit).performClick();
        StartApp.settle();
        // Entry 0 of page 1 is taken as the post just submitted. The photo test, which submits
        // twice for one user, relies on this to read its second post.
        return ServiceManager.fenrozaServices.getUserPosts(userId, 1).execute().body().getAsJsonObject()
                .getAsJsonArray("posts").get(0).getAsJsonObject();
    }

    @Test
    public void pickedMemberIsMentionedInThePost() throws Exception {
        // The first number signs in only to set the name that the mention search must find. The
        // second number, whose id is kept for submit, writes the post.
        SignedIn.as("9450000001");
        ServiceManager.fenrozaServices.updateUserName("Asha", "Rao").execute();
        String userId = SignedIn.as("9450000002").getAsJsonObject().get("user_id").getAsString();
        Activity activity = open();
        MentionEditText text = activity.findViewById(R.id.tv_PostDescription);
        // Each append is its own text change, the last one carrying only the '@', instead of one
        // change carrying the whole string.
        for (char c : "Thanks @".toCharArray()) { // typed key by key
            text.append(String.valueOf(c));
        }
        StartApp.settle();
        // The popup must be showing with at least one member, and item 0 must be the member
        // renamed above.
        assertTrue("members listed", text.popupWindow.isShowing() && text.adapter.getCount() > 0);
        User member = (User) text.adapter.getItem(0);
        assertEquals("Asha", member.firstName);
        // Choosing the item puts the mention into the text before the rest is appended.
        text.popupWindow.performItemClick(0);
        text.append("for the help");
        JsonObject post = submit(activity, userId);
        // The stored text carries the mention as a link whose visible text is the first name, and
        // user_mentions names the same member.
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
        // An image address fills both the preview link and the preview image.
        assertEquals("https://example.org/roads.jpg", post.get("preview_link").getAsString());
        assertEquals("https://example.org/roads.jpg", post.get("preview_image").getAsString());
    }

    @Test
    public void pickedDocumentIsPostedAndShownInTheFeed() throws Exception {
        String userId = SignedIn.as("9450000004").getAsJsonObject().get("user_id").getAsString();
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "timetable.pdf");
        // A short text after a PDF header. The checks below look at the file's name and type, not
        // its content.
        Files.write(pdf.toPath(), "%PDF-1.4 exam timetable".getBytes());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MediaPermissions.INSTANCE.getPermissions());
        Activity activity = open();
        View pick = activity.findViewById(R.id.document_upload_button);
        // The button must be visible and laid out, not merely present, before it is tapped.
        assertTrue(pick.isShown() && pick.getWidth() > 0);
        pick.performClick();
        // The intent started by the tap is answered directly with RESULT_OK and the file's uri,
        // the way a picker returns a single choice.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(pdf)));
        ((MentionEditText) activity.findViewById(R.id.tv_PostDescription)).setText("Exam timetable");
        JsonObject post = submit(activity, userId);
        assertEquals("Exam timetable", post.get("text").getAsString());
        JsonObject doc = post.getAsJsonArray("media").get(0).getAsJsonObject();
        assertEquals("DOCUMENT", doc.get("type").getAsString());
        // The media entry keeps the document type and the file's own name.
        assertEquals("timetable.pdf", doc.get("name").getAsString());

        // A fresh home screen with its interact tab open must list the post under the file's name.
        Activity home = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), TabScreenActivity.class));
        home.findViewById(R.id.tab_interract).performClick();
        StartApp.settle();
        assertTrue("document post in the feed", TabScreenTest.shows(home, "timetable.pdf"));
    }

    /** What the phone's decoder reads from the video: a 320x240 clip of 2 s, whose middle frame is the thumbnail. */
    public static void decodable(File video) {
        // The values are registered per path, so only a file at this exact path reads as a
        // decodable video.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // The frame time is in microseconds: 1_000_000 µs is 1 s, the middle of the 2000 ms
        // duration.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1_000_000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void pickedVideoIsUploadedAndShowsInTheFeed() throws Exception {
        String userId = SignedIn.as("9450000005").getAsJsonObject().get("user_id").getAsString();
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "fair.mp4"); // as the picker leaves it
        byte[] bytes = "a short clip of the fair".getBytes();
        Files.write(video.toPath(), bytes);
        // Registered before the pick, under the same path that the picker result names below.
        decodable(video);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MediaPermissions.INSTANCE.getPermissions());
        Activity activity = open();
        activity.findViewById(R.id.video_upload_button).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(video)));
        // The media viewer showing proves the picked video was taken in before posting.
        assertTrue("video shown", activity.findViewById(R.id.pmvw_PostMediaViewer).isShown());
        ((MentionEditText) activity.findViewById(R.id.tv_PostDescription)).setText("Fair walkthrough");
        JsonObject post = submit(activity, userId);
        assertEquals("Fair walkthrough", post.get("text").getAsString());
        // The file behind the post's video address must hold exactly the bytes written, so the
        // clip reached the server unchanged.
        assertArrayEquals(bytes, new URL(post.get("video").getAsString()).openStream().readAllBytes());

        // The feed is opened through AnnouncementActivity with an empty id and the title Feed, and
        // feedList returns its list.
        Container feed = FeedPostCardMenuTest.feedList(StartApp.launch(new Intent(RuntimeEnvironment.getApplication(),
                AnnouncementActivity.class).putExtra("id", "").putExtra("title", "Feed")), 4000);
        boolean shown = false;
        for (int i = 0; i < feed.getChildCount(); i++) {
            RecyclerView.ViewHolder card = feed.getChildViewHolder(feed.getChildAt(i));
            // Matches any FeedVideoCard in the laid-out list by post id instead of by text.
            shown |= card instanceof FeedVideoCard && post.get("id").getAsString().equals(((FeedVideoCard) card).postId);
        }
        assertTrue("video card in the feed", shown);
    }

    @Test
    public void videoWithNoDecodableFrameLeavesNoUploadingNotification() throws Exception {
        SignedIn.as("9450000007");
        // Nothing is registered for this path, so the decoder finds no metadata and no frame.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "blank.mp4"); // no frame the decoder can read
        Files.write(video.toPath(), "a clip the phone cannot decode".getBytes());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MediaPermissions.INSTANCE.getPermissions());
        Activity activity = open();
        activity.findViewById(R.id.video_upload_button).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(video)));
        ((MentionEditText) activity.findViewById(R.id.tv_PostDescription)).setText("Fair walkthrough");
        ((LinearLayout) activity.findViewById(R.id.ll_MyInterestLayout)).getChildAt(0).performClick();
        // Repeats the taps of submit without reading a post back, since only the notifications are
        // checked.
        activity.findViewById(R.id.tv_CreatePostSubmit).performClick();
        StartApp.settle();
        // No notification of any kind may remain, so the uploading notice must not be left behind.
        assertTrue(shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is read for real
    public void undecodablePhotoIsReportedAsAFailedUpload() throws Exception {
        SignedIn.as("9450000008");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.png"); // cut short, no picture in it
        // Plain text under a .png name, so decoding it as a picture fails.
        Files.write(photo.toPath(), "not a picture".getBytes());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MediaPermissions.INSTANCE.getPermissions());
        Activity activity = open();
        activity.findViewById(R.id.image_upload_button).performClick();
        Intent picked = new Intent();
        // The picked photos come back as ClipData, the form of a multi-select result. Here it
        // holds only the unreadable file.
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(photo)));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, picked);
        ((MentionEditText) activity.findViewById(R.id.tv_PostDescription)).setText("Roses in bloom");
        ((LinearLayout) activity.findViewById(R.id.ll_MyInterestLayout)).getChildAt(0).performClick();
        activity.findViewById(R.id.tv_CreatePostSubmit).performClick();
        StartApp.settle();
        List<Notification> shown = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification: the failure notice, with no uploading notice left beside it.
        assertEquals(1, shown.size());
        assertEquals("Upload failed. Tap to try again!", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photos are read and drawn for real
    public void pickedPhotosAreUploadedAndShowInTheFeed() throws Exception {
        String userId = SignedIn.as("9450000006").getAsJsonObject().get("user_id").getAsString();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MediaPermissions.INSTANCE.getPermissions());
        String[] texts = {"Roses in bloom", "Tulips and lilies"};
        ClipData photos = null;
        for (int i = 0; i < texts.length; i++) { // one photo, then two
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "garden" + i + ".png"); // as the picker leaves it
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // An 8 by 6 PNG. The width 8 is what the check below reads back from each uploaded
                // image.
                Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The clip is kept across passes. Pass 0 holds garden0 and pass 1 adds garden1, so the
            // second post carries two photos.
            if (photos == null) photos = ClipData.newRawUri("", Uri.fromFile(photo)); else photos.addItem(new ClipData.Item(Uri.fromFile(photo)));
            // Each pass opens a fresh screen, so the only thing linking the two posts is the
            // shared clip.
            Activity activity = open();
            View pick = activity.findViewById(R.id.image_upload_button);
            assertTrue(pick.isShown() && pick.getWidth() > 0);
            pick.performClick();
            Intent picked = new Intent();
            picked.setClipData(photos);
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, picked);
            ((MentionEditText) activity.findViewById(R.id.tv_PostDescription)).setText(texts[i]);
            JsonArray media = submit(activity, userId).getAsJsonArray("media");
            // One media entry in the first post, two in the second.
            assertEquals(i + 1, media.size());
            for (JsonElement item : media) { // the stand-in holds each picture
                // Each image address must decode to a picture 8 pixels wide, so every photo
                // reached the server intact.
                assertEquals(8, BitmapFactory.decodeStream(new URL(item.getAsJsonObject().get("image").getAsString()).openStream()).getWidth());
            }
        }

        TabScreenActivity home = (TabScreenActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), TabScreenActivity.class));
        home.findViewById(R.id.tab_interract).performClick();
        StartApp.settle();
        assertTrue(TabScreenTest.shows(home, texts[1])); // lays the feed out
        // tabScreens[1] is cast to the interact tab's screen, and its container holds the feed
        // cards.
        Container feed = ((InteractTabScreen) home.tabScreens[1]).feedContainer;
        int cards = 0;
        for (int i = 0; i < feed.getChildCount(); i++) {
            // The one-photo post must show a single preview image, and the two-photo post a pager
            // with 2 pages.
            if (feed.getChildAt(i) instanceof FeedPostCardNew && TabScreenTest.shows(feed.getChildAt(i), texts[0])) {
                assertTrue("one photo", ((FeedPostCardNew) feed.getChildAt(i)).previewImageView.isShown());
                cards++;
            } else if (feed.getChildAt(i) instanceof FeedPostCardNew && TabScreenTest.shows(feed.getChildAt(i), texts[1])) {
                MultipleImageView pager = ((FeedPostCardNew) feed.getChildAt(i)).multipleImageView;
                assertTrue("two photos", pager.isShown() && pager.pagerAdapter.getCount() == 2);
                cards++;
            }
        }
        // Both posts must have been found among the cards.
        assertEquals(2, cards);
    }

    @Test
    public void photoPickedAfterTwoOthersShowsOnePagePerPhoto() throws Exception {
        SignedIn.as("9450000009");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MediaPermissions.INSTANCE.getPermissions());
        Activity activity = open();
        for (String[] names : new String[][]{{"pond0.png", "pond1.png"}, {"pond2.png"}}) { // two photos, then one more
            ClipData photos = null;
            for (String name : names) {
                File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
                try (FileOutputStream out = new FileOutputStream(photo)) {
                    Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                if (photos == null) photos = ClipData.newRawUri("", Uri.fromFile(photo)); else photos.addItem(new ClipData.Item(Uri.fromFile(photo)));
            }
            // The same screen serves both picks, so the second pick adds to the two photos already
            // chosen.
            activity.findViewById(R.id.image_upload_button).performClick();
            Intent picked = new Intent();
            picked.setClipData(photos);
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, picked);
            // Pending work settles after each pick, before the next one starts.
            StartApp.settle();
        }
        // 2 thumbnails from the first pick plus 1 from the second give 3 children.
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.vp_ImageThumbnail)).getChildCount());
    }
}
