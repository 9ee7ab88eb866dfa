/*
 * Assigns CitizenJournalismCard's empty view and recycler from a root view and clears them on
 * unbind. The submit-news prompt card must also be present with its type, but it is held only in a
 * local. unbind nulls both fields and throws if called a second time.
 */
package com.fenroza.app.features.account;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.app.features.feed.cardview.promptcreatepost.SubmitNewsPromptCard;
import com.fenroza.moschool.R;

public class CitizenJournalismCard_ViewBinding implements Unbinder {
    private CitizenJournalismCard target;

    public CitizenJournalismCard_ViewBinding(CitizenJournalismCard target,
                                             View source) {
        this.target = target;
        SubmitNewsPromptCard card = Utils.castView(Utils.findRequiredView(source, R.id.submit_news_prompt, "field 'submitNewsPrompt'"), R.id.submit_news_prompt, "field 'submitNewsPrompt'", SubmitNewsPromptCard.class);

        target.emptyView = Utils.castView(Utils.findRequiredView(source, R.id.rl_empty_citizen_news, "field 'emptyView'"), R.id.rl_empty_citizen_news, "field 'emptyView'", RelativeLayout.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv_citizen_news, "field 'recyclerView'"), R.id.rv_citizen_news, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CitizenJournalismCard target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.emptyView = null;
        target.recyclerView = null;
    }
}
