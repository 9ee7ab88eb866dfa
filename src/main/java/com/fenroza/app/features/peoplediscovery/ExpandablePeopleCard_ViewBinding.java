package com.fenroza.app.features.peoplediscovery;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.moschool.R;
import com.nex3z.flowlayout.FlowLayout;

import n.b.a;

/**
 * ButterKnife.bind(this, this) in ExpandablePeopleCard runs this constructor, finding the class by
 * the target's name plus "_ViewBinding". So source is the card itself.
 */
public class ExpandablePeopleCard_ViewBinding implements Unbinder {
  public ExpandablePeopleCard_ViewBinding(ExpandablePeopleCard target, View source) {
    // Each label repeats the name of the field it fills. When a field, its id or its type changes,
    // keep id, label and class matching the field's declaration.
    target.userName = a.a(a.b(source, R.id.name, "field 'userName'"), R.id.name, "field 'userName'", TextView.class);
    target.textLocation = a.a(a.b(source, R.id.location, "field 'textLocation'"), R.id.location, "field 'textLocation'", TextView.class);
    target.peopleCardView = a.a(a.b(source, R.id.people_card_view, "field 'peopleCardView'"), R.id.people_card_view, "field 'peopleCardView'", CardView.class);
    target.interestsLayout = a.a(a.b(source, R.id.intersted_info, "field 'interestsLayout'"), R.id.intersted_info, "field 'interestsLayout'", FlowLayout.class);
    target.interstCardTextView = a.a(a.b(source, R.id.ll_InterestCard, "field 'interstCardTextView'"), R.id.ll_InterestCard, "field 'interstCardTextView'", LinearLayout.class);
    // Only checks that the view is present; it is not kept.
    a.a(a.b(source, R.id.imageview_interestedin, "field 'interestImg'"), R.id.imageview_interestedin, "field 'interestImg'", ImageView.class);
    target.interestMsg = a.a(a.b(source, R.id.textview_interestedin, "field 'interestMsg'"), R.id.textview_interestedin, "field 'interestMsg'", TextView.class);
    target.seeMoreBtn = a.a(a.b(source, R.id.see_more_button, "field 'seeMoreBtn'"), R.id.see_more_button, "field 'seeMoreBtn'", ThemeLinearLayout.class);
    target.skillsHeader = a.a(a.b(source, R.id.ll_SkillsLayout, "field 'skillsHeader'"), R.id.ll_SkillsLayout, "field 'skillsHeader'", LinearLayout.class);
    target.skillsLayout = a.a(a.b(source, R.id.skills_info, "field 'skillsLayout'"), R.id.skills_info, "field 'skillsLayout'", FlowLayout.class);
    // Must be filled here, since the card's constructor sets this view's border right after
    // binding.
    target.userProfilePic = a.a(a.b(source, R.id.user_profile_picture, "field 'userProfilePic'"), R.id.user_profile_picture, "field 'userProfilePic'", CircularImageView.class);
    // Only checks that the view is present; it is not kept.
    a.a(a.b(source, R.id.online_icon, "field 'onlineIcon'"), R.id.online_icon, "field 'onlineIcon'", ImageView.class);
    target.frameLayoutAdminBadge = a.a(a.b(source, R.id.framelayout_admin_badge, "field 'frameLayoutAdminBadge'"), R.id.framelayout_admin_badge, "field 'frameLayoutAdminBadge'", FrameLayout.class);
    target.imageViewUserTag = a.a(a.b(source, R.id.user_tag, "field 'imageViewUserTag'"), R.id.user_tag, "field 'imageViewUserTag'", ImageView.class);
    target.frameLayoutCorpBadge = a.a(a.b(source, R.id.corporate_badge, "field 'frameLayoutCorpBadge'"), R.id.corporate_badge, "field 'frameLayoutCorpBadge'", FrameLayout.class);
    target.corporateText = a.a(a.b(source, R.id.corporate_text, "field 'corporateText'"), R.id.corporate_text, "field 'corporateText'", TextView.class);
    target.frameLayoutBadges = a.a(a.b(source, R.id.ff_badges, "field 'frameLayoutBadges'"), R.id.ff_badges, "field 'frameLayoutBadges'", FrameLayout.class);
    target.badgeText = a.a(a.b(source, R.id.badge_text, "field 'badgeText'"), R.id.badge_text, "field 'badgeText'", TextView.class);
    target.profileInfoView = a.a(a.b(source, R.id.profile_info_view, "field 'profileInfoView'"), R.id.profile_info_view, "field 'profileInfoView'", ProfileInfoView.class);
    target.adminText = a.a(a.b(source, R.id.tv_admin_badge, "field 'adminText'"), R.id.tv_admin_badge, "field 'adminText'", TextView.class);
    target.badgeRl = a.a(a.b(source, R.id.badge_rl, "field 'badgeRl'"), R.id.badge_rl, "field 'badgeRl'", RelativeLayout.class);
    target.badgeBg = a.a(a.b(source, R.id.badge_bg, "field 'badgeBg'"), R.id.badge_bg, "field 'badgeBg'", ImageView.class);
    target.badgeIcon = a.a(a.b(source, R.id.badge_icon, "field 'badgeIcon'"), R.id.badge_icon, "field 'badgeIcon'", ImageView.class);
  }
}
