package com.fenroza.app.custom.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * The square picture of a topic tile. Each topic gets a background colour picked from its id, so
 * the tile shows a colour of its own while the image loads or when the topic has none.
 */
public class TopicTileImageView extends AppCompatImageView {

    public static final int[] TILE_COLORS = {
            Color.parseColor("#4b82b7"), Color.parseColor("#57a07d"), Color.parseColor("#f19f46"),
            Color.parseColor("#af63e4"), Color.parseColor("#e3403f"), Color.parseColor("#35a5a4"),
    };

    public TopicTileImageView(Context context) {
        super(context);
    }

    public TopicTileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadTopicImage(String topicId, String imageUrl) {
        int index = topicId == null ? 0 : (topicId.hashCode() & Integer.MAX_VALUE) % TILE_COLORS.length;
        setBackgroundColor(TILE_COLORS[index]);
        setScaleType(ScaleType.CENTER_CROP);
        if (TextUtils.isEmpty(imageUrl)) {
            Glide.with(this).clear(this);
            setImageDrawable(null);
        } else {
            Glide.with(this).load(imageUrl).into(this);
        }
    }
}
