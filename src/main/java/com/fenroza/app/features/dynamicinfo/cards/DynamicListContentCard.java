/*
 * A list card that inflates its layout, binds its views with ButterKnife, and wires a vertical
 * RecyclerView to a DynamicCardFileListAdapter. The header, description, image and WebView fields
 * are public and are not filled in here.
 */
package com.fenroza.app.features.dynamicinfo.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;

import com.fenroza.app.features.dynamicinfo.DynamicCardFileListAdapter;
import com.fenroza.moschool.R;

public class DynamicListContentCard extends LinearLayout {

    @BindView(R.id.description_tv)
    public TextView descriptiontv;

    @BindView(R.id.header_tv)
    public TextView headertv;

    @BindView(R.id.list_container)
    public RecyclerView recyclerView;

    @BindView(R.id.header_image)
    public ImageView headerImage;

    @BindView(R.id.webView)
    public WebView webView;

    public Context context;
    public DynamicCardFileListAdapter adapter;

    public DynamicListContentCard(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.card_dynamic_list_content, this);
        // The bound fields, recyclerView included, are null until this call, so the RecyclerView
        // setup must come after it.
        ButterKnife.bind(this, view);
        // The adapter starts with an empty JsonArray, so the list shows no rows when the card is
        // first built.
        adapter = new DynamicCardFileListAdapter(context, new JsonArray());
        // The false argument keeps the item order as given, from top to bottom.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }
}
