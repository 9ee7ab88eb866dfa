/*
 * Glide request listener for a post card's image. On a load failure it switches the card to its
 * no-preview layout and adjusts the text padding for that case; on success it leaves the card as
 * it is.
 */
package app.feed.listeners;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenroza.app.features.feed.cardview.FeedPostCardNew;

public class ImageLoadListener implements RequestListener {
    public final FeedPostCardNew card;

    public ImageLoadListener(FeedPostCardNew fpcn) {
        this.card = fpcn;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide put the resource into the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        FeedPostCardNew feedPostCardNew = card;
        feedPostCardNew.showNoPreviewLayout();
        card.adjustTextPadding(false);
        // Returning false lets Glide go on to the target's own failure handling.
        return false;
    }
}
