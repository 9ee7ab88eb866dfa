/*
 * Renders each JSON object of files as a padded, full-width TextView built in code, with no layout
 * file. The text is the object's name or, failing that, its url; a tap hands a non-empty url to
 * the system as an ACTION_VIEW intent. The array is read by position on each bind, so each entry
 * must be an object.
 */
package com.fenroza.app.features.dynamicinfo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonArray;

/**
 * The file rows of a collapsible dynamic info card: one line with each file's name, and a tap
 * opens the file's url in a viewer app.
 */
public class DynamicCardFileListAdapter extends RecyclerView.Adapter<DynamicCardFileListAdapter.FileViewHolder> {

    public Context context;
    public JsonArray files;

    public DynamicCardFileListAdapter(Context context, JsonArray files) {
        this.context = context;
        this.files = files;
    }

    public static class FileViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public FileViewHolder(TextView view) {
            super(view);
            this.name = view;
        }
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // 12dp turned into pixels, e.g. density 2.0 gives 24px on every side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        // Set here because a view built in code has no params from a layout file; width fills the
        // list, height fits the text.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        JsonObject file = files.get(position).getAsJsonObject();
        final String url = file.has("url") ? file.get("url").getAsString() : "";
        // A missing name shows the url; with neither key the row is blank and its tap does
        // nothing, since url stays empty.
        holder.name.setText(file.has("name") ? file.get("name").getAsString() : url);
        holder.name.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(url)) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }
}
