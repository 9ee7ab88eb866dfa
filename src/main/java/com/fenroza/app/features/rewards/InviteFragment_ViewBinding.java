/*
 * Fills InviteFragment's view fields and clears them again. The constructor looks up each required
 * id in the given view, casts it to the field's type and stores it on the fragment, keeping the
 * fragment as its target. unbind nulls the same seven fields and the target, and works only once
 * per binding.
 */
package com.fenroza.app.features.rewards;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class InviteFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private InviteFragment target;

    public InviteFragment_ViewBinding(InviteFragment inviteFragment, View view) {
        this.target = inviteFragment;
        // The quoted field name only feeds the error raised when the id is missing or the view has
        // another type.
        inviteFragment.whatsappShare = Utils.castView(Utils.findRequiredView(view, R.id.whatsap_share, "field 'whatsappShare'"), R.id.whatsap_share, "field 'whatsappShare'", RelativeLayout.class);
        inviteFragment.facebookShare = Utils.castView(Utils.findRequiredView(view, R.id.facebook_share, "field 'facebookShare'"), R.id.facebook_share, "field 'facebookShare'", RelativeLayout.class);
        inviteFragment.backIcon = Utils.castView(Utils.findRequiredView(view, R.id.imageView_back, "field 'backIcon'"), R.id.imageView_back, "field 'backIcon'", ImageView.class);
        inviteFragment.rewardCardView = Utils.castView(Utils.findRequiredView(view, R.id.reward_card_view, "field 'rewardCardView'"), R.id.reward_card_view, "field 'rewardCardView'", RewardCardView.class);
        inviteFragment.textViewInviteText = Utils.castView(Utils.findRequiredView(view, R.id.invite_text, "field 'textViewInviteText'"), R.id.invite_text, "field 'textViewInviteText'", ThemeTextView.class);
        inviteFragment.userPic = Utils.castView(Utils.findRequiredView(view, R.id.top_image_icon, "field 'userPic'"), R.id.top_image_icon, "field 'userPic'", ImageView.class);
        inviteFragment.textViewSecondaryInviteText = Utils.castView(Utils.findRequiredView(view, R.id.secondary_invite_message, "field 'textViewSecondaryInviteText'"), R.id.secondary_invite_message, "field 'textViewSecondaryInviteText'", ThemeTextView.class);
    }

    @Override
    public void unbind() {
        InviteFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // From here the fragment's bound fields are null, so code that reads them must not run
        // afterwards.
        target.whatsappShare = null;
        target.facebookShare = null;
        target.backIcon = null;
        target.rewardCardView = null;
        target.textViewInviteText = null;
        target.userPic = null;
        target.textViewSecondaryInviteText = null;
    }
}
