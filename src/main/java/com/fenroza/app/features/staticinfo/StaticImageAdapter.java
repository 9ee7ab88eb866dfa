/*
 * Fills a horizontal strip of cards, one per Media item. Each card is shown either as a document
 * tile with an icon and a name, or as an image that may carry a play icon. Every card uses the
 * same layout and holder, and onBindViewHolder picks which part to show from the item's type
 * string. It also sets a click listener built from the holder and the item. The images list is
 * read directly by index, so changes to it must be followed by a notify call.
 */
package com.fenroza.app.features.staticinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Media;
import app.ui.staticimage.DocOpenClickListener;
import app.ui.staticimage.MediaClickListener;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.moschool.R;

import java.util.ArrayList;

public class StaticImageAdapter extends RecyclerView.Adapter {

    public ArrayList<Media> images;
    public Context context;

    public StaticImageAdapter(ArrayList<Media> images, Context context) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.static_card_user_image, parent, false);
        HorizontalViewHolder horizontalViewHolder = new HorizontalViewHolder(itemView);
        return horizontalViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HorizontalViewHolder horizontalViewHolder = (HorizontalViewHolder) holder;
        Media media = images.get(position);
        // Only the exact string "DOCUMENT" takes this branch. Every other type, including "VIDEO",
        // is drawn as an image.
        if (media.getType().equals("DOCUMENT")) {
            horizontalViewHolder.imageView.setVisibility(View.GONE);
            horizontalViewHolder.docView.setVisibility(View.VISIBLE);
            // Visibilities are set for both halves in each branch because cards are reused. A card
            // that last showed a video must drop its play icon here.
            horizontalViewHolder.playIcon.setVisibility(View.GONE);
            AppUtils.loadImageSimple(horizontalViewHolder.docImage, media.getImage());
            horizontalViewHolder.docName.setText(media.getName());
            horizontalViewHolder.docImage.setOnClickListener(new DocOpenClickListener(horizontalViewHolder, media));
        } else {
            horizontalViewHolder.docView.setVisibility(View.GONE);
            horizontalViewHolder.imageView.setVisibility(View.VISIBLE);

            AppUtils.loadImageSimple(horizontalViewHolder.imageView, media.getImage());
            // Only "VIDEO" shows the play icon over the preview image. Every other type shows the
            // picture alone.
            horizontalViewHolder.playIcon.setVisibility(media.getType().equals("VIDEO") ? View.VISIBLE : View.GONE);

            horizontalViewHolder.imageView.setOnClickListener(new MediaClickListener(horizontalViewHolder, media));
        }

        horizontalViewHolder.fenrozaLoader.setVisibility(View.GONE);
    }


    public class HorizontalViewHolder extends RecyclerView.ViewHolder {
        /**
         * Exposes the enclosing adapter to any code that is given only this holder.
         */
        public final StaticImageAdapter adapter = StaticImageAdapter.this;

        @BindView(R.id.image_view)
        public ImageView imageView;
        @BindView(R.id.doc_view)
        public LinearLayout docView;
        @BindView(R.id.doc_photo)
        public ImageView docImage;
        @BindView(R.id.docs_name)
        public TextView docName;
        @BindView(R.id.imageview_play_icon)
        public ImageView playIcon;

        @BindView(R.id.fenroza_loader)
        public FenrozaLoaderView fenrozaLoader;

        public HorizontalViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);

        }



    }
}
