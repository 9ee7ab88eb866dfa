/*
 * Shows a JSON array of complaint items in a RecyclerView inside a header/footer wrapper, drawing
 * each item with a ComplaintCardView. Inner positions index the array directly and the item count
 * is the array size, so the array is the one data source for the list. The compact flag chooses
 * both how new cards are built and whether a bind shows a summary or a full post.
 */
package app.complaints.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.adapter.PlaybackListener;
import app.ui.topbar.HeaderFooterAdapter;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.features.complaints.cardview.ComplaintCardView;

import im.ene.toro.widget.Container;

public class ComplaintsAdapter extends HeaderFooterAdapter implements im.ene.toro.CacheManager {
    /**
     * Read at view creation and at every bind, so changing it later affects new cards and later
     * binds only.
     */
    public boolean compact;
    public Context context;
    public LayoutInflater inflater;
    public JsonArray comments;

    @Override
    public Object getKeyForOrder(int innerPosition) {
        // Positions past the end return null instead of throwing.
        if (comments.size() > innerPosition) {
            return (JsonElement) comments.get(innerPosition);
        } else {
            return null;
        }
    }

    public ComplaintsAdapter(Context context, JsonArray comments, Container container, PlaybackListener listener) {
        this.context = context;
        this.comments = comments;
        new GsonBuilder().create();
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        JsonElement element = (JsonElement) comments.get(position);
        // Each item must be a JSON object; any other element kind fails this cast.
        JsonObject ele = (JsonObject) element;
        ComplaintCardView view = (ComplaintCardView) holder.itemView;
        if (compact) {
            view.bindSummary(ele);
        } else {
            view.bindPost(ele, false);
        }
    }

    @Override
    public int getInnerItemCount() {
        return comments.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null || inflater.getContext() != parent.getContext()) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // Views are built in code with the adapter's stored context rather than inflated from a
        // layout.
        View v = new ComplaintCardView(context, 2, false, compact);
        v.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ComplaintViewHolder(v);
    }

    public static class ComplaintViewHolder extends RecyclerView.ViewHolder {
        public View view;

        public ComplaintViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
        }
    }
}
