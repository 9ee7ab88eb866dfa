/*
 * Receives the result of the vote that PollVoteClickListener sends after reverting an earlier
 * vote. Any reply, whatever its status, reports the poll id to the card's listener through
 * onPollVoted. A transport failure clears the card's vote.
 */
package app.features.polls;

import com.fenroza.app.features.polls.PollsCardView;

import app.common.api.ResponseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class VoteRetryCallback extends ResponseCallback {
    public final PollsCardView.OpinionView owner;
    public final Long pollId;

    public VoteRetryCallback(PollsCardView.OpinionView owner, Long pollId) {
        this.owner = owner;
        this.pollId = pollId;
    }

    @Override
    public void onSuccess(Object o, final Response serverResponse) {
        final com.google.gson.JsonElement response = (com.google.gson.JsonElement) o;
        owner.cardView.listener.onPollVoted(pollId);
    }

    @Override
    public void onFailure(final Call call, final Throwable e) {
        PollsCardView.clearVote(owner.cardView);
    }

}
