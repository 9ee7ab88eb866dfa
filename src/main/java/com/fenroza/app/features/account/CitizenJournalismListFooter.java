/*
 * A footer row inflated from its own layout. A tap anywhere on it goes to a
 * YourStoriesClickListener built around the footer itself, and CitizenJournalismCard shows it only
 * when the server returns more posts than the card displays.
 */
package com.fenroza.app.features.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import app.account.ui.YourStoriesClickListener;

import com.fenroza.moschool.R;

public class CitizenJournalismListFooter extends LinearLayout{

    public CitizenJournalismListFooter(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.cardview_citizen_journalism_footer, this);
        ButterKnife.bind(this, this);
        setOnClickListener(new YourStoriesClickListener(this));
    }
}
