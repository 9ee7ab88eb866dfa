/*
 * Removes the card's media from the citizen news activity's list and keeps the adapter's rows, the
 * add-media header and the scroll container in step with it.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;
import com.fenroza.app.features.posts.create.MultiMediaItemCard;

public class MediaRemoveClickListener implements View.OnClickListener{

    public final MultiMediaItemCard card;


    public MediaRemoveClickListener(MultiMediaItemCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {

        // The card's selection listener must be a CreateCitizenNewsActivity, as MediaAdapter sets
        // it to its host.
        CreateCitizenNewsActivity host = (CreateCitizenNewsActivity) this.card.selectionListener;

        MediaAdapter mediaAdapter = host.mediaAdapter;
        int position = this.card.itemPosition;
        mediaAdapter.mediaList.removeMedia(position);
        // Adapter rows include the header, so with one header the media at index 2 is row 3.
        mediaAdapter.notifyItemRemoved(position + mediaAdapter.getHeaderCount());
        // Rows from the removed one onward are rebound so that each card's itemPosition matches
        // its new index.
        mediaAdapter.notifyItemRangeChanged(position + mediaAdapter.getHeaderCount(), mediaAdapter.mediaList.getAllMedia().size());
        host.updateSubmitButton();

        // Show the add-media header again once there is room for more media
        if(host.mediaAdapter.getHeaderCount() == 0 && host.mediaAdapter.getInnerItemCount()!=10)
            host.mediaAdapter.addHeaderView(host.mediaContainerHeader);

        // The scroll container is hidden once the last media is removed.
        if(host.mediaAdapter.getInnerItemCount()==0){
            host.scrollbarContainer.setVisibility(View.GONE);
        }
    }
}
