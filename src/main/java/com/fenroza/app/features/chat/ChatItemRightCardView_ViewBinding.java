/*
 * Assigns the five link-preview views of a ChatItemRightCardView from a root view, and unbind
 * clears them again. ButterKnife.bind in the card's constructor creates this binding.
 */
package com.fenroza.app.features.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.RoundishImageView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class ChatItemRightCardView_ViewBinding implements Unbinder {
    private ChatItemRightCardView target;

    /**
     * Each lookup fails if the id is absent or the view is not of the expected class; the quoted
     * string names the field in the error message.
     */
    public ChatItemRightCardView_ViewBinding(ChatItemRightCardView chatItemRightCardView, View view) {
        this.target = chatItemRightCardView;
        chatItemRightCardView.preViewContainer = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.rtol_preview_layout, "field 'preViewContainer'"), R.id.rtol_preview_layout, "field 'preViewContainer'", LinearLayout.class);
        chatItemRightCardView.preViewImage = (RoundishImageView) Utils.castView(Utils.findRequiredView(view, R.id.preview_image, "field 'preViewImage'"), R.id.preview_image, "field 'preViewImage'", RoundishImageView.class);
        chatItemRightCardView.preViewTitle = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.preview_title, "field 'preViewTitle'"), R.id.preview_title, "field 'preViewTitle'", TextView.class);
        chatItemRightCardView.preViewDescription = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.preview_description, "field 'preViewDescription'"), R.id.preview_description, "field 'preViewDescription'", TextView.class);
        chatItemRightCardView.preViewSource = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.preview_source, "field 'preViewSource'"), R.id.preview_source, "field 'preViewSource'", TextView.class);
    }

    /**
     * A second unbind throws IllegalStateException, because the first call sets target to null.
     */
    @Override
    public void unbind() {
        ChatItemRightCardView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.preViewContainer = null;
        target.preViewImage = null;
        target.preViewTitle = null;
        target.preViewDescription = null;
        target.preViewSource = null;
    }
}
