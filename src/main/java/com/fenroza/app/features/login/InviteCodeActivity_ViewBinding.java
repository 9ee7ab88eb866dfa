package com.fenroza.app.features.login;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.moschool.R;

import n.b.a;

public class InviteCodeActivity_ViewBinding implements Unbinder {
    /**
     * source is the view searched for every id. InviteCodeActivity passes its window's decor view.
     */
    public InviteCodeActivity_ViewBinding(InviteCodeActivity target, View source) {
        View view;
        view = a.b(source, R.id.imageView20, "field 'headerIcon'");
        target.headerIcon = a.a(view, R.id.imageView20, "field 'headerIcon'", ImageView.class);
        view = a.b(source, R.id.welcome_fenroza, "field 'headerMessage'");
        target.headerMessage = a.a(view, R.id.welcome_fenroza, "field 'headerMessage'", TextView.class);
        view = a.b(source, R.id.horizontal_progress, "field 'onboardingProgress'");
        target.onboardingProgress = a.a(view, R.id.horizontal_progress, "field 'onboardingProgress'", ProgressBar.class);
        view = a.b(source, R.id.refferal_code, "field 'referralEditText'");
        target.referralEditText = a.a(view, R.id.refferal_code, "field 'referralEditText'", EditText.class);
        view = a.b(source, R.id.next_action, "field 'nextAction'");
        target.nextAction = a.a(view, R.id.next_action, "field 'nextAction'", FrameLayout.class);
        view = a.b(source, R.id.next_image, "field 'nextImage'");
        target.nextImage = a.a(view, R.id.next_image, "field 'nextImage'", ImageView.class);
        view = a.b(source, R.id.next_loader, "field 'nextLoader'");
        target.nextLoader = a.a(view, R.id.next_loader, "field 'nextLoader'", FenrozaLoaderView.class);
        view = a.b(source, R.id.text_title, "field 'communityMessage'");
        target.communityMessage = a.a(view, R.id.text_title, "field 'communityMessage'", TextView.class);
        view = a.b(source, R.id.invite_message, "field 'inviteMessageTv'");
        TextView invite_message = a.a(view, R.id.invite_message, "field 'inviteMessageTv'", TextView.class);
        target.inviteAction = a.a(a.b(source, R.id.request_invite, "field 'inviteAction'"), R.id.request_invite, "field 'inviteAction'", TextView.class);
        target.validationMsgTV = a.a(a.b(source, R.id.textview_validation_msg, "field 'validationMsgTV'"), R.id.textview_validation_msg, "field 'validationMsgTV'", TextView.class);
        TextView request_invite_desc = a.a(a.b(source, R.id.request_invite_desc, "field 'requestInviteDescTV'"), R.id.request_invite_desc, "field 'requestInviteDescTV'", TextView.class);
    }
}
