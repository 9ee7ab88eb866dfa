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

import n.b.a;

/**
 * Fills the card's bound fields from the inflated layout. Each line passes the view id, a label
 * naming the field and the class the view is expected to have.
 */
public class SearchResultProgramCardView_ViewBinding implements Unbinder {

    public SearchResultProgramCardView_ViewBinding(SearchResultProgramCardView target, View source) {
        target.rootLayout = a.a(a.b(source, R.id.root_layout, "field 'rootLayout'"), R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
        target.programImageView = a.a(a.b(source, R.id.riv_program_album_art, "field 'programImageView'"), R.id.riv_program_album_art, "field 'programImageView'", SelectableRoundedImageView.class);
        target.programDurationTextView = a.a(a.b(source, R.id.tv_album_tag_text, "field 'programDurationTextView'"), R.id.tv_album_tag_text, "field 'programDurationTextView'", TextView.class);
        target.programLabelTextView = a.a(a.b(source, R.id.tv_program_label, "field 'programLabelTextView'"), R.id.tv_program_label, "field 'programLabelTextView'", ThemeTextView.class);
        target.programTitleTextView = a.a(a.b(source, R.id.tv_program_title, "field 'programTitleTextView'"), R.id.tv_program_title, "field 'programTitleTextView'", TextView.class);
        target.programDescriptionTextView = a.a(a.b(source, R.id.tv_program_description, "field 'programDescriptionTextView'"), R.id.tv_program_description, "field 'programDescriptionTextView'", TextView.class);
        target.newsProgramThreeDotMenu = a.a(a.b(source, R.id.iv_tv_program_card_three_dot_menu, "field 'newsProgramThreeDotMenu'"), R.id.iv_tv_program_card_three_dot_menu, "field 'newsProgramThreeDotMenu'", ImageView.class);
        target.newsProgramViewsContainer = a.a(a.b(source, R.id.news_views_container, "field 'newsProgramViewsContainer'"), R.id.news_views_container, "field 'newsProgramViewsContainer'", LinearLayout.class);
        target.newsProgramViewsCount = a.a(a.b(source, R.id.tv_news_views_count, "field 'newsProgramViewsCount'"), R.id.tv_news_views_count, "field 'newsProgramViewsCount'", TextView.class);
        target.newsProgramViewsCountText = a.a(a.b(source, R.id.tv_news_views, "field 'newsProgramViewsCountText'"), R.id.tv_news_views, "field 'newsProgramViewsCountText'", TextView.class);
        target.separator = a.a(a.b(source, R.id.iv_dot, "field 'separator'"), R.id.iv_dot, "field 'separator'", ImageView.class);
        target.newsProgramTimeStampTextView = a.a(a.b(source, R.id.tv_program_timestamp, "field 'newsProgramTimeStampTextView'"), R.id.tv_program_timestamp, "field 'newsProgramTimeStampTextView'", TextView.class);
    }

    /**
     * Nothing is cleared, so the card keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
