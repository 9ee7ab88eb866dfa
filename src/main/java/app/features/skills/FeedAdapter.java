/*
 * Feeds a RecyclerView list of meetup feed entries through HeaderFooterAdapter. Each entry's type
 * string is mapped to a numeric view type, and getItemViewTypeForPosition, onCreateItemViewHolder
 * and onBindItem must keep the same codes in step. The shown rows live in items, and savedItems
 * holds entries kept back until the far-away separator is tapped. At that point the separator's
 * holder calls removeBeyondRangeItems to drop separators, append the saved entries and refresh the
 * list. Change notifications add getHeaderCount to inner indexes, while findPositionById returns a
 * plain index into items.
 */
package app.features.skills;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MeetupFeedItem;
import app.model.MeetupItem;
import app.ui.topbar.HeaderFooterAdapter;
import app.ui.util.UiHelpers;
import app.util.AppUtils;

import com.fenroza.app.features.feed.cardview.FeedEventCardView;
import com.fenroza.app.features.feed.cardview.FeedMeetupCardView;
import com.fenroza.moschool.R;

import java.util.ArrayList;
import java.util.List;

public class FeedAdapter extends HeaderFooterAdapter {

    /**
     * Rows shown after the header; each entry's getType string picks its view type.
     */
    public List<MeetupFeedItem<?>> items;
    /**
     * Entries appended by removeBeyondRangeItems and then replaced by an empty list; it starts
     * null and is public, so it has to be assigned before the separator can be tapped or addAll
     * throws NullPointerException.
     */
    public List<MeetupFeedItem<?>> savedItems;

    /**
     * Keeps the caller's list reference, so later appends and inserts also change that list.
     */
    public FeedAdapter(List<MeetupFeedItem<?>> items) {
        this.items = items;
    }


    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {

        // onCreateItemViewHolder returns null for any code other than 778, 788 and 779, and this
        // guard returns early for such a holder.
        if (holder == null) {
            return;
        }

        MeetupFeedItem<?> feedItem = items.get(position);
        int type = getItemViewTypeForPosition(position);

        // The holder is a MeetupViewHolder because onCreateItemViewHolder built one for the same
        // code, and the entry's payload must be a MeetupItem.
        if (type == 778) {
            MeetupViewHolder meetupViewHolder = (MeetupViewHolder) holder;
            meetupViewHolder.meetupCard.bind((MeetupItem) feedItem.getFeedItem());
            return;
        }

        // Event cards also bind a MeetupItem payload; separator rows (779) have nothing to bind.
        if (type == 788) {
            EventViewHolder eventViewHolder = (EventViewHolder) holder;
            eventViewHolder.eventCard.bind((MeetupItem) feedItem.getFeedItem());
        }

    }

    // View types: 778 meetup card, 788 event card, 779 far-away separator, 0 anything else
    @Override
    public int getItemViewTypeForPosition(int position) {
        if (position > items.size()) {
            return 0;
        }

        // A null type string makes the switch throw NullPointerException, and an unknown string
        // falls through to 0.
        String type = items.get(position).getType();

        switch (type) {
            case "FEED_MEETUP":
                return 778;
            case "FEED_EVENT":
                return 788;

            case "FAR_AWAY_MEETUPS_SEPARATOR":
                return 779;
        }
        return 0;
    }

    @Override
    public int getInnerItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        // Card views are built in code from the parent's context rather than inflated.
        Context ctx = parent.getContext();

        if (viewType == 778) {
            return new MeetupViewHolder(new FeedMeetupCardView(ctx));
        }
        if (viewType == 788) {
            return new EventViewHolder(new FeedEventCardView(ctx));
        }

        if (viewType == 779) {
            View view = UiHelpers.inflateView(parent,R.layout.item_feed_beyond_range,parent,false);
            // The inflated separator gets fresh layout params so it spans the full width and wraps
            // its height.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BeyondRangeViewHolder(view);
        }

        return null;
    }

    /**
     * With 10 items and one header, the inserted range is reported from position 11.
     */
    public void appendItems(List<MeetupFeedItem<?>> items) {
        // The size is read before addAll grows the list and is shifted past the headers to give an
        // adapter position.
        int insertPosition = this.items.size() + getHeaderCount();
        this.items.addAll(items);
        notifyItemRangeInserted(insertPosition, items.size());
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Each card's timer is cancelled when its holder is recycled, before the view is bound to
        // another entry; separator holders have nothing to cancel.
        if (holder instanceof MeetupViewHolder) {
            ((MeetupViewHolder) holder).meetupCard.cancelTimer();
        } else if (holder instanceof EventViewHolder) {
            ((EventViewHolder) holder).eventCard.cancelTimer();
        }
    }

    public final void insertFeedItem(MeetupFeedItem<MeetupItem> feedItem) {
        items.add(0, feedItem);

        // After the add, a count below two means the list was empty before, so the whole list is
        // refreshed; otherwise one insert is reported at the first row after the headers, e.g.
        // position 1 with one header.
        if (getInnerItemCount() < 2) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(getHeaderCount());
        }
    }

    public int findPositionById(String id) {

        for (int index = 0; index < items.size(); index++) {

            int type = getItemViewTypeForPosition(index);
            MeetupFeedItem<?> feedItem = items.get(index);

            // Only meetup entries are compared, and id must be non-null because equals is called
            // on it; the index returned has no header offset.
            if (type == 778 && id.equals(((MeetupItem) items.get(index).getFeedItem()).getId())) {
                return index;
            }
        }

        return -1;
    }


    /**
     * Drops separator entries, appends savedItems and resets it to an empty list so a second call
     * adds nothing again.
     */
    public void removeBeyondRangeItems() {

        for (int index = 0; index < items.size(); index++) {

            int type = getItemViewTypeForPosition(index);

            if (type == 779) {
                items.remove(index);
            }
        }

        items.addAll(savedItems);
        savedItems = new ArrayList<>();
        // Positions shift in several places at once, so a full refresh is used instead of range
        // notifications.
        notifyDataSetChanged();

    }


    public class MeetupViewHolder extends RecyclerView.ViewHolder {

        public FeedMeetupCardView meetupCard;

        public MeetupViewHolder(View itemView) {
            super(itemView);
            // The cast means the view passed in must be a FeedMeetupCardView.
            meetupCard = (FeedMeetupCardView) itemView;
        }
    }

    public class EventViewHolder extends RecyclerView.ViewHolder {

        public FeedEventCardView eventCard;

        public EventViewHolder(View itemView) {
            super(itemView);
            eventCard = (FeedEventCardView) itemView;
        }
    }

    /**
     * An inner class, so onClick can call the enclosing adapter's removeBeyondRangeItems.
     */
    public class BeyondRangeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView button;

        public BeyondRangeViewHolder(View itemView) {
            super(itemView);

            button = itemView.findViewById(R.id.meetup_beyond_5kms_button);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            AppUtils.logEvent("Clicked on Meetup Found Beyond 5KMs");

            // The button is hidden before the list is expanded.
            button.setVisibility(View.GONE);
            removeBeyondRangeItems();
        }
    }


}
