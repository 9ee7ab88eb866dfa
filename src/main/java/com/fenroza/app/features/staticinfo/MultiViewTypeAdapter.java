/*
 * Shows a vertical list of expandable text sections, each of which can carry a horizontal strip of
 * media thumbnails. The adapter reads from its public items list, which callers append to and then
 * notify. Only entries with mediaId 0 get the expansion-panel layout and are filled in on bind.
 * Binding shows the body in a WebView or a plain TextView, depending on whether the text looks
 * like HTML. It then turns the entry's JSON media array into Media objects and hands them to a
 * nested StaticImageAdapter.
 */
package com.fenroza.app.features.staticinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Media;
import app.ui.staticimage.MediaData;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.fenroza.moschool.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MultiViewTypeAdapter extends RecyclerView.Adapter {


    public ArrayList<MediaData> items;
    public Context context;

    public MultiViewTypeAdapter(ArrayList<MediaData> items, Context context) {
        this.items = items;
        this.context = context;
    }


    @Override
    public int getItemViewType(int position) {
        // Only mediaId 0 has a layout. Every other id yields -1, for which onCreateViewHolder
        // creates an empty holder.
        int viewType = -1;
        switch (items.get(position).mediaId) {
            case 0:
                return 0;

        }

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                View staticHeader = LayoutInflater.from(parent.getContext()).inflate(R.layout.expansion_pannel_text, parent, false);
                holder = new TextTypeViewHolder(staticHeader);
                break;
            default:
                // Any other view type gets a bare placeholder View, so RecyclerView still receives
                // a non-null holder. onBindViewHolder leaves such rows untouched.
                holder = new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaData currentItem = items.get(position);
        if (currentItem != null)
            switch (currentItem.mediaId) {
                case 0:
                    TextTypeViewHolder staticText = (TextTypeViewHolder) holder;

                    staticText.headerTxt.setText(currentItem.doc);

                    // Both views get their visibility set in either branch because holders are
                    // reused. A row that last showed HTML must hide its WebView when it is rebound
                    // to plain text. For example, "<b>Hi</b>" goes to the WebView and "Hi" goes to
                    // the TextView.
                    if (isHtml(currentItem.kind)) {
                        staticText.webView.setVisibility(View.VISIBLE);
                        staticText.description.setVisibility(View.GONE);
                        staticText.webView.loadDataWithBaseURL(null, currentItem.kind, "text/html", "utf-8", null);

                    } else {
                        staticText.webView.setVisibility(View.GONE);
                        staticText.description.setVisibility(View.VISIBLE);
                        staticText.description.setText(currentItem.kind);
                    }

                    JsonArray jsonArray = currentItem.payload;

                    ArrayList<Media> staticImages = new ArrayList<>();
                    // Each media entry must be a JSON object with type, image, doc, video and name
                    // as primitive values. Gson returns null for a missing key, so getAsString
                    // then throws.
                    for (int j = 0; j < jsonArray.size(); j++) {
                        Media media = new Media();
                        JsonObject object1 = (JsonObject) jsonArray.get(j);
                        media.setType(object1.getAsJsonPrimitive("type").getAsString());
                        media.setImage(object1.getAsJsonPrimitive("image").getAsString());
                        media.setDoc(object1.getAsJsonPrimitive("doc").getAsString());
                        media.setVideo(object1.getAsJsonPrimitive("video").getAsString());
                        media.setName(object1.getAsJsonPrimitive("name").getAsString());
                        staticImages.add(media);
                    }

                    // A new inner adapter is set on every bind, so a recycled row never keeps
                    // thumbnails from its previous item. When there is no media, the strip is
                    // hidden.
                    if (staticImages.size() > 0) {
                        staticText.photosContainer.setVisibility(View.VISIBLE);
                        staticText.photosContainer.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        staticText.photosContainer.setAdapter(new StaticImageAdapter(staticImages, context));
                    } else
                        staticText.photosContainer.setVisibility(View.GONE);
            }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // True when the text contains something shaped like an HTML tag
    private boolean isHtml(String kind) {
        // The pattern needs a '<', then any run of quoted strings or of characters other than
        // quotes and '>', then a closing '>'. So "a <br> b" matches, while "3 < 4" has no closing
        // '>' and does not.
        String regex = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(kind);
        return matcher.find();
    }

    /**
     * ButterKnife.bind fills the annotated fields when the holder is built, so they are set before
     * onBindViewHolder casts to this type and writes to them.
     */
    public class TextTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header_txt)
        public TextView headerTxt;
        @BindView(R.id.description)
        public TextView description;
        @BindView(R.id.photos_container)
        public RecyclerView photosContainer;
        @BindView(R.id.webView)
        public WebView webView;

        public TextTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
