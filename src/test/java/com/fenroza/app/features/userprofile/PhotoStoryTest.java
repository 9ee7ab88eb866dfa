/*
 * Checks that tapping the picture of a photo post in the feed opens the photo preview screen. That
 * screen must show the caption, the poster's full name and the delete control for the poster. The
 * poster sets a name and creates a public post with an image URL on the test backend. The feed is
 * shown inside the announcement screen, and a helper from another test class returns the feed
 * list. The matching card's preview is tapped, and the intent it started is launched for real.
 */
package com.fenroza.app.features.userprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;



import com.fenroza.app.features.announcements.AnnouncementActivity;
import com.fenroza.app.features.feed.cardview.FeedPostCardNew;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import im.ene.toro.widget.Container;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** A photo post's picture, tapped on its feed card, opens as a story: the photo, its poster and caption. */
@RunWith(AppRunner.class)
public class PhotoStoryTest {

    @Test
    public void feedPhotoOpensAsAStory() throws Exception {
        SignedIn.as("9390000071");
        ServiceManager.fenrozaServices.updateUserName("Mira", "Sol").execute();
        String id = ServiceManager.fenrozaServices.createPost("Sunset", null, null, "Seen from the pier", "POST", "PUBLIC",
                AppRunner.BACKEND.url() + "/media/sunset.jpg", "", "", Collections.emptyList(), Collections.singletonList("1"))
                .execute().body().getAsJsonObject().get("post_id").getAsString();
        Activity host = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), AnnouncementActivity.class)
                .putExtra("id", "").putExtra("title", "Feed"));
        Container list = com.fenroza.app.features.feed.cardview.FeedPostCardMenuTest.feedList(host, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only the card whose postId equals the new post's id is tapped; other cards are left
            // alone.
            if (list.getChildAt(i) instanceof FeedPostCardNew && id.equals(((FeedPostCardNew) list.getChildAt(i)).postId)) {
                list.getChildAt(i).findViewById(R.id.framelayout_feed_post_preview_layout).performClick();
            }
        }
        // The intent recorded by that tap is checked, then launched below so the preview itself
        // can be inspected.
        Intent story = shadowOf(host).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), story.getComponent().getClassName());

        PhotoPreviewActivity preview = (PhotoPreviewActivity) StartApp.launch(story);
        PhotoPreviewFragment page = (PhotoPreviewFragment) preview.adapter.currentFragment;
        // The caption is passed as the failure message so a mismatch shows what was displayed;
        // contains allows extra text around it.
        assertTrue(page.imageCaption.getText().toString(), page.imageCaption.getText().toString().contains("Seen from the pier"));
        assertEquals("Mira Sol", page.opName.getText().toString());
        // Visible for the poster, who is still the signed-in user.
        assertEquals(View.VISIBLE, page.deletePost.getVisibility());
    }
}
