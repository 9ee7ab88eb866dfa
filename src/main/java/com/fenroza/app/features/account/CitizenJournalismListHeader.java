/*
 * A header row inflated from its own layout, whose submit-news area gets a
 * CreateNewsHeaderClickListener holding this header. Binding must come before that call, since
 * llSubmitNews is null until ButterKnife.bind runs. CitizenJournalismCard adds the header above
 * any list that has posts.
 */
package com.fenroza.app.features.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.account.ui.CreateNewsHeaderClickListener;

import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.moschool.R;

public class CitizenJournalismListHeader extends LinearLayout {

    @BindView(R.id.ll_submit_news_prompt)
    public ThemeLinearLayout llSubmitNews;

    public CitizenJournalismListHeader(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.cardview_citizen_journalism_header, this);
        ButterKnife.bind(this, this);
        llSubmitNews.setOnClickListener(new CreateNewsHeaderClickListener(this));
    }
}
