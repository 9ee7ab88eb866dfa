/*
 * Fills ChatItemLeftCardView's five link-preview fields from the inflated view. ButterKnife.bind
 * finds this class by its name. Each id must be present and of the declared type, and an error
 * naming the field is raised otherwise.
 */
package com.fenroza.app.features.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.app.custom.widgets.RoundishImageView;
import com.fenroza.moschool.R;

public class ChatItemLeftCardView_ViewBinding implements Unbinder {
    /**
     * All lookups run once, when the target's constructor calls ButterKnife.bind, before any
     * bindMessage call.
     */
    public ChatItemLeftCardView_ViewBinding(ChatItemLeftCardView target, View source) {
        target.preViewContainer = Utils.castView(Utils.findRequiredView(source, R.id.ltor_preview_layout, "field 'preViewContainer'"), R.id.ltor_preview_layout, "field 'preViewContainer'", LinearLayout.class);
        target.preViewImage = Utils.castView(Utils.findRequiredView(source, R.id.preview_image, "field 'preViewImage'"), R.id.preview_image, "field 'preViewImage'", RoundishImageView.class);
        target.preViewTitle = Utils.castView(Utils.findRequiredView(source, R.id.preview_title, "field 'preViewTitle'"), R.id.preview_title, "field 'preViewTitle'", TextView.class);
        target.preViewDescription = Utils.castView(Utils.findRequiredView(source, R.id.preview_description, "field 'preViewDescription'"), R.id.preview_description, "field 'preViewDescription'", TextView.class);
        target.preViewSource = Utils.castView(Utils.findRequiredView(source, R.id.preview_source, "field 'preViewSource'"), R.id.preview_source, "field 'preViewSource'", TextView.class);
    }

    /**
     * Unbinding leaves the five fields holding their views.
     */
    @Override
    public void unbind() {
    }
}
