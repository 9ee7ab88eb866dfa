/*
 * Feeds a RecyclerView grid of posts whose row type is fixed by the media type given at
 * construction. DOCUMENT rows use the docs_item layout and DocViewHolder, while VIDEO, IMAGE and
 * any other value use gallery_item and GalleryViewHolder. onCreateItemViewHolder, onBindItem and
 * onViewRecycled all branch on that same string, which keeps their holder casts consistent.
 * Callers fill the public items list, whose size is reported to the header/footer base class as
 * the inner item count, and removeItemById drops an entry by post id. Clicks and menu actions are
 * handed to listener objects that receive the holder and the post.
 */
package com.fenroza.app.features.gallery;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.gallery.actions.CommunityPhotoClickListener;
import app.gallery.actions.DeleteMenuListener;
import app.gallery.actions.DocOpenClickListener;
import app.gallery.actions.DocOptionsClickListener;
import app.gallery.actions.GalleryPhotoClickListener;
import app.gallery.actions.GalleryUserClickListener;
import app.gallery.actions.GalleryVideoClickListener;
import app.model.Post;
import app.ui.topbar.HeaderFooterAdapter;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.moschool.R;

import java.util.ArrayList;

public class GalleryAdapter extends HeaderFooterAdapter {
    /**
     * Selects the layout, the bind branch and the recycling branch; the holder casts only match if
     * it stays the same while rows exist.
     */
    public final String mediaType;
    /**
     * Read once, when the adapter is created, from the id entry of the session user map. The
     * document branch compares it with each post creator's id to decide whether the options icon
     * shows.
     */
    public String currentUserId = SessionPrefs.getUserMap().get("id").toString();
    public int selectedIndex;
    public Context context;
    /**
     * Starts empty; the positions passed to onBindItem index directly into this list.
     */
    public ArrayList<Post> items;
    // The page of posts loaded last; the photo preview continues paging from it.
    public int mediaType2;

