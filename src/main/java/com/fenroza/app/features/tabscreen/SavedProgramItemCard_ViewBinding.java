/*
 * Binds the nine views of SavedProgramItemCard by id onto its fields and nulls them on unbind.
 * Each id must be present in the view with the stated type, or binding stops with an error that
 * names the field. One unbind per binding object: the second one throws.
 */
package com.fenroza.app.features.tabscreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class SavedProgramItemCard_ViewBinding implements Unbinder {
    private SavedProgramItemCard target;

    public SavedProgramItemCard_ViewBinding(SavedProgramItemCard savedProgramItemCard, View view) {
        this.target = savedProgramItemCard;
        // The description string in each lookup is used only in the error raised for that field.
        savedProgramItemCard.storyImage = Utils.castView(Utils.findRequiredView(view, R.id.iv_story_image, "field 'storyImage'"), R.id.iv_story_image, "field 'storyImage'", ImageView.class);
        savedProgramItemCard.storyTopic = Utils.castView(Utils.findRequiredView(view, R.id.tv_story_topic, "field 'storyTopic'"), R.id.tv_story_topic, "field 'storyTopic'", TextView.class);
        savedProgramItemCard.storyTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_story_title, "field 'storyTitle'"), R.id.tv_story_title, "field 'storyTitle'", TextView.class);
        savedProgramItemCard.storyViewsCount = Utils.castView(Utils.findRequiredView(view, R.id.tv_views_count, "field 'storyViewsCount'"), R.id.tv_views_count, "field 'storyViewsCount'", TextView.class);
        savedProgramItemCard.storyViewsLabel = Utils.castView(Utils.findRequiredView(view, R.id.tv_views_label, "field 'storyViewsLabel'"), R.id.tv_views_label, "field 'storyViewsLabel'", TextView.class);
        savedProgramItemCard.storyTimeStamp = Utils.castView(Utils.findRequiredView(view, R.id.news_timestamp, "field 'storyTimeStamp'"), R.id.news_timestamp, "field 'storyTimeStamp'", TextView.class);
        // Unlike the post card's binding, this one also requires tv_Duration, so the layout used
        // with this card must contain it.
        savedProgramItemCard.storyDuration = Utils.castView(Utils.findRequiredView(view, R.id.tv_Duration, "field 'storyDuration'"), R.id.tv_Duration, "field 'storyDuration'", TextView.class);
        savedProgramItemCard.separator = Utils.castView(Utils.findRequiredView(view, R.id.separator, "field 'separator'"), R.id.separator, "field 'separator'", ImageView.class);
        savedProgramItemCard.threeDotMenu = Utils.castView(Utils.findRequiredView(view, R.id.news_three_dot_menu, "field 'threeDotMenu'"), R.id.news_three_dot_menu, "field 'threeDotMenu'", ImageView.class);
    }

    @Override
    public void unbind() {
        SavedProgramItemCard target = this.target;
        // The target check and reset keep unbind from running twice on the same card.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // All nine fields set in the constructor are cleared, including storyDuration; a field
        // bound above without a line here would keep its view after unbind.
        target.storyImage = null;
        target.storyTopic = null;
        target.storyTitle = null;
        target.storyViewsCount = null;
        target.storyViewsLabel = null;
        target.storyTimeStamp = null;
        target.storyDuration = null;
        target.separator = null;
        target.threeDotMenu = null;
    }
}
