/*
 * Binds the four views of a poll option row into a PollsOptionAdapter.ViewHolder and later
 * releases them, so the holder stops referencing the row after unbind.
 */
package com.fenroza.app.features.feed.cardview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class PollsOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding filled; unbind sets it to null, which marks the binding as
     * cleared.
     */
    private PollsOptionAdapter.ViewHolder target;

    /**
     * Each lookup is required: if the row lacks an id, or the view there has another type, the
     * Butter Knife helper throws an exception naming the field given in the quoted description.
     */
    public PollsOptionAdapter$ViewHolder_ViewBinding(PollsOptionAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.voteProgress = Utils.castView(Utils.findRequiredView(view, R.id.vote_progress, "field 'voteProgress'"), R.id.vote_progress, "field 'voteProgress'", ProgressBar.class);
        viewHolder.voteSelectImage = Utils.castView(Utils.findRequiredView(view, R.id.vote_select_option, "field 'voteSelectImage'"), R.id.vote_select_option, "field 'voteSelectImage'", ImageView.class);
        viewHolder.pollOptionText = Utils.castView(Utils.findRequiredView(view, R.id.feed_poll_option_text, "field 'pollOptionText'"), R.id.feed_poll_option_text, "field 'pollOptionText'", TextView.class);
        viewHolder.pollOptionPercent = Utils.castView(Utils.findRequiredView(view, R.id.feed_poll_option_percentage, "field 'pollOptionPercent'"), R.id.feed_poll_option_percentage, "field 'pollOptionPercent'", TextView.class);
    }

    @Override
    public void unbind() {
        PollsOptionAdapter.ViewHolder target = this.target;
        // A second unbind call finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.voteProgress = null;
        target.voteSelectImage = null;
        target.pollOptionText = null;
        target.pollOptionPercent = null;
    }
}
