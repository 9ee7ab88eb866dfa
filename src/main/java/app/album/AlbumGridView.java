/*
 * Shows an album's photos as a grid of thumbnails and leaves tap and paging behaviour to
 * subclasses. The constructor inflates cardview_album_grid and attaches an inner AlbumGridAdapter
 * that reads the outer photos list directly. It sends grid item taps to onPhotoClicked and the
 * scroll listener's loadMore callback to onScrolled. setAlbum swaps the list and tells the adapter
 * to redraw, so a new list must go through it for the grid to change.
 */
package app.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import app.ui.scroll.ScrollDirectionListener;
import app.util.AppUtils;

import com.fenroza.app.datamodel.EventAlbumPhoto;
import com.fenroza.moschool.R;

import java.util.List;

/**
 * Displays the photos of an album in a grid.
 */
public abstract class AlbumGridView extends FrameLayout {

    /**
     * Shared with AlbumGridAdapter, whose getCount and getView read it on every call, so it must
     * not be null once the grid lays out.
     */
    public List<EventAlbumPhoto> photos;
    public GridView gridView;


    public AlbumGridView(Context context, List<EventAlbumPhoto> photosInAlbum) {
        super(context);
        this.photos = photosInAlbum;

        View v = LayoutInflater.from(context).inflate(R.layout.cardview_album_grid, this);
        gridView = (GridView) v.findViewById(R.id.grid);
        gridView.setAdapter(new AlbumGridAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPhotoClicked(position);
            }
        });

        // An empty listener still makes the root clickable, so taps on its empty area are consumed
        // here instead of reaching views behind it.
        v.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Only loadMore is used: its page and count arguments are dropped, and the subclass
        // decides what onScrolled does.
        gridView.setOnScrollListener(new ScrollDirectionListener() {
            @Override
            public void loadMore(int page, int totalItemsCount) {
                onScrolled();
            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrollStopped() {

            }
        });
    }

    public void setAlbum(List<EventAlbumPhoto> newData) {
        this.photos = newData;
        ((AlbumGridAdapter)gridView.getAdapter()).notifyDataSetChanged();
    }

    public abstract void onPhotoClicked(int position);

    public abstract void onScrolled();

    public class AlbumGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Reuses convertView when given; the cast holds because this adapter only ever returns
         * AlbumGridItemView instances.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final AlbumGridItemView gridItemView;
            if (convertView != null) {
                gridItemView = (AlbumGridItemView)convertView;
            } else {
                gridItemView = new AlbumGridItemView(getContext());
            }

            final String thumbUrl = photos.get(position).uri;
            // Clears the recycled view's previous photo first, so the old thumbnail does not show
            // while the new URI loads.
            gridItemView.imageView.setImageResource(android.R.color.transparent);
            AppUtils.loadImageSimple(gridItemView.imageView, thumbUrl);

            return gridItemView;
        }
    }

    public class AlbumGridItemView extends FrameLayout {

        public ImageView imageView;

        public AlbumGridItemView(Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.cardview_album_grid_item, this);

            imageView = (ImageView) findViewById(R.id.photo);
        }
    }
}
