package com.fenroza.app.features.people;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.moschool.R;

import n.b.a;

/**
 * ButterKnife finds this class by its name, the target class name plus "_ViewBinding". That
 * happens when the UserCardView constructor calls ButterKnife.bind, so the name must follow the
 * card class.
 */
public class UserCardView_ViewBinding implements Unbinder {
  public UserCardView_ViewBinding(UserCardView target, View source) {
    target.userNameTV = a.a(a.b(source, R.id.user_name_tv, "field 'userNameTV'"), R.id.user_name_tv, "field 'userNameTV'", TextView.class);
    target.userWorkDesignationTV = a.a(a.b(source, R.id.user_work_desigantion_tv, "field 'userWorkDesignationTV'"), R.id.user_work_desigantion_tv, "field 'userWorkDesignationTV'", TextView.class);
    target.userPlaceTV = a.a(a.b(source, R.id.user_place_tv, "field 'userPlaceTV'"), R.id.user_place_tv, "field 'userPlaceTV'", TextView.class);
    target.userProfileImage = a.a(a.b(source, R.id.user_profile_circular_img_vw, "field 'userProfileImage'"), R.id.user_profile_circular_img_vw, "field 'userProfileImage'", CircularImageView.class);
    target.onlineStatusIndicator = a.a(a.b(source, R.id.user_online_status_indicator, "field 'onlineStatusIndicator'"), R.id.user_online_status_indicator, "field 'onlineStatusIndicator'", ImageView.class);
    target.frameLayoutAdminBadge = a.a(a.b(source, R.id.framelayout_admin_badge, "field 'frameLayoutAdminBadge'"), R.id.framelayout_admin_badge, "field 'frameLayoutAdminBadge'", FrameLayout.class);
    target.adminText = a.a(a.b(source, R.id.tv_admin_badge, "field 'adminText'"), R.id.tv_admin_badge, "field 'adminText'", TextView.class);
  }
}
