package app.admincontrol.adapters;

import app.model.Poll;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import com.fenroza.app.features.feed.cardview.PollsCard;

// Writes the changed poll back into the item's JSON.
public final class PollVoteListener implements PollsCard.PollChangeListener {
    public final PollFeedAdapter adapter;
    public final JsonObject pollData;

    public PollVoteListener(PollFeedAdapter adapter, JsonObject pollData) {
        this.adapter = adapter;
        this.pollData = pollData;
    }

    @Override
    public final void onPollChanged(Poll poll) {
        JsonObject data = this.pollData;
        JsonElement tree = adapter.gson.toJsonTree(poll);
        // A null tree is replaced by JsonNull.INSTANCE, so "poll" is never mapped to null; this is the same
        // object the adapter binds from.
        data.add("poll", tree == null ? JsonNull.INSTANCE : tree);
    }
}
