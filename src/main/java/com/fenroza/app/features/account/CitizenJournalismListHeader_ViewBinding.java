package com.fenroza.app.features.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.moschool.R;

/**
 * Binds the header's submit-news view; nothing else in the header is bound.
 */
public class CitizenJournalismListHeader_ViewBinding implements Unbinder {
    public CitizenJournalismListHeader_ViewBinding(CitizenJournalismListHeader cJListHeader, View view) {
        // Throws at bind time unless the header layout has an ll_submit_news_prompt view, the one
        // the field's annotation names, that is a ThemeLinearLayout.
        cJListHeader.llSubmitNews = Utils.castView(Utils.findRequiredView(view, R.id.ll_submit_news_prompt, "field 'llSubmitNews'"), R.id.ll_submit_news_prompt, "field 'llSubmitNews'", ThemeLinearLayout.class);
    }

    @Override
    public void unbind() {
        // Nothing is released here.
    }
}
