package com.fenroza.app.features.tabscreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import n.b.a;

public class SavedProgramItemCard_ViewBinding implements Unbinder {
    /**
     * Binds the program card's fields by id. Every id except tv_Duration matches
     * SavedPostItemCard_ViewBinding, since both cards inflate card_saved_stories_item.
     */
    public SavedProgramItemCard_ViewBinding(SavedProgramItemCard savedProgramItemCard, View view) {
        savedProgramItemCard.storyImage = a.a(a.b(view, R.id.iv_story_image, "field 'storyImage'"), R.id.iv_story_image, "field 'storyImage'", ImageView.class);
        savedProgramItemCard.storyTopic = a.a(a.b(view, R.id.tv_story_topic, "field 'storyTopic'"), R.id.tv_story_topic, "field 'storyTopic'", TextView.class);
        savedProgramItemCard.storyTitle = a.a(a.b(view, R.id.tv_story_title, "field 'storyTitle'"), R.id.tv_story_title, "field 'storyTitle'", TextView.class);
        savedProgramItemCard.storyViewsCount = a.a(a.b(view, R.id.tv_views_count, "field 'storyViewsCount'"), R.id.tv_views_count, "field 'storyViewsCount'", TextView.class);
        savedProgramItemCard.storyViewsLabel = a.a(a.b(view, R.id.tv_views_label, "field 'storyViewsLabel'"), R.id.tv_views_label, "field 'storyViewsLabel'", TextView.class);
        savedProgramItemCard.storyTimeStamp = a.a(a.b(view, R.id.news_timestamp, "field 'storyTimeStamp'"), R.id.news_timestamp, "field 'storyTimeStamp'", TextView.class);
        // The id is spelled tv_Duration with a capital D and has to match the layout id exactly.
        savedProgramItemCard.storyDuration = a.a(a.b(view, R.id.tv_Duration, "field 'storyDuration'"), R.id.tv_Duration, "field 'storyDuration'", TextView.class);
        savedProgramItemCard.separator = a.a(a.b(view, R.id.separator, "field 'separator'"), R.id.separator, "field 'separator'", ImageView.class);
        savedProgramItemCard.threeDotMenu = a.a(a.b(view, R.id.news_three_dot_menu, "field 'threeDotMenu'"), R.id.news_three_dot_menu, "field 'threeDotMenu'", ImageView.class);
    }
}
