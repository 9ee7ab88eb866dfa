/*
 * Attaches a StaticImageAdapter.HorizontalViewHolder to the views of one thumbnail card, and later
 * detaches it. Each required id is looked up in the card view and cast to its expected class. A
 * missing view, or a view of a different class, makes the constructor throw, so the card layout
 * and the holder's fields must match. Six views are stored on the holder, and unbind clears
 * exactly those six.
 */
package com.fenroza.app.features.staticinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class StaticImageAdapter$HorizontalViewHolder_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null. A second unbind then sees null and throws rather than clearing a
     * holder twice.
     */
    private StaticImageAdapter.HorizontalViewHolder target;

    public StaticImageAdapter$HorizontalViewHolder_ViewBinding(StaticImageAdapter.HorizontalViewHolder horizontalViewHolder, View view) {
        this.target = horizontalViewHolder;
        // The image view and the document views are both bound because each card shows one or the
        // other, chosen by the Media type at bind time.
        horizontalViewHolder.imageView = Utils.castView(Utils.findRequiredView(view, R.id.image_view, "field 'imageView'"), R.id.image_view, "field 'imageView'", ImageView.class);
        horizontalViewHolder.docView = Utils.castView(Utils.findRequiredView(view, R.id.doc_view, "field 'docView'"), R.id.doc_view, "field 'docView'", LinearLayout.class);
        horizontalViewHolder.docImage = Utils.castView(Utils.findRequiredView(view, R.id.doc_photo, "field 'docImage'"), R.id.doc_photo, "field 'docImage'", ImageView.class);
        horizontalViewHolder.docName = Utils.castView(Utils.findRequiredView(view, R.id.docs_name, "field 'docName'"), R.id.docs_name, "field 'docName'", TextView.class);
        // The loader is stored so that StaticImageAdapter can hide it at the end of every bind.
        horizontalViewHolder.fenrozaLoader = Utils.castView(Utils.findRequiredView(view, R.id.fenroza_loader, "field 'fenrozaLoader'"), R.id.fenroza_loader, "field 'fenrozaLoader'", FenrozaLoaderView.class);
        // The card view is only checked for presence and type; the holder keeps no reference to it
        Utils.castView(Utils.findRequiredView(view, R.id.img_card_view, "field 'imgCardView'"), R.id.img_card_view, "field 'imgCardView'", CardView.class);
        horizontalViewHolder.playIcon = Utils.castView(Utils.findRequiredView(view, R.id.imageview_play_icon, "field 'playIcon'"), R.id.imageview_play_icon, "field 'playIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        StaticImageAdapter.HorizontalViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imageView = null;
        target.docView = null;
        target.docImage = null;
        target.docName = null;
        target.fenrozaLoader = null;
        target.playIcon = null;
    }
}
