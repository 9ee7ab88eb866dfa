package com.fenroza.app.features.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.RoundishImageView;
import com.fenroza.moschool.R;

import n.b.a;

public class ChatItemRightCardView_ViewBinding implements Unbinder {
    public ChatItemRightCardView_ViewBinding(ChatItemRightCardView chatItemRightCardView, View view) {
        chatItemRightCardView.preViewContainer = (LinearLayout) a.a(a.b(view, R.id.rtol_preview_layout, "field 'preViewContainer'"), R.id.rtol_preview_layout, "field 'preViewContainer'", LinearLayout.class);
        chatItemRightCardView.preViewImage = (RoundishImageView) a.a(a.b(view, R.id.preview_image, "field 'preViewImage'"), R.id.preview_image, "field 'preViewImage'", RoundishImageView.class);
        chatItemRightCardView.preViewTitle = (TextView) a.a(a.b(view, R.id.preview_title, "field 'preViewTitle'"), R.id.preview_title, "field 'preViewTitle'", TextView.class);
        chatItemRightCardView.preViewDescription = (TextView) a.a(a.b(view, R.id.preview_description, "field 'preViewDescription'"), R.id.preview_description, "field 'preViewDescription'", TextView.class);
        chatItemRightCardView.preViewSource = (TextView) a.a(a.b(view, R.id.preview_source, "field 'preViewSource'"), R.id.preview_source, "field 'preViewSource'", TextView.class);
    }
}
