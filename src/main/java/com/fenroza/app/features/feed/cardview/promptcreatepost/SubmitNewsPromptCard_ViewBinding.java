/*
 * Fills SubmitNewsPromptCard's button, root layout and divider fields from its inflated layout by
 * resource id. It throws IllegalStateException for any missing id or mismatched type.
 */
package com.fenroza.app.features.feed.cardview.promptcreatepost;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class SubmitNewsPromptCard_ViewBinding implements Unbinder {
    public SubmitNewsPromptCard_ViewBinding(SubmitNewsPromptCard target, View source) {
        target.btnSubmitNews = Utils.castView(Utils.findRequiredView(source, R.id.button_submit_news, "field 'btnSubmitNews'"), R.id.button_submit_news, "field 'btnSubmitNews'", LinearLayout.class);
        target.rootLayout = Utils.castView(Utils.findRequiredView(source, R.id.root_layout, "field 'rootLayout'"), R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
        // No cast is needed here, because bottomDivider is declared as a plain View.
        target.bottomDivider = Utils.findRequiredView(source, R.id.view_bottom_divider, "field 'bottomDivider'");
    }

    @Override
    public void unbind() {

    }
}
