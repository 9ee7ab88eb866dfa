package app.gallery.actions;

import android.app.Dialog;
import android.view.View;

import com.fenroza.app.features.gallery.GalleryAdapter;
import com.fenroza.app.network.ServiceManager;

public final class GalleryDeleteClickListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final Dialog dialog;
    public final int position;

    @Override
    public final void onClick(View view) {
        // The post at the position is deleted by its id; the callback gets the position. The dialog
        // closes right after enqueueing, without waiting for DeletePostCallback.
        ServiceManager.fenrozaServices.deletePost(String.valueOf(this.adapter.items.get(this.position).getId())).enqueue(new DeletePostCallback(this.adapter, this.position));
        this.dialog.dismiss();
    }

    public GalleryDeleteClickListener(GalleryAdapter adapter, int position, Dialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
    }
}
