/*
 * Click handler for a document tile in the static image adapter. It parses the item's doc string
 * as a URI, and only when AppUtils.isValidUri accepts it, passes the raw string to
 * FileOpener.fetchAndOpen with the adapter's context.
 */
package app.ui.staticimage;

import android.net.Uri;
import android.view.View;

import app.util.download.FileOpener;
import app.model.Media;
import app.util.AppUtils;

import com.fenroza.app.features.staticinfo.StaticImageAdapter;

public class DocOpenClickListener implements View.OnClickListener {
    public final StaticImageAdapter.HorizontalViewHolder holder;
    public final Media item;

    public DocOpenClickListener(StaticImageAdapter.HorizontalViewHolder holder, Media item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        String doc = this.item.getDoc();
        // A URI that fails the check is ignored without any message.
        if (AppUtils.isValidUri(Uri.parse(doc))) {
            FileOpener.fetchAndOpen(this.holder.adapter.context, doc);
        }
    }
}
