/*
 * Builds its whole layout in code: a top divider, a padded block holding a title-and-icon header
 * and a horizontal RecyclerView, and a bottom divider. loadUserAlbum sends each response to
 * showAlbum, which rebuilds the adapter's Post list and calls refresh to set the block's
 * visibility and redraw. Only one load is live at a time, because each new load disposes the last.
 * The dividers start GONE, and nothing in this class changes them afterwards.
 */
package com.fenroza.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Post;
import app.resources.GalleryClickListener;
import app.resources.PhotoClickListener;
import app.resources.ProfileClickListener;
import app.ui.util.UiHelpers;
import app.util.AppUtils;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Feed row showing the first page of the community album as a horizontal strip. The title and
 * the grid icon open the full gallery; a photo opens the preview, its author's name the profile.
 * The row hides itself while the album is empty.
 */
public class UserPhotoGalleryListView extends LinearLayout {
    public static final int NO_COUNT = 0;

    public final View topDivider;
    public final LinearLayout rootView;
    public final View bottomDivider;
    public final RecyclerView photoList;
    public final PhotoAdapter adapter = new PhotoAdapter();
    /**
     * Subscription of the load in flight, null until the first load. The next loadUserAlbum
     * disposes it, so a slower earlier request cannot overwrite newer photos.
     */
    public io.reactivex.rxjava3.disposables.Disposable loading;

