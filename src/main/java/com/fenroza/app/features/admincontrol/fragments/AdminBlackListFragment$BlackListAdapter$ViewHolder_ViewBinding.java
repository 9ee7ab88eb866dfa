/*
 * Connects one blacklist row's view fields to the views inside its inflated card, and later
 * disconnects them. The constructor looks up each id in the row view and casts the result to the
 * field's type. It stores the holder so unbind can clear the same seven fields, and unbind can
 * succeed only once.
 */
package com.fenroza.app.features.admincontrol.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.moschool.R;

/**
 * Holds the holder that the constructor filled. It becomes null once unbind has run, which is how
 * a second unbind is detected.
 */
public class AdminBlackListFragment$BlackListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AdminBlackListFragment.BlackListAdapter.ViewHolder target;

  public AdminBlackListFragment$BlackListAdapter$ViewHolder_ViewBinding(AdminBlackListFragment.BlackListAdapter.ViewHolder holder, View view) {
    super();
        this.target = holder;
    // Utils.findRequiredView throws when the id is absent from the card layout, and castView
    // throws when the view is not of the declared class. So a layout change that drops or retypes
    // any of these seven views fails here, when the holder is built, rather than later during
    // binding.
    holder.userNameTV = Utils.castView(Utils.findRequiredView(view, R.id.user_name_tv, "field \'userNameTV\'"), R.id.user_name_tv, "field \'userNameTV\'", TextView.class);
    holder.blackListedOn = Utils.castView(Utils.findRequiredView(view, R.id.blacklisted_on_tv, "field \'blackListedOn\'"), R.id.blacklisted_on_tv, "field \'blackListedOn\'", TextView.class);
    holder.blackListedBy = Utils.castView(Utils.findRequiredView(view, R.id.blacklisted_by_user_tv, "field \'blackListedBy\'"), R.id.blacklisted_by_user_tv, "field \'blackListedBy\'", TextView.class);
    holder.removeBlackList = Utils.castView(Utils.findRequiredView(view, R.id.remove_from_blacklist, "field \'removeBlackList\'"), R.id.remove_from_blacklist, "field \'removeBlackList\'", TextView.class);
    holder.reasonForBlacklisting = Utils.castView(Utils.findRequiredView(view, R.id.blacklist_reason, "field \'reasonForBlacklisting\'"), R.id.blacklist_reason, "field \'reasonForBlacklisting\'", TextView.class);
    holder.userProfileImage = Utils.castView(Utils.findRequiredView(view, R.id.user_profile_circular_img_vw, "field \'userProfileImage\'"), R.id.user_profile_circular_img_vw, "field \'userProfileImage\'", CircularImageView.class);
    holder.warningImage = Utils.castView(Utils.findRequiredView(view, R.id.blacklist_warning, "field \'warningImage\'"), R.id.blacklist_warning, "field \'warningImage\'", ImageView.class);
  }

    @Override
    public void unbind() {
        AdminBlackListFragment.BlackListAdapter.ViewHolder target = this.target;
        // The target is cleared before the fields, so a repeated call reaches this check and
        // throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.userNameTV = null;
        target.blackListedOn = null;
        target.blackListedBy = null;
        target.removeBlackList = null;
        target.reasonForBlacklisting = null;
        target.userProfileImage = null;
        target.warningImage = null;
    }
}
