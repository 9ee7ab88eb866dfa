/*
 * Exercises the poll screens under Robolectric against the test backend, mixing UI actions with
 * direct fenrozaServices calls that seed and check server state. Polls are seeded with newPoll,
 * read back with poll, and screens are opened with intent. The public find, shows and tap helpers
 * let other tests locate visible text in a view tree and click it as a user would. find
 * interleaves StartApp.settle with short main-looper idles, so callers get laid-out views rather
 * than adapter contents.
 */
package com.fenroza.app.features.polls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenroza.app.network.ServiceManager;
import app.model.Poll;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** Polls: create one, vote in the feed, comment on its details, and the lists built from votes. */
@RunWith(AppRunner.class)
public class PollsTest {

    @Test
    public void createPollPostsItAndOpensItsDetails() throws Exception {
        SignedIn.as("9430000001");
        CreatePollsActivity activity = (CreatePollsActivity) StartApp.launch(intent(CreatePollsActivity.class));
        activity.postTitle.setText("Tea or coffee?");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // lets the option rows lay out
        ((EditText) activity.pollOptionsList.getChildAt(0).findViewById(com.fenroza.moschool.R.id.edit_text_option)).setText("Tea");
        ((EditText) activity.pollOptionsList.getChildAt(1).findViewById(com.fenroza.moschool.R.id.edit_text_option)).setText("Coffee");
        // The expiry goes in as display text in the form's own format, unlike the 01/01/2030
        // passed to direct service calls.
        activity.expieryDateTv.setText("01 Jan, 2030");
        activity.headerFragment.postButton.performClick();
        StartApp.settle();
        // A successful post must finish the form and start the new poll's details screen.
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PollsDetailActivity.class.getName(), next.getComponent().getClassName());
        PollsDetailActivity details = (PollsDetailActivity) StartApp.launch(next);
        assertEquals("Tea or coffee?", details.pollCardView.pollQuestion.getText().toString());
    }

    @Test
    public void pollWithoutOptionsIsNotSent() throws Exception {
        SignedIn.as("9430000002");
        CreatePollsActivity activity = (CreatePollsActivity) StartApp.launch(intent(CreatePollsActivity.class));
        activity.postTitle.setText("A poll with no choices");
        activity.expieryDateTv.setText("01 Jan, 2030");
        activity.headerFragment.postButton.performClick();
        StartApp.settle();
        // With a title and date but no option text, the form stays open.
        assertFalse(activity.isFinishing());
        // The first page of polls on the server must not contain the title, so the poll was never
        // sent.
        assertFalse(ServiceManager.fenrozaServices.getPolls(Collections.emptyList(), 1).execute().body().toString()
                .contains("A poll with no choices"));
    }

    @Test
    public void voteInTheFeedAndSeeWhoAnswered() throws Exception {
        // One phone writes the poll and a second, named Vera, votes, so the voter list has a known
        // name to look for.
        String pollId = newPoll("9430000003", "Best park?");
        SignedIn.as("9430000004");
        ServiceManager.fenrozaServices.updateUserName("Vera", "Voter").execute();
        PollsActivity activity = (PollsActivity) StartApp.launch(intent(PollsActivity.class));
        for (int i = 0; i < activity.adapter.data.size(); i++) {
            if (activity.adapter.data.get(i).toString().contains("Best park?")) {
                activity.questionList.scrollToPosition(i + 1); // after the header
            }
        }
        // "North park" is the first option newPoll gives every poll.
        tap(find(activity.questionList, "North park"));
        Poll poll = poll(pollId);
        assertTrue(poll.isVoted());
        // Only Vera voted, so the total is exactly one.
        assertEquals(1, poll.getTotalVotes());

        // The voter list is opened by the poll's unique URL rather than its id.
        Activity voters = StartApp.launch(intent(ListUserAnsweredPollActivity.class).putExtra("pollUrl", poll.getUniqueUrl()));
        assertTrue(shows(voters.getWindow().getDecorView(), "Vera"));
    }

    @Test
    public void commentOnPollDetails() throws Exception {
        String pollId = newPoll("9430000005", "Open the gym at six?");
        // The author is still signed in and opens the details straight from the poll id.
        PollsDetailActivity activity = (PollsDetailActivity) StartApp.launch(intent(PollsDetailActivity.class).putExtra("ARG_POLL_ID", pollId));
        activity.commentEditText.setText("Yes please");
        activity.sendButton.performClick();
        StartApp.settle();
        assertTrue(ServiceManager.fenrozaServices.getPollComments(pollId, 1).execute().body().toString().contains("Yes please"));
        // The comment must reach both the server and the on-screen adapter.
        assertTrue(activity.commentsAdapter.comments.toString().contains("Yes please"));
    }

    @Test
    public void recommendationsShowOtherPolls() throws Exception {
        String first = newPoll("9430000006", "Swimming pool hours?");
        newPoll("9430000006", "Weekend market?");
        // Recommendations for the first poll must list the author's other poll but not the poll
        // being viewed.
        Activity activity = StartApp.launch(intent(PollRecommendationActivity.class).putExtra("argPollID", first));
        assertTrue(shows(activity.getWindow().getDecorView(), "Weekend market?"));
        assertFalse(shows(activity.getWindow().getDecorView(), "Swimming pool hours?"));
    }

    @Test
    public void topicPollsAndPollsToImproveTheMatch() throws Exception {
        String pollId = newPoll("9430000007", "Morning or evening walks?");
        String second = newPoll("9430000007", "Dogs allowed in the garden?");
        // SignedIn.as returns the user record; its user_id is kept so the topic and match screens
        // can be opened for this voter.
        String other = SignedIn.as("9430000008").getAsJsonObject().get("user_id").getAsString();
        // The voter picks the first option of each poll, giving the topic and match screens
        // answers to show.
        ServiceManager.fenrozaServices.vote(poll(pollId).getOptions().get(0).getId()).execute();
        ServiceManager.fenrozaServices.vote(poll(second).getOptions().get(0).getId()).execute();
        SignedIn.as("9430000009");
        // A third user views the voter's polls under topic "1", which must include the second
        // poll.
        Activity topic = StartApp.launch(intent(UserTopicPollsActivity.class).putExtra("argUserID", other).putExtra("argTopicID", "1"));
        assertTrue(shows(topic.getWindow().getDecorView(), "Dogs allowed in the garden?"));

        PollsToImproveMatchActivity improve = (PollsToImproveMatchActivity) StartApp.launch(intent(PollsToImproveMatchActivity.class)
                .putExtra("argUserID", other).putExtra("argTopicID", "1").putExtra("argPostID", ""));
        // Both polls offer "North park". poll() reads as the signed-in third user, so the
        // assertion shows this tap recorded that user's vote on the second poll.
        tap(find(improve.listView, "North park"));
        assertTrue(poll(second).isVoted());
    }

    /**
     * Signs in the phone, creates a poll with the options North park and South park expiring in
     * 2030, and returns the poll_id from the reply. The phone stays signed in afterwards.
     */
    private static String newPoll(String phone, String title) throws Exception {
        SignedIn.as(phone);
        return ServiceManager.fenrozaServices.createPolls(title, Arrays.asList("North park", "South park"), "", "01/01/2030", false)
                .execute().body().getAsJsonObject().get("poll_id").getAsString();
    }

    private static Poll poll(String id) throws Exception {
        // The details reply wraps the poll in a data list and the first entry is taken, so an
        // empty list throws instead of returning null.
        return ServiceManager.fenrozaServices.getPollDetails(id).execute().body().getData().get(0);
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * True when find locates visible text, after the same waiting that find does.
     */
    public static boolean shows(View view, String text) throws InterruptedException {
        return find(view, text) != null;
    }

    /** Taps a view as a finger does: the innermost view under it that takes clicks. */
    public static void tap(View view) throws InterruptedException {
        // Climbs from the given view to the nearest ancestor with a click listener. Reaching the
        // top of the tree without one ends in an exception, because the parent there is not a
        // View.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Settling after the click lets any request it started finish before the caller checks the
        // result.
        StartApp.settle();
    }

    /** The shown text view that holds the text, or null, once the screen has drawn its next frame. */
    public static View find(View view, String text) throws InterruptedException {
        // Up to three tries: the first only idles the main looper, later ones settle first, and
        // the loop stops at the first hit.
        View found = null;
        // A slow reply gets two more chances to arrive.
        for (int i = 0; i < 3 && found == null; i++) {
            if (i > 0) {
                StartApp.settle();
            }
            // Idling the main looper for 100 ms lets the next frame be drawn before the tree is
            // searched.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            found = search(view, text);
        }
        return found;
    }

    private static View search(View view, String text) {
        // The search is depth-first and checks a view before its children, with a substring match.
        // The earliest visible match in layout order is returned; for example, "park" matches a
        // row reading "North park" that comes before "South park".
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        // For a view that is not a ViewGroup, the instanceof test in the condition ends the loop
        // at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = search(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
