/*
 * Handles a tap on one poll option. It sends the vote to the server and, in the same call, updates
 * the card's question JSON and option views without waiting for the reply. If the card already has
 * a vote, it first reverts that vote and only then votes again through VoteRetryCallback; a first
 * vote is sent directly. A failed request, or a revert that does not pass, calls
 * PollsCardView.clearVote on the card.
 */
package app.features.polls;

import android.view.View;

import com.fenroza.app.features.polls.PollsCardView;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class PollVoteClickListener implements View.OnClickListener {
    public final PollsCardView.OpinionView owner;

    public PollVoteClickListener(PollsCardView.OpinionView owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View view) {
        // The option id comes from the tapped view's tag, which must hold a Long.
        final Long optionId = (Long) view.getTag();
        final boolean isVoted = owner.cardView.question.getAsJsonPrimitive("is_voted").getAsBoolean();
        final Long pollId = owner.cardView.question.getAsJsonPrimitive("id").getAsLong();
        if (isVoted) {
            ServiceManager.fenrozaServices.revert(pollId).enqueue(new ResponseCallback() {
                @Override
                public void onSuccess(Object o, final Response serverResponse) {
                    if (ServiceManager.isStatusPass((com.google.gson.JsonElement) o, serverResponse)) {
                        // The new vote is sent only after the revert passes. A revert that does
                        // not pass clears the card's vote instead.
                        ServiceManager.fenrozaServices.vote(optionId.longValue()).enqueue(new VoteRetryCallback(PollVoteClickListener.this.owner, pollId));
                    } else {
                        PollsCardView.clearVote(owner.cardView);
                    }
                }

                @Override
                public void onFailure(final Call call, final Throwable e) {
                    PollsCardView.clearVote(owner.cardView);
                }
            });
        } else {
            ServiceManager.fenrozaServices.vote(optionId.longValue()).enqueue(new ResponseCallback() {
                @Override
                public void onSuccess(Object o, Response serverResponse) {
                    final com.google.gson.JsonElement response = (com.google.gson.JsonElement) o;
                    // After a first vote, the card's listener is told about the poll on any reply,
                    // without checking the response status.
                    owner.cardView.listener.onPollAnswered(pollId);
                }

                @Override
                public void onFailure(Call call, Throwable e) {
                    PollsCardView.clearVote(owner.cardView);
                }
            });
        }
        final PollsCardView card = owner.cardView;
        int chosenOptionId = optionId.intValue();
        Long totalVotes = card.question.getAsJsonPrimitive("total_votes").getAsLong();
        final boolean wasVoted = card.question.getAsJsonPrimitive("is_voted").getAsBoolean();
        Long votedOption = 0L;
        if (wasVoted) {
            votedOption = card.question.getAsJsonPrimitive("voted_option").getAsLong();
            if (votedOption == chosenOptionId) {
                // Choosing the option already voted for leaves the local data unchanged. The
                // requests above have already been queued by this point.
                return;
            }
        } else {
            // Only a first vote raises the total; for example, 10 votes becomes 11 and the counter
            // text updates. A changed vote keeps the total.
            totalVotes += 1L;
            card.optionCountText.setText(totalVotes.toString());
        }
        card.question.addProperty("voted_option", chosenOptionId);
        card.question.addProperty("is_voted", Boolean.TRUE);
        card.question.addProperty("total_votes", totalVotes);
        final com.google.gson.JsonArray options = card.question.getAsJsonArray("options");
        int i = 0;
        while (i < options.size()) {
            final com.google.gson.JsonObject option = options.get(i).getAsJsonObject();
            final Long votes = option.getAsJsonPrimitive("votes").getAsLong();
            final Long id = option.getAsJsonPrimitive("id").getAsLong();
            // Switching from option 3 to option 7 takes one vote from option 3, never below zero,
            // and adds one to option 7. On a first vote, votedOption stays 0L.
            if (id.longValue() == votedOption.intValue()) {
                final Long count = (votes > 0) ? votes - 1L : votes;
                option.addProperty("votes", String.valueOf(count));
            } else if (id == chosenOptionId) {
                option.addProperty("votes", String.valueOf(votes + 1L));
            }
            options.set(i, option);
            final PollsCardView.OpinionView child = (PollsCardView.OpinionView) card.opinionsLayout.getChildAt(i);
            child.opinion = option;
            child.animate = true;
            // Assumes the i-th child of opinionsLayout shows the i-th option. Each child gets its
            // updated JSON and redraws its progress with animation.
            child.updateProgress();
            ++i;
        }
        card.question.add("options", options);
        final int index2 = card.index;
        final com.google.gson.JsonObject poll = new com.google.gson.JsonObject();
        final com.google.gson.JsonElement question = card.question;
        poll.add("poll", question == null ? com.google.gson.JsonNull.INSTANCE : question);
        // The card's entry in its options list is replaced by a new {"poll": question} wrapper
        // holding the updated question.
        card.options.set(index2, poll);
    }
}
