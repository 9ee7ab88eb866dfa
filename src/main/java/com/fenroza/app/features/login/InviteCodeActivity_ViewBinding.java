/*
 * Wires the invite-code screen's views to the activity's fields by looking up each id in the given
 * root view, casting it to the field's type and assigning it; unbind reverses this by nulling the
 * same fields. The binding holds the target only between construction and unbind, and a second
 * unbind is rejected.
 */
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

import butterknife.internal.Utils;

public class InviteCodeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as a sign that the bindings
     * were already cleared.
     */
    private InviteCodeActivity target;

    /**
     * source must be a root that contains every id below; the activity passes its window's decor
     * view.
     */
    public InviteCodeActivity_ViewBinding(InviteCodeActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the id is absent from source, and castView throws if the view
        // is not of the given class; the quoted field name goes into that error message.
        view = Utils.findRequiredView(source, R.id.imageView20, "field 'headerIcon'");
        target.headerIcon = Utils.castView(view, R.id.imageView20, "field 'headerIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.welcome_fenroza, "field 'headerMessage'");
        target.headerMessage = Utils.castView(view, R.id.welcome_fenroza, "field 'headerMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.horizontal_progress, "field 'onboardingProgress'");
        target.onboardingProgress = Utils.castView(view, R.id.horizontal_progress, "field 'onboardingProgress'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.refferal_code, "field 'referralEditText'");
        target.referralEditText = Utils.castView(view, R.id.refferal_code, "field 'referralEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.next_action, "field 'nextAction'");
        target.nextAction = Utils.castView(view, R.id.next_action, "field 'nextAction'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.next_image, "field 'nextImage'");
        target.nextImage = Utils.castView(view, R.id.next_image, "field 'nextImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.next_loader, "field 'nextLoader'");
        target.nextLoader = Utils.castView(view, R.id.next_loader, "field 'nextLoader'", FenrozaLoaderView.class);
        view = Utils.findRequiredView(source, R.id.text_title, "field 'communityMessage'");
        target.communityMessage = Utils.castView(view, R.id.text_title, "field 'communityMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.invite_message, "field 'inviteMessageTv'");
        TextView invite_message = Utils.castView(view, R.id.invite_message, "field 'inviteMessageTv'", TextView.class);
        target.inviteAction = Utils.castView(Utils.findRequiredView(source, R.id.request_invite, "field 'inviteAction'"), R.id.request_invite, "field 'inviteAction'", TextView.class);
        target.validationMsgTV = Utils.castView(Utils.findRequiredView(source, R.id.textview_validation_msg, "field 'validationMsgTV'"), R.id.textview_validation_msg, "field 'validationMsgTV'", TextView.class);
        TextView request_invite_desc = Utils.castView(Utils.findRequiredView(source, R.id.request_invite_desc, "field 'requestInviteDescTV'"), R.id.request_invite_desc, "field 'requestInviteDescTV'", TextView.class);
    }

    @Override
    public void unbind() {
        InviteCodeActivity target = this.target;
        // Calling unbind a second time fails here instead of quietly nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clearing each view field releases the activity's references to its views; a field read
        // after this is null.
        target.headerIcon = null;
        target.headerMessage = null;
        target.onboardingProgress = null;
        target.referralEditText = null;
        target.nextAction = null;
        target.nextImage = null;
        target.nextLoader = null;
        target.communityMessage = null;
        target.inviteAction = null;
        target.validationMsgTV = null;
    }
}
