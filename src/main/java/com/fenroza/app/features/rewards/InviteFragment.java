/*
 * Builds the invite screen. onCreateView inflates the layout and fills the bound view fields.
 * onViewCreated then uses those fields to attach the share, copy-link and close handlers, show the
 * two stored invite messages, request reward details asynchronously through InviteCallback, and
 * load the community image cropped to a circle. The binding must run before onViewCreated, since
 * every field it reads is set there.
 */
package com.fenroza.app.features.rewards;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.invite.BaseFragment;
import app.feature.rewards.CloseClickListener;
import app.feature.rewards.CopyLinkClickListener;
import app.feature.rewards.InviteCallback;
import app.common.share.ShareUtils;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

public class InviteFragment extends BaseFragment {
    @BindView(R.id.whatsap_share)
    public RelativeLayout whatsappShare;

    @BindView(R.id.facebook_share)
    public RelativeLayout facebookShare;

    @BindView(R.id.imageView_back)
    public ImageView backIcon;

    @BindView(R.id.reward_card_view)
    public RewardCardView rewardCardView;

    @BindView(R.id.invite_text)
    public ThemeTextView textViewInviteText;

    @BindView(R.id.top_image_icon)
    public ImageView userPic;

    @BindView(R.id.secondary_invite_message)
    public ThemeTextView textViewSecondaryInviteText;

    /**
     * Inflating with false leaves attaching to the fragment manager, which adds the returned view
     * to the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.new_invite_screen, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        whatsappShare.setOnClickListener(ShareUtils.inviteClickListener(requireActivity(), "Clicked Invite Friends (Whatsapp)"));
        // Despite the field name, this button gets the copy-link listener.
        facebookShare.setOnClickListener(new CopyLinkClickListener(this));
        backIcon.setOnClickListener(new CloseClickListener(this));
        // If the stored message is missing or empty, the layout's own text is kept.
        String inviteScreenText = SessionPrefs.preferences.getString("invite_screen_message1", "");
        if (!TextUtils.isEmpty(inviteScreenText)) {
            textViewInviteText.setText(inviteScreenText);
        }
        // When empty, the secondary line is hidden with GONE, so it takes no room.
        String secondaryInviteScreenText = SessionPrefs.preferences.getString("invite_screen_message2", "");
        if (!TextUtils.isEmpty(secondaryInviteScreenText)) {
            textViewSecondaryInviteText.setVisibility(View.VISIBLE);
            textViewSecondaryInviteText.setText(secondaryInviteScreenText);
        } else {
            textViewSecondaryInviteText.setVisibility(View.GONE);
        }

        // enqueue returns at once; InviteCallback, given this fragment, handles the reply later.
        ServiceManager.fenrozaServices.getRewardDetails().enqueue(new InviteCallback(this));
        // Loads the stored image URL, or an empty one if unset. The next line needs the root to be
        // a ViewGroup with a LayoutTransition, or it fails.
        AppUtils.loadImageTransformed(userPic, SessionPrefs.preferences.getString("KEY_COMMUNITY_IMAGE_URL", ""), new CircleCrop());
        ((ViewGroup) view).getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
    }

}
