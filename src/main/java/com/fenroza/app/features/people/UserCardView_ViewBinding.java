/*
 * Binds UserCardView's @BindView fields to the views in its inflated layout and clears them again.
 * The constructor looks up each resource id under the source view and casts it to the field's
 * type. unbind() nulls every field once.
 */
package com.fenroza.app.features.people;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class UserCardView_ViewBinding implements Unbinder {
    /**
     * Kept until unbind(). Null afterwards, which marks the binding as cleared.
     */
    private UserCardView target;

  /**
   * Called through ButterKnife.bind() in UserCardView's constructor with the inflated layout as
   * source. Each lookup throws if the id is missing or the view has another class, naming the
   * field in the message.
   */
  public UserCardView_ViewBinding(UserCardView target, View source) {
        this.target = target;
    target.userNameTV = Utils.castView(Utils.findRequiredView(source, R.id.user_name_tv, "field 'userNameTV'"), R.id.user_name_tv, "field 'userNameTV'", TextView.class);
    target.userWorkDesignationTV = Utils.castView(Utils.findRequiredView(source, R.id.user_work_desigantion_tv, "field 'userWorkDesignationTV'"), R.id.user_work_desigantion_tv, "field 'userWorkDesignationTV'", TextView.class);
    target.userPlaceTV = Utils.castView(Utils.findRequiredView(source, R.id.user_place_tv, "field 'userPlaceTV'"), R.id.user_place_tv, "field 'userPlaceTV'", TextView.class);
    target.userProfileImage = Utils.castView(Utils.findRequiredView(source, R.id.user_profile_circular_img_vw, "field 'userProfileImage'"), R.id.user_profile_circular_img_vw, "field 'userProfileImage'", CircularImageView.class);
    target.onlineStatusIndicator = Utils.castView(Utils.findRequiredView(source, R.id.user_online_status_indicator, "field 'onlineStatusIndicator'"), R.id.user_online_status_indicator, "field 'onlineStatusIndicator'", ImageView.class);
    target.frameLayoutAdminBadge = Utils.castView(Utils.findRequiredView(source, R.id.framelayout_admin_badge, "field 'frameLayoutAdminBadge'"), R.id.framelayout_admin_badge, "field 'frameLayoutAdminBadge'", FrameLayout.class);
    target.adminText = Utils.castView(Utils.findRequiredView(source, R.id.tv_admin_badge, "field 'adminText'"), R.id.tv_admin_badge, "field 'adminText'", TextView.class);
  }

    @Override
    public void unbind() {
        UserCardView target = this.target;
        // unbind() is allowed once per binding. A second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its reference before nulling the fields. After this call, the card's
        // view fields are null until it is bound again.
        this.target = null;
        target.userNameTV = null;
        target.userWorkDesignationTV = null;
        target.userPlaceTV = null;
        target.userProfileImage = null;
        target.onlineStatusIndicator = null;
        target.frameLayoutAdminBadge = null;
        target.adminText = null;
    }
}
