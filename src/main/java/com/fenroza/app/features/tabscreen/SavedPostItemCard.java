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

/**
 * Card for one saved post. It inflates the same layout as SavedProgramItemCard. item, position,
 * cardListener and overflowMenu are not set in this constructor.
 */
public class SavedPostItemCard extends LinearLayout {
    public SmallerNewsCard.CardActionListener cardListener;

    @BindView
    public ImageView separator;

    @BindView
    public ImageView storyImage;

    @BindView
    public TextView storyTimeStamp;

    @BindView
    public TextView storyTitle;

    @BindView
    public TextView storyTopic;

    @BindView
    public TextView storyViewsCount;

    @BindView
    public TextView storyViewsLabel;

    @BindView
    public ImageView threeDotMenu;
    public Post item;
    public PopupMenu overflowMenu;
    public int position;

    public SavedPostItemCard(Context context) {
        super(context);
        // Inflates into this LinearLayout itself, so the card is the root container of the
        // layout's views.
        View view = LinearLayout.inflate(getContext(), R.layout.card_saved_stories_item, this);
        ButterKnife.a(view, view);
        // The whole card takes the click, not a single child view.
        setOnClickListener(new SavedPostClickListener(this));
    }
}
