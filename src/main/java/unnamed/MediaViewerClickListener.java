/*
 * Opens the widget's media item in an app chooser from the widget's context. Actions 0 and 1 run
 * the same code, and any other code throws.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.media.model.MediaItem;
import app.util.download.FileOpener;

import com.fenroza.app.features.posts.create.PostMediaViewerWidget;

public final class MediaViewerClickListener implements View.OnClickListener {
    public final int action;
    public final Object item;
    /**
     * May be null. It is cast to MediaItem only at click time.
     */
    public final Object widget;

    public MediaViewerClickListener(int action, Object widget, Object item) {
        this.action = action;
        this.widget = widget;
        this.item = item;
    }

    public final void onClick(View view) {
        int i = this.action;
        // Stays null when there is no item, and FileOpener.openWithChooser is then given a null
        // Uri.
        Uri uri = null;
        if (i != 0) {
            if (i == 1) {
                Context context = ((PostMediaViewerWidget) this.widget).getContext();
                MediaItem mediaItem = (MediaItem) this.item;
                if (mediaItem != null) {
                    uri = mediaItem.getUri();
                }
                FileOpener.openWithChooser(context, uri);
                return;
            }
            throw null;
        }
        Context context = ((PostMediaViewerWidget) this.widget).getContext();
        MediaItem mediaItem = (MediaItem) this.item;
        if (mediaItem != null) {
            uri = mediaItem.getUri();
        }
        FileOpener.openWithChooser(context, uri);
    }
}
