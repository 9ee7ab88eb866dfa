/*
 * The ButterKnife binding for EntryQuestionView. The constructor looks up each of the five views
 * by id in the given root and casts it into the matching field of the target. unbind nulls those
 * fields and the stored target. The field names in the strings are used only in the error messages
 * that ButterKnife raises when a view is missing or has the wrong type.
 */
package com.fenroza.app.features.meetups.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.theme.ThemeFrameLayout;
import com.fenroza.moschool.R;

public class EntryQuestionView_ViewBinding implements Unbinder {
    private EntryQuestionView target;

    /**
     * Each lookup fails at once if its id is missing from the root or the view is not of the
     * expected class, so a layout change surfaces here instead of later as a null.
     */
    public EntryQuestionView_ViewBinding(EntryQuestionView entryQuestionView, View view) {
        this.target = entryQuestionView;
        entryQuestionView.closeIcon = Utils.castView(Utils.findRequiredView(view, R.id.ic_close, "field 'closeIcon'"), R.id.ic_close, "field 'closeIcon'", ImageView.class);
        entryQuestionView.tvCommunityDescription = Utils.castView(Utils.findRequiredView(view, R.id.tv_group_description, "field 'tvCommunityDescription'"), R.id.tv_group_description, "field 'tvCommunityDescription'", TextView.class);
        entryQuestionView.fenrozaLoaderView = Utils.castView(Utils.findRequiredView(view, R.id.fenroza_loader, "field 'fenrozaLoaderView'"), R.id.fenroza_loader, "field 'fenrozaLoaderView'", FenrozaLoaderView.class);
        entryQuestionView.entryQuestionImage = Utils.castView(Utils.findRequiredView(view, R.id.entry_question_image, "field 'entryQuestionImage'"), R.id.entry_question_image, "field 'entryQuestionImage'", ImageView.class);
        entryQuestionView.enterCta = Utils.castView(Utils.findRequiredView(view, R.id.enter_cta, "field 'enterCta'"), R.id.enter_cta, "field 'enterCta'", ThemeFrameLayout.class);
    }

    @Override
    public void unbind() {
        // Reads the target once so the check and the clearing work on the same reference.
        EntryQuestionView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind call fail with the exception above
        // instead of passing silently.
        this.target = null;
        target.closeIcon = null;
        target.tvCommunityDescription = null;
        target.fenrozaLoaderView = null;
        target.entryQuestionImage = null;
        target.enterCta = null;
    }
}
