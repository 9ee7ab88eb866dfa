/*
 * Exercises the post-creation screens against the server API. Each test signs in, drives
 * CreatePostActivity or CreatePostRecoActivity through their views, and then reads the result back
 * through ServiceManager.fenrozaServices. A text post is expected to need both text and a picked
 * interest chip before submit sends it. A successful submit starts PostDetailActivity with the
 * stored post's id and finishes the create screen. The reco tests check that a location event
 * leaves the chosen visibility alone, and that opening an existing reco post by id restores its
 * photo and its mention.
 */
package com.fenroza.app.features.posts.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.LocationUpdateEvent;
import app.util.SessionPrefs;

import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonObject;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** Writing a post: the create screen sends it to the server and opens the new post. */
@RunWith(AppRunner.class)
public class CreatePostTest {

    @Test
    public void textPostIsCreatedAndOpened() throws Exception {
        // The sign-in reply is JSON, and its user_id is kept because the user's posts are listed
        // by that id after the submit.
        String userId = SignedIn.as("9100000001").getAsJsonObject().get("user_id").getAsString();
        SessionPrefs.editor.putBoolean("is_onboarded", true).commit(); // past the onboarding steps
        Activity activity = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CreatePostActivity.class));
        ((EditText) activity.findViewById(R.id.tv_PostDescription)).setText("Street lights are back on Elm road");
        LinearLayout chips = activity.findViewById(R.id.ll_MyInterestLayout);
        // The chips are built by the screen itself, so the test only requires that there is at
        // least one before it clicks the first; the submit below relies on that pick.
        assertTrue("interest chips shown", chips.getChildCount() > 0);
        chips.getChildAt(0).performClick();
        activity.findViewById(R.id.tv_CreatePostSubmit).performClick();
        // Settled after the submit and before any server read or intent check, so the assertions
        // run after the click's work has been allowed to finish.
        StartApp.settle();

        // Page 1 of this user's posts is read, and its first entry is taken as the post just sent;
        // its text must match what was typed.
        JsonObject mine = ServiceManager.fenrozaServices.getUserPosts(userId, 1).execute().body().getAsJsonObject();
        JsonObject post = mine.getAsJsonArray("posts").get(0).getAsJsonObject();
        assertEquals("Street lights are back on Elm road", post.get("text").getAsString());
        // getNextStartedActivity hands back the intent the screen started; it must target
        // PostDetailActivity and carry the server's id for the new post under argPostId.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PostDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(post.get("id").getAsString(), next.getStringExtra("argPostId"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreadyPostIsNotSent() throws Exception {
        String userId = SignedIn.as("9100000002").getAsJsonObject().get("user_id").getAsString();
        SessionPrefs.editor.putBoolean("is_onboarded", true).commit();
        Activity activity = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CreatePostActivity.class));
        ((LinearLayout) activity.findViewById(R.id.ll_MyInterestLayout)).getChildAt(0).performClick();
        activity.findViewById(R.id.tv_CreatePostSubmit).performClick(); // nothing written
        StartApp.settle();
        // With no text, the submit stays at half opacity; the delta of 0f makes this an exact
        // float match.
        assertEquals(0.5f, activity.findViewById(R.id.tv_CreatePostSubmit).getAlpha(), 0f);

        ((EditText) activity.findViewById(R.id.tv_PostDescription)).setText("Anyone seen my cat?");
        ((LinearLayout) activity.findViewById(R.id.ll_MyInterestLayout)).getChildAt(0).performClick(); // unpicks the interest
        // Now there is text but no interest picked, so the expected outcome is the toast below
        // while the screen stays open.
        activity.findViewById(R.id.tv_CreatePostSubmit).performClick();
        StartApp.settle();
        assertEquals("Pick at least an interest", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A count of zero proves neither refused submit reached the server.
        assertEquals(0, ServiceManager.fenrozaServices.getUserPosts(userId, 1).execute().body().getAsJsonObject()
                .getAsJsonArray("posts").size());
    }

    @Test
    public void interestPickedFromSeeAllIsPosted() throws Exception {
        String userId = SignedIn.as("9100000003").getAsJsonObject().get("user_id").getAsString();
        SessionPrefs.editor.putBoolean("is_onboarded", true).commit();
        Activity activity = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CreatePostActivity.class));
        LinearLayout chips = activity.findViewById(R.id.ll_MyInterestLayout);
        // The last chip is treated as See All; clicking it fills rv_CreatePostInterests with the
        // full interest list.
        chips.getChildAt(chips.getChildCount() - 1).performClick(); // See All
        StartApp.settle();
        RecyclerView all = activity.findViewById(R.id.rv_CreatePostInterests);
        // Only rows that exist as RecyclerView children are scanned; the row titled Events is
        // clicked, and if it is not among them nothing is clicked and the people_to_meet assertion
        // fails.
        for (int i = 0; i < all.getChildCount(); i++) {
            if ("Events".equals(((TextView) all.getChildAt(i).findViewById(R.id.tv_Title)).getText().toString())) {
                all.getChildAt(i).performClick();
            }
        }
        StartApp.settle();
        ((EditText) activity.findViewById(R.id.tv_PostDescription)).setText("Carol singing on Friday");
        activity.findViewById(R.id.tv_CreatePostSubmit).performClick();
        StartApp.settle();
        JsonObject post = ServiceManager.fenrozaServices.getUserPosts(userId, 1).execute().body().getAsJsonObject()
                .getAsJsonArray("posts").get(0).getAsJsonObject();
        // The interest picked from the full list is stored on the post as the first entry of
        // people_to_meet, read by its name.
        assertEquals("Events", post.getAsJsonArray("people_to_meet").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void recoVisibilityStaysAsPickedWhenTheLocationUpdates() throws Exception {
        SignedIn.as("9100000004");
        // A city place id is stored first; tapping the everywhere card is expected to set
        // visibilityPlaceId to "-1", and the LocationUpdateEvent posted right after must leave it
        // at "-1".
        SessionPrefs.editor.putString("KEY_CITY_PLACE_ID", "77").commit();
        CreatePostRecoActivity activity = (CreatePostRecoActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CreatePostRecoActivity.class));
        activity.everywhereCard.performClick();
        EventBus.getDefault().post(new LocationUpdateEvent());
        assertEquals("-1", activity.visibilityPlaceId);
    }

    @Test
    public void editedRecoPostKeepsItsPhoto() throws Exception {
        SignedIn.as("9100000005");
        // The third argument is a JSON array of mentions, empty here; one image Uri and "-1" place
        // lists are passed, and only post_id is taken from the reply.
        String postId = ServiceManager.fenrozaServices.createPostReco("Tailor", "Neat work", "[]", "", "", "", "", "", "",
                Collections.singletonList(Uri.parse("https://example.org/shop.jpg")), "", "", "0", "0", Collections.singletonList("-1"),
                Collections.singletonList("-1"), Collections.emptyMap(), Collections.emptyList(), "", false, "", "", "false", "", false, "", false)
                .execute().body().getAsJsonObject().get("post_id").getAsString();
        // Supplying argPostId opens the reco screen on the existing post rather than on a blank
        // one.
        CreatePostRecoActivity activity = (CreatePostRecoActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CreatePostRecoActivity.class).putExtra("argPostId", postId));
        StartApp.settle();
        // The single image given at creation must be reloaded into mediaSelection, so the count is
        // exactly 1.
        assertEquals(1, activity.mediaSelection.getCount());
    }

    @Test
    public void editedRecoPostKeepsItsMention() throws Exception {
        SignedIn.as("9100000006");
        // Same call as the photo test, but the mentions array holds one entry with a name and a
        // profile path.
        String postId = ServiceManager.fenrozaServices.createPostReco("Tailor", "Ask Ann about the hem", "[{\"name\":\"Ann\",\"url\":\"/profile/ann/\"}]", "", "", "", "", "", "",
                Collections.singletonList(Uri.parse("https://example.org/shop.jpg")), "", "", "0", "0", Collections.singletonList("-1"),
                Collections.singletonList("-1"), Collections.emptyMap(), Collections.emptyList(), "", false, "", "", "false", "", false, "", false)
                .execute().body().getAsJsonObject().get("post_id").getAsString();
        CreatePostRecoActivity activity = (CreatePostRecoActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CreatePostRecoActivity.class).putExtra("argPostId", postId));
        StartApp.settle();
        // The stored mention must be restored into descriptionEditText, with its name intact.
        assertEquals("Ann", activity.descriptionEditText.getMentions().get(0).name);
    }
}
