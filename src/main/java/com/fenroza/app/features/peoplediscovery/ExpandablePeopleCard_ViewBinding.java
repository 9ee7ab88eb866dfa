/*
 * Binds the views of the people card layout to the matching public fields of an
 * ExpandablePeopleCard, then clears them on request. The constructor resolves each id inside
 * source, checks that the view has the expected class, and assigns it. Two ids are only checked
 * for presence and stored nowhere. unbind nulls the same 21 fields the constructor filled, so the
 * two lists must change together. After unbind the object refuses further use.
 */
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

import butterknife.internal.Utils;

public class ExpandablePeopleCard_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses the null value to detect a repeated
     * call.
     */
    private ExpandablePeopleCard target;

  /**
   * The card calls this through ButterKnife.bind right after inflating its layout, so source is
   * the card's own tree. Any missing id or wrong view type throws an IllegalStateException whose
   * message quotes the field description, so a layout edit that drops or retypes a view fails on
   * card creation.
   */
  public ExpandablePeopleCard_ViewBinding(ExpandablePeopleCard target, View source) {
        this.target = target;
    // Order of lookups does not matter for correctness, since each view is found independently.
    // The first failing id stops the constructor and leaves later fields unset.
    target.userName = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'userName'"), R.id.name, "field 'userName'", TextView.class);
    target.textLocation = Utils.castView(Utils.findRequiredView(source, R.id.location, "field 'textLocation'"), R.id.location, "field 'textLocation'", TextView.class);
    target.peopleCardView = Utils.castView(Utils.findRequiredView(source, R.id.people_card_view, "field 'peopleCardView'"), R.id.people_card_view, "field 'peopleCardView'", CardView.class);
    target.interestsLayout = Utils.castView(Utils.findRequiredView(source, R.id.intersted_info, "field 'interestsLayout'"), R.id.intersted_info, "field 'interestsLayout'", FlowLayout.class);
    target.interstCardTextView = Utils.castView(Utils.findRequiredView(source, R.id.ll_InterestCard, "field 'interstCardTextView'"), R.id.ll_InterestCard, "field 'interstCardTextView'", LinearLayout.class);
    // Only checks that the view is present; it is not kept.
    Utils.castView(Utils.findRequiredView(source, R.id.imageview_interestedin, "field 'interestImg'"), R.id.imageview_interestedin, "field 'interestImg'", ImageView.class);
    target.interestMsg = Utils.castView(Utils.findRequiredView(source, R.id.textview_interestedin, "field 'interestMsg'"), R.id.textview_interestedin, "field 'interestMsg'", TextView.class);
    target.seeMoreBtn = Utils.castView(Utils.findRequiredView(source, R.id.see_more_button, "field 'seeMoreBtn'"), R.id.see_more_button, "field 'seeMoreBtn'", ThemeLinearLayout.class);
    target.skillsHeader = Utils.castView(Utils.findRequiredView(source, R.id.ll_SkillsLayout, "field 'skillsHeader'"), R.id.ll_SkillsLayout, "field 'skillsHeader'", LinearLayout.class);
    target.skillsLayout = Utils.castView(Utils.findRequiredView(source, R.id.skills_info, "field 'skillsLayout'"), R.id.skills_info, "field 'skillsLayout'", FlowLayout.class);
    // Must resolve to a CircularImageView, because the card's constructor calls setBorderColor and
    // setBorderWidth on it right after binding.
    target.userProfilePic = Utils.castView(Utils.findRequiredView(source, R.id.user_profile_picture, "field 'userProfilePic'"), R.id.user_profile_picture, "field 'userProfilePic'", CircularImageView.class);
    // Only checks that the view is present; it is not kept.
    Utils.castView(Utils.findRequiredView(source, R.id.online_icon, "field 'onlineIcon'"), R.id.online_icon, "field 'onlineIcon'", ImageView.class);
    target.frameLayoutAdminBadge = Utils.castView(Utils.findRequiredView(source, R.id.framelayout_admin_badge, "field 'frameLayoutAdminBadge'"), R.id.framelayout_admin_badge, "field 'frameLayoutAdminBadge'", FrameLayout.class);
    target.imageViewUserTag = Utils.castView(Utils.findRequiredView(source, R.id.user_tag, "field 'imageViewUserTag'"), R.id.user_tag, "field 'imageViewUserTag'", ImageView.class);
    target.frameLayoutCorpBadge = Utils.castView(Utils.findRequiredView(source, R.id.corporate_badge, "field 'frameLayoutCorpBadge'"), R.id.corporate_badge, "field 'frameLayoutCorpBadge'", FrameLayout.class);
    target.corporateText = Utils.castView(Utils.findRequiredView(source, R.id.corporate_text, "field 'corporateText'"), R.id.corporate_text, "field 'corporateText'", TextView.class);
    target.frameLayoutBadges = Utils.castView(Utils.findRequiredView(source, R.id.ff_badges, "field 'frameLayoutBadges'"), R.id.ff_badges, "field 'frameLayoutBadges'", FrameLayout.class);
    target.badgeText = Utils.castView(Utils.findRequiredView(source, R.id.badge_text, "field 'badgeText'"), R.id.badge_text, "field 'badgeText'", TextView.class);
    // ProfileInfoView lives in this same package, so it needs no import. The cast checks the
    // layout really uses that class at this id.
    target.profileInfoView = Utils.castView(Utils.findRequiredView(source, R.id.profile_info_view, "field 'profileInfoView'"), R.id.profile_info_view, "field 'profileInfoView'", ProfileInfoView.class);
    target.adminText = Utils.castView(Utils.findRequiredView(source, R.id.tv_admin_badge, "field 'adminText'"), R.id.tv_admin_badge, "field 'adminText'", TextView.class);
    target.badgeRl = Utils.castView(Utils.findRequiredView(source, R.id.badge_rl, "field 'badgeRl'"), R.id.badge_rl, "field 'badgeRl'", RelativeLayout.class);
    target.badgeBg = Utils.castView(Utils.findRequiredView(source, R.id.badge_bg, "field 'badgeBg'"), R.id.badge_bg, "field 'badgeBg'", ImageView.class);
    target.badgeIcon = Utils.castView(Utils.findRequiredView(source, R.id.badge_icon, "field 'badgeIcon'"), R.id.badge_icon, "field 'badgeIcon'", ImageView.class);
  }

    @Override
    public void unbind() {
        ExpandablePeopleCard target = this.target;
        // A second unbind, or one on a binding whose target was never set, ends here with an
        // exception rather than nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference goes first, so the binding stops holding the card even if a later
        // line fails.
        this.target = null;
        // Nulling the view fields lets the card drop its view references. Any card code that runs
        // after this and touches these fields will meet null.
        target.userName = null;
        target.textLocation = null;
        target.peopleCardView = null;
        target.interestsLayout = null;
        target.interstCardTextView = null;
        target.interestMsg = null;
        target.seeMoreBtn = null;
        target.skillsHeader = null;
        target.skillsLayout = null;
        target.userProfilePic = null;
        target.frameLayoutAdminBadge = null;
        target.imageViewUserTag = null;
        target.frameLayoutCorpBadge = null;
        target.corporateText = null;
        target.frameLayoutBadges = null;
        target.badgeText = null;
        target.profileInfoView = null;
        target.adminText = null;
        target.badgeRl = null;
        target.badgeBg = null;
        target.badgeIcon = null;
    }
}
