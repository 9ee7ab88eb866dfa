/*
 * Fills the public view fields of a SearchResultProgramCardView from its inflated layout: for each
 * field the constructor finds the child of source with the matching id and casts it to the field's
 * declared type. The string passed with each lookup names the field, so a failure points to the
 * field whose view is missing or of the wrong type. unbind releases nothing, so the fields keep
 * their views after it is called.
 */
package com.fenroza.app.features.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;
import com.joooonho.SelectableRoundedImageView;

import butterknife.internal.Utils;

public class SearchResultProgramCardView_ViewBinding implements Unbinder {

    /**
     * Every lookup is required. If any id is absent from source, or the view found is not of the
     * expected class, construction fails with an exception, and fields after that point stay
     * unassigned. The ids must therefore match those in the card's layout, and programImageView
     * needs the layout to declare a SelectableRoundedImageView.
     */
    public SearchResultProgramCardView_ViewBinding(SearchResultProgramCardView target, View source) {
        target.rootLayout = Utils.castView(Utils.findRequiredView(source, R.id.root_layout, "field 'rootLayout'"), R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
        target.programImageView = Utils.castView(Utils.findRequiredView(source, R.id.riv_program_album_art, "field 'programImageView'"), R.id.riv_program_album_art, "field 'programImageView'", SelectableRoundedImageView.class);
        target.programDurationTextView = Utils.castView(Utils.findRequiredView(source, R.id.tv_album_tag_text, "field 'programDurationTextView'"), R.id.tv_album_tag_text, "field 'programDurationTextView'", TextView.class);
        target.programLabelTextView = Utils.castView(Utils.findRequiredView(source, R.id.tv_program_label, "field 'programLabelTextView'"), R.id.tv_program_label, "field 'programLabelTextView'", ThemeTextView.class);
        target.programTitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.tv_program_title, "field 'programTitleTextView'"), R.id.tv_program_title, "field 'programTitleTextView'", TextView.class);
        target.programDescriptionTextView = Utils.castView(Utils.findRequiredView(source, R.id.tv_program_description, "field 'programDescriptionTextView'"), R.id.tv_program_description, "field 'programDescriptionTextView'", TextView.class);
        target.newsProgramThreeDotMenu = Utils.castView(Utils.findRequiredView(source, R.id.iv_tv_program_card_three_dot_menu, "field 'newsProgramThreeDotMenu'"), R.id.iv_tv_program_card_three_dot_menu, "field 'newsProgramThreeDotMenu'", ImageView.class);
        target.newsProgramViewsContainer = Utils.castView(Utils.findRequiredView(source, R.id.news_views_container, "field 'newsProgramViewsContainer'"), R.id.news_views_container, "field 'newsProgramViewsContainer'", LinearLayout.class);
        target.newsProgramViewsCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_news_views_count, "field 'newsProgramViewsCount'"), R.id.tv_news_views_count, "field 'newsProgramViewsCount'", TextView.class);
        target.newsProgramViewsCountText = Utils.castView(Utils.findRequiredView(source, R.id.tv_news_views, "field 'newsProgramViewsCountText'"), R.id.tv_news_views, "field 'newsProgramViewsCountText'", TextView.class);
        target.separator = Utils.castView(Utils.findRequiredView(source, R.id.iv_dot, "field 'separator'"), R.id.iv_dot, "field 'separator'", ImageView.class);
        target.newsProgramTimeStampTextView = Utils.castView(Utils.findRequiredView(source, R.id.tv_program_timestamp, "field 'newsProgramTimeStampTextView'"), R.id.tv_program_timestamp, "field 'newsProgramTimeStampTextView'", TextView.class);
    }

    /**
     * Empty body: the bound fields are not cleared and no listeners are removed.
     */
    @Override
    public void unbind() {
    }
}
