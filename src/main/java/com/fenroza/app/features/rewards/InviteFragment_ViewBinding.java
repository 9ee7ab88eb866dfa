package com.fenroza.app.features.rewards;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

import n.b.a;

public class InviteFragment_ViewBinding implements Unbinder {
    public InviteFragment_ViewBinding(InviteFragment inviteFragment, View view) {
        inviteFragment.whatsappShare = a.a(a.b(view, R.id.whatsap_share, "field 'whatsappShare'"), R.id.whatsap_share, "field 'whatsappShare'", RelativeLayout.class);
        inviteFragment.facebookShare = a.a(a.b(view, R.id.facebook_share, "field 'facebookShare'"), R.id.facebook_share, "field 'facebookShare'", RelativeLayout.class);
        inviteFragment.backIcon = a.a(a.b(view, R.id.imageView_back, "field 'backIcon'"), R.id.imageView_back, "field 'backIcon'", ImageView.class);
        // The custom RewardCardView is built while new_invite_screen inflates, so its constructor
        // has already wired its own listeners when this runs.
        inviteFragment.rewardCardView = a.a(a.b(view, R.id.reward_card_view, "field 'rewardCardView'"), R.id.reward_card_view, "field 'rewardCardView'", RewardCardView.class);
        inviteFragment.textViewInviteText = a.a(a.b(view, R.id.invite_text, "field 'textViewInviteText'"), R.id.invite_text, "field 'textViewInviteText'", ThemeTextView.class);
        inviteFragment.userPic = a.a(a.b(view, R.id.top_image_icon, "field 'userPic'"), R.id.top_image_icon, "field 'userPic'", ImageView.class);
        inviteFragment.textViewSecondaryInviteText = a.a(a.b(view, R.id.secondary_invite_message, "field 'textViewSecondaryInviteText'"), R.id.secondary_invite_message, "field 'textViewSecondaryInviteText'", ThemeTextView.class);
    }
}
