/*
 * RecyclerView adapter, with header and footer handling from its parent, that shows a JSON array
 * as ModerationContentCardView rows. Each holder wires its card to a FeedCardModerationListener,
 * which edits items directly and calls listener when the array empties, so items and listener are
 * state shared with that class.
 */
package app.admincontrol.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.topbar.HeaderFooterAdapter;
import app.ui.welcome.callback.WelcomeDismissCallback;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.fenroza.app.features.admincontrol.cardview.ModerationContentCardView;

public class ModerationContentAdapter extends HeaderFooterAdapter implements im.ene.toro.CacheManager {
    /**
     * Called once the last item has been removed; may stay null.
     */
    public WelcomeDismissCallback listener;
    public Context context;
    /**
     * Live backing list; the moderation listener removes from it, so later indexes shift after
     * each removal.
     */
    public JsonArray items;

    public ModerationContentAdapter(Context context, JsonArray items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        ((ModerationContentCardView) holder.itemView).bind((JsonObject) this.items.get(position));
    }

    @Override
    public int getInnerItemCount() {
        return this.items.size();
    }

    @Override
    public Object getKeyForOrder(int position) {
        // No order key is supplied for any row.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same card in message mode; viewType is not consulted.
        ModerationContentCardView exampleCard = new ModerationContentCardView(this.context, "TYPE_MESSAGE");
        exampleCard.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ModerationContentHolder(exampleCard);
    }

    /**
     * The constructor sets the moderation callback once per created view, not per bind, so the
     * listener stays with the holder through recycling.
     */
    public class ModerationContentHolder extends RecyclerView.ViewHolder {
        public View cardView;

        public ModerationContentHolder(View cardView) {
            super(cardView);
            this.cardView = cardView;
            ((ModerationContentCardView) cardView).setModerationActionListener(new FeedCardModerationListener(this));
        }

        /**
         * Lets the listener reach the adapter instance this inner holder belongs to.
         */
        final ModerationContentAdapter getOuterAdapter() {
            return ModerationContentAdapter.this;
        }
    }
}
