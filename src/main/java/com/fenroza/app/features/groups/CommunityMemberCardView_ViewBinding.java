package com.fenroza.app.features.groups;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.moschool.R;

import n.b.a;

public class CommunityMemberCardView_ViewBinding implements Unbinder {
  public CommunityMemberCardView_ViewBinding(CommunityMemberCardView target, View source) {
    target.userNameTV = a.a(a.b(source, R.id.user_name_tv, "field 'userNameTV'"), R.id.user_name_tv, "field 'userNameTV'", TextView.class);
    target.userWorkDesignationTV = a.a(a.b(source, R.id.user_work_desigantion_tv, "field 'userWorkDesignationTV'"), R.id.user_work_desigantion_tv, "field 'userWorkDesignationTV'", TextView.class);
    target.userPlaceTV = a.a(a.b(source, R.id.user_place_tv, "field 'userPlaceTV'"), R.id.user_place_tv, "field 'userPlaceTV'", TextView.class);
    target.userProfileImage = a.a(a.b(source, R.id.user_profile_circular_img_vw, "field 'userProfileImage'"), R.id.user_profile_circular_img_vw, "field 'userProfileImage'", CircularImageView.class);
    target.addButton = a.a(a.b(source, R.id.linearlayout_add_button, "field 'addButton'"), R.id.linearlayout_add_button, "field 'addButton'", LinearLayout.class);
    target.addIcon = a.a(a.b(source, R.id.imageview_add_icon, "field 'addIcon'"), R.id.imageview_add_icon, "field 'addIcon'", ImageView.class);
    target.addTitle = a.a(a.b(source, R.id.textview_add_title, "field 'addTitle'"), R.id.textview_add_title, "field 'addTitle'", TextView.class);
    target.framelayoutGroupAdmin = a.a(a.b(source, R.id.framelayout_group_admin, "field 'framelayoutGroupAdmin'"), R.id.framelayout_group_admin, "field 'framelayoutGroupAdmin'", FrameLayout.class);
    target.threeDotMenu = a.a(a.b(source, R.id.imageview_three_dot, "field 'threeDotMenu'"), R.id.imageview_three_dot, "field 'threeDotMenu'", ImageView.class);
  }
}
