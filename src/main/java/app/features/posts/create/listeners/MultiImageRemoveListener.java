package app.features.posts.create.listeners;

import android.view.View;

public final class MultiImageRemoveListener implements View.OnClickListener {

    public final ImagePagerAdapter host;
    public final int index;

    /**
     * The index is fixed when the listener is built, so removal reports the slot this listener was
     * created for.
     */
    public MultiImageRemoveListener(ImagePagerAdapter host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        ImagePagerAdapter hack = host;
        int ndx = index;
        // Forwards the press to the listener of the owning image view
        hack.listener.onItemLongPressed(ndx);
    }


}
