/*
 * Fills each view field of a ProfileCard from its inflated hierarchy, one lookup per field. Every
 * line pairs Utils.findRequiredView, which throws if the id is absent, with Utils.castView, which
 * throws if the view is not of the named class; the quoted field text only labels those errors.
 * The constructor must therefore run against a hierarchy holding all of these ids, and the
 * assignments do not depend on each other's order. unbind drops only this object's reference to
 * the card.
 */
package com.fenroza.app.features.account;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.theme.ThemeFrameLayout;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

/**
 * ButterKnife.bind(this, this) in ProfileCard runs this constructor, so source is the card itself,
 * after card_profile has been inflated into it.
 */
public class ProfileCard_ViewBinding implements Unbinder {
  /**
   * Held so unbind has something to clear; the constructor writes straight into the card's fields.
   */
  public ProfileCard target;

  public ProfileCard_ViewBinding(ProfileCard target, View source) {
    this.target = target;
    // Follower and post-count containers come first; the following and follower counts and their
    // labels are bound further down under their own ids.
    target.followersContainer = Utils.castView(Utils.findRequiredView(source, R.id.followers_container, "field 'followersContainer'"), R.id.followers_container, "field 'followersContainer'", LinearLayout.class);
    target.postCountCountainerLl = Utils.castView(Utils.findRequiredView(source, R.id.post_count_countainer, "field 'postCountCountainerLl'"), R.id.post_count_countainer, "field 'postCountCountainerLl'", LinearLayout.class);
    // last_active_ll and work_plase_ll are bound as containers; the last-active text and icon have
    // their own ids below.
    target.lastActivell = Utils.castView(Utils.findRequiredView(source, R.id.last_active_ll, "field 'lastActivell'"), R.id.last_active_ll, "field 'lastActivell'", LinearLayout.class);
    target.workPlacell = Utils.castView(Utils.findRequiredView(source, R.id.work_plase_ll, "field 'workPlacell'"), R.id.work_plase_ll, "field 'workPlacell'", LinearLayout.class);
    target.bioStatusContainer = Utils.castView(Utils.findRequiredView(source, R.id.bio_status_container, "field 'bioStatusContainer'"), R.id.bio_status_container, "field 'bioStatusContainer'", LinearLayout.class);
    target.bioContainer = Utils.castView(Utils.findRequiredView(source, R.id.bio_container, "field 'bioContainer'"), R.id.bio_container, "field 'bioContainer'", FrameLayout.class);
    target.bioEditText = Utils.castView(Utils.findRequiredView(source, R.id.add_bio_text, "field 'bioEditText'"), R.id.add_bio_text, "field 'bioEditText'", EditText.class);
    // castView checks against ThemeFrameLayout exactly as declared, so swapping this view for a
    // plain FrameLayout in the layout makes binding throw.
    target.updateBio = Utils.castView(Utils.findRequiredView(source, R.id.update_bio, "field 'updateBio'"), R.id.update_bio, "field 'updateBio'", ThemeFrameLayout.class);
    target.quoteEnd = Utils.castView(Utils.findRequiredView(source, R.id.bio_quote_end, "field 'quoteEnd'"), R.id.bio_quote_end, "field 'quoteEnd'", ImageView.class);
    target.quoteStart = Utils.castView(Utils.findRequiredView(source, R.id.bio_quote_start, "field 'quoteStart'"), R.id.bio_quote_start, "field 'quoteStart'", ImageView.class);
    // profileInfoCard must be the androidx CardView imported here; another card class fails the
    // cast.
    target.profileInfoCard = Utils.castView(Utils.findRequiredView(source, R.id.profile_info_card, "field 'profileInfoCard'"), R.id.profile_info_card, "field 'profileInfoCard'", CardView.class);
    target.followingContainer = Utils.castView(Utils.findRequiredView(source, R.id.following_container, "field 'followingContainer'"), R.id.following_container, "field 'followingContainer'", LinearLayout.class);
    target.followingCount = Utils.castView(Utils.findRequiredView(source, R.id.following_count, "field 'followingCount'"), R.id.following_count, "field 'followingCount'", TextView.class);
    // Both badge frames and their texts are bound whether or not the card shows them; a hidden
    // badge still has to exist in the layout.
    target.frameLayoutAdminBadge = Utils.castView(Utils.findRequiredView(source, R.id.framelayout_admin_badge, "field 'frameLayoutAdminBadge'"), R.id.framelayout_admin_badge, "field 'frameLayoutAdminBadge'", FrameLayout.class);
    target.frameLayoutCorpBadge = Utils.castView(Utils.findRequiredView(source, R.id.corporate_badge, "field 'frameLayoutCorpBadge'"), R.id.corporate_badge, "field 'frameLayoutCorpBadge'", FrameLayout.class);
    target.adminText = Utils.castView(Utils.findRequiredView(source, R.id.tv_admin_badge, "field 'adminText'"), R.id.tv_admin_badge, "field 'adminText'", TextView.class);
    target.corporateText = Utils.castView(Utils.findRequiredView(source, R.id.corporate_text, "field 'corporateText'"), R.id.corporate_text, "field 'corporateText'", TextView.class);
    target.followingStatsLabel = Utils.castView(Utils.findRequiredView(source, R.id.following_stats_label, "field 'followingStatsLabel'"), R.id.following_stats_label, "field 'followingStatsLabel'", TextView.class);
    target.followersStatsLabel = Utils.castView(Utils.findRequiredView(source, R.id.followers_stats_label, "field 'followersStatsLabel'"), R.id.followers_stats_label, "field 'followersStatsLabel'", TextView.class);
    // bdayIcon and bdayText use the ids birtday_icon and birtday_text; renaming either id means
    // changing it here and in the layout together.
    target.bdayIcon = Utils.castView(Utils.findRequiredView(source, R.id.birtday_icon, "field 'bdayIcon'"), R.id.birtday_icon, "field 'bdayIcon'", ImageView.class);
    target.userName = Utils.castView(Utils.findRequiredView(source, R.id.user_name, "field 'userName'"), R.id.user_name, "field 'userName'", TextView.class);
    target.imageViewUserTag = Utils.castView(Utils.findRequiredView(source, R.id.user_tag, "field 'imageViewUserTag'"), R.id.user_tag, "field 'imageViewUserTag'", ImageView.class);
    target.lastActive = Utils.castView(Utils.findRequiredView(source, R.id.last_active, "field 'lastActive'"), R.id.last_active, "field 'lastActive'", TextView.class);
    target.lastActiveImage = Utils.castView(Utils.findRequiredView(source, R.id.last_active_icon, "field 'lastActiveImage'"), R.id.last_active_icon, "field 'lastActiveImage'", ImageView.class);
    target.userInfo = Utils.castView(Utils.findRequiredView(source, R.id.user_info, "field 'userInfo'"), R.id.user_info, "field 'userInfo'", TextView.class);
    target.bdayText = Utils.castView(Utils.findRequiredView(source, R.id.birtday_text, "field 'bdayText'"), R.id.birtday_text, "field 'bdayText'", TextView.class);
    target.followersCount = Utils.castView(Utils.findRequiredView(source, R.id.followers_count, "field 'followersCount'"), R.id.followers_count, "field 'followersCount'", TextView.class);
    // addImage is bound as an ImageView, so the add_profile_pic view must be one or extend one.
    target.addImage = Utils.castView(Utils.findRequiredView(source, R.id.add_profile_pic, "field 'addImage'"), R.id.add_profile_pic, "field 'addImage'", ImageView.class);
    // profileViewPager must be the androidx ViewPager imported here; image_indicater is bound as a
    // plain LinearLayout.
    target.profileViewPager = Utils.castView(Utils.findRequiredView(source, R.id.profile_view_pager, "field 'profileViewPager'"), R.id.profile_view_pager, "field 'profileViewPager'", ViewPager.class);
    target.imageIndicater = Utils.castView(Utils.findRequiredView(source, R.id.image_indicater, "field 'imageIndicater'"), R.id.image_indicater, "field 'imageIndicater'", LinearLayout.class);
    target.userNameContainer = Utils.castView(Utils.findRequiredView(source, R.id.user_name_container, "field 'userNameContainer'"), R.id.user_name_container, "field 'userNameContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Only the back-reference is cleared; the views already assigned to the card's fields stay set
    // after unbind.
    target = null;
  }
}
