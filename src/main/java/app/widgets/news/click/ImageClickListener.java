/*
 * Click listener that opens the full-screen image viewer for one news image, passing the parsed
 * URL and the tapped ImageView.
 */
package app.widgets.news.click;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.fenroza.app.common.activity.ImageViewerActivity;
import com.fenroza.app.custom.widgets.news.NewsBasicDetailsCard;

import java.util.Objects;

public final class ImageClickListener implements View.OnClickListener {
    public final NewsBasicDetailsCard card;
    public final String url;
    public final ImageView image;


    @Override
    public final void onClick(View it) {
        // Throws a NullPointerException when no card was given, before the URL is parsed.
        Objects.requireNonNull(card);

        Uri uri = Uri.parse(url);
        ImageViewerActivity.startWithUri(card.getContext(), uri, image);
    }

    public ImageClickListener(NewsBasicDetailsCard card, String url, ImageView image) {
        this.card = card;
        this.url = url;
        this.image = image;
    }

}