    public GalleryAdapter(final Context context, final String mediaType) {
        this.mediaType = mediaType;
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public void onBindItem(final RecyclerView.ViewHolder holder, final int position) {
        final Post post = items.get(position);
        switch (mediaType) {
            case "VIDEO":
                final GalleryViewHolder galleryViewHolder2 = (GalleryViewHolder)holder;
                galleryViewHolder2.bind(post);
                // An empty or null video string yields a null Uri, which is passed to the click
                // listener as is.
                final Uri videoUri2 = TextUtils.isEmpty(post.getVideo()) ? null : Uri.parse(post.getVideo());
                holder.itemView.setOnClickListener(new GalleryVideoClickListener(galleryViewHolder2, videoUri2, post));
                // Video rows show the play icon and hide the creator avatar that bind has just
                // loaded.
                galleryViewHolder2.playIcon.setVisibility(View.VISIBLE);
                galleryViewHolder2.userImageView.setVisibility(View.GONE);
                break;
            case "IMAGE":
                final GalleryViewHolder galleryViewHolder3 = (GalleryViewHolder)holder;
                galleryViewHolder3.bind(post);
                holder.itemView.setOnClickListener(new GalleryPhotoClickListener(galleryViewHolder3, post));
                galleryViewHolder3.userImageView.setVisibility(View.GONE);
                break;
            case "DOCUMENT":
                final DocViewHolder docVH = (DocViewHolder) holder;
                boolean isAdmin = SessionPrefs.preferences.getBoolean("KEY_IS_ADMIN", false);
                final String image = post.getImage();

                ((CardView)docVH.itemView).setCardBackgroundColor(Color.parseColor(AppUtils.getRandomColor()));
                AppUtils.loadImageSimple(docVH.userPostPhoto, image);
                // A post id of 0 shows the loader over the row; any other id hides it.
                docVH.loaderView.setVisibility(post.getId() == 0 ? View.VISIBLE : View.GONE);
                // Takes the name of the first media entry, so a document post needs at least one
                // media item here.
                docVH.docsName.setText(post.getMedia().get(0).getName());
                int postId = post.getId();

                ContextThemeWrapper ctw = new ContextThemeWrapper(context, R.style.MenuStyle);
                // A fresh popup anchored to the options icon is built on each bind and stored on
                // the holder, replacing the menu from the row's previous post. Both the icon's
                // click listener and the menu's item listener work through this holder.
                docVH.popupMenu = new PopupMenu(ctw, docVH.headerMenuIcon, Gravity.END);

                docVH.popupMenu.inflate(R.menu.menu_doc_details_options);

                docVH.headerMenuIcon.setOnClickListener(new DocOptionsClickListener(docVH));

                // Captures the post id at bind time, so the menu action refers to the post that
                // was bound to this row.
                docVH.popupMenu.setOnMenuItemClickListener(new DeleteMenuListener(docVH, postId));

                // Only the author or an admin sees the options menu
                if (currentUserId.equals(post.getCreatedBy().id) || isAdmin) {
                    docVH.headerMenuIcon.setVisibility(View.VISIBLE);
                } else {
                    docVH.headerMenuIcon.setVisibility(View.GONE);
                }

                docVH.userPostPhoto.setOnClickListener(new DocOpenClickListener(docVH, post));
                break;
            default:
                final GalleryViewHolder galleryViewHolder = (GalleryViewHolder)holder;
                galleryViewHolder.bind(post);
                // The avatar is shown and made clickable only when the show_user_in_gallery
                // preference is true, and true is its default.
                if (AppUtils.getPref("show_user_in_gallery", Boolean.TRUE).booleanValue()) {
                    galleryViewHolder.userImageView.setVisibility(View.VISIBLE);
                    galleryViewHolder.userImageView.setOnClickListener(new GalleryUserClickListener(galleryViewHolder, post));
                }
                // Rows in this branch open through CommunityPhotoClickListener whatever the avatar
                // setting is.
                holder.itemView.setOnClickListener(new CommunityPhotoClickListener(galleryViewHolder, post));
                break;
        }
    }

    @Override
    public int getInnerItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(final ViewGroup parent, final int viewType) {
        if (mediaType.equals("DOCUMENT")) {
            final View docView = LayoutInflater.from(context).inflate(R.layout.docs_item, parent, false);
            return new DocViewHolder(docView);
        }
        final View view = LayoutInflater.from(this.context).inflate(R.layout.gallery_item, parent, false);
        return new GalleryViewHolder(view);
    }

    /**
     * Removes only the first post whose id matches and notifies at that list index. With no match,
     * the list is unchanged and nothing is notified.
     */
    public void removeItemById(final int id) {
        for (int i = 0; i < this.items.size(); ++i) {
            if (this.items.get(i).getId() == id) {
                this.items.remove(i);
                this.notifyItemRemoved(i);
                break;
            }
        }
    }

    @Override
    public void onViewRecycled(final RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears Glide loads from the row's image views so a recycled holder does not show the
        // previous post's images. The branch mirrors the layout choice in onCreateItemViewHolder.
        if (mediaType.equals("DOCUMENT")) {
            GalleryAdapter.DocViewHolder galleryViewHolder = (GalleryAdapter.DocViewHolder)holder;
            com.bumptech.glide.Glide.with(this.context).clear(galleryViewHolder.userPostPhoto);
        } else {
            GalleryAdapter.GalleryViewHolder galleryViewHolder = (GalleryAdapter.GalleryViewHolder)holder;
            com.bumptech.glide.Glide.with(this.context).clear(galleryViewHolder.userPostPhoto);
            com.bumptech.glide.Glide.with(this.context).clear(galleryViewHolder.userImageView);
        }
    }


    public class DocViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.three_dot_menu)
        public ThemeImageView headerMenuIcon;
        @BindView(R.id.user_gallery_photo)
        public ImageView userPostPhoto;
        @BindView(R.id.fenroza_loader)
        public FenrozaLoaderView loaderView;
        @BindView(R.id.docs_name)
        public TextView docsName;
        /**
         * Assigned in onBindItem rather than here, so it is null until the holder is first bound.
         */
        public PopupMenu popupMenu;
        public final GalleryAdapter adapter = GalleryAdapter.this;

        public DocViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public class GalleryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_gallery_photo)
        public ImageView userPostPhoto;
        @BindView(R.id.user_image)
        public CircularImageView userImageView;
        @BindView(R.id.fenroza_loader)
        public FenrozaLoaderView loaderView;
        @BindView(R.id.imageview_play_icon)
        public ImageView playIcon;
        public final GalleryAdapter adapter = GalleryAdapter.this;

        public GalleryViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Loads both the post image and the creator's profile picture and sets the loader by post
         * id. onBindItem then decides whether the avatar and play icon stay visible.
         */
        public final void bind(final Post post) {
            final String image = post.getImage();
            final String profilePic = post.getCreatedBy().profilePicture;
            ((CardView)this.itemView).setCardBackgroundColor(Color.parseColor(AppUtils.getRandomColor()));
            AppUtils.loadImageSimple(userPostPhoto, image);
            AppUtils.loadImageSimple(userImageView, profilePic);
            loaderView.setVisibility(post.getId() == 0 ? View.VISIBLE : View.GONE);
        }
    }

}
