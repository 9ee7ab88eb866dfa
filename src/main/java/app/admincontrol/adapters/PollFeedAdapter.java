/*
 * Lists polls for moderation as PollModerationCard rows, each item a JSON object whose "poll"
 * field holds the poll. Each bind deserializes that field with the adapter's Gson and hands the
 * card a PollVoteListener that writes changes back into the same object, so a rebind after
 * scrolling shows the changed poll. A moderation action on a card removes its row and calls
 * listener once the list is empty.
 */
package app.admincontrol.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.admincontrol.moderation.ui.PollModerationCard;
import app.model.Poll;
import app.ui.topbar.HeaderFooterAdapter;
import app.ui.util.UiHelpers;
import app.ui.welcome.callback.WelcomeDismissCallback;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.fenroza.app.features.admincontrol.cardview.ModerationControlCardView;
import com.fenroza.app.features.feed.cardview.PollsCard;

public class PollFeedAdapter extends HeaderFooterAdapter implements im.ene.toro.CacheManager {
    /**
     * Told when the last poll has been removed; may be null.
     */
    public WelcomeDismissCallback listener;
    public Context context;
    public JsonArray items;
    /**
     * Shared with PollVoteListener so reading and writing the poll use the same Gson setup.
     */
    public Gson gson;

    public PollFeedAdapter(Context context, JsonArray items) {
        this.context = context;
        this.items = items;
        this.gson = UiHelpers.createGson();
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        // position is an index into items and the element must be an object; a new Poll and
        // listener are built on every bind, tied to this position's JSON object.
        JsonObject apiData = (JsonObject) this.items.get(position);
        ((PollsCard) holder.itemView).bindPoll(this.gson.fromJson(apiData.getAsJsonObject("poll"), Poll.class), new PollVoteListener(this, apiData));
    }

    @Override
    public int getInnerItemCount() {
        return this.items.size();
    }

    @Override
    public Object getKeyForOrder(int position) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row is a poll moderation card.
        PollModerationCard card = new PollModerationCard(this.context);
        card.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PollFeedHolder(card);
    }

    public class PollFeedHolder extends RecyclerView.ViewHolder {
        public View cardView;

        public PollFeedHolder(View cardView) {
            super(cardView);
            this.cardView = cardView;
            ((PollModerationCard) cardView).setModerationActionListener(new ModerationControlCardView.ModerationActionListener() {
                @Override
                public void onModerationAction() {
                    PollFeedAdapter outerAdapter = PollFeedHolder.this.getOuterAdapter();
                    int pos = PollFeedHolder.this.getAdapterPosition();
                    // Adapter positions include header rows and items does not: with two headers,
                    // position 5 removes items[3], while notifyItemRemoved gets the unadjusted 5.
                    outerAdapter.items.remove(pos - outerAdapter.getHeaderCount());
                    outerAdapter.notifyItemRemoved(pos);
                    // Checked after the removal, so removing the final poll fires the callback; a
                    // null listener is skipped.
                    if (outerAdapter.items.size() <= 0) {
                        WelcomeDismissCallback dismiss = outerAdapter.listener;
                        if (dismiss != null) {
                            dismiss.onDismissed();
                        }
                    }
                }
            });
        }

        /**
         * Lets the anonymous listener reach the adapter that owns this holder.
         */
        final PollFeedAdapter getOuterAdapter() {
            return PollFeedAdapter.this;
        }
    }
}
