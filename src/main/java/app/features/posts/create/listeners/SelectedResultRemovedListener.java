/*
 * Removes a media item from the recommendation form when its remove control is tapped, then
 * redraws what remains and decides whether the add-media buttons show. An empty list hides the
 * result view and shows the buttons. Any remaining video hides the buttons, as does having no free
 * slots left; otherwise the buttons are shown.
 */
package app.features.posts.create.listeners;

import android.view.View;

import app.media.model.MediaItem;

import com.fenroza.app.features.mcp.SelectedSearchResultView;

import java.util.List;

public class SelectedResultRemovedListener implements SelectedSearchResultView.ItemActionListener {

    public final PostDetailsCallback holder;

    public SelectedResultRemovedListener(PostDetailsCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onRemoveClicked(int position) {
        holder.activity.mediaSelection.removeMedia(position);

        List<MediaItem> items = holder.activity.mediaSelection.getAllMedia();
        // Passes itself back as the item listener so the redrawn items keep this remove behavior.
        holder.activity.selectedResultView.setMediaItems(items, this, true);
        if (items.size() == 0) {
            holder.activity.selectedResultView.setVisibility(View.GONE);
            holder.activity.mediaButtonsContainer.setVisibility(View.VISIBLE);
        } else if (holder.activity.mediaSelection.hasVideos()) {
            holder.activity.mediaButtonsContainer.setVisibility(View.GONE);
        } else if (holder.activity.mediaSelection.getRemainingSlots() == 0) {
            holder.activity.mediaButtonsContainer.setVisibility(View.GONE);
        } else {
            holder.activity.mediaButtonsContainer.setVisibility(View.VISIBLE);
        }
    }
}
