/*
 * RecyclerView adapter for the selected media, built on HeaderFooterAdapter so a header can sit
 * before the items. Item count and item data come from the MediaManager in mediaList. Each item is
 * a MultiMediaItemCard bound with its URI, its position and whether it is video. Each bound card
 * also gets the adapter's host as its selectionListener, which the card click listeners cast to
 * CreateCitizenNewsActivity.
 */
package app.features.posts.create.listeners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.features.posts.create.handlers.mediatypes.MediaManager;
import app.media.model.ImageMedia;
import app.media.model.MediaItem;
import app.media.model.VideoMedia;
import app.ui.topbar.HeaderFooterAdapter;

import com.fenroza.app.features.posts.create.MultiMediaItemCard;

public class MediaAdapter extends HeaderFooterAdapter {
    public Context context;
    /**
     * Set from outside after construction and copied onto every bound card; it is null until
     * assigned.
     */
    public CreateMarker host;
    public boolean isSelectionMode;
    public MediaManager mediaList;

    public MediaAdapter(Context context, MediaManager medias) {
        this.context = context;
        this.mediaList = medias;
    }

    /**
     * Counts media only; header rows are added by the base adapter, which is why
     * MediaRemoveClickListener offsets positions by getHeaderCount.
     */
    @Override
    public int getInnerItemCount() {
        return mediaList.getAllMedia().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        MultiMediaItemCard card = new MultiMediaItemCard(context);
        // Cards wrap their content rather than filling the parent.
        card.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MediaViewHolder(card);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder viewHolder, int position) {
        MultiMediaItemCard card = (MultiMediaItemCard) viewHolder.itemView;
        MediaItem media = mediaList.getMedia(position);

        if(media != null) {

                ImageMedia imageMedia;
                // An image is bound only when its media type is IMAGE, and GIF images are skipped.
                if (media.getMediaType() == MediaManager.MediaType.IMAGE) {
                    imageMedia = (ImageMedia) media;
                } else {
                    imageMedia = null;
                }

                if (imageMedia != null) {

                    if (!imageMedia.isGif()) {
                        card.bindMedia(media.getUri().toString(), position, false);
                    }
                } else {
                    VideoMedia videoMedia;
                    // Types other than IMAGE and VIDEO bind nothing.
                    if (media.getMediaType() == MediaManager.MediaType.VIDEO) {
                        videoMedia = (VideoMedia) media;
                    } else {
                        videoMedia = null;
                    }
                    if (videoMedia != null) {
                        // The third argument marks the card as video, and the position is kept so
                        // the remove listener can find the media again.
                        card.bindMedia(media.getUri().toString(), position, true);
                    }
                }

        }

        // The listener is set on every bind, including binds where no media was bound.
        card.selectionListener = host;
    }

    /**
     * The holder only keeps a reference to the card view.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {
            public View cardView;

            public MediaViewHolder(View itemView) {
                super(itemView);
                cardView = itemView;
            }
    }

}
