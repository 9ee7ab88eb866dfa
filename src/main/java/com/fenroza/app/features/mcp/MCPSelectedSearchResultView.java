/*
 * Inflates a card layout into this LinearLayout and keeps the remove button, progress bar and
 * video icon as public fields, so the owning screen can toggle them directly. The constructor does
 * every lookup, so the fields are set before any other call. setOnRemoveClickListener hands the
 * given listener straight to the remove button.
 */
package com.fenroza.app.features.mcp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.AppUtils;

import com.fenroza.moschool.R;

public class MCPSelectedSearchResultView extends LinearLayout {

    public View removeButton;
    public ProgressBar progressBar;
    public View videoIcon;

    public MCPSelectedSearchResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_mcp_selected_serch_result, this);
        final TextView queryText = (TextView) findViewById(R.id.textview_mcp_result_title);
        final TextView textMcpChosen = (TextView) findViewById(R.id.textview_query);
        final TextView source = (TextView) findViewById(R.id.textview_mcp_result_source);
        final ImageView thumbnail = (ImageView) findViewById(R.id.imageview_mcp_result_thumbnail);
        videoIcon = findViewById(R.id.imageview_mcp_result_video_icon);
        removeButton = findViewById(R.id.imageview_mcp_result_remove);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar_mcp_seleceted_card);
        // The progress bar is tinted once here, right after lookup, so callers only need to change
        // its visibility.
        AppUtils.tintProgressBar(context, progressBar);
    }

    public void setOnRemoveClickListener(View.OnClickListener listener) {
        removeButton.setOnClickListener(listener);
    }

}
