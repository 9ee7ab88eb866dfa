package app.feed.adapter;

import app.model.Poll;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.fenroza.app.features.feed.cardview.PollsCard;

/**
 * Saves a changed poll back into the JSON of its post.
 */
public final class PollVoteListener implements PollsCard.PollChangeListener {
    public final JsonObject pollData;
    public final FeedAdapter pollOwner;

    public PollVoteListener(final FeedAdapter pollOwner, final JsonObject pollData) {
        this.pollOwner = pollOwner;
        this.pollData = pollData;
    }

    /**
     * Called when the poll has been updated.
     *
     * @param data The poll with it's new contents
     */
    @Override
    public final void onPollChanged(final Poll data) {
        final JsonElement pollJson = pollOwner.gson.toJsonTree(data);
        // A poll that serializes to null is stored as JSON null, so the "poll" key is always
        // present afterwards.
        pollData.add("poll", pollJson == null ? JsonNull.INSTANCE : pollJson);
    }
}
