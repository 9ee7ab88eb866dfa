/*
 * Shows one user's profile as a card with name, location, picture, interests, skills and several
 * badge areas. The constructor inflates its layout into the card itself, then lets ButterKnife
 * fill the annotated view fields from that tree. Only after that does it give the card and the
 * picture one shared click listener and set the picture's border. The public user and userId
 * fields are not set here and are left for the code that fills the card.
 */
package com.fenroza.app.features.peoplediscovery;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.discover.listeners.ProfileCardClickListener;
import app.util.AppUtils;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.app.datamodel.User;
import com.fenroza.moschool.R;
import com.nex3z.flowlayout.FlowLayout;

import androidx.core.content.res.ResourcesCompat;

public class ExpandablePeopleCard extends FrameLayout {

    @BindView(R.id.profile_info_view)
    public ProfileInfoView profileInfoView;
    @BindView(R.id.location)
    public TextView textLocation;
    @BindView(R.id.name)
    public TextView userName;
    @BindView(R.id.user_profile_picture)
    public CircularImageView userProfilePic;
    @BindView(R.id.people_card_view)
    public CardView peopleCardView;
    @BindView(R.id.intersted_info)
    public FlowLayout interestsLayout;
    @BindView(R.id.see_more_button)
    public ThemeLinearLayout seeMoreBtn;
    @BindView(R.id.skills_info)
    public FlowLayout skillsLayout;
    @BindView(R.id.ll_InterestCard)
    public LinearLayout interstCardTextView;
    @BindView(R.id.ll_SkillsLayout)
    public LinearLayout skillsHeader;
    @BindView(R.id.tv_admin_badge)
    public TextView adminText;
    @BindView(R.id.user_tag)
    public ImageView imageViewUserTag;
    @BindView(R.id.textview_interestedin)
    public TextView interestMsg;
    @BindView(R.id.badge_bg)
    public ImageView badgeBg;
    @BindView(R.id.badge_icon)
    public ImageView badgeIcon;
    @BindView(R.id.badge_text)
    public TextView badgeText;
    @BindView(R.id.badge_rl)
    public RelativeLayout badgeRl;
    @BindView(R.id.corporate_text)
    public TextView corporateText;
    @BindView(R.id.corporate_badge)
    public FrameLayout frameLayoutCorpBadge;
    @BindView(R.id.framelayout_admin_badge)
    public FrameLayout frameLayoutAdminBadge;
    @BindView(R.id.ff_badges)
    public FrameLayout frameLayoutBadges;
    public User user;
    public String userId;

    public ExpandablePeopleCard(Context context) {
        super(context);
        // Passing this as the root attaches the layout directly under the card, which is the tree
        // the bind call below searches.
        inflate(context, R.layout.cardview_expandable_people, this);
        // Card and view source are the same object. Every @BindView field is null until this
        // returns, so nothing above may touch them.
        ButterKnife.bind(this,this);
        // A single listener built around this card serves both click targets, so tapping the card
        // body or the picture leads to the same handling.
        ProfileCardClickListener listener = new ProfileCardClickListener(this);
        peopleCardView.setOnClickListener(listener);
        userProfilePic.setOnClickListener(listener);

        // A null theme is passed because a plain color resource needs none.
        int backgroundColor = ResourcesCompat.getColor(getResources(), R.color.white, null);
        // AppUtils.dpToPx turns 2 into a pixel count from the resources, so the border keeps its
        // physical width across screen densities.
        int borderWidth = AppUtils.dpToPx(getResources(), 2);
        {
            userProfilePic.setBorderColor(backgroundColor);
            userProfilePic.setBorderWidth(borderWidth);
        }
    }

}
