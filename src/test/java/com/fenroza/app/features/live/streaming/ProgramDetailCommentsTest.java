/*
 * Each test creates a video post through the service API as the signed-in user and takes its
 * post_id. It launches the programme detail screen with that id in the PROGRAM_ID extra, then
 * works on the screen's own fields directly. The first test seeds one comment before launch and
 * sends a second through the input. It then checks the adapter, the cleared input and the
 * backend's stored list. The other tests call the editing listener or reselect the player's
 * stream, and check the screen state that results.
 */
package com.fenroza.app.features.live.streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.live.listeners.CommentActionListener;

import com.fenroza.app.custom.widgets.realtime.stream.LivePlayerView;
import com.fenroza.app.network.ServiceManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** A programme's page lists its comments, a comment typed there is sent, stored and listed, and one opened for editing keeps its mentions. */
@RunWith(AppRunner.class)
public class ProgramDetailCommentsTest {

    @Test
    public void commentsAreListedAndANewOneIsSent() throws Exception {
        SignedIn.as("9390000041");
        // The id returned as post_id doubles as the programme id that the detail screen and
        // comment calls take.
        String id = ServiceManager.fenrozaServices.createPostReco("Cooking hour", "Soups", "", null, "", "", "", "", "",
                Collections.emptyList(), "", AppRunner.BACKEND.url() + "/media/cooking.mp4", "", "", Collections.emptyList(),
                Collections.emptyList(), new HashMap<>(), Collections.emptyList(), "", false, "", "", "", "", true, "", false)
                .execute().body().getAsJsonObject().get("post_id").getAsString();
        // A comment is seeded before launch, so the first load already lists it. That gives the
        // count of 1 checked below.
        ServiceManager.fenrozaServices.createProgramComment(id, "Lovely soup", "", "[]", "", false, "").execute();

        ProgramDetailActivity activity = (ProgramDetailActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(),
                ProgramDetailActivity.class).putExtra("PROGRAM_ID", id));
        assertEquals(1, activity.commentAdapter.getInnerItemCount());

        activity.commentInput.setText("More salt please");
        // Settle waits for the send to finish before the list and input are checked.
        activity.sendButton.performClick();
        StartApp.settle();
        // The count goes from the seeded 1 to 2 once the sent comment is added.
        assertEquals(2, activity.commentAdapter.getInnerItemCount());
        assertEquals("", activity.commentInput.getText().toString());
        // Reading the comments back from the backend confirms the comment was stored, not only
        // shown locally.
        JsonArray stored = ServiceManager.fenrozaServices.getProgramComments(id).execute().body().getAsJsonObject()
                .getAsJsonArray("comments");
        // The stored array is the failure message, so a failing run shows what the backend holds.
        assertTrue(stored.toString(), stored.toString().contains("More salt please"));
    }

    @Test
    public void commentOpenedForEditingKeepsItsMention() throws Exception {
        SignedIn.as("9390000042");
        String id = ServiceManager.fenrozaServices.createPostReco("Baking hour", "Bread", "", null, "", "", "", "", "",
                Collections.emptyList(), "", AppRunner.BACKEND.url() + "/media/cooking.mp4", "", "", Collections.emptyList(),
                Collections.emptyList(), new HashMap<>(), Collections.emptyList(), "", false, "", "", "", "", true, "", false)
                .execute().body().getAsJsonObject().get("post_id").getAsString();
        ProgramDetailActivity activity = (ProgramDetailActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(),
                ProgramDetailActivity.class).putExtra("PROGRAM_ID", id));
        // Editing starts with the post id, comment id "1", the comment text and a mentions array
        // of one entry with a name and a profile url.
        new CommentActionListener(activity).startEditing(id, "1", "Thanks Ann, lovely bread",
                JsonParser.parseString("[{\"name\":\"Ann\",\"url\":\"/profile/ann/\"}]").getAsJsonArray(), 0);
        // One mention in the array must give exactly one mention in the input.
        assertEquals(1, activity.commentInput.getMentions().size());
    }

    @Test
    public void programStreamSelectedAgainKeepsThePlayersQualitySelector() throws Exception {
        SignedIn.as("9390000043");
        String id = ServiceManager.fenrozaServices.createPostReco("Music hour", "Songs", "", null, "", "", "", "", "",
                Collections.emptyList(), "", AppRunner.BACKEND.url() + "/media/cooking.mp4", "", "", Collections.emptyList(),
                Collections.emptyList(), new HashMap<>(), Collections.emptyList(), "", false, "", "", "", "", true, "", false)
                .execute().body().getAsJsonObject().get("post_id").getAsString();
        ProgramDetailActivity activity = (ProgramDetailActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(),
                ProgramDetailActivity.class).putExtra("PROGRAM_ID", id));
        // as on the return from the comment caption screen
        activity.binding.player.selectStream(LivePlayerView.StreamMode.PROGRAM);
        // assertSame checks object identity. The player used after the stream is selected again
        // must hold the very track selector that the view keeps in its field.
        assertSame(activity.binding.player.getPlayer().getTrackSelector(), activity.binding.player.trackSelector);
    }
}

