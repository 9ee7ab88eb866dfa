/*
 * A saved-program row view that inflates the same card_saved_stories_item layout as
 * SavedPostItemCard, binds its views including a duration text, and passes clicks on the card to a
 * ProgramClickListener built around it. Its item is a TvProgram rather than a Post.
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

import app.model.TvProgram;
import app.chat.ui.ProgramClickListener;

import com.fenroza.app.features.feed.cardview.SmallerNewsCard;
import com.fenroza.moschool.R;

public class SavedProgramItemCard extends LinearLayout {
    public SmallerNewsCard.CardActionListener cardListener;

    @BindView(R.id.separator)
    public ImageView separator;

    @BindView(R.id.tv_Duration)
    public TextView storyDuration;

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
    public TvProgram item;
    public PopupMenu overflowMenu;
    public int position;

    public SavedProgramItemCard(Context context) {
        super(context);
        // With this card as the root, inflate attaches the layout and returns this card, so view
        // and this are the same object.
        View view = LinearLayout.inflate(getContext(), R.layout.card_saved_stories_item, this);
        ButterKnife.bind(view, view);
        // The listener is set on the whole card and receives this card, from which it can read the
        // public item and position fields.
        setOnClickListener(new ProgramClickListener(this));
    }
}
