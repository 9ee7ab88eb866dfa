/*
 * A saved-post row view that inflates card_saved_stories_item into itself, binds its image, text
 * and menu views, and sends clicks on the whole card to a SavedPostClickListener built around it.
 * item, position, overflowMenu and cardListener are plain public fields for other code to set.
 */
package com.fenroza.app.features.tabscreen;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.model.Post;
import app.chat.ui.SavedPostClickListener;

import com.fenroza.app.features.feed.cardview.SmallerNewsCard;
import com.fenroza.moschool.R;

public class SavedPostItemCard extends LinearLayout {
    public SmallerNewsCard.CardActionListener cardListener;

    @BindView(R.id.separator)
    public ImageView separator;

    @BindView(R.id.iv_story_image)
    public ImageView storyImage;

    @BindView(R.id.news_timestamp)
    public TextView storyTimeStamp;

    @BindView(R.id.tv_story_title)
    public TextView storyTitle;

    @BindView(R.id.tv_story_topic)
    public TextView storyTopic;

    @BindView(R.id.tv_views_count)
    public TextView storyViewsCount;

    @BindView(R.id.tv_views_label)
    public TextView storyViewsLabel;

    @BindView(R.id.news_three_dot_menu)
    public ImageView threeDotMenu;
    public Post item;
    public PopupMenu overflowMenu;
    public int position;

    public SavedPostItemCard(Context context) {
        super(context);
        View view = LinearLayout.inflate(getContext(), R.layout.card_saved_stories_item, this);
        // With this card as the root, inflate attaches the layout and returns the card, so view is
        // this same object.
        ButterKnife.bind(view, view);
        setOnClickListener(new SavedPostClickListener(this));
    }
}
