/*
 * Binds BiggerNewsCard's views for ButterKnife. The constructor finds each id in the source view
 * with findRequiredView, casts it to the field's type with castView, and assigns it straight into
 * the target card's public field. The id and field-name strings passed along make up ButterKnife's
 * error message when a required view is missing or has the wrong type.
 */
package com.fenroza.app.features.feed.cardview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.MultipleImageView;
import com.fenroza.app.custom.widgets.RoundishImageView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class BiggerNewsCard_ViewBinding implements Unbinder {
    /**
     * Fields are written directly, so renaming a card field, changing its type or changing a
     * layout id requires the same change here.
     */
    public BiggerNewsCard_ViewBinding(BiggerNewsCard target, View source) {
        target.txtViewNewsTitle = Utils.castView(Utils.findRequiredView(source, R.id.news_title, "field 'txtViewNewsTitle'"), R.id.news_title, "field 'txtViewNewsTitle'", TextView.class);

        // The menu icon is looked up only into a local, but findRequiredView still requires it to
        // exist in the layout.
        ImageView newsThreeDotMenu = Utils.castView(Utils.findRequiredView(source, R.id.news_three_dot_menu, "field 'newsThreeDotMenu'"), R.id.news_three_dot_menu, "field 'newsThreeDotMenu'", ImageView.class);

        target.txtViewViewDescription = Utils.castView(Utils.findRequiredView(source, R.id.news_description, "field 'txtViewViewDescription'"), R.id.news_description, "field 'txtViewViewDescription'", TextView.class);

        target.txtViewNewsLabel = Utils.castView(Utils.findRequiredView(source, R.id.news_label, "field 'txtViewNewsLabel'"), R.id.news_label, "field 'txtViewNewsLabel'", TextView.class);

        target.txtViewNewsTimeStamp = Utils.castView(Utils.findRequiredView(source, R.id.news_timestamp, "field 'txtViewNewsTimeStamp'"), R.id.news_timestamp, "field 'txtViewNewsTimeStamp'", TextView.class);

        target.previewImage = Utils.castView(Utils.findRequiredView(source, R.id.imageview_feed_post_image, "field 'previewImage'"), R.id.imageview_feed_post_image, "field 'previewImage'", RoundishImageView.class);

        target.multipleImageView = Utils.castView(Utils.findRequiredView(source, R.id.multiple_image_view, "field 'multipleImageView'"), R.id.multiple_image_view, "field 'multipleImageView'", MultipleImageView.class);

        target.newsActivityLayout = Utils.castView(Utils.findRequiredView(source, R.id.news_feed_activity_layout, "field 'newsActivityLayout'"), R.id.news_feed_activity_layout, "field 'newsActivityLayout'", RelativeLayout.class);

        target.videoPlayButton = Utils.castView(Utils.findRequiredView(source, R.id.imageview_feed_post_play_icon, "field 'videoPlayButton'"), R.id.imageview_feed_post_play_icon, "field 'videoPlayButton'", ImageView.class);

        target.mediaContainer = Utils.castView(Utils.findRequiredView(source, R.id.news_image_container, "field 'mediaContainer'"), R.id.news_image_container, "field 'mediaContainer'", FrameLayout.class);

    }

    public void unbind() {
    }
}
