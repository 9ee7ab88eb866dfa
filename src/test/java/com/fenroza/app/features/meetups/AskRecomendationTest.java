/*
 * Posts and reloads ask-for-recommendation questions. The first test types a question, taps post,
 * and follows the started post-detail intent's argPostId to the server, where the post must hold
 * the typed text with the QUESTION type. The second test saves a question through createAskReco
 * and opens the screen with its id. It then feeds a reply with an added user mention straight into
 * AskRecommendationLoadCallback and checks that the edit text picks up the mention.
 */
package com.fenroza.app.features.meetups;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.meetups.callbacks.AskRecommendationLoadCallback;

import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.network.ServiceManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** Asking for recommendations: the typed question is posted as a question and the new post opens. */
@RunWith(AppRunner.class)
public class AskRecomendationTest {

    @Test
    public void questionIsPostedAndOpened() throws Exception {
        SignedIn.as("9410000061");
        AskRecomendationActivity activity = (AskRecomendationActivity) StartApp.launch(
                new Intent(RuntimeEnvironment.getApplication(), AskRecomendationActivity.class));
        activity.postEditText.setText("Any good tailor near the market?");
        activity.postButton.performClick();
        StartApp.settle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), next.getComponent().getClassName());
        // The post id is taken from the started intent's argPostId extra, so this also checks that
        // the new post's id is what gets opened.
        JsonObject post = ServiceManager.fenrozaServices.getSinglePost(next.getStringExtra("argPostId")).execute().body()
                .getAsJsonObject().getAsJsonObject("post");
        assertEquals("Any good tailor near the market?", post.get("text").getAsString());
        assertEquals("QUESTION", post.get("post_type").getAsString());
    }

    @Test
    public void savedQuestionOpensWithItsMention() throws Exception {
        SignedIn.as("9410000062");
        // createAskReco is given empty lists and strings for everything but the text and the type.
        // The post_id in its reply is the id used below.
        String id = ServiceManager.fenrozaServices.createAskReco("", "Ask Ann about tailors", "QUESTION", new ArrayList<>(), "", "0", "0",
                new ArrayList<>(), "", "", new ArrayList<>()).execute().body().getAsJsonObject().get("post_id").getAsString();
        AskRecomendationActivity activity = (AskRecomendationActivity) StartApp.launch(
                new Intent(RuntimeEnvironment.getApplication(), AskRecomendationActivity.class).putExtra("argPostId", id));
        // The reply is fetched directly so its body can be changed before the callback sees it.
        // The callback is then run by hand rather than through any request the screen made.
        Response<JsonElement> reply = ServiceManager.fenrozaServices.getSinglePost(id).execute();
        // The mention is added to the first entry of the posts array; its name is what the edit
        // text's first mention must carry.
        reply.body().getAsJsonObject().getAsJsonArray("posts").get(0).getAsJsonObject()
                .add("user_mentions", JsonParser.parseString("[{\"name\":\"Ann\",\"url\":\"/profile/ann/\"}]"));
        new AskRecommendationLoadCallback(activity).onSuccess(reply.body(), reply);
        assertEquals("Ann", activity.postEditText.getMentions().get(0).name);
    }
}
