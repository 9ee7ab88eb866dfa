package app.admincontrol.adapters;

import app.model.Poll;
import c.q.d.q_2;
import c.q.d.r_2;
import c.q.d.s_2;

import com.fenroza.app.features.feed.cardview.PollsCard;

// Writes the changed poll back into the item's JSON.
public final class PollVoteListener implements PollsCard.PollChangeListener {
    public final PollFeedAdapter adapter;
    public final s_2 pollData;

    public PollVoteListener(PollFeedAdapter adapter, s_2 pollData) {
        this.adapter = adapter;
        this.pollData = pollData;
    }

    @Override
    public final void onPollChanged(Poll poll) {
        PollFeedAdapter adapter = this.adapter;
        s_2 data = this.pollData;
        q_2 tree = adapter.gson.o(poll);
        // A null tree is replaced by r_2.a, so "poll" is never mapped to null; this is the same
        // object the adapter binds from.
        data.a.put("poll", tree == null ? r_2.a : tree);
    }
}