    public UserPhotoGalleryListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // 12dp converted to pixels for the screen density, used as the block's padding on all four
        // sides.
        int padding = AppUtils.dpToPx(getResources(), 12);
        topDivider = divider(context);
        rootView = new LinearLayout(context);
        rootView.setOrientation(VERTICAL);
        rootView.setPadding(padding, padding, padding, padding);
        // Hidden until refresh finds at least one photo, so an album that is not yet loaded takes
        // no space.
        rootView.setVisibility(GONE);
        LinearLayout header = new LinearLayout(context);
        TextView title = new TextView(context);
        title.setText(R.string.community_album);
        // The title and the grid icon each get their own listener instance, both built from this
        // view.
        title.setOnClickListener(new GalleryClickListener(this));
        // Width 0 with weight 1 gives the title all the header width the icon leaves, which pushes
        // the icon to the right edge.
        header.addView(title, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageView gridIcon = new ImageView(context);
        gridIcon.setImageResource(R.drawable.grid_icon_pink);
        gridIcon.setOnClickListener(new GalleryClickListener(this));
        header.addView(gridIcon);
        rootView.addView(header);
        photoList = new RecyclerView(context);
        // Horizontal and not reversed, so the first album entry sits at the left.
        photoList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        photoList.setAdapter(adapter);
        rootView.addView(photoList);
        bottomDivider = divider(context);
        addView(topDivider);
        addView(rootView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(bottomDivider);
    }

    public static View divider(Context context) {
        View divider = new View(context);
        divider.setBackgroundColor(0xFFEAEAEA);
        divider.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(context.getResources(), 1)));
        divider.setVisibility(GONE);
        return divider;
    }

    /**
     * Loads page 1 of the album. Without forceRefresh the cached copy shows first and the network
     * copy replaces it.
     */
    public void loadUserAlbum(boolean forceRefresh) {
        // Disposing first stops the previous load from delivering once this one has started.
        // Disposing a subscription that has already finished does nothing.
        if (loading != null) {
            loading.dispose();
        }
        // Page 1 only. The network observable is built once and used in both branches below.
        io.reactivex.rxjava3.core.Observable<Response<JsonElement>> network = ServiceManager.cacheServices.getUserAlbumFeedFromNetwork(1);
        // Without forceRefresh, concat emits the cached page and subscribes to the network only
        // after the cache source completes. A cache error becomes an empty source, so the network
        // request still runs. Work runs on the io scheduler and results arrive on the main thread,
        // where showAlbum touches views. Errors are swallowed, which leaves whatever is already
        // shown.
        loading = (forceRefresh ? network : io.reactivex.rxjava3.core.Observable.concat(
                ServiceManager.cacheServices.getUserAlbumFeedFromCache(1).onErrorResumeNext(error -> io.reactivex.rxjava3.core.Observable.empty()), network))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::showAlbum, error -> { });
    }

    public final void showAlbum(Response<JsonElement> response) {
        // An unsuccessful response, an empty body or a body that is not a JSON object returns
        // early. The current photos and visibility stay as they were, so a cache miss does not
        // blank a strip that is already shown.
        if (!response.isSuccessful() || response.body() == null || !response.body().isJsonObject()) {
            return;
        }
        JsonObject body = response.body().getAsJsonObject();
        // Photos come from "activities" when that key exists, otherwise from "feed". If neither
        // key exists, getAsJsonArray returns null.
        JsonArray activities = body.has("activities") ? body.getAsJsonArray("activities") : body.getAsJsonArray("feed");
        Gson gson = UiHelpers.createGson();
        // Clearing happens before the null check, so a body with neither array empties the list,
        // and refresh then hides the block.
        adapter.items.clear();
        if (activities != null) {
            for (JsonElement activity : activities) {
                JsonObject item = activity.getAsJsonObject();
                // An entry may wrap the photo in a "post" object or be the photo itself; either
                // shape is mapped to Post. Every element must be a JSON object, or getAsJsonObject
                // throws.
                adapter.items.add(gson.fromJson(item.has("post") ? item.getAsJsonObject("post") : item, Post.class));
            }
        }
        refresh();
    }

    /** Redraws the strip from the photos already loaded. */
    public void refresh() {
        // Only the padded block follows the list; the dividers keep whatever visibility they
        // already have.
        rootView.setVisibility(adapter.items.isEmpty() ? GONE : VISIBLE);
        // The whole data set is signalled as changed because the list is replaced wholesale, not
        // item by item.
        adapter.notifyDataSetChanged();
    }

    /** Loads the album again; forceRefresh skips the cached copy. */
    public void refresh(boolean forceRefresh) {
        loadUserAlbum(forceRefresh);
    }

    /**
     * An inner class, so the adapter and its holders can reach the enclosing view. It owns the
     * Post list that showAlbum fills.
     */
    public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
        public final ArrayList<Post> items = new ArrayList<>();
        public final UserPhotoGalleryListView listView = UserPhotoGalleryListView.this;

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PhotoViewHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(PhotoViewHolder holder, int position) {
            Post photo = items.get(position);
            AppUtils.loadImage(holder.photoView, photo.getImage());
            // Listeners are created on every bind, so a recycled holder always acts on the post it
            // now shows.
            holder.photoView.setOnClickListener(new PhotoClickListener(holder, holder.itemView.getContext(), photo));
            // A post with no creator, or a creator with no first name, gets an empty label, so
            // text from an earlier binding does not linger.
            String author = photo.getCreatedBy() != null ? photo.getCreatedBy().firstName : null;
            holder.authorView.setText(author != null ? author : "");
            holder.authorView.setOnClickListener(new ProfileClickListener(holder.itemView.getContext(), photo));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class PhotoViewHolder extends RecyclerView.ViewHolder {
            public final PhotoAdapter adapter = PhotoAdapter.this;
            public final ImageView photoView;
            public final TextView authorView;

            public PhotoViewHolder(Context context) {
                // The item view is a vertical LinearLayout built here without inflation; itemView
                // is cast back so children can be added to it.
                super(new LinearLayout(context));
                LinearLayout cell = (LinearLayout) itemView;
                cell.setOrientation(VERTICAL);
                // Worked layout: a 96dp square photo with 4dp margins on the top and sides, and
                // below it the author line at the same 96dp width.
                int size = AppUtils.dpToPx(context.getResources(), 96);
                int margin = AppUtils.dpToPx(context.getResources(), 4);
                photoView = new ImageView(context);
                photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LayoutParams photoParams = new LayoutParams(size, size);
                photoParams.setMargins(margin, margin, margin, 0);
                cell.addView(photoView, photoParams);
                authorView = new TextView(context);
                // One line only, so long names do not make cells of unequal height.
                authorView.setMaxLines(1);
                authorView.setPadding(margin, 0, margin, margin);
                cell.addView(authorView, new LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
