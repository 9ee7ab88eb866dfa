/*
 * Fills the twelve @BindView fields of CitizenJournalismListItemCard from its inflated layout.
 * ButterKnife.bind finds this class by name and calls the constructor with the card and the view
 * to search.
 */
package com.fenroza.app.features.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;
import com.joooonho.SelectableRoundedImageView;

/**
 * Each bind builds a fresh instance tied to one card; the instance keeps no state of its own.
 */
public class CitizenJournalismListItemCard_ViewBinding implements Unbinder {
    /**
     * Each line looks up one id with findRequiredView, which throws if the id is absent, then
     * castView, which throws if the view is not the named type; the quoted field text only labels
     * those errors. A throw aborts the constructor, so fields on later lines stay unassigned. The
     * order of the lines carries no meaning.
     */
    public CitizenJournalismListItemCard_ViewBinding(CitizenJournalismListItemCard cJListItemCard, View view) {
        cJListItemCard.tvTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        cJListItemCard.tvDuration = Utils.castView(Utils.findRequiredView(view, R.id.tv_duration, "field 'tvDuration'"), R.id.tv_duration, "field 'tvDuration'", TextView.class);
        cJListItemCard.ivEditNews = Utils.castView(Utils.findRequiredView(view, R.id.iv_edit_news, "field 'ivEditNews'"), R.id.iv_edit_news, "field 'ivEditNews'", ImageView.class);
        cJListItemCard.rivNewsAlbumArt = Utils.castView(Utils.findRequiredView(view, R.id.riv_news_album_art, "field 'rivNewsAlbumArt'"), R.id.riv_news_album_art, "field 'rivNewsAlbumArt'", SelectableRoundedImageView.class);
        cJListItemCard.newsViewsContainer = Utils.castView(Utils.findRequiredView(view, R.id.news_views_container, "field 'newsViewsContainer'"), R.id.news_views_container, "field 'newsViewsContainer'", LinearLayout.class);
        cJListItemCard.textViewViewsCount = Utils.castView(Utils.findRequiredView(view, R.id.tv_news_views_count, "field 'textViewViewsCount'"), R.id.tv_news_views_count, "field 'textViewViewsCount'", TextView.class);
        cJListItemCard.textViewViewsSuffix = Utils.castView(Utils.findRequiredView(view, R.id.tv_news_views, "field 'textViewViewsSuffix'"), R.id.tv_news_views, "field 'textViewViewsSuffix'", TextView.class);
        cJListItemCard.newsLabel = Utils.castView(Utils.findRequiredView(view, R.id.news_label, "field 'newsLabel'"), R.id.news_label, "field 'newsLabel'", ThemeTextView.class);
        cJListItemCard.tvTimeStamp = Utils.castView(Utils.findRequiredView(view, R.id.news_timestamp, "field 'tvTimeStamp'"), R.id.news_timestamp, "field 'tvTimeStamp'", TextView.class);
        cJListItemCard.ivTimestampSeparator = Utils.castView(Utils.findRequiredView(view, R.id.iv_dot, "field 'ivTimestampSeparator'"), R.id.iv_dot, "field 'ivTimestampSeparator'", ImageView.class);
        cJListItemCard.submissionStatusContainer = Utils.castView(Utils.findRequiredView(view, R.id.submission_status_container, "field 'submissionStatusContainer'"), R.id.submission_status_container, "field 'submissionStatusContainer'", LinearLayout.class);
        cJListItemCard.tvSubmissionStatus = Utils.castView(Utils.findRequiredView(view, R.id.tv_submission_status, "field 'tvSubmissionStatus'"), R.id.tv_submission_status, "field 'tvSubmissionStatus'", TextView.class);
    }

    /**
     * The fields are not nulled, so they still point at their views after unbind is called.
     */
    @Override
    public void unbind() {
        // Nothing is released here.
    }
}
