/*
 * A LinearLayout card for one list entry: the constructor inflates the item layout into itself,
 * binds the annotated view fields with ButterKnife and hands clicks to
 * CitizenJournalismCardClickListener. Callers then fill the public views and data fields.
 */
package com.fenroza.app.features.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.account.ui.CitizenJournalismCardClickListener;
import app.model.Post;
import com.google.gson.Gson;

import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;
import com.joooonho.SelectableRoundedImageView;

public class CitizenJournalismListItemCard extends LinearLayout {

    @BindView(R.id.tv_news_views_count)
    public TextView textViewViewsCount;
    @BindView(R.id.tv_news_views)
    public TextView textViewViewsSuffix;
    @BindView(R.id.iv_dot)
    public ImageView ivTimestampSeparator;
    @BindView(R.id.news_timestamp)
    public TextView tvTimeStamp;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_duration)
    public TextView tvDuration;
    @BindView(R.id.iv_edit_news)
    public ImageView ivEditNews;
    @BindView(R.id.riv_news_album_art)
    public SelectableRoundedImageView rivNewsAlbumArt;
    @BindView(R.id.news_views_container)
    public LinearLayout newsViewsContainer;
    /**
     * title and duration start as empty strings, so reads before a caller sets them give "" rather
     * than null; postId, submissionStatus and post stay null until assigned.
     */
    public String title = "";
    @BindView(R.id.news_label)
    public ThemeTextView newsLabel;
    @BindView(R.id.submission_status_container)
    public LinearLayout submissionStatusContainer;
    @BindView(R.id.tv_submission_status)
    public TextView tvSubmissionStatus;
    public String duration = "";
    public String postId;
    public String submissionStatus;
    public Post post;
    public Gson gson;

    public CitizenJournalismListItemCard(Context context) {
        super(context);
        // The layout is inflated with this card as root and attached to it, and this must come
        // before bind, because bind looks the views up in what was just inflated.
        LayoutInflater.from(getContext()).inflate(R.layout.cardview_citizen_journalism_list_item, this);
        ButterKnife.bind(this, this);
        this.gson = new Gson();
        // The listener receives the card itself, so at click time it can read whatever public
        // fields were filled by then.
        setOnClickListener(new CitizenJournalismCardClickListener(this));
    }
}
