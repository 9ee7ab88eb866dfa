/*
 * Click handler for an image in an ImagePagerAdapter. It passes its index to onImageLongPressed on
 * the image view listener of the owning MultipleImageSlot, so a click acts the same as a long
 * press on that image.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.custom.widgets.MultipleImageSlot;

public final class MultiImageRemoveListener implements View.OnClickListener {

    public final ImagePagerAdapter host;
    public final int index;

    public MultiImageRemoveListener(ImagePagerAdapter host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        ImagePagerAdapter hack = host;
        int ndx = index;
        // The adapter's listener must be a MultipleImageSlot for this cast to succeed.
        MultipleImageSlot multipleImageSlot = (MultipleImageSlot) hack.listener;
        // Forwards the press to the listener of the owning image view
        multipleImageSlot.multipleImageView.listener.onImageLongPressed(ndx);
    }


}
