/*
 * Supplies three tiles built from one User: position 0 photos, 1 videos, any other position
 * documents. Each bind sets the label, the count as text and a click listener built around the
 * holder. The item count depends only on whether a user is set, so a changed user needs
 * notifyDataSetChanged from the caller to redraw.
 */
package com.fenroza.app.features.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.account.ui.DocsClickListener;
import app.account.ui.PhotosClickListener;
import app.account.ui.VideosClickListener;

import com.fenroza.app.datamodel.User;
import com.fenroza.moschool.R;

/**
 * The three media tiles of a profile: photos, videos and documents, each with the user's count;
 * a tap opens the gallery on that kind of media.
 */
public class ProfileFilesAdapter extends RecyclerView.Adapter<ProfileFilesAdapter.AddImageViewHolder> {

    public final Context context;
    public User user;

    public ProfileFilesAdapter(Context context, User user) {
        this.context = context;
        this.user = user;
    }

    @Override
    public AddImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_profile_file, parent, false));
    }

    @Override
    public void onBindViewHolder(AddImageViewHolder holder, int position) {
        // Photos read getPhotoCount() while videos and documents read fields directly; counts
        // print as plain integers, e.g. 12 becomes "12".
        if (position == 0) {
            holder.bind("Photos", user.getPhotoCount(), new PhotosClickListener(holder));
        } else if (position == 1) {
            holder.bind("Videos", user.videosCount, new VideosClickListener(holder));
        } else {
            holder.bind("Documents", user.documentsCount, new DocsClickListener(holder));
        }
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null user also keeps onBindViewHolder from reading counts off a null
        // user.
        return user == null ? 0 : 3;
    }

    public class AddImageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Exposes the outer adapter, and so its context and user, to code that receives only the
         * holder, such as the click listeners built in onBindViewHolder.
         */
        public final ProfileFilesAdapter adapter = ProfileFilesAdapter.this;
        public final TextView label;
        public final TextView count;

        public AddImageViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_file_type);
            count = itemView.findViewById(R.id.tv_file_count);
        }

        public void bind(String type, int number, View.OnClickListener listener) {
            label.setText(type);
            count.setText(String.valueOf(number));
            // Set on every bind because holders are recycled across positions.
            itemView.setOnClickListener(listener);
        }
    }
}
