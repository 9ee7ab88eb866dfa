/*
 * Counts answered polls in persistent preferences. At certain counts it asks the server to
 * recompute the people network and fetches that network, with NetworkUpdatePopupCallback handling
 * the reply.
 */
package app.features.polls;

import com.fenroza.app.features.polls.PollsActivity;
import com.fenroza.app.network.ServiceManager;

import app.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class PollAnswerListener implements PollsAdapter.PollsVoteListener {
    public final PollsActivity activity;

    public PollAnswerListener(PollsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPollVoted(Long pollId) {
    }

    @Override
    public void onPollAnswered(Long pollId) {
        activity.needsNetworkComputation = true;
        long opinionsAnswered = PreferenceStore.preferences.getLong("KEY_OPINION_COUNT", 0);
        opinionsAnswered++;
        PreferenceStore.editor.putLong("KEY_OPINION_COUNT", opinionsAnswered);
        PreferenceStore.editor.commit();
        // The counter is boxed to Long, so it only matches Long entries. For example, if the count
        // reaches 10 and 10L is in REFRESH_INTERVALS, both requests are enqueued, with no set
        // order between their replies.
        if (PollsActivity.REFRESH_INTERVALS.contains(opinionsAnswered)) {
            ServiceManager.fenrozaServices.startPeopleNetworkComputation().enqueue(new PeopleNetworkCallback(activity));
            List<String> preferences = new ArrayList<>();
            ServiceManager.fenrozaServices.getPeopleNetwork("PERCENTAGE_MATCH", preferences, 1).enqueue(new NetworkUpdatePopupCallback(activity));
        }
    }
}
