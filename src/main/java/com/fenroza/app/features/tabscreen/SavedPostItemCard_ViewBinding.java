/*
 * Binds eight views of SavedPostItemCard by id and clears them on unbind. Each id must exist in
 * the given view with the listed type, or binding stops with an error naming the field. After
 * unbind the binding holds no target, so a second call throws.
 */
package com.fenroza.app.features.tabscreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class SavedPostItemCard_ViewBinding implements Unbinder {
    private SavedPostItemCard target;

    public SavedPostItemCard_ViewBinding(SavedPostItemCard savedPostItemCard, View view) {
        this.target = savedPostItemCard;
        // tv_Duration is not looked up here, so a post card binds the layout it shares with the
        // program card without its duration view.
        savedPostItemCard.storyImage = Utils.castView(Utils.findRequiredView(view, R.id.iv_story_image, "field 'storyImage'"), R.id.iv_story_image, "field 'storyImage'", ImageView.class);
        savedPostItemCard.storyTopic = Utils.castView(Utils.findRequiredView(view, R.id.tv_story_topic, "field 'storyTopic'"), R.id.tv_story_topic, "field 'storyTopic'", TextView.class);
        savedPostItemCard.storyTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_story_title, "field 'storyTitle'"), R.id.tv_story_title, "field 'storyTitle'", TextView.class);
        savedPostItemCard.storyViewsCount = Utils.castView(Utils.findRequiredView(view, R.id.tv_views_count, "field 'storyViewsCount'"), R.id.tv_views_count, "field 'storyViewsCount'", TextView.class);
        savedPostItemCard.storyViewsLabel = Utils.castView(Utils.findRequiredView(view, R.id.tv_views_label, "field 'storyViewsLabel'"), R.id.tv_views_label, "field 'storyViewsLabel'", TextView.class);
        savedPostItemCard.storyTimeStamp = Utils.castView(Utils.findRequiredView(view, R.id.news_timestamp, "field 'storyTimeStamp'"), R.id.news_timestamp, "field 'storyTimeStamp'", TextView.class);
        savedPostItemCard.separator = Utils.castView(Utils.findRequiredView(view, R.id.separator, "field 'separator'"), R.id.separator, "field 'separator'", ImageView.class);
        savedPostItemCard.threeDotMenu = Utils.castView(Utils.findRequiredView(view, R.id.news_three_dot_menu, "field 'threeDotMenu'"), R.id.news_three_dot_menu, "field 'threeDotMenu'", ImageView.class);
    }

    @Override
    public void unbind() {
        // target is read into a local and cleared before the fields are nulled; a null target
        // means unbind already ran.
        SavedPostItemCard target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Each field assigned in the constructor is nulled so the card drops its view references;
        // a new binding above needs a matching line here.
        target.storyImage = null;
        target.storyTopic = null;
        target.storyTitle = null;
        target.storyViewsCount = null;
        target.storyViewsLabel = null;
        target.storyTimeStamp = null;
        target.separator = null;
        target.threeDotMenu = null;
    }
}
