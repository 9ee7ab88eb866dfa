/*
 * Shows a list of tag strings as single TextViews in a RecyclerView, giving each bound row a
 * SearchTagClickListener for its position. The constructor does not set the listener field, yet
 * SearchTagClickListener reads it, so it must be assigned before any tag is tapped.
 */
package app.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.UiHelpers;

import com.fenroza.moschool.R;

import java.util.ArrayList;

public class SearchTagsAdapter extends RecyclerView.Adapter {
    public TagListener listener;
    /**
     * The list passed to the constructor is stored as given; getItemCount and every bind read it
     * directly.
     */
    public ArrayList<String> tags;

    public SearchTagsAdapter(ArrayList<String> tags, Context context) {
        this.tags = tags;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TagViewHolder holder = (TagViewHolder) viewHolder;
        ((TextView) holder.itemView).setText(tags.get(position));

        ((TextView) holder.itemView).setOnClickListener(new SearchTagClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout's root must be a TextView, because binding casts itemView to one.
        View tagView = UiHelpers.inflateView(parent, R.layout.textview_list_item, parent, false);
        return new TagViewHolder(tagView, null);
    }

    /**
     * It declares no methods; it only marks the object a tag click reaches.
     */
    public interface TagListener {
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {

        /**
         * The click listener argument is not stored; listeners are attached in onBindViewHolder
         * instead.
         */
        public TagViewHolder(View itemView, SearchTagClickListener onClickListener) {
            super(itemView);
        }
    }
}
