package com.fenroza.app.features.posts.create;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.RoundedCornerImageView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

/**
 * Binds the card's image view, play icon and close icon by id from the given view, then nulls them
 * in unbind. The image must be a RoundedCornerImageView; a missing view or a plain ImageView under
 * that id throws during construction, naming the field.
 */
public class MultiMediaItemCard_ViewBinding implements Unbinder {
    private MultiMediaItemCard target;

    /**
     * MultiMediaItemCard calls ButterKnife.bind(this, this), so the card is both the target and
     * the root that is searched.
     */
    public MultiMediaItemCard_ViewBinding(MultiMediaItemCard multiMediaItemCard, View view) {
        this.target = multiMediaItemCard;
        multiMediaItemCard.postImageView = Utils.castView(Utils.findRequiredView(view, R.id.iv_post_media, "field 'postImageView'"), R.id.iv_post_media, "field 'postImageView'", RoundedCornerImageView.class);
        multiMediaItemCard.playIcon = Utils.castView(Utils.findRequiredView(view, R.id.iv_play_icon, "field 'playIcon'"), R.id.iv_play_icon, "field 'playIcon'", ImageView.class);
        multiMediaItemCard.closeIcon = Utils.castView(Utils.findRequiredView(view, R.id.iv_close_media, "field 'closeIcon'"), R.id.iv_close_media, "field 'closeIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        MultiMediaItemCard target = this.target;
        // Unbind works once only: the target is cleared first, and a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.postImageView = null;
        target.playIcon = null;
        target.closeIcon = null;
    }
}
