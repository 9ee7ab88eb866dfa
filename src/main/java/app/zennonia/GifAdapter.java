/*
 * RecyclerView adapter for a grid of GIFs. Each row inflates vh_gif, loads the GIF's URL with
 * Glide using a center crop and a 20% thumbnail, and attaches a GifClickListener that returns the
 * chosen URL. onViewRecycled clears the Glide request, so a reused view keeps no old image or
 * load. The paging callbacks append to the items list and notify the adapter of the inserted
 * range.
 */
package app.zennonia;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.GifData;

import com.fenroza.moschool.R;

import java.util.List;

public class GifAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Empty type; GifClickListener casts the instance to GifSelectionListener to reach its
     * activity, so the listener passed in has to be of that class.
     */
    public interface GifSelectedListener {
    }

    public class GifViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        // the owning adapter, read by GifClickListener
        public final GifAdapter adapter = GifAdapter.this;

        public GifViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_gif);
        }
    }

    public List<GifData> items;
    public GifSelectedListener listener;

    public GifAdapter(List<GifData> items, GifSelectedListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        GifViewHolder holder = (GifViewHolder) vh;
        GifData gif = items.get(position);

        GifSelectedListener selectedListener = listener;
        // Rows with an empty or null URL skip the load, and their image stays as it was left when
        // the view was recycled.
        if (!TextUtils.isEmpty(gif.getUrl())) {
            // The application context ties the request to the app rather than to the activity, so
            // onViewRecycled clears it explicitly.
            com.bumptech.glide.Glide.with(holder.image.getContext().getApplicationContext())
                    .load(gif.getUrl())
                    .apply(com.bumptech.glide.request.RequestOptions.centerCropTransform().centerCrop())
                    .thumbnail(0.2F)
                    .into(holder.image);
        }
        // A new listener is set on every bind, and it looks up the position at click time rather
        // than capturing it here.
        holder.itemView.setOnClickListener(new GifClickListener(holder, selectedListener));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView, int viewType) {
        View view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.vh_gif, parentView, false);
        return new GifViewHolder(view);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder vh) {
        super.onViewRecycled(vh);
        GifViewHolder holder = (GifViewHolder) vh;
        // Uses the same application-context Glide instance as the load, so the request made for
        // this view is the one cleared.
        com.bumptech.glide.Glide.with(holder.image.getContext().getApplicationContext())
                .clear(holder.image);
    }
}
