/*
 * Click handler that shows the document row's options popup menu, which the holder builds and
 * keeps.
 */
package app.gallery.actions;

import android.view.View;

import com.fenroza.app.features.gallery.GalleryAdapter;

public final class DocOptionsClickListener implements View.OnClickListener {
    public final GalleryAdapter.DocViewHolder holder;

    @Override
    public final void onClick(View view) {
        this.holder.popupMenu.show();
    }

    public DocOptionsClickListener(GalleryAdapter.DocViewHolder holder) {
        this.holder = holder;
    }
}
