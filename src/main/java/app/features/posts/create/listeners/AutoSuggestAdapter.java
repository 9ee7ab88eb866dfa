/*
 * Supplies AutoSuggestItemCard rows for suggestions held in a Gson JsonArray, on top of
 * HeaderFooterAdapter's header and footer handling. Each bound card shows the item's "description"
 * text and hides its icon. It also receives this adapter's itemListener and its own position, so
 * taps can be reported by index into items.
 */
package app.features.posts.create.listeners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.topbar.HeaderFooterAdapter;

import com.fenroza.app.features.posts.create.AutoSuggestItemCard;

public class AutoSuggestAdapter extends HeaderFooterAdapter {

    /**
     * Each element must be a JSON object with a string "description", or binding throws; the row
     * count is the array size.
     */
    public com.google.gson.JsonArray items;
    public Context context;
    /**
     * Assigned to each card at bind time, so a change reaches cards only as they are rebound.
     */
    public AutoSuggestItemCard.AutoSuggestListener itemListener;

    public AutoSuggestAdapter(com.google.gson.JsonArray items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getInnerItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = new AutoSuggestItemCard(context);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AutoSuggestViewHolder(v);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, final int position) {
        com.google.gson.JsonObject item = (com.google.gson.JsonObject) items.get(position);
        AutoSuggestItemCard autoSuggestCard = (AutoSuggestItemCard) holder.itemView;
        autoSuggestCard.autosuggestListener = itemListener;
        String description = item.getAsJsonPrimitive("description").getAsString();
        autoSuggestCard.position = position;
        autoSuggestCard.autoSuggestTV.setText(description);
        autoSuggestCard.autoSuggestIconIV.setVisibility(View.GONE);
    }

    public class AutoSuggestViewHolder extends RecyclerView.ViewHolder {
        public View cardView;

        public AutoSuggestViewHolder(View itemView) {
            super(itemView);
            cardView = itemView;
        }
    }
}
