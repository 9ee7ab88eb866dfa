/*
 * A card for one picked media item. It inflates card_mutlimedia_item into itself, binds the image,
 * play icon and close icon, and gives each of the three a listener that receives the card.
 * bindMedia then loads the image URI and records the item's position. selectionListener is a
 * public field that no code here assigns. itemPosition stays 0 until bindMedia runs.
 */
package com.fenroza.app.features.posts.create;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.features.posts.create.listeners.CardRequireActivityListener;
import app.features.posts.create.listeners.CardRequireActivityListenerTwo;
import app.features.posts.create.listeners.MediaRemoveClickListener;
import app.features.posts.create.listeners.CreateMarker;
import app.util.AppUtils;

import com.fenroza.app.custom.widgets.RoundedCornerImageView;
import com.fenroza.moschool.R;

public class MultiMediaItemCard extends LinearLayout {
    public CreateMarker selectionListener;
    @BindView(R.id.iv_close_media)
    public ImageView closeIcon;
    public int itemPosition;
    @BindView(R.id.iv_play_icon)
    public ImageView playIcon;
    @BindView(R.id.iv_post_media)
    public RoundedCornerImageView postImageView;

    /**
     * Each card inflates its own copy of the layout, so every card holds separate views.
     */
    public MultiMediaItemCard(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.card_mutlimedia_item, this);
        // Binding must come after inflation and before the listeners, or the three view fields
        // would still be null.
        ButterKnife.bind(this, this);
        this.postImageView.setOnClickListener(new CardRequireActivityListener(this));
        // The image and the play icon get different listener classes, so a tap on either can be
        // handled differently.
        this.playIcon.setOnClickListener(new CardRequireActivityListenerTwo(this));
        this.closeIcon.setOnClickListener(new MediaRemoveClickListener(this));
    }

    /**
     * itemPosition records this card's index for its listeners. When isVideo is false the play
     * icon is GONE and takes no space.
     */
    public void bindMedia(String uri, int position, boolean isVideo) {
        this.itemPosition = position;
        AppUtils.loadImageSimple(this.postImageView, uri);
        if (isVideo) {
            this.playIcon.setVisibility(View.VISIBLE);
        } else {
            this.playIcon.setVisibility(View.GONE);
        }
    }
}
