/*
 * Fills CommunityMemberCardView's nine bound fields from the inflated layout and clears them on
 * unbind. Every lookup is required and type-checked, so the layout must contain each id with the
 * matching view type. After unbind the fields are null, so bindUser must not run on that card
 * again.
 */
package com.fenroza.app.features.groups;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class CommunityMemberCardView_ViewBinding implements Unbinder {
    private CommunityMemberCardView target;

  /**
   * The card's constructor passes the view returned by inflate, which is the card itself. Lookups
   * run in order, and the first missing id or wrong type throws an error naming that field.
   */
  public CommunityMemberCardView_ViewBinding(CommunityMemberCardView target, View source) {
        this.target = target;
    target.userNameTV = Utils.castView(Utils.findRequiredView(source, R.id.user_name_tv, "field 'userNameTV'"), R.id.user_name_tv, "field 'userNameTV'", TextView.class);
    target.userWorkDesignationTV = Utils.castView(Utils.findRequiredView(source, R.id.user_work_desigantion_tv, "field 'userWorkDesignationTV'"), R.id.user_work_desigantion_tv, "field 'userWorkDesignationTV'", TextView.class);
    target.userPlaceTV = Utils.castView(Utils.findRequiredView(source, R.id.user_place_tv, "field 'userPlaceTV'"), R.id.user_place_tv, "field 'userPlaceTV'", TextView.class);
    target.userProfileImage = Utils.castView(Utils.findRequiredView(source, R.id.user_profile_circular_img_vw, "field 'userProfileImage'"), R.id.user_profile_circular_img_vw, "field 'userProfileImage'", CircularImageView.class);
    target.addButton = Utils.castView(Utils.findRequiredView(source, R.id.linearlayout_add_button, "field 'addButton'"), R.id.linearlayout_add_button, "field 'addButton'", LinearLayout.class);
    target.addIcon = Utils.castView(Utils.findRequiredView(source, R.id.imageview_add_icon, "field 'addIcon'"), R.id.imageview_add_icon, "field 'addIcon'", ImageView.class);
    target.addTitle = Utils.castView(Utils.findRequiredView(source, R.id.textview_add_title, "field 'addTitle'"), R.id.textview_add_title, "field 'addTitle'", TextView.class);
    target.framelayoutGroupAdmin = Utils.castView(Utils.findRequiredView(source, R.id.framelayout_group_admin, "field 'framelayoutGroupAdmin'"), R.id.framelayout_group_admin, "field 'framelayoutGroupAdmin'", FrameLayout.class);
    target.threeDotMenu = Utils.castView(Utils.findRequiredView(source, R.id.imageview_three_dot, "field 'threeDotMenu'"), R.id.imageview_three_dot, "field 'threeDotMenu'", ImageView.class);
  }

    /**
     * Clears the target first, then all nine fields. A second call finds the target null and
     * throws IllegalStateException.
     */
    @Override
    public void unbind() {
        CommunityMemberCardView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.userNameTV = null;
        target.userWorkDesignationTV = null;
        target.userPlaceTV = null;
        target.userProfileImage = null;
        target.addButton = null;
        target.addIcon = null;
        target.addTitle = null;
        target.framelayoutGroupAdmin = null;
        target.threeDotMenu = null;
    }
}
