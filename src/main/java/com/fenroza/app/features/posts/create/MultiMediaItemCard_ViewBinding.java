package com.fenroza.app.features.posts.create;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.RoundedCornerImageView;
import com.fenroza.moschool.R;

import n.b.a;

public class MultiMediaItemCard_ViewBinding implements Unbinder {
    public MultiMediaItemCard_ViewBinding(MultiMediaItemCard multiMediaItemCard, View view) {
        // All three views are clickable; the card attaches their listeners right after binding.
        multiMediaItemCard.postImageView = a.a(a.b(view, R.id.iv_post_media, "field 'postImageView'"), R.id.iv_post_media, "field 'postImageView'", RoundedCornerImageView.class);
        multiMediaItemCard.playIcon = a.a(a.b(view, R.id.iv_play_icon, "field 'playIcon'"), R.id.iv_play_icon, "field 'playIcon'", ImageView.class);
        multiMediaItemCard.closeIcon = a.a(a.b(view, R.id.iv_close_media, "field 'closeIcon'"), R.id.iv_close_media, "field 'closeIcon'", ImageView.class);
    }
}
