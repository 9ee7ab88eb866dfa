/*
 * Opens the image viewer for the URL given at construction, parsed into a Uri. The card's link
 * preview image view is passed along with it. A null card throws before anything opens.
 */
package app.search;

import android.net.Uri;
import android.view.View;

import com.fenroza.app.common.activity.ImageViewerActivity;

import java.util.Objects;

public final class PostImageClickListener implements View.OnClickListener {
    public final PostCardView cardView;
    public final String imageUrl;


    @Override public final void onClick(View view) {
        PostCardView postCardView = this.cardView;
        String url = this.imageUrl;
        Objects.requireNonNull(postCardView);
        ImageViewerActivity.startWithUri(postCardView.getContext(), Uri.parse(url), postCardView.linkPreviewImage);
    }

    public PostImageClickListener(PostCardView postCardView, String imageUrl) {
        this.cardView = postCardView;
        this.imageUrl = imageUrl;
    }
}
