/*
 * Placeholder card for an empty public feed. It inflates its layout into itself and wires the
 * create-post text to a listener that receives this view.
 */
package com.fenroza.app.features.feed.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.feed.listeners.EmptyFeedCreatePostListener;

import com.fenroza.moschool.R;

public class EmptyPublicFeedCardView extends LinearLayout {

    /**
     * The context-and-attributes constructor lets this view be declared in XML. The layout must
     * contain tv_create_post, or setting its listener fails.
     */
    public EmptyPublicFeedCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.cardview_empty_city_feed, this);

        TextView textViewCreatePost = findViewById(R.id.tv_create_post);
        textViewCreatePost.setOnClickListener(new EmptyFeedCreatePostListener(EmptyPublicFeedCardView.this));
    }

}
