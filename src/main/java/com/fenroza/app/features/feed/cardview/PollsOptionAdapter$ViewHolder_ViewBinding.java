package com.fenroza.app.features.feed.cardview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import n.b.a;

/**
 * ButterKnife.bind in the ViewHolder constructor finds this class by its name, so the name and
 * package must match the ViewHolder.
 */
public class PollsOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PollsOptionAdapter$ViewHolder_ViewBinding(PollsOptionAdapter.ViewHolder viewHolder, View view) {
        // Each id here must match the one in the field's @BindView annotation.
        viewHolder.voteProgress = a.a(a.b(view, R.id.vote_progress, "field 'voteProgress'"), R.id.vote_progress, "field 'voteProgress'", ProgressBar.class);
        viewHolder.voteSelectImage = a.a(a.b(view, R.id.vote_select_option, "field 'voteSelectImage'"), R.id.vote_select_option, "field 'voteSelectImage'", ImageView.class);
        viewHolder.pollOptionText = a.a(a.b(view, R.id.feed_poll_option_text, "field 'pollOptionText'"), R.id.feed_poll_option_text, "field 'pollOptionText'", TextView.class);
        viewHolder.pollOptionPercent = a.a(a.b(view, R.id.feed_poll_option_percentage, "field 'pollOptionPercent'"), R.id.feed_poll_option_percentage, "field 'pollOptionPercent'", TextView.class);
    }
}
