/*
 * Extends the shared feed adapter for moderation: most rows render as in the normal feed, but post
 * comments get their own view type and card, and post, comment and video cards carry moderation
 * controls. Every moderation action, whichever card sends it, ends in removeItemAt, which deletes
 * the JSON item, notifies RecyclerView and calls listener when nothing is left. Post and comment
 * holders get their listener in the holder constructor; video rows get theirs in
 * onCreateItemViewHolder because VideoModerationCard is itself the holder. addFeeds appends
 * further pages to the same items array.
 */
package app.admincontrol.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.admincontrol.moderation.ui.PostModerationCard;
import app.admincontrol.moderation.ui.VideoModerationCard;
import app.feed.adapter.FeedAdapter;
import app.feed.adapter.PlaybackListener;
import app.ui.welcome.callback.WelcomeDismissCallback;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.fenroza.app.features.admincontrol.cardview.ModerationContentCardView;
import com.fenroza.app.features.admincontrol.cardview.ModerationControlCardView;
import com.fenroza.moschool.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import im.ene.toro.widget.Container;

public class ModerationFeedAdapter extends FeedAdapter {
    /**
     * Called by removeItemAt when the last item is removed; when null, nobody is told.
     */
    public WelcomeDismissCallback listener;

    public ModerationFeedAdapter(Context context, JsonArray items, Container container, PlaybackListener videoListener) {
        super(context, items, container, videoListener);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        // position is an index into items (removeItemAt subtracts the header count to get one);
        // the element must be a JSON object.
        JsonObject item = (JsonObject) this.items.get(position);
        if (getItemViewTypeForPosition(position) != 101) {
            super.onBindItem(holder, position);
        } else {
            ((ModerationContentCardView) holder.itemView).bind(item);
        }
    }

    @Override
    public int getItemViewTypeForPosition(int position) {
        String type;
        try {
            // Any failure, such as a missing "type" key or an element that is not an object, is
            // recorded and treated as an empty type, which falls through to the parent's choice.
            // Example: type "POST_COMMENT" gives 101, while type "POST" or no type at all gives
            // whatever the parent returns.
            type = ((JsonObject) this.items.get(position)).getAsJsonPrimitive("type").getAsString();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            type = "";
        }
        // Post comments get their own view type
        if (!type.equals("POST_COMMENT")) {
            return super.getItemViewTypeForPosition(position);
        }
        return 101;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The inflater is cached but rebuilt when the parent's context differs, so inflated views
        // use their parent's context.
        if (this.inflater == null || this.inflater.getContext() != parent.getContext()) {
            this.inflater = LayoutInflater.from(parent.getContext());
        }
        // Types 0 and 2 both build a PostModerationCard and differ only in the integer passed to
        // it (2 and 3); both share the parent's feedCardListener.
        if (viewType == 0) {
            PostModerationCard cardView = new PostModerationCard(this.context, 2);
            cardView.setFeedCardListener(this.feedCardListener);
            cardView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ModerationFeedHolder(cardView);
        } else if (viewType == 2) {
            PostModerationCard cardView = new PostModerationCard(this.context, 3);
            cardView.setFeedCardListener(this.feedCardListener);
            cardView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ModerationFeedHolder(cardView);
        } else if (viewType != 12) {
            if (viewType != 101) {
                return super.onCreateItemViewHolder(parent, viewType);
            }
            ModerationContentCardView commentCard = new ModerationContentCardView(this.context, "TYPE_COMMENT");
            commentCard.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ModerationFeedHolder(commentCard);
        } else {
            // Inflated with attachToRoot false, since RecyclerView attaches the view itself.
            View item = this.inflater.inflate(R.layout.cardview_feed_post_new_video, parent, false);
            VideoModerationCard videoCard = new VideoModerationCard(item, this.context, this.container, this.videoListener);
            // The card is returned as the holder itself, so the listener is given the adapter and
            // card directly rather than going through ModerationFeedHolder.
            VideoCardModerationListener moderationListener = new VideoCardModerationListener(this, videoCard);
            ModerationControlCardView controlCard = videoCard.moderationCard;
            // If the card has no moderation control, no listener is attached and the row is not
            // removed from here.
            if (controlCard != null) {
                controlCard.setModerationActionListener(moderationListener);
            }
            return videoCard;
        }
    }

    /**
     * Wraps post and comment cards; the constructor picks the moderation listener from the card's
     * runtime class, and any other view gets none.
     */
    public class ModerationFeedHolder extends RecyclerView.ViewHolder {
        public View cardView;

        public ModerationFeedHolder(View cardView) {
            super(cardView);
            this.cardView = cardView;
            if (cardView instanceof ModerationContentCardView) {
                ((ModerationContentCardView) cardView).setModerationActionListener(new ContentCardModerationListener(this));
            }
            if (cardView instanceof PostModerationCard) {
                ((PostModerationCard) cardView).setModerationActionListener(new ListCardModerationListener(this));
            }
        }

        /**
         * Gives the listeners the adapter that created this holder.
         */
        final ModerationFeedAdapter getOuterAdapter() {
            return ModerationFeedAdapter.this;
        }
    }

    /** Appends a loaded page of feeds. */
    public final void addFeeds(JsonArray feeds) {
        // Adds to the end and refreshes every row; an empty page still triggers the full refresh.
        this.items.addAll(feeds);
        notifyDataSetChanged();
    }

    /**
     * Counts only the JSON items, not header or footer rows.
     */
    public final int getFeedCount() {
        return this.items.size();
    }

    /**
     * position is an adapter position that includes headers: with one header, position 4 removes
     * items[3] and notifies position 4. It must be a bound position at or past the headers, since
     * the derived index goes straight to JsonArray.remove. The empty check follows the removal, so
     * the callback fires when the last item goes, and a null listener is skipped.
     */
    public final void removeItemAt(int position) {
        this.items.remove(position - getHeaderCount());
        notifyItemRemoved(position);
        if (this.items.size() <= 0) {
            WelcomeDismissCallback callback = this.listener;
            if (callback != null) {
                callback.onDismissed();
            }
        }
    }
}
